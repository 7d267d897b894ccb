/*
 * Searches the member's sales orders by order number, one page at a time, and hands each accepted
 * page to the view. A reply is used only when status is 200, code is 0 and data is present;
 * anything else ends with no view call.
 */
package com.zenrotor.mall.module.inside.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.contact.SellOrderSearchView;
import com.zenrotor.mall.module.inside.entity.SellOrderBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

public class SellOrderSearchPresenter extends KBasePresenter<SellOrderSearchView> {

    public SellOrderSearchPresenter(SellOrderSearchView view) {
        super(view);
    }

    /**
     * orderNumber and page go to the server as given, so the caller tracks which page to ask for
     * next.
     */
    public void searchSellOrder(String orderNumber,int page){
        ModuleInsideCenterApi.sellOrderSearch(BQJSPUtils.getMemberId(view.getContext()),
                orderNumber, page, new JsonCallback<BQJResponse<BQJListResponse<SellOrderBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<BQJListResponse<SellOrderBean>>> response) {
                if (response.body().getStatus() == 200 && response.body().getCode() == 0){
                    if (view == null) return;
                    // A null data block is skipped, so the view only receives a non-null page from
                    // here.
                    if (response.body().getData() != null){
                        view.bindSearchOrderDataToUI(response.body().getData());
                    }
                }
            }
        });
    }
    @Override
    protected void init() {

    }
}
