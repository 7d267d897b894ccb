/*
 * Fetches one page of back-tax orders for the stored member id through the order module API and
 * passes the response data to BackTaxView.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.user.contact.BackTaxView;
import com.zenrotor.mall.module.user.entity.BackTaxBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

public class BackTaxPresenter extends KBasePresenter<BackTaxView> {

    public BackTaxPresenter(BackTaxView v) {
        super(v);
    }

    @Override
    protected void init() {
    }

    /**
     * 退税列表
     */
    public void getBackTaxList(int currentPage) {
        // The page size is fixed at 20, and this callback is built without a context, unlike the
        // other presenters here. A nonzero code leaves the view uncalled and shows no message.
        ModuleOrderApi.getBackTaxOrderList(BQJSPUtils.getMemberId(view.getContext()),
                currentPage, 20, new JsonCallback<BQJResponse<BQJListResponse<BackTaxBean>>>() {
                    @Override
                    public void onSuccess(Response<BQJResponse<BQJListResponse<BackTaxBean>>> response) {
                        if (view == null) {
                            return;
                        }
                        if (response.body().getCode() == 0) {
                            // The view receives the whole BQJListResponse rather than a row list,
                            // passed without a null check.
                            view.bindBackTaxListDataToUI(response.body().getData());
                        }
                    }
                });
    }
}
