/*
 * Holds the pre-sale goods as a list of rows, each with a goods name, image address and price.
 */
package com.zenrotor.mall.module.main.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Pre-sale goods shown in the pre-sale popup.
 */
public class PreSaleBean implements Serializable {

    private List<RowsBean> rows;

    /**
     * Returns the stored list itself, which is null when no rows were filled in.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {

        private String goodsName;
        private String imgUrl;
        /**
         * price is a string for display, so it must be parsed before any arithmetic.
         */
        private String price;

        public String getGoodsName() {
            return goodsName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getPrice() {
            return price;
        }
    }
}
