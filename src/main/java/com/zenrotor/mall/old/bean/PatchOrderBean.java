/*
 * Serializable request holder for an order's new delivery address: order id, receiver name and
 * phone, province, city, area, house number and one flag. It has plain accessors and no checks,
 * and unset strings stay null.
 */
package com.zenrotor.mall.old.bean;

import java.io.Serializable;

/**
 * Request body for changing the address of an order.
 */
public class PatchOrderBean implements Serializable {

    private String orderId;
    private String receiverName;
    private String receiverPhone;
    private String province;
    private String city;
    private String area;
    private String houseNumber;
    /**
     * As a primitive, this flag can never be absent; an instance whose setter was never called
     * reports false.
     */
    private boolean zzSendFlag;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public boolean isZzSendFlag() {
        return zzSendFlag;
    }

    public void setZzSendFlag(boolean zzSendFlag) {
        this.zzSendFlag = zzSendFlag;
    }
}
