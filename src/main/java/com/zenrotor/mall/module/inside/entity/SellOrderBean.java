/*
 * Read-only model of one sold order: its ids and status, the buyer's name and avatar, the times, a
 * commission level, and a list of goods, each with thumbnails. All nested types are static and
 * Serializable, and none has setters, so values come only from deserialization. Lists that are
 * absent from the reply stay null.
 */
package com.zenrotor.mall.module.inside.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One order in the sell order list, with its goods.
 */
public class SellOrderBean implements Serializable {

    private String orderId;
    private String memberId;
    private String orderCode;
    /**
     * Status and activity type are raw server codes kept as strings; this class maps none of them
     * to text.
     */
    private String orderStatus;
    private String activityType;
    private String nickName;
    private String avatarImage;
    /**
     * Times are kept as the text that was sent and are not parsed.
     */
    private String orderTime;
    private String receivedTime;
    /**
     * The level arrives both as a number and, separately, as the string commissionLevelStr;
     * nothing here keeps the two in step.
     */
    private int commissionLevel;
    private String commissionLevelStr;
    private String agentGap;
    private List<SalesGoodsBean> salesGoods;

    public String getOrderId() {
        return orderId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarImage() {
        return avatarImage;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getReceivedTime() {
        return receivedTime;
    }

    public int getCommissionLevel() {
        return commissionLevel;
    }

    public String getCommissionLevelStr() {
        return commissionLevelStr;
    }

    public String getAgentGap() {
        return agentGap;
    }

    public List<SalesGoodsBean> getSalesGoods() {
        return salesGoods;
    }

    public static class SalesGoodsBean implements Serializable {

        private String mainGoodsId;
        /**
         * A goods can have several thumbnails, each carrying only a small image path.
         */
        private List<ThumbBean> thumb;
        private String goodsName;
        private String goodsType;
        /**
         * recoverFlag is false when the reply omits it.
         */
        private boolean recoverFlag;
        private String specs;
        /**
         * commissionGap is numeric, while commission and amount are kept as strings, so those two
         * need parsing before any arithmetic.
         */
        private double commissionGap;
        private String commission;
        private String amount;

        public String getMainGoodsId() {
            return mainGoodsId;
        }

        public List<ThumbBean> getThumb() {
            return thumb;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public boolean isRecoverFlag() {
            return recoverFlag;
        }

        public String getSpecs() {
            return specs;
        }

        public double getCommissionGap() {
            return commissionGap;
        }

        public String getCommission() {
            return commission;
        }

        public String getAmount() {
            return amount;
        }
    }

    public static class ThumbBean implements Serializable {

        private String imagePathSmall;

        public String getImagePathSmall() {
            return imagePathSmall;
        }
    }
}
