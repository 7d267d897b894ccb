/*
 * Serializable record of one shop withdrawal, holding three times as longs, a code, a status, a
 * recharge type, the amounts and the fee. getCashWay does not return the raw cashWay but a display
 * label, while setCashWay stores the raw value, so reading and writing that property are
 * asymmetric.
 */
package com.zenrotor.mall.module.inside.entity;

import java.io.Serializable;

/**
 * Describe: 提现记录Bean
 */
public class ShopWithDrawBean implements Serializable {

    /**
     * applyTime : 1490695224000
     * dealedTime : 1494898933000
     * confirmedTime : 0
     * cashWay : wallet
     * cashCode : 20170501-3936303
     * status : finished
     * rechargeType : 钱包连-APP-支付宝
     * amount : 0.06
     * transferedAmount : 0.06
     * serviceFee : 0.0
     */
    private long applyTime;
    private long dealedTime;
    private long confirmedTime;
    private String cashWay;
    private String cashCode;
    private String status;
    private String rechargeType;
    private double amount;
    private double transferedAmount;
    private double serviceFee;

    /**
     * Maps "wechat" to the WeChat-wallet label and "wallet" to the wallet label; null or any other
     * value also gives the wallet label, so a way such as "bank" reads as 提现到钱包.
     */
    public String getCashWay() {
        // equals is called on the literal, so a null cashWay does not throw here.
        if ("wechat".equals(cashWay)) {
            return "提现到微信钱包";
        } else if ("wallet".equals(cashWay)) {
            return "提现到钱包";
        }
        // Fallback for null or unrecognized values, giving the same label as the wallet branch.
        return "提现到钱包";
    }

    /**
     * Stores the raw code; this class only gives it back as a label, so a caller that needs the
     * code cannot read it from here.
     */
    public void setCashWay(String cashWay) {
        this.cashWay = cashWay;
    }

    public String getCashCode() {
        return cashCode;
    }

    public void setCashCode(String cashCode) {
        this.cashCode = cashCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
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

    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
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
}
