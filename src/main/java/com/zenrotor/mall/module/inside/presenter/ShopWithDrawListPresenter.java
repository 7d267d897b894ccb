/*
 * Requests one page of shop withdrawal records for a withdrawal scene and forwards the whole page
 * to the view when the code is 0.
 */
package com.zenrotor.mall.module.inside.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.contact.ShopWithDrawListView;
import com.zenrotor.mall.module.inside.entity.ShopWithDrawBean;
import com.zenrotor.mall.net.JsonCallback;
import com.lzy.okgo.model.Response;

public class ShopWithDrawListPresenter extends KBasePresenter<ShopWithDrawListView> {
    public ShopWithDrawListPresenter(ShopWithDrawListView view) {
        super(view);
    }

    /**
     * 获取提现列表
     */
    public void getWithDrawList(String withdrawScene,int page){
        // The first argument is a fixed literal rather than the stored member id, and the callback
        // is built with no context argument.
        ModuleInsideCenterApi.getShopWithDrawList("", withdrawScene, page, new JsonCallback<BQJResponse<BQJListResponse<ShopWithDrawBean>>>() {
            @Override
            public void onSuccess(Response<BQJResponse<BQJListResponse<ShopWithDrawBean>>> response) {
                // Only the code is checked, not the status, and the data is passed on without a
                // null check.
                if (view == null) return;
                if (response.body().getCode() == 0){
                    view.bindShopWithDrawListDataToUI(response.body().getData());
                }
            }
        });
    }

    @Override
    protected void init() {

    }
}
