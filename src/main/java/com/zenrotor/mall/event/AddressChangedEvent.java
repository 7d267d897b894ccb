/*
 * The class has no setter, so the address passed to the constructor is the one every reader gets.
 */
package com.zenrotor.mall.event;

import com.zenrotor.mall.module.order.entity.AddressBean;

/**
 * Posted after an address was added or changed; carries the saved address.
 */
public class AddressChangedEvent {
    private AddressBean addressBean;

    public AddressChangedEvent(AddressBean addressBean) {
        this.addressBean = addressBean;
    }

    public AddressBean getAddressBean() {
        return addressBean;
    }
}
