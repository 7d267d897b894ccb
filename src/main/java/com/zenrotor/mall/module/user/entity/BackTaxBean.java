/*
 * Describes one order whose commission was taken back: the order code, the total commission
 * reclaimed, and for each goods line its name, picture, spec, price, amount, commission level and
 * commission.
 */
package com.zenrotor.mall.module.user.entity;

import java.io.Serializable;
import java.util.List;

/**
 * An order whose commission was taken back, with its goods.
 */
public class BackTaxBean implements Serializable {

    private String orderCode;
    /**
     * As a double, a sum such as 0.1 + 0.2 gives 0.30000000000000004, so amounts should be
     * formatted rather than printed raw.
     */
    private double totalCommission;
    private List<RecoverGoodsListBean> recoverGoodsList;

    public String getOrderCode() {
        return orderCode;
    }

    public double getTotalCommission() {
        return totalCommission;
    }

    public List<RecoverGoodsListBean> getRecoverGoodsList() {
        return recoverGoodsList;
    }

    public static class RecoverGoodsListBean implements Serializable {

        private String goodsName;
        private String pic;
        private String specTitle;
        /**
         * marketPrice and amount are strings while commission is a double, so convert them before
         * doing any arithmetic across them.
         */
        private String marketPrice;
        private String amount;
        /**
         * Primitive fields default to 0 when absent, so 0 cannot be told apart from a missing
         * value.
         */
        private int commissionLevel;
        private double commission;

        public String getGoodsName() {
            return goodsName;
        }

        public String getPic() {
            return pic;
        }

        public String getSpecTitle() {
            return specTitle;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public String getAmount() {
            return amount;
        }

        public int getCommissionLevel() {
            return commissionLevel;
        }

        public double getCommission() {
            return commission;
        }
    }
}
