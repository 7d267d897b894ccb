package com.zenrotor.mall.view.popupwindow.picker.bean;

import java.io.Serializable;

/**
 * One province, city or district of the area picker; fullname is the name shown and saved.
 */
public class AddressBean implements Serializable {

    private String fullname;

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }
}
