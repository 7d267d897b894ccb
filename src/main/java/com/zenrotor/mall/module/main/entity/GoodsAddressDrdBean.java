/*
 * Pairs a drdType int with an AddressBean from the order module, exposed through plain getters and
 * setters.
 */
package com.zenrotor.mall.module.main.entity;

import com.zenrotor.mall.module.order.entity.AddressBean;

import java.io.Serializable;

public class GoodsAddressDrdBean implements Serializable {

    private int drdType;
    /**
     * Serializing this bean also writes addressResult, which throws NotSerializableException
     * unless AddressBean is Serializable; a null value serializes without trouble.
     */
    private AddressBean addressResult;

    public int getDrdType() {
        return drdType;
    }

    public void setDrdType(int drdType) {
        this.drdType = drdType;
    }

    public AddressBean getAddressResult() {
        return addressResult;
    }

    public void setAddressResult(AddressBean addressResult) {
        this.addressResult = addressResult;
    }
}
