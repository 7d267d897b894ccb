/*
 * Callbacks for the sales-order screen: one delivers a paged list response of orders, the other
 * the commission figures held in a SellAmountBean.
 */
package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.module.inside.entity.SellAmountBean;
import com.zenrotor.mall.module.inside.entity.SellOrderBean;

public interface SellOrderView extends IKBaseView {

    /**
     * 绑定获取销售订单数据到UI
     */
    void bindSellOrderListDataToUI(BQJListResponse<SellOrderBean> bean);

    /**
     * 绑定获取销售订单金额数据到UI
     */
    void bindSellOrderAmountToUI(SellAmountBean bean);
}
