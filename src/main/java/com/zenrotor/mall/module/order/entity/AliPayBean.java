/*
 * Holds two Alipay strings, aliSignPay and aliPay, with plain getters and setters and no checks.
 * It is Serializable, so it can be passed in serialized form.
 */
package com.zenrotor.mall.module.order.entity;

import java.io.Serializable;

public class AliPayBean implements Serializable {

    private String aliSignPay;
    private String aliPay;

    public String getAliSignPay() {
        return aliSignPay;
    }

    public void setAliSignPay(String aliSignPay) {
        this.aliSignPay = aliSignPay;
    }

    public String getAliPay() {
        return aliPay;
    }

    public void setAliPay(String aliPay) {
        this.aliPay = aliPay;
    }
}
