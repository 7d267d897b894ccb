/*
 * Submits an exchange express number and resolves a scanned number to its express company for an
 * InputExpressView. Both methods send one request and, if view is still non-null when the reply
 * arrives, report back: writeExpress signals success on code 0 and toasts the server message, and
 * the lookup passes the company name together with the number to the view.
 */
package com.zenrotor.mall.module.order.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.contact.InputExpressView;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;

public class InputExpressPresenter extends KBasePresenter<InputExpressView> {

    public InputExpressPresenter(InputExpressView view) {
        super(view);
    }

    @Override
    protected void init() {

    }


    /**
     * 填写换货单号
     */
    public void writeExpress(String json, String userId) {
        // The user id comes from the caller rather than from stored preferences, unlike
        // ExchangeOrderPresenter.writeExpress.
        ModuleOrderApi.writeExpress(userId, json, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                // Only an accepted number closes the form; the server message shows either way.
                if (response.body().getCode() == 0) {
                    view.inputExpressSuccess();
                }
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
            }
        });
    }

    /**
     * 根据物流单号得到物流公司名称
     */
    public void getExpressCompanyByCode(String code) {
        // code is captured by the callback, so the view receives both the resolved company name
        // and the exact number it was looked up for.
        ModuleOrderApi.getExpressCompany(code, new JsonCallback<BQJResponse<String>>() {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    // Only code 0 reaches the view; other replies are dropped without a toast.
                    view.bindScanResultDataToUI(response.body().getData(), code);
                }
            }
        });
    }
}
