/*
 * Holds one order of a withdrawal as read-only data: the buyer's nickname and avatar, the activity
 * type, status, order code, commission level and price, plus the goods bought in that order. No
 * constructor or setter assigns any field, so the shown code never changes a value, and an absent
 * value reads as null, 0 or 0.0.
 */
package com.zenrotor.mall.module.inside.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One order of a withdrawal, with its goods.
 */
public class WithDrawDetailsBean implements Serializable {

    private String nickName;
    private String avatarUrl;
    private String activityType;
    private String status;
    private String orderCode;
    /**
     * commissionLevel and commissionLevelStr are stored separately; nothing here ties the number
     * to the text, so they can disagree.
     */
    private int commissionLevel;
    private String commissionLevelStr;
    private double price;
    /**
     * getGoodsList hands back this stored list itself, so a caller's changes show in the bean; it
     * is null when no goods were filled in.
     */
    private List<GoodsListBean> goodsList;

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getStatus() {
        return status;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public int getCommissionLevel() {
        return commissionLevel;
    }

    public String getCommissionLevelStr() {
        return commissionLevelStr;
    }

    public double getPrice() {
        return price;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public static class GoodsListBean implements Serializable {

        private String goodsName;
        private String pic;
        private String specTitle;
        private String refundStatus;
        /**
         * commission and amount are strings, unlike the outer double price, so a caller must parse
         * them before doing arithmetic.
         */
        private String commission;
        private String amount;

        public String getGoodsName() {
            return goodsName;
        }

        public String getPic() {
            return pic;
        }

        public String getSpecTitle() {
            return specTitle;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public String getCommission() {
            return commission;
        }

        public String getAmount() {
            return amount;
        }
    }
}
