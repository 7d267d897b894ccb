/*
 * Serializable data holder carrying one int reminder-type value, read and written through a plain
 * getter and setter.
 */
package com.zenrotor.mall.module.order.entity;

import java.io.Serializable;

public class UpdateAddressResultBean implements Serializable {
    private int drdRemindType;

    public int getDrdRemindType() {
        return drdRemindType;
    }

    public void setDrdRemindType(int drdRemindType) {
        this.drdRemindType = drdRemindType;
    }
}
