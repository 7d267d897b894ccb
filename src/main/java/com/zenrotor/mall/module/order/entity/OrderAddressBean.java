/*
 * Plain serializable holder with a getter and setter for every field and no constructor, so a new
 * object has null texts and zzSendFlag false until set. The house number is kept apart from
 * province, city and area, so a full address line has to be joined from the four.
 */
package com.zenrotor.mall.module.order.entity;

import java.io.Serializable;

/**
 * The address chosen for an order, handed back by the address manager in the "address" extra.
 */
public class OrderAddressBean implements Serializable {

    /**
     * Links this address to an order by its id.
     */
    private String orderId;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String area;
    private String houseNumber;
    private boolean zzSendFlag;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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
