/*
 * Only the nested GoodsListBean carries data; the outer class and RowsBean have no fields of their
 * own. Every GoodsListBean field has a plain setter, so a caller can build a complete entry by
 * hand without any server data.
 */
package com.zenrotor.mall.module.main.entity;

import java.io.Serializable;

/**
 * Shopping cart payload; the buy-now path builds its goods entries by hand.
 */
public class ShoppingCartBean implements Serializable {

    /**
     * RowsBean holds no fields; it serves only as the enclosing class of GoodsListBean.
     */
    public static class RowsBean implements Serializable {

        /**
         * One goods entry of an order to confirm.
         */
        public static class GoodsListBean implements Serializable {

            /**
             * goodsId and mainGoodsId are set independently; nothing here requires or checks any
             * relation between them.
             */
            private String goodsId;
            private String mainGoodsId;
            private String goodsName;
            private String specTitle;
            private String pic;
            /** "exchange", "suggestedMatch" or empty. */
            private String goodsType;
            /**
             * count is not checked against zero, negative values or inventoryAmount; any limit has
             * to be enforced by the caller.
             */
            private int count;
            /**
             * price is a boxed Double, unlike exchangePrice, so it can be null; unboxing a null
             * price in arithmetic throws a NullPointerException.
             */
            private Double price;
            /**
             * The rate is kept as a string and must be parsed before use.
             */
            private String commission1Rate;
            private int drdType;
            /**
             * Each of the three flags defaults to false when it is not set.
             */
            private boolean superTeamGoodsFlag;
            private boolean oneTeamGoodsFlag;
            private boolean stockFlag;
            /**
             * goodsAccessEntrance is stored as given, with no check on its content.
             */
            private String goodsAccessEntrance;
            /**
             * inventoryAmount is an int that defaults to 0, so an unset value cannot be told apart
             * from an empty stock.
             */
            private int inventoryAmount;
            /**
             * The exchange fields are primitives, so an unset value reads as 0 or 0.0 and cannot
             * be told apart from a real zero.
             */
            private int exchangePoints;
            private double exchangePrice;
            private double exchangePostFee;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getMainGoodsId() {
                return mainGoodsId;
            }

            public void setMainGoodsId(String mainGoodsId) {
                this.mainGoodsId = mainGoodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getSpecTitle() {
                return specTitle;
            }

            public void setSpecTitle(String specTitle) {
                this.specTitle = specTitle;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getGoodsType() {
                return goodsType;
            }

            /**
             * The setter accepts any string, not only the values listed on the field.
             */
            public void setGoodsType(String goodsType) {
                this.goodsType = goodsType;
            }

            public int getCount() {
                return count;
            }

            /**
             * Any int is accepted here, including 0 or a negative count.
             */
            public void setCount(int count) {
                this.count = count;
            }

            public Double getPrice() {
                return price;
            }

            /**
             * Passing null is allowed and is kept as is.
             */
            public void setPrice(Double price) {
                this.price = price;
            }

            public String getCommission1Rate() {
                return commission1Rate;
            }

            public void setCommission1Rate(String commission1Rate) {
                this.commission1Rate = commission1Rate;
            }

            public int getDrdType() {
                return drdType;
            }

            public void setDrdType(int drdType) {
                this.drdType = drdType;
            }

            public boolean isSuperTeamGoodsFlag() {
                return superTeamGoodsFlag;
            }

            public void setSuperTeamGoodsFlag(boolean superTeamGoodsFlag) {
                this.superTeamGoodsFlag = superTeamGoodsFlag;
            }

            public boolean isOneTeamGoodsFlag() {
                return oneTeamGoodsFlag;
            }

            public void setOneTeamGoodsFlag(boolean oneTeamGoodsFlag) {
                this.oneTeamGoodsFlag = oneTeamGoodsFlag;
            }

            public boolean isStockFlag() {
                return stockFlag;
            }

            public void setStockFlag(boolean stockFlag) {
                this.stockFlag = stockFlag;
            }

            public String getGoodsAccessEntrance() {
                return goodsAccessEntrance;
            }

            public void setGoodsAccessEntrance(String goodsAccessEntrance) {
                this.goodsAccessEntrance = goodsAccessEntrance;
            }

            public int getInventoryAmount() {
                return inventoryAmount;
            }

            public void setInventoryAmount(int inventoryAmount) {
                this.inventoryAmount = inventoryAmount;
            }

            public int getExchangePoints() {
                return exchangePoints;
            }

            public void setExchangePoints(int exchangePoints) {
                this.exchangePoints = exchangePoints;
            }

            public double getExchangePrice() {
                return exchangePrice;
            }

            public void setExchangePrice(double exchangePrice) {
                this.exchangePrice = exchangePrice;
            }

            public double getExchangePostFee() {
                return exchangePostFee;
            }

            public void setExchangePostFee(double exchangePostFee) {
                this.exchangePostFee = exchangePostFee;
            }
        }
    }
}
