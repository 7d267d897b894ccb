/*
 * Loads one page of the member's withdrawal records for a scene and binds the returned rows to the
 * view. The view check runs first, then status 200 and code 0, then a null check on the data.
 */
package com.zenrotor.mall.module.inside.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.contact.WithDrawListView;
import com.zenrotor.mall.module.inside.entity.WithDrawListBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

public class WithDrawListPresenter extends KBasePresenter<WithDrawListView> {

    public WithDrawListPresenter(WithDrawListView view) {
        super(view);
    }

    /**
     * 获取提现列表
     */
    public void getWithDrawList(String withdrawScene, int page) {
        // The reply type is WithDrawListBean rather than a BQJListResponse, and its rows are read
        // through getRows.
        ModuleInsideCenterApi.getWithDrawList(BQJSPUtils.getMemberId(view.getContext()),
                withdrawScene, page, new JsonCallback<BQJResponse<WithDrawListBean>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<WithDrawListBean>> response) {
                        if (view == null) return;
                        if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                            // Missing data skips the bind, so getRows is never called on null.
                            if (response.body().getData() != null) {
                                view.bindWithDrawListDataToUI(response.body().getData().getRows());
                            }
                        }
                    }
                });
    }

    /**
     * init loads nothing; getWithDrawList must be called by the screen.
     */
    @Override
    protected void init() {

    }
}
