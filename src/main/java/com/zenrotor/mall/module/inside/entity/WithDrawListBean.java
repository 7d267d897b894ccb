/*
 * Serializable page of withdrawal history: hasNextPage and total describe the paging, and rows
 * holds one RowsBean per record. seTotal is typed Object, so it keeps whatever the deserializer
 * produced, which is null in the sample. Each row carries amounts, times, codes, a status string,
 * a raw cashWay and a reject reason. As in ShopWithDrawBean, the row's getCashWay turns the stored
 * way into a display label instead of returning it.
 */
package com.zenrotor.mall.module.inside.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Describe: 提现列表Bean
 */
public class WithDrawListBean implements Serializable {

    /**
     * hasNextPage : false
     * total : 2
     * seTotal : null
     * rows : [{"serviceFee":0,"transferedAmount":0,"amount":0.01,"dealedTime":1492787646000,"confirmedTime":0,"cashHistoryId":"e46a3496-7da8-41b0-a8c1-c8bb4be49fe8","status":"processed","cashCode":"20170421-6488340","applyTime":1492787560000},{"serviceFee":0,"transferedAmount":10,"amount":10,"dealedTime":1490936598000,"confirmedTime":0,"cashHistoryId":"883f0980-47ee-437c-8bfc-c80ed2218323","status":"finished","cashCode":"20170331-2137462","applyTime":1490936562000}]
     */
    private boolean hasNextPage;
    /**
     * Overall record count, kept apart from rows.size(); the sample has total 2 and two rows, but
     * nothing here ties the two together.
     */
    private int total;
    /**
     * Object-typed, so callers must check its runtime type before using it; it is null in the
     * sample.
     */
    private Object seTotal;
    /**
     * Null until set; getRows returns this field itself, so a caller that changes the list also
     * changes this bean.
     */
    private List<RowsBean> rows;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public Object getSeTotal() {
        return seTotal;
    }

    public void setSeTotal(Object seTotal) {
        this.seTotal = seTotal;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One withdrawal entry; it is static, so instances exist without an outer WithDrawListBean.
     */
    public static class RowsBean implements Serializable {
        /**
         * serviceFee : 0
         * transferedAmount : 0
         * amount : 0.01
         * dealedTime : 1492787646000
         * confirmedTime : 0
         * cashHistoryId : e46a3496-7da8-41b0-a8c1-c8bb4be49fe8
         * status : processed
         * cashCode : 20170421-6488340
         * applyTime : 1492787560000
         */
        private double serviceFee;
        private double transferedAmount;
        private double amount;
        private long dealedTime;
        private long confirmedTime;
        /**
         * Per-record id, held apart from cashCode.
         */
        private String cashHistoryId;
        /**
         * Free-form string, for example processed or finished in the sample; no constants restrict
         * it here.
         */
        private String status;
        private String cashCode;
        private long applyTime;
        private String cashWay;
        /**
         * Absent from the sample rows, so it stays null unless the source sends it.
         */
        private String rejectReason;

        public String getRejectReason() {
            return rejectReason;
        }

        public void setRejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
        }

        public long getDealedTime() {
            return dealedTime;
        }

        public void setDealedTime(long dealedTime) {
            this.dealedTime = dealedTime;
        }

        public long getConfirmedTime() {
            return confirmedTime;
        }

        public void setConfirmedTime(long confirmedTime) {
            this.confirmedTime = confirmedTime;
        }

        public String getCashHistoryId() {
            return cashHistoryId;
        }

        public void setCashHistoryId(String cashHistoryId) {
            this.cashHistoryId = cashHistoryId;
        }

        public String getCashCode() {
            return cashCode;
        }

        public void setCashCode(String cashCode) {
            this.cashCode = cashCode;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getTransferedAmount() {
            return transferedAmount;
        }

        public void setTransferedAmount(double transferedAmount) {
            this.transferedAmount = transferedAmount;
        }

        public double getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(double serviceFee) {
            this.serviceFee = serviceFee;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Same mapping as ShopWithDrawBean: "wechat" gives the WeChat-wallet label, and "wallet",
         * null and any other value give the wallet label.
         */
        public String getCashWay() {
            // equals on the literal keeps a null cashWay from throwing; the sample rows have no
            // cashWay, so they fall to the wallet label.
            if ("wechat".equals(cashWay)) {
                return "提现到微信钱包";
            } else if ("wallet".equals(cashWay)) {
                return "提现到钱包";
            }
            return "提现到钱包";
        }

        public void setCashWay(String cashWay) {
            this.cashWay = cashWay;
        }

        public long getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(long applyTime) {
            this.applyTime = applyTime;
        }
    }
}
