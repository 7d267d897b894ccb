/*
 * Fetches one page of shop withdrawal records matching a keyword and hands the list to
 * WithDrawSearchView. Every request asks for the "all" filter, and the view is called only when
 * the reply code is 0.
 */
package com.zenrotor.mall.module.inside.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.contact.WithDrawSearchView;
import com.zenrotor.mall.module.inside.entity.ShopWithDrawBean;
import com.zenrotor.mall.net.JsonCallback;
import com.lzy.okgo.model.Response;

public class WithDrawSearchPresenter extends KBasePresenter<WithDrawSearchView> {

    public WithDrawSearchPresenter(WithDrawSearchView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 根据关键字获取提现列表
     */
    public void getWithDrawList(String keyWord, int pageNo) {
        // A plain JsonCallback is used, so no view context is read before the request. Both
        // keyWord and pageNo are passed through unchanged for the caller's paging.
        ModuleInsideCenterApi.getShopWithDrawList(keyWord, "all", pageNo,
                new JsonCallback<BQJResponse<BQJListResponse<ShopWithDrawBean>>>() {
                    @Override
                    public void onSuccess(Response<BQJResponse<BQJListResponse<ShopWithDrawBean>>> response) {
                        if (view == null) return;
                        // A non-zero code is dropped with no toast, and the view is not called.
                        if (response.body().getCode() == 0) {
                            view.bindShopWithDrawListDataToUI(response.body().getData());
                        }

                    }
                });
    }
}
