/*
 * Read-only item with no setters, so all of its values come from deserialization. price is a
 * double and payedCount an int, and both are zero when the reply omits them.
 */
package com.zenrotor.mall.module.inside.entity;

import java.io.Serializable;

/**
 * One recommended goods item.
 */
public class GoodsRecommendBean implements Serializable {

    private String goodsId;
    private String name;
    private String pic;
    private double price;
    /**
     * Number of paid purchases, defaulting to 0.
     */
    private int payedCount;
    /** Time the goods goes off sale, epoch milliseconds; 0 when none. */
    private long unshiftedOn;
    /** Server time of the answer, epoch milliseconds. */
    private long dateTime;

    public String getGoodsId() {
        return goodsId;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public double getPrice() {
        return price;
    }

    public int getPayedCount() {
        return payedCount;
    }

    public long getUnshiftedOn() {
        return unshiftedOn;
    }

    public long getDateTime() {
        return dateTime;
    }
}
