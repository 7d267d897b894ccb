/*
 * Holds the server's answer for one uploaded image, read-only.
 */
package com.zenrotor.mall.module.order.entity;

import java.io.Serializable;

/**
 * One uploaded file: full and small image paths.
 */
public class UploadFileBean implements Serializable {

    private String imagePath;
    /**
     * May be null when the server returns no thumbnail.
     */
    private String imagePathSmall;

    public String getImagePath() {
        return imagePath;
    }

    public String getImagePathSmall() {
        return imagePathSmall;
    }
}
