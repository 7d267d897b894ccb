/*
 * Immutable start position for the zoomable view. The constructor copies the centre's coordinates,
 * so later changes to the PointF have no effect. A null centre throws NullPointerException, and
 * any non-zero orientation throws IllegalArgumentException.
 */
package com.zenrotor.mall.subscalimage;

import android.graphics.PointF;

import java.io.Serializable;

/**
 * Scale and centre that SubsamplingScaleImageView opens an image at. scale is view pixels per image
 * pixel; center is the image point (in image pixels) put at the view's centre, as far as the image
 * edges allow. Only orientation 0 (the image as stored) is passed by callers and supported.
 */
public class ImageViewState implements Serializable {

    final float scale;
    final float centerX;
    final float centerY;

    public ImageViewState(float scale, PointF center, int orientation) {
        if (orientation != 0) {
            throw new IllegalArgumentException("Only orientation 0 is supported");
        }
        this.scale = scale;
        this.centerX = center.x;
        this.centerY = center.y;
    }
}
