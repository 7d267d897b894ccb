/*
 * Holds only the two counts from the server reply, goods added back to the cart and goods that
 * failed, both 0 when absent.
 */
package com.zenrotor.mall.module.order.entity;

import java.io.Serializable;

/**
 * Answer to adding the goods of an order to the cart again.
 */
public class AddCartBean implements Serializable {

    private int successCount;
    private int failCount;

    public int getSuccessCount() {
        return successCount;
    }

    public int getFailCount() {
        return failCount;
    }
}
