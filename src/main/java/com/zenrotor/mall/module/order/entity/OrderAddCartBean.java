/*
 * Wraps the list sent when an order's goods go back into the cart; it is write-only and is filled
 * once before sending.
 */
package com.zenrotor.mall.module.order.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Request body: the goods of an order to put into the cart again.
 */
public class OrderAddCartBean implements Serializable {

    private List<AddCartBean> orderCartList;

    public void setOrderCartList(List<AddCartBean> orderCartList) {
        this.orderCartList = orderCartList;
    }

    /**
     * A different type from the response class of the same name in this package; it has no
     * getters.
     */
    public static class AddCartBean implements Serializable {

        private String goodsId;
        private int count;
        private double price;

        public AddCartBean(String goodsId, int count, double price) {
            this.goodsId = goodsId;
            this.count = count;
            this.price = price;
        }
    }
}
