/*
 * Declares the callbacks an order details view implements beyond IKBaseView: confirm, cancel and
 * delete results, order and bottom info binding, and delivery trace entries. It also has an
 * add-to-cart result and a refresh that carries pay type, extras, order status and integral
 * amount.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.order.entity.AddCartBean;
import com.zenrotor.mall.module.order.entity.DeliveryInfoBean;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.entity.OrderInfoBean;

import java.util.List;

public interface OrderDetailsView extends IKBaseView {

    void orderConfirmSuccess();

    void bindOrderInfoDataToUI(OrderBean data);

    void bindBottomInfoDataToUI(List<OrderInfoBean> data);

    void orderCancleSuccess();

    void deleteOrderSuccess(String orderStatus);

    void bindDeliveryInfoDataToUI(List<DeliveryInfoBean.TraceDetailDOBean> list);

    void refreshUIData(String payType, String extras, String orderStatus, int integralAmount);

    void addCartSuccess(AddCartBean body);
}
