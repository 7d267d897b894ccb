/*
 * Holds the parts of an address parsed from pasted text: the receiver name, mobile, province,
 * city, area, and the remaining detail in addr. Any part that is not filled stays null.
 */
package com.zenrotor.mall.module.user.entity;

import java.io.Serializable;

/**
 * An address parsed from pasted text.
 */
public class OneKeyAddressBean implements Serializable {

    private String name;
    private String mobile;
    private String province;
    private String city;
    private String area;
    private String addr;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddr() {
        return addr;
    }
}
