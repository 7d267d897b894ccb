/*
 * Carries an order id and an int type describing how to change that order in the order lists; both
 * are fixed at construction.
 */
package com.zenrotor.mall.module.main.event;

/**
 * Posted (tag "order_list") to change an order in the order lists; type 1 removes the order.
 */
public class OrderEvent {
    /**
     * Only type 1 has a stated meaning; this class does not check or interpret the value.
     */
    private int type;
    private String orderId;

    public OrderEvent(int type, String orderId) {
        this.type = type;
        this.orderId = orderId;
    }

    public int getType() {
        return type;
    }

    public String getOrderId() {
        return orderId;
    }
}
