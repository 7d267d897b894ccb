/*
 * Plain Gson target for one node of the area tree: Gson fills the fullname and children fields by
 * reflection from the matching JSON keys, and children has no setter, so only parsing sets it.
 */
package com.zenrotor.mall.view.popupwindow.picker.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One province, city or district of the area picker; fullname is the name shown and saved,
 * children are the cities of a province or the districts of a city.
 */
public class AddressBean implements Serializable {

    private String fullname;
    private List<AddressBean> children;

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public List<AddressBean> getChildren() {
        return children;
    }
}
