/*
 * Declares an order view's callbacks beyond IKBaseView: cancel, delete, confirm and remind
 * outcomes, and order data as an OrderBean. It also receives address change and add-to-cart
 * results and a BQJListResponse of recommended goods. Six of its callbacks have the same
 * signatures as in OrderSearchView, so one class could implement both.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.module.inside.entity.GoodsRecommendBean;
import com.zenrotor.mall.module.order.entity.AddCartBean;
import com.zenrotor.mall.module.order.entity.OrderAddressBean;
import com.zenrotor.mall.module.order.entity.OrderBean;

public interface OrderView extends IKBaseView {
    void orderCancleSuccess();

    void deleteOrderSuccess(String orderStatus);

    void orderConfirmSuccess(String orderId, boolean isExtend);

    void setData(OrderBean orderBean);


    void orderRemindSuccess();

    void addressModifySuccess(String orderNo, OrderAddressBean addressModifyBean, int position);

    void addCartSuccess(AddCartBean body);

    void bindRecommendGoodsDataToUI(BQJListResponse<GoodsRecommendBean> responseBean);
}
