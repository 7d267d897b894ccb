/*
 * Holds three image path strings for one SKU at small, default and middle sizes, as a serializable
 * value with getters, setters and a readable toString.
 */
package com.wuhenzhizao.sku.bean;

import java.io.Serializable;

public class SkuImage implements Serializable {

    private String imagePathSmall;
    private String imagePath;
    private String imagePathMiddle;

    /**
     * The arguments come in the order small, default, middle, which is not the order they are
     * assigned in, so callers that swap two of them silently swap the sizes.
     */
    public SkuImage(String imagePathSmall, String imagePath, String imagePathMiddle) {
        this.imagePath = imagePath;
        this.imagePathSmall = imagePathSmall;
        this.imagePathMiddle = imagePathMiddle;
    }

    public String getImagePathSmall() {
        return imagePathSmall;
    }

    public void setImagePathSmall(String imagePathSmall) {
        this.imagePathSmall = imagePathSmall;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePathMiddle() {
        return imagePathMiddle;
    }

    public void setImagePathMiddle(String imagePathMiddle) {
        this.imagePathMiddle = imagePathMiddle;
    }

    @Override
    public String toString() {
        // Each path is wrapped in single quotes, and a null path prints as the word null.
        return "SkuImage{" +
                "imagePathSmall='" + imagePathSmall + '\'' +
                ", imagePath='" + imagePath + '\'' +
                ", imagePathMiddle='" + imagePathMiddle + '\'' +
                '}';
    }
}
