/*
 * Serializable holder for two values, a zzSendFlag boolean and an address id string; until they
 * are set, they read false and null.
 */
package com.zenrotor.mall.module.user.entity;

import java.io.Serializable;

public class AddAddressResultBean implements Serializable{

    private boolean zzSendFlag;
    private String addressId;

    public boolean isZzSendFlag() {
        return zzSendFlag;
    }

    public void setZzSendFlag(boolean zzSendFlag) {
        this.zzSendFlag = zzSendFlag;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
}
