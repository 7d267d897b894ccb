package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.module.inside.entity.ShopWithDrawBean;

/**
 * Describe: 提现列表UI接口
 */
public interface ShopWithDrawListView extends IKBaseView {

    /**
     * 绑定获取提现列表数据
     */
    void bindShopWithDrawListDataToUI(BQJListResponse<ShopWithDrawBean> bean);
}
