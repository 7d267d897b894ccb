/*
 * Carries one goods choice: id, name, picture, stock count, and a price held both as a display
 * string and as a double. It has only getters and setters, and no field depends on another.
 */
package com.zenrotor.mall.module.main.entity;

import java.io.Serializable;

public class ChooseGoodsBean implements Serializable{
    private String goodsId;
    private String goodsName;
    /**
     * Independent of price: setting one never updates the other, so callers must keep the two
     * consistent themselves.
     */
    private String priceStr;
    private String pic;
    /**
     * An int that defaults to 0 until set.
     */
    private int inventoryAmount;
    private double price;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getInventoryAmount() {
        return inventoryAmount;
    }

    public void setInventoryAmount(int inventoryAmount) {
        this.inventoryAmount = inventoryAmount;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
