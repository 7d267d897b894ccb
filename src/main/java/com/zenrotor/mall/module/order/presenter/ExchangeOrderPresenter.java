/*
 * Runs after-sale order actions for an ExchangeOrderView: cancelling an after-sale, loading
 * after-sale orders by status and page, confirming receipt, looking up an express company, writing
 * an express number and opening the support page. Each method sends one request through
 * ModuleOrderApi or ModuleMainApiManager and, once the reply arrives and view is still non-null,
 * refreshes the view, posts an event or toasts. Requests read the member id from view's context
 * when they are issued, so view must be non-null at call time.
 */
package com.zenrotor.mall.module.order.presenter;

import cn.jpush.android.api.JPushInterface;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.event.ExpressCompanyEvent;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.activity.V5ClientWebActivity;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.TianRunUrlBean;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.contact.ExchangeOrderView;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import org.simple.eventbus.EventBus;

public class ExchangeOrderPresenter extends KBasePresenter<ExchangeOrderView> {

    public ExchangeOrderPresenter(ExchangeOrderView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 取消售后
     */
    public void cancleAfterMarket(String json) {
        // The member id here is read directly from the "id" shared-preferences key, cast to
        // String, with an empty string when the key is absent.
        ModuleOrderApi.cancleAfterMarket((String) SharedPreferencesHelper.getInstance(view.getContext(), BQJSPUtils.SP_FILE_NAME).getValue("id", ""), json, new DialogCallback<BQJResponse<Object>>(view.getContext()) {

            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    // Success shows a fixed text rather than the server message, then asks the
                    // view to reload its data.
                    ToastUtils.showShortToast(view.getContext(), "取消售后成功");
                    view.refreshDataUI();
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 按状态分页获取售后订单列表
     */
    public void getRefundOrderListByStatus(int type, int page) {
        // An empty string is passed as the first argument; the reply data goes to the view without
        // any code check, so a failed reply passes along whatever data it holds.
        ModuleOrderApi.getRefundOrderByStatus("", type, page, new JsonCallback<BQJResponse<OrderBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<OrderBean>> response) {
                if (view != null) {
                    view.setDataUI(response.body().getData());
                }
            }
        });
    }


    /**
     * 确认收货
     */
    public void receiver(String orderUserId) {
        // A non-zero code is ignored with no toast; only code 0 refreshes the view.
        ModuleOrderApi.receive(BQJSPUtils.getMemberId(view.getContext()), orderUserId, new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.refreshDataUI();
                }
            }
        });
    }

    public void getExpressCompanyByCode(String code) {
        // The company name is posted as an ExpressCompanyEvent instead of being sent to the view,
        // but the view check still applies, so no event is posted once view is null.
        ModuleOrderApi.getExpressCompany(code, new JsonCallback<BQJResponse<String>>() {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    EventBus.getDefault().post(new ExpressCompanyEvent(response.body().getData()));
                }
            }
        });
    }

    public void writeExpress(String json) {
        // The server message is toasted whatever the code, and the view itself is never notified,
        // unlike InputExpressPresenter.writeExpress.
        ModuleOrderApi.writeExpress(BQJSPUtils.getMemberId(view.getContext()), json, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
            }
        });
    }


    /**
     * 获取天润客服链接并打开客服页面
     */
    public void getUserInfo(OrderBean.RowsBean bean) {
        // The id sent is the member id, or the JPush registration id when the member id is empty,
        // so a request can still be made without a logged-in member.
        ModuleMainApiManager.linkServiceUrl(3,
                EmptyUtils.isEmpty(BQJSPUtils.getMemberId(view.getContext())) ? JPushInterface.getRegistrationID(view.getContext())
                        : BQJSPUtils.getMemberId(view.getContext()), BQJSPUtils.getPhone(view.getContext()),
                new JsonCallback<BQJResponse<TianRunUrlBean>>() {
                    @Override
                    public void onSuccess(Response<BQJResponse<TianRunUrlBean>> response) {
                        if (view == null) {
                            return;
                        }
                        // The support page is opened only when data is returned.
                        if (response.body().getCode() == 0 && response.body().getData() != null) {
                            V5ClientWebActivity.jumpV5ClientWebActivity(view.getContext(),
                                    response.body().getData().getAiccH5Link());
                        }
                    }
                });
    }
}
