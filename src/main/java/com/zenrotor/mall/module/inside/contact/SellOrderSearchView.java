/*
 * Single callback handing the screen the paged list response of sales orders that a search
 * returned.
 */
package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.module.inside.entity.SellOrderBean;

public interface SellOrderSearchView extends IKBaseView {

    /**
     * 绑定获取搜索订单列表数据到UI
     */
    void bindSearchOrderDataToUI(BQJListResponse<SellOrderBean> bean);

}
