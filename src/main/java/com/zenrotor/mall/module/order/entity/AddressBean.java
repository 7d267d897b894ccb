/*
 * Plain serializable holder for one address, so it can travel in Intent extras. The nine-argument
 * constructor fills everything except street, check and location, which start as null and false.
 * The region parts and the address text have setters, so a picked region or a located address can
 * be written into an existing object later.
 */
package com.zenrotor.mall.module.order.entity;

import java.io.Serializable;

/**
 * A delivery address of the member, as listed by the server or built from a pick or a location.
 */
public class AddressBean implements Serializable {

    private String addressId;
    private String receiveName;
    private String receivePhone;
    private String province;
    private String city;
    private String area;
    private String street;
    private String address;
    private boolean def;
    private boolean zzSendFlag;
    /** Local tick of the address picker. */
    private boolean check;
    /** True when built from the device location. */
    private boolean location;

    public AddressBean() {
    }

    /**
     * There is no parameter for street here, so it must be set separately afterwards.
     */
    public AddressBean(String addressId, String receiveName, String receivePhone, String province, String city, String area, String address, boolean def, boolean zzSendFlag) {
        this.addressId = addressId;
        this.receiveName = receiveName;
        this.receivePhone = receivePhone;
        this.province = province;
        this.city = city;
        this.area = area;
        this.address = address;
        this.def = def;
        this.zzSendFlag = zzSendFlag;
    }

    /**
     * Id, name and phone have no setters, so in this code only the nine-argument constructor
     * assigns them.
     */
    public String getAddressId() {
        return addressId;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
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

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDef(boolean def) {
        this.def = def;
    }

    public boolean isZzSendFlag() {
        return zzSendFlag;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setLocation(boolean location) {
        this.location = location;
    }
}
