/*
 * Contract for tiled decoding. init opens the source and returns its size as a Point, and
 * decodeRegion then returns one Rect at a sample size. isReady and recycle track and release the
 * decoder.
 */
package com.zenrotor.mall.subscalimage.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

public interface ImageRegionDecoder {
    Point init(Context context, Uri uri) throws Exception;

    Bitmap decodeRegion(Rect sRect, int sampleSize);

    boolean isReady();

    void recycle();
}
