/*
 * Carries the answer to an order submit. There is no constructor or setter, so the fields can only
 * be filled reflectively when the response is parsed, and callers only read them. A filled orderId
 * and price lead on to payment; a non-empty notEnoughGoodsIds lists the lines that could not be
 * supplied.
 */
package com.zenrotor.mall.module.order.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of an order submit: the order to pay, or the goods that are short.
 */
public class OrderConfirmBean implements Serializable {

    private String orderId;
    /**
     * Stored as a double, so a decimal amount can carry binary rounding and should be formatted
     * before it is shown.
     */
    private double price;
    private int drdRemindType;
    /**
     * Stays null when the response has no such list, so callers must check for null as well as for
     * empty before iterating.
     */
    private List<GoodsIdsBean> notEnoughGoodsIds;
    /** Query of WeChat's pay-score confirm page, for orders submitted with "先用后付". */
    private String payScoreQuery;

    public String getOrderId() {
        return orderId;
    }

    public double getPrice() {
        return price;
    }

    public int getDrdRemindType() {
        return drdRemindType;
    }

    public List<GoodsIdsBean> getNotEnoughGoodsIds() {
        return notEnoughGoodsIds;
    }

    public String getPayScoreQuery() {
        return payScoreQuery;
    }

    /**
     * Despite its name, it holds the display data of one short goods line (name, image, count and
     * up to four spec values), not bare ids.
     */
    public static class GoodsIdsBean implements Serializable {

        private String name;
        private String image;
        private int count;
        /**
         * spec0 to spec3 are separate slots; any of them can be null when a goods has fewer specs.
         */
        private String spec0;
        private String spec1;
        private String spec2;
        private String spec3;
        private String goodsType;
        /** "exchange" or "inventory". */
        private String removeType;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public int getCount() {
            return count;
        }

        public String getSpec0() {
            return spec0;
        }

        public String getSpec1() {
            return spec1;
        }

        public String getSpec2() {
            return spec2;
        }

        public String getSpec3() {
            return spec3;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public String getRemoveType() {
            return removeType;
        }
    }
}
