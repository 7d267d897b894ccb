/*
 * Data holder for one key/value pair of a SKU, with its optional picture and a position that the
 * chooser writes in.
 */
package com.wuhenzhizao.sku.bean;

import java.io.Serializable;

/**
 * One attribute of a SKU, e.g. key "颜色" and value "红色", with its picture if any.
 */
public class SkuAttribute implements Serializable {

    private String key;
    private String value;
    private SkuImage skuImages;
    /** Position of the picture among the attribute pictures. */
    private int skuImgPos;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public SkuImage getSkuImages() {
        return skuImages;
    }

    public int getSkuImgPos() {
        return skuImgPos;
    }

    /**
     * SkuSelectScrollView.setSkuList overwrites this on every call with the value's index in its
     * row.
     */
    public void setSkuImgPos(int skuImgPos) {
        this.skuImgPos = skuImgPos;
    }
}
