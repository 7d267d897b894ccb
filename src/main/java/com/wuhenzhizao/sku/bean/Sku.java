/*
 * Read-only data holder for one sellable variant. It has getters only and is Serializable, so it
 * can travel as an Intent or Bundle extra.
 */
package com.wuhenzhizao.sku.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One SKU of a goods: its attribute values, price and stock.
 */
public class Sku implements Serializable {

    private String goodsId;
    private String mainGoodsId;
    /**
     * Attributes in row order: SkuSelectScrollView reads entry i as row i and takes the row count
     * from the first SKU's list.
     */
    private List<SkuAttribute> attr;
    /**
     * Boxed, so it stays null when never set.
     */
    private Double price;
    /**
     * SkuSelectScrollView counts this SKU as in stock only when this is above 0.
     */
    private int inventory;
    /** True when the member already asked to be told of new stock. */
    private boolean arrivalNoticeFlag;
    private String commission1Rate;
    private int exchangePoints;
    private double exchangePrice;
    private String exchangePriceStr;
    private double exchangePostFee;

    public String getGoodsId() {
        return goodsId;
    }

    public String getMainGoodsId() {
        return mainGoodsId;
    }

    public List<SkuAttribute> getAttr() {
        return attr;
    }

    public Double getPrice() {
        return price;
    }

    public int getInventory() {
        return inventory;
    }

    public boolean isArrivalNoticeFlag() {
        return arrivalNoticeFlag;
    }

    public String getCommission1Rate() {
        return commission1Rate;
    }

    public int getExchangePoints() {
        return exchangePoints;
    }

    public double getExchangePrice() {
        return exchangePrice;
    }

    public String getExchangePriceStr() {
        return exchangePriceStr;
    }

    public double getExchangePostFee() {
        return exchangePostFee;
    }
}
