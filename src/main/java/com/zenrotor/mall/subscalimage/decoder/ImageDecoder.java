/*
 * Single-call contract that decodes the image at a Uri into one whole Bitmap.
 */
package com.zenrotor.mall.subscalimage.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * 图片解码器对外接口
 */
public interface ImageDecoder {
    Bitmap decode(Context context, Uri uri) throws Exception;
}
