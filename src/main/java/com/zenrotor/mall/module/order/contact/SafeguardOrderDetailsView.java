/*
 * Adds three binding callbacks to IKBaseView: order data as an OrderBean, and bottom and address
 * info, each as a list of OrderInfoBean.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.entity.OrderInfoBean;

import java.util.List;

public interface SafeguardOrderDetailsView extends IKBaseView {

    void bindOrderInfoDataToUI(OrderBean data);

    void bindBottomInfoDataToUI(List<OrderInfoBean> data);

    void bindAddressInfoDataToUI(List<OrderInfoBean> data);
}
