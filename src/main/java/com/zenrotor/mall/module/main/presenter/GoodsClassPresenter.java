/*
 * Sends product-list and SKU requests for a goods-class screen and passes their results to a
 * GoodsClassView. Each public method reads the member id from the view's context, fires one
 * request through ModuleMainApiManager, and calls the view only from the success callback. A
 * response reaches the view only when code is 0 and status is 200. Nothing is cached in the
 * presenter, so repeated calls for the same page simply issue new requests.
 */
package com.zenrotor.mall.module.main.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.contact.GoodsClassView;
import com.zenrotor.mall.module.main.entity.GoodsSkuBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

public class GoodsClassPresenter extends KBasePresenter<GoodsClassView> {

    public GoodsClassPresenter(GoodsClassView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * Filter arguments are forwarded in order, with an empty string in the slot between order and
     * keyword; paging is driven wholly by the caller's currentPage.
     */
    public void getGoodsListByFilter(int currentPage, String homeType, String classify,String order,String keyword){
        ModuleMainApiManager.getGoodsListByFilter(BQJSPUtils.getMemberId(view.getContext()),currentPage, homeType, classify, order, "", keyword, new JsonCallback<BQJResponse<HomeGoodsBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<HomeGoodsBean>> response) {
                // The view may be null by the time the asynchronous response arrives, so the
                // callback returns early rather than dereferencing it.
                if (view == null) {
                    return;
                }
                // A non-zero code, a status other than 200 or missing data all end here silently,
                // so the list is left as it was.
                if (response.body().getCode() == 0 &&
                        response.body().getStatus() == 200 && response.body().getData() != null) {
                    view.bindGoodsListDataToUI(response.body().getData().getRows());
                }
            }
        });
    }

    /**
     * activityDetails is accepted but not sent to the server or passed back to the view.
     */
    public void snapUp(String pic,double price,String goodId,int type,int totalInventory,String name,String activityDetails){
        ModuleMainApiManager.goodsSku(goodId, BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<GoodsSkuBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<GoodsSkuBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0 &&
                        response.body().getStatus() == 200) {
                    // Unlike the list request, data is not checked for null here. The caller's own
                    // arguments are echoed back so the view can act on the goods it asked about.
                    view.snapUpSuccess(response.body().getData(), goodId, pic, price, type,totalInventory,name);
                }
            }
        });
    }
}
