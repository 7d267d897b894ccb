/*
 * Holds one page of orders as the server returns it. rows carries the page's orders, each a
 * RowsBean with its goods lines in goodsList, and hasNextPage tells whether another page can be
 * requested. Nearly everything is read-only: only a row's receiver and address fields and its
 * updateAddress counter have setters, so those alone can be edited on a loaded row. Every nested
 * type implements Serializable, so a row or a page can go through an Intent extra.
 */
package com.zenrotor.mall.module.order.entity;

import com.zenrotor.mall.module.main.entity.EggsMapBean;
import java.io.Serializable;
import java.util.List;

/**
 * A page of orders (or of after-sale orders).
 */
public class OrderBean implements Serializable {

    /**
     * Null when the reply has no rows field, so a loop over it needs a null check.
     */
    private List<RowsBean> rows;
    /**
     * False both on the last page and when the field is missing, since a boolean field starts
     * false.
     */
    private boolean hasNextPage;
    /**
     * Counted on the page itself, separately from the rows, and 0 when absent.
     */
    private int refundProgressingCount;
    /**
     * Java serialization of a whole page fails on a non-null eggsMap unless EggsMapBean is
     * serializable too.
     */
    private EggsMapBean eggsMap;

    public List<RowsBean> getRows() {
        return rows;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public int getRefundProgressingCount() {
        return refundProgressingCount;
    }

    public EggsMapBean getEggsMap() {
        return eggsMap;
    }

    /**
     * One order. Its states and activity type are strings, so any check against them is a string
     * comparison.
     */
    public static class RowsBean implements Serializable {

        private String orderId;
        private String orderCode;
        private String memberId;
        /**
         * status, erpStatus and refundStatus are three separate states, and none is derived from
         * another here.
         */
        private String status;
        private String erpStatus;
        private String refundStatus;
        private String reFundType;
        private String activityType;
        private String payType;
        private String orderMark;
        private String closeReason;
        private String closeLimitedOn;
        /**
         * Unlike the long times below, these are strings, and nothing here parses them.
         */
        private String predictSendTime;
        private String expressComparyName;
        /**
         * Pairs with expressComparyName for the order's shipment; each goods line carries its own
         * express pairs.
         */
        private String sendcode;
        private String receiverName;
        private String receiverTelephone;
        /**
         * The receiver and address fields have setters and can be overwritten on a loaded row.
         */
        private String addressProvince;
        private String addressCity;
        private String addressArea;
        private String address;
        /** How many times the address was changed. */
        private int updateAddress;
        /**
         * count and the amounts below are order values as sent, and nothing here sums the goods
         * lines into them.
         */
        private int count;
        /**
         * Amounts are doubles, so arithmetic on them can show binary rounding (0.1 + 0.2 gives
         * 0.30000000000000004); round before display or comparison.
         */
        private double price;
        private double originalPrice;
        private double postFee;
        private double commissionPrice;
        private double totalDiscountPrice;
        private double superTeamPrice;
        private double pointsReductionFee;
        private double goodsDiscountFee;
        private double groupDiscountPrice;
        /**
         * Spelled reFundPirce in both the field and its getter.
         */
        private double reFundPirce;
        /**
         * A whole number of points, unlike the money fields around it.
         */
        private int deductPoints;
        private boolean delayedOnce;
        private boolean payedPartFlag;
        private boolean agentFlag;
        private boolean payScoreFlag;
        /**
         * Freight insurance comes as a flag, a numeric status with its text in
         * insuranceFreightStatusStr, a fee and a price.
         */
        private boolean insuranceFreightFlag;
        private int insuranceFreightStatus;
        private String insuranceFreightStatusStr;
        private double insuranceFreightFee;
        private double insuranceFreightPrice;
        /** Times are epoch milliseconds; durations (lastExpireTime, lastAddressTime, needReclaimLimitedOnDiff) milliseconds. */
        private long createTime;
        private long payedTime;
        private long postedOutTime;
        private long closedTime;
        private long expireTime;
        private long lastExpireTime;
        private long lastAddressTime;
        private long needReclaimLimitedOnDiff;
        /**
         * Null when absent, like rows.
         */
        private List<GoodsListBean> goodsList;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getStatus() {
            return status;
        }

        public String getErpStatus() {
            return erpStatus;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public String getReFundType() {
            return reFundType;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getPayType() {
            return payType;
        }

        public String getOrderMark() {
            return orderMark;
        }

        public String getCloseReason() {
            return closeReason;
        }

        public String getCloseLimitedOn() {
            return closeLimitedOn;
        }

        public String getPredictSendTime() {
            return predictSendTime;
        }

        public String getExpressComparyName() {
            return expressComparyName;
        }

        public String getSendcode() {
            return sendcode;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getReceiverTelephone() {
            return receiverTelephone;
        }

        public void setReceiverTelephone(String receiverTelephone) {
            this.receiverTelephone = receiverTelephone;
        }

        public String getAddressProvince() {
            return addressProvince;
        }

        public void setAddressProvince(String addressProvince) {
            this.addressProvince = addressProvince;
        }

        public String getAddressCity() {
            return addressCity;
        }

        public void setAddressCity(String addressCity) {
            this.addressCity = addressCity;
        }

        public String getAddressArea() {
            return addressArea;
        }

        public void setAddressArea(String addressArea) {
            this.addressArea = addressArea;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Holds the server's count until setUpdateAddress overwrites it on the loaded row.
         */
        public int getUpdateAddress() {
            return updateAddress;
        }

        public void setUpdateAddress(int updateAddress) {
            this.updateAddress = updateAddress;
        }

        public int getCount() {
            return count;
        }

        public double getPrice() {
            return price;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public double getPostFee() {
            return postFee;
        }

        public double getCommissionPrice() {
            return commissionPrice;
        }

        public double getTotalDiscountPrice() {
            return totalDiscountPrice;
        }

        public double getSuperTeamPrice() {
            return superTeamPrice;
        }

        public double getPointsReductionFee() {
            return pointsReductionFee;
        }

        public double getGoodsDiscountFee() {
            return goodsDiscountFee;
        }

        public double getGroupDiscountPrice() {
            return groupDiscountPrice;
        }

        public double getReFundPirce() {
            return reFundPirce;
        }

        public int getDeductPoints() {
            return deductPoints;
        }

        public boolean isDelayedOnce() {
            return delayedOnce;
        }

        public boolean isPayedPartFlag() {
            return payedPartFlag;
        }

        public boolean isAgentFlag() {
            return agentFlag;
        }

        public boolean isPayScoreFlag() {
            return payScoreFlag;
        }

        public boolean isInsuranceFreightFlag() {
            return insuranceFreightFlag;
        }

        public int getInsuranceFreightStatus() {
            return insuranceFreightStatus;
        }

        public String getInsuranceFreightStatusStr() {
            return insuranceFreightStatusStr;
        }

        public double getInsuranceFreightFee() {
            return insuranceFreightFee;
        }

        public double getInsuranceFreightPrice() {
            return insuranceFreightPrice;
        }

        /**
         * An absent time reads 0, which as a date is the epoch start, so check for 0 before
         * formatting.
         */
        public long getCreateTime() {
            return createTime;
        }

        public long getPayedTime() {
            return payedTime;
        }

        public long getPostedOutTime() {
            return postedOutTime;
        }

        public long getClosedTime() {
            return closedTime;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public long getLastExpireTime() {
            return lastExpireTime;
        }

        public long getLastAddressTime() {
            return lastAddressTime;
        }

        public long getNeedReclaimLimitedOnDiff() {
            return needReclaimLimitedOnDiff;
        }

        /**
         * The row's goods lines, in the order received.
         */
        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * One goods line of an order, with its after-sale and shipping details.
         */
        public static class GoodsListBean implements Serializable {

            /** Id of the order goods line. */
            private String id;
            /**
             * goodsId, mainGoodsId, orderId and refundId point to other records, while id is the
             * line's own.
             */
            private String goodsId;
            private String mainGoodsId;
            private String orderId;
            private String refundId;
            private String goodsName;
            private String goodsPic;
            private String goodsType;
            private String specTitle;
            /**
             * count and refundCount are separate whole numbers for the same line.
             */
            private int count;
            private double price;
            private double commissions;
            private double discountPrice;
            /**
             * Line-level state strings, kept apart from the order's own status fields.
             */
            private String status;
            private String subStatus;
            private String refundState;
            /**
             * These flags start false when absent, so a missing refundBtnShow reads as false.
             */
            private boolean stockFlag;
            private boolean refundBtnShow;
            private boolean closedRefundFlag;
            private int refundCount;
            /**
             * Epoch milliseconds, like the order's times.
             */
            private long refundTime;
            /**
             * String fields from here on are null when the server leaves them out.
             */
            private String refundReason;
            private String refundAddress;
            private String recvAccount;
            private String defectHandle;
            private String reason;
            private String buyerRemark;
            /**
             * Three express pairs sit side by side: expressName with sendCode, reclaimExpressName
             * with reclaimSendcode, and repostExpressName with repostSendcode. The casing differs,
             * with sendCode here but sendcode in the other two and on the order.
             */
            private String expressName;
            private String sendCode;
            private String reclaimExpressName;
            private String reclaimSendcode;
            private String repostExpressName;
            private String repostSendcode;
            private String replaceAddress;
            private String originalOrderCode;

            public String getId() {
                return id;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getMainGoodsId() {
                return mainGoodsId;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getRefundId() {
                return refundId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsPic() {
                return goodsPic;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public String getSpecTitle() {
                return specTitle;
            }

            public int getCount() {
                return count;
            }

            public double getPrice() {
                return price;
            }

            public double getCommissions() {
                return commissions;
            }

            public double getDiscountPrice() {
                return discountPrice;
            }

            public String getStatus() {
                return status;
            }

            public String getSubStatus() {
                return subStatus;
            }

            public String getRefundState() {
                return refundState;
            }

            public boolean isStockFlag() {
                return stockFlag;
            }

            public boolean isRefundBtnShow() {
                return refundBtnShow;
            }

            public boolean isClosedRefundFlag() {
                return closedRefundFlag;
            }

            public int getRefundCount() {
                return refundCount;
            }

            public long getRefundTime() {
                return refundTime;
            }

            public String getRefundReason() {
                return refundReason;
            }

            public String getRefundAddress() {
                return refundAddress;
            }

            public String getRecvAccount() {
                return recvAccount;
            }

            public String getDefectHandle() {
                return defectHandle;
            }

            public String getReason() {
                return reason;
            }

            public String getBuyerRemark() {
                return buyerRemark;
            }

            public String getExpressName() {
                return expressName;
            }

            public String getSendCode() {
                return sendCode;
            }

            public String getReclaimExpressName() {
                return reclaimExpressName;
            }

            public String getReclaimSendcode() {
                return reclaimSendcode;
            }

            public String getRepostExpressName() {
                return repostExpressName;
            }

            public String getRepostSendcode() {
                return repostSendcode;
            }

            public String getReplaceAddress() {
                return replaceAddress;
            }

            /**
             * A goods line has getters only, so nothing on it changes after loading.
             */
            public String getOriginalOrderCode() {
                return originalOrderCode;
            }
        }
    }
}
