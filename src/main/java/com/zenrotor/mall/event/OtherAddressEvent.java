/*
 * Same shape as AddressChangedEvent but a separate type, so the two events can be told apart by
 * their class.
 */
package com.zenrotor.mall.event;

import com.zenrotor.mall.module.order.entity.AddressBean;

/**
 * Posted when another delivery address was picked for the goods details page.
 */
public class OtherAddressEvent {
    private AddressBean addressBean;

    public OtherAddressEvent(AddressBean addressBean) {
        this.addressBean = addressBean;
    }

    public AddressBean getAddressBean() {
        return addressBean;
    }
}
