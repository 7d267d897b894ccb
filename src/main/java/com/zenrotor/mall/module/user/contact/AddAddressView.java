/*
 * Declares the methods an implementer provides to receive a OneKeyAddressBean parse result and the
 * AddressBean from a successful add or modify.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.order.entity.AddressBean;
import com.zenrotor.mall.module.user.entity.OneKeyAddressBean;

public interface AddAddressView extends IKBaseView {

    void bindAddressParseAddressResult(OneKeyAddressBean result);

    void addOrModifySuccess(AddressBean addressBean);
}
