/*
 * Immutable wrapper around the Uri that the zoomable view decodes. The factory rejects null up
 * front, so the failure appears at the call site rather than later in the background decode.
 */
package com.zenrotor.mall.subscalimage;

import android.net.Uri;

/**
 * Where SubsamplingScaleImageView reads its picture from: a file:// or content:// uri.
 */
public final class ImageSource {

    final Uri uri;

    private ImageSource(Uri uri) {
        this.uri = uri;
    }

    public static ImageSource uri(Uri uri) {
        if (uri == null) {
            throw new NullPointerException("Uri must not be null");
        }
        return new ImageSource(uri);
    }
}
