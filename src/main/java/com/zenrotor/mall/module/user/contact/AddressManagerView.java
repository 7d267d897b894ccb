/*
 * Declares the methods an implementer provides for a list of user-module AddressBean.RowsBean,
 * default-address success and deletion by address id; AddAddressView uses a different,
 * order-module AddressBean.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.user.entity.AddressBean;

import java.util.List;

public interface AddressManagerView extends IKBaseView {

    void bindAddressListDataTOUI(List<AddressBean.RowsBean> rowsBeans);

    void setDefaultAddressSuccess();

    void deleteAddressSuccess(String addressId);
}
