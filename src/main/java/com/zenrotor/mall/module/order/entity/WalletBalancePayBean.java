/*
 * Serializable data holder for payment-option data: an Ali sign flag, a balance-pay flag, a double
 * balance, a discount message and an agent flag, each with a plain accessor pair.
 * CashierDeskPresenter receives it from getAliPayDiscountMsg, caches its Ali sign flag and hands
 * the whole bean to the view.
 */
package com.zenrotor.mall.module.order.entity;

import java.io.Serializable;

public class WalletBalancePayBean implements Serializable {
    private boolean aliSignFlag;
    private boolean balancePay;
    private double balance;
    private String discountMsg;
    private boolean agent;


    public boolean isAliSignFlag() {
        return aliSignFlag;
    }

    public void setAliSignFlag(boolean aliSignFlag) {
        this.aliSignFlag = aliSignFlag;
    }

    public boolean isBalancePay() {
        return balancePay;
    }

    public void setBalancePay(boolean balancePay) {
        this.balancePay = balancePay;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getDiscountMsg() {
        return discountMsg;
    }

    public void setDiscountMsg(String discountMsg) {
        this.discountMsg = discountMsg;
    }

    public boolean isAgent() {
        return agent;
    }

    public void setAgent(boolean agent) {
        this.agent = agent;
    }
}
