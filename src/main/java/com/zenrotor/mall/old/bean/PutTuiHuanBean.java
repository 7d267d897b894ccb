/*
 * Request holder with goods, order and order-goods ids plus an access token. With setters only,
 * the values can be read back only by reflection over the fields, and any id that was never set
 * stays null.
 */
package com.zenrotor.mall.old.bean;

import java.io.Serializable;

/**
 * Request body for cancelling an after-sale request.
 */
public class PutTuiHuanBean implements Serializable {

    private String goodsId;
    private String orderId;
    private String orderGoodsId;
    private String access_token;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderGoodsId(String orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
