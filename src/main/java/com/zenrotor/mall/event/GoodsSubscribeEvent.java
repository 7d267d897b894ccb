/*
 * Carries only the goods id, set at construction and never changed; no other detail of the
 * subscription travels with it.
 */
package com.zenrotor.mall.event;

/**
 * Posted after the member subscribed to a stock or on-shelf notice of a goods.
 */
public class GoodsSubscribeEvent {
    private String goodsId;

    public GoodsSubscribeEvent(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsId() {
        return goodsId;
    }
}
