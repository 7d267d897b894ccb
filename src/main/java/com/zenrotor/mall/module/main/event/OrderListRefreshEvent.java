/*
 * Stateless class whose public no-argument constructor does nothing, so only its type carries
 * meaning.
 */
package com.zenrotor.mall.module.main.event;

public class OrderListRefreshEvent {
    public OrderListRefreshEvent() {
    }
}
