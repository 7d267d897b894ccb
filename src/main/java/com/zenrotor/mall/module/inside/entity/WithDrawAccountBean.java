/*
 * Serializable snapshot of a user's withdrawal account: the withdrawable amount and fee, a fee
 * message, whether a cash password exists, mobile and WeChat profile fields, and three reward or
 * commission balances. Every member is a plain field with a getter and a setter, and nothing is
 * computed or validated. Relations such as canApplyAmount against the three balances are therefore
 * whatever the source supplied.
 */
package com.zenrotor.mall.module.inside.entity;

import java.io.Serializable;

public class WithDrawAccountBean implements Serializable {

    /**
     * cashAccount :
     * recoverCommission : 0.00
     * rewardBlock : 0.00
     * campusRewardBlock : 0.00
     * canApplyAmount : 0.00
     * serviceFee : 0.0
     * haveCashPwd : true
     * serviceMsg : 你处于二级下级，没有获取自营与加盟商差价的权限。该账户使用微信钱包连，本次获该笔奖励的提现手续费 : 0.0
     */
    private String cashAccount;
    /**
     * Not derived from recoverCommission, rewardBlock or campusRewardBlock; all four read 0.00 in
     * the sample, but nothing here stops them from differing.
     */
    private double canApplyAmount;
    /**
     * Held apart from serviceMsg; the message text is stored as given and is not built from this
     * number.
     */
    private double serviceFee;
    private String serviceMsg;
    /**
     * Primitive boolean, so it reads false until set, the same as an explicit false.
     */
    private boolean haveCashPwd;
    private String mobile;
    private String nicknameWechat;
    private String imgWechat;
    private double recoverCommission;
    private double rewardBlock;
    private double campusRewardBlock;

    public String getCashAccount() {
        return cashAccount;
    }

    public void setCashAccount(String cashAccount) {
        this.cashAccount = cashAccount;
    }

    public double getCanApplyAmount() {
        return canApplyAmount;
    }

    public void setCanApplyAmount(double canApplyAmount) {
        this.canApplyAmount = canApplyAmount;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getServiceMsg() {
        return serviceMsg;
    }

    public void setServiceMsg(String serviceMsg) {
        this.serviceMsg = serviceMsg;
    }

    /**
     * The is-prefixed getter gives the bean property name haveCashPwd.
     */
    public boolean isHaveCashPwd() {
        return haveCashPwd;
    }

    public void setHaveCashPwd(boolean haveCashPwd) {
        this.haveCashPwd = haveCashPwd;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNicknameWechat() {
        return nicknameWechat;
    }

    public void setNicknameWechat(String nicknameWechat) {
        this.nicknameWechat = nicknameWechat;
    }

    public String getImgWechat() {
        return imgWechat;
    }

    public void setImgWechat(String imgWechat) {
        this.imgWechat = imgWechat;
    }

    public double getRecoverCommission() {
        return recoverCommission;
    }

    public void setRecoverCommission(double recoverCommission) {
        this.recoverCommission = recoverCommission;
    }

    public double getRewardBlock() {
        return rewardBlock;
    }

    public void setRewardBlock(double rewardBlock) {
        this.rewardBlock = rewardBlock;
    }

    public double getCampusRewardBlock() {
        return campusRewardBlock;
    }

    public void setCampusRewardBlock(double campusRewardBlock) {
        this.campusRewardBlock = campusRewardBlock;
    }
}
