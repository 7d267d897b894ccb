/*
 * Holds six pay gift fields, all as Strings, with plain getters and setters and no checks.
 * Numeric-looking values such as maxDiscountedPrice and receiverCount are kept as text. A caller
 * needing a number must parse it, and Integer.parseInt throws NumberFormatException on null or
 * non-numeric text.
 */
package com.zenrotor.mall.module.order.entity;

import java.io.Serializable;

public class CreatPayGiftBean implements Serializable {

    private String activityId;
    private String identityType;
    /**
     * Stored as text, so comparing "9.90" with "10.00" as Strings orders them wrongly, since '9'
     * sorts after '1'.
     */
    private String maxDiscountedPrice;
    private String payGiftId;
    private String receiverCount;
    private String showType;

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }



    public String getPayGiftId() {
        return payGiftId;
    }

    public void setPayGiftId(String payGiftId) {
        this.payGiftId = payGiftId;
    }

    public String getReceiverCount() {
        return receiverCount;
    }

    public void setReceiverCount(String receiverCount) {
        this.receiverCount = receiverCount;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getMaxDiscountedPrice() {
        return maxDiscountedPrice;
    }

    public void setMaxDiscountedPrice(String maxDiscountedPrice) {
        this.maxDiscountedPrice = maxDiscountedPrice;
    }

    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }
}
