/*
 * Search-results callback that takes the same paged ShopWithDrawBean response type as the shop
 * withdrawal list screen.
 */
package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.module.inside.entity.ShopWithDrawBean;

public interface WithDrawSearchView extends IKBaseView {

    void bindShopWithDrawListDataToUI(BQJListResponse<ShopWithDrawBean> data);
}
