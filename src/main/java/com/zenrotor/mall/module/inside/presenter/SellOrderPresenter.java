/*
 * Loads a seller's sales amount summary for a chosen filter and pages through the sales order list
 * for a status and date. An accepted amount reply is both kept in the sellAmountBean field and
 * pushed to the view. Later code can then read the last summary through getSellAmountBean without
 * another request. Both requests send the stored member id and accept a reply only when status is
 * 200 and code is 0.
 */
package com.zenrotor.mall.module.inside.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.contact.SellOrderView;
import com.zenrotor.mall.module.inside.entity.SellAmountBean;
import com.zenrotor.mall.module.inside.entity.SellOrderBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

public class SellOrderPresenter extends KBasePresenter<SellOrderView> {

    /**
     * Holds the most recent accepted summary; null until the first one arrives, then replaced
     * whole by each later one.
     */
    private SellAmountBean sellAmountBean;
    public SellAmountBean getSellAmountBean() {
        return sellAmountBean;
    }
    public void setSellAmountBean(SellAmountBean sellAmountBean) {
        this.sellAmountBean = sellAmountBean;
    }


    public SellOrderPresenter(SellOrderView view) {
        super(view);
    }

    /**
     * 获取销售金额报表
     * @param filterDate 按什么查询
     */
    public void getSellOrderAmount(String filterDate){
        ModuleInsideCenterApi.getSellAmounts(BQJSPUtils.getMemberId(view.getContext()), filterDate,
                new JsonCallback<BQJResponse<SellAmountBean>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<SellAmountBean>> response) {
                        // A null view returns before the field is set, so such a reply leaves the
                        // previous summary in place.
                        if (view == null) return;
                        if (response.body().getStatus() == 200 && response.body().getCode() == 0){
                            // Stored before binding, so if the view reads getSellAmountBean while
                            // binding it already sees the new summary.
                            setSellAmountBean(response.body().getData());
                            view.bindSellOrderAmountToUI(response.body().getData());
                        }
                    }
                });
    }

    /**
     * 获取销售单列表
     * @param page 页码
     * @param saleStatus 订单状态
     * @param saleDate 日期
     */
    public void getSellOrders(int page,String saleStatus,String saleDate){
        // page is passed through unchanged, and the whole BQJListResponse page, not just its rows,
        // is handed to the view.
        ModuleInsideCenterApi.getSellOrderList(BQJSPUtils.getMemberId(view.getContext()),
                page,saleStatus,saleDate,new JsonCallback<BQJResponse<BQJListResponse<SellOrderBean>>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<BQJListResponse<SellOrderBean>>> response) {
                        if (response.body().getStatus() == 200 && response.body().getCode() == 0){
                            // Here the view check comes after the status and code check, so a
                            // rejected reply returns before reaching it.
                            if (view == null) return;
                            view.bindSellOrderListDataToUI(response.body().getData());
                        }
                    }
                });
    }

    /**
     * init loads nothing; the screen calls getSellOrderAmount and getSellOrders itself.
     */
    @Override
    protected void init() {

    }
}
