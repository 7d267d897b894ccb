/*
 * Serializable holder for one address: id, recipient name and phone, province, city, area, street
 * address and three boolean flags. It has plain getters and setters with no checks, so any string
 * field may stay null.
 */
package com.zenrotor.mall.old.MyUtils;

import java.io.Serializable;

/**
 * Request body for saving an address; also hands an address to the edit page.
 */
public class PutAddressBean implements Serializable {

    private String addressId;
    private String receiveName;
    private String receivePhone;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * The three booleans are primitives, so an instance built without calling their setters
     * reports every flag as false.
     */
    private boolean def;
    private boolean virtualNumFlag;
    private boolean zzSendFlag;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean getDef() {
        return def;
    }

    public void setDef(boolean def) {
        this.def = def;
    }

    public boolean isVirtualNumFlag() {
        return virtualNumFlag;
    }

    public void setVirtualNumFlag(boolean virtualNumFlag) {
        this.virtualNumFlag = virtualNumFlag;
    }

    public boolean isZzSendFlag() {
        return zzSendFlag;
    }

    public void setZzSendFlag(boolean zzSendFlag) {
        this.zzSendFlag = zzSendFlag;
    }
}
