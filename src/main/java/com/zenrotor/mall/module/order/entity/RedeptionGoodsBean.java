/*
 * Holds one exchange goods as received, read-only with getters only. The price is a double, and
 * the stock count can be used to limit or disable the offer.
 */
package com.zenrotor.mall.module.order.entity;

import java.io.Serializable;

/**
 * One goods that can be bought in exchange on the order confirm page.
 */
public class RedeptionGoodsBean implements Serializable {

    private String mainGoodsId;
    private String goodsName;
    private String pic;
    private double price;
    /**
     * Stock count; zero or below means none is left to exchange.
     */
    private int inventoryAmount;

    public String getMainGoodsId() {
        return mainGoodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPic() {
        return pic;
    }

    public double getPrice() {
        return price;
    }

    public int getInventoryAmount() {
        return inventoryAmount;
    }
}
