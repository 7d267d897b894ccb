/*
 * Immutable value-and-picture pair. There is no equals override, so lookups such as indexOf match
 * only the same instance.
 */
package com.wuhenzhizao.sku.bean;

import java.io.Serializable;

/**
 * One attribute value with its picture, as the big-picture viewer lists them.
 */
public class SkuItem implements Serializable {

    private String skuValue;
    private SkuImage skuImage;

    public SkuItem(String skuValue, SkuImage skuImage) {
        this.skuValue = skuValue;
        this.skuImage = skuImage;
    }

    public String getSkuValue() {
        return skuValue;
    }

    public SkuImage getSkuImage() {
        return skuImage;
    }
}
