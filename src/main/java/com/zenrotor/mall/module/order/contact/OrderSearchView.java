/*
 * Declares the callbacks an order search view implements beyond IKBaseView: search results as an
 * OrderBean and cancel, delete, remind and confirm outcomes. It also receives add-to-cart and
 * address change results, eggs data for a dialog, and a refresh signal.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.EggsMapBean;
import com.zenrotor.mall.module.order.entity.AddCartBean;
import com.zenrotor.mall.module.order.entity.OrderAddressBean;
import com.zenrotor.mall.module.order.entity.OrderBean;

public interface OrderSearchView extends IKBaseView {
    void orderCancleSuccess();

    void deleteOrderSuccess(String orderStatus);

    void setOrderSearchDataUI(OrderBean orderBean);

    void addCartSuccess(AddCartBean body);

    void addressModifySuccess(String orderNo, OrderAddressBean addressModifyBean, int position);

    void orderRemindSuccess();

    void orderConfirmSuccess(String orderId, boolean isExtend);

    void showSearchEggsDialog(EggsMapBean body);

    void refreshDataUI();

}
