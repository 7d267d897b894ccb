/*
 * Adds two callbacks to IKBaseView: one refreshes the UI with no data, the other binds an
 * OrderBean.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.order.entity.OrderBean;

public interface ExchangeOrderView extends IKBaseView {
    void refreshDataUI();

    void setDataUI(OrderBean orderBean);
}
