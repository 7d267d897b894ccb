/*
 * Read-only answer of a pay-score order query; state is kept as the raw server string.
 */
package com.zenrotor.mall.module.order.entity;

import java.io.Serializable;

/**
 * State of a WeChat pay-score order query.
 */
public class WxpayScoreBean implements Serializable {

    private String orderId;
    private String state;

    public String getOrderId() {
        return orderId;
    }

    public String getState() {
        return state;
    }
}
