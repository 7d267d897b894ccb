/*
 * Carries out the order-search screen's actions and reports results to OrderSearchView. It repeats
 * the order list's address change, re-buy, cancel, confirm, remind, delete and customer-service
 * link. It adds keyword search, courier lookup by tracking number, after-sale cancellation and
 * submitting logistics details. Every callback first returns if the view field is null, then
 * checks the reply's code, and for some calls its status. The courier lookup alone does not call
 * the view: it posts its result on the default EventBus, so any registered subscriber receives it.
 * The presenter keeps no state; everything it needs is read from preferences or captured from the
 * method arguments.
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
import com.zenrotor.mall.module.order.contact.OrderSearchView;
import com.zenrotor.mall.module.order.entity.AddCartBean;
import com.zenrotor.mall.module.order.entity.OrderAddCartBean;
import com.zenrotor.mall.module.order.entity.OrderAddressBean;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.entity.UpdateAddressResultBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.old.bean.PatchOrderBean;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import org.simple.eventbus.EventBus;

public class OrderSearchPresenter extends KBasePresenter<OrderSearchView> {

    /**
     * The view is stored by the base class and read back by each callback through the view field.
     */
    public OrderSearchPresenter(OrderSearchView view) {
        super(view);
    }

    /**
     * There are no fields to set up, so init stays empty.
     */
    @Override
    protected void init() {

    }

    /**
     * 修改订单地址
     *
     * @param orderId
     * @param patchOrderBean
     * @param orderAddressBean
     */
    public void orderUpdate(String orderId, PatchOrderBean patchOrderBean, OrderAddressBean orderAddressBean) {
        // The token and patch bean are the only request data. The orderId and address bean are
        // captured for the view callback.
        ModuleOrderApi.orderUpdate(BQJSPUtils.getToken(view.getContext()), patchOrderBean, new DialogCallback<BQJResponse<UpdateAddressResultBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<UpdateAddressResultBean>> response) {
                if (null == view) {
                    return;
                }
                // Data must be non-null because its remind type is passed on. Code 0 with null
                // data shows the server message instead.
                if (response.body().getCode() == 0 && response.body().getData() != null) {
                    ToastUtils.showShortToast(view.getContext(), "订单地址修改成功");
                    view.addressModifySuccess(orderId, orderAddressBean, response.body().getData().getDrdRemindType());
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 根据物流单号获取快递公司
     *
     * @param expressCom
     */
    public void getExpressCompanyByCode(String expressCom) {
        // This callback gets no context, and its result bypasses the view. It is posted as an
        // ExpressCompanyEvent so whichever object is subscribed for that type on the default bus
        // gets the company string.
        ModuleOrderApi.getExpressCompany(expressCom, new JsonCallback<BQJResponse<String>>() {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if (null == view) {
                    return;
                }
                // Only code is checked, so the event carries whatever data the reply held, with
                // the view null check still gating the post.
                if (response.body().getCode() == 0) {
                    EventBus.getDefault().post(new ExpressCompanyEvent(response.body().getData()));
                }
            }
        });
    }

    /**
     * 重新购买
     *
     * @param orderAddCartBean
     */
    public void orderAddCart(OrderAddCartBean orderAddCartBean) {
        // The member id is read at call time, so the view must be non-null when this is called.
        // Both code 0 and status 200 are needed for addCartSuccess.
        ModuleOrderApi.orderAddCart(BQJSPUtils.getMemberId(view.getContext()), orderAddCartBean, new JsonCallback<BQJResponse<AddCartBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<AddCartBean>> response) {
                if (null == view) {
                    return;
                }
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    view.addCartSuccess(response.body().getData());
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 取消售后
     *
     * @param afId
     */
    public void cancleAfterMarket(String afId) {
        // The member id here is read straight from the shared preferences file under the key "id",
        // with an empty default and a cast to String, rather than through getMemberId.
        ModuleOrderApi.cancleAfterMarket((String) SharedPreferencesHelper.getInstance(view.getContext(), BQJSPUtils.SP_FILE_NAME).getValue("id", ""),
                afId, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (null == view) {
                    return;
                }
                // After the toast, refreshDataUI asks the view to redraw, since the reply carries
                // no updated data.
                if (response.body().getCode() == 0) {
                    ToastUtils.showShortToast(view.getContext(), "取消售后成功");
                    view.refreshDataUI();
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 订单取消
     *
     * @param orderId
     * @param reason
     */
    public void orderCancle(String orderId, String reason) {
        // The reason is sent as given. On code 0 a fixed toast is shown and orderCancleSuccess is
        // called with no arguments.
        ModuleOrderApi.orderCancle(orderId, reason, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (null == view) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    ToastUtils.showShortToast(view.getContext(), "订单取消成功");
                    view.orderCancleSuccess();
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 确认收货
     *
     * @param orderId
     * @param isExtend
     */
    public void orderConfirm(String orderId, boolean isExtend) {
        // A single endpoint handles both confirmation and extension. isExtend is passed to the
        // view and chooses between the two toast texts.
        ModuleOrderApi.confirmReceipt(orderId, isExtend, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (null == view) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.orderConfirmSuccess(orderId, isExtend);
                    if (!isExtend) {
                        ToastUtils.showShortToast(view.getContext(), "确认收货成功");
                    } else {
                        ToastUtils.showShortToast(view.getContext(), "延长收货成功");
                    }
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 提醒发货
     *
     * @param orderId
     */
    public void orderRemind(String orderId) {
        // On code 0 a fixed toast is shown, then orderRemindSuccess. Any other code shows the
        // server message.
        ModuleOrderApi.orderRemind(orderId, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (null == view) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    ToastUtils.showShortToast(view.getContext(), "示例商城会尽快给你发货哦！");
                    view.orderRemindSuccess();
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 删除订单
     *
     * @param orderId
     */
    public void orderDelete(String orderId) {
        // The requested orderId, captured by the callback, is what deleteOrderSuccess receives.
        ModuleOrderApi.orderDelete(orderId, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (null == view) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.deleteOrderSuccess(orderId);
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 填写物流信息
     *
     * @param writeExpressBean
     */
    public void writeExpress(String writeExpressBean) {
        // The parameter is a String that is sent as given with the stored member id. The server
        // message is shown whatever the code, and the view gets no callback, so success and
        // failure both end only in a toast.
        ModuleOrderApi.writeExpress(BQJSPUtils.getMemberId(view.getContext()), writeExpressBean, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (null == view) {
                    return;
                }
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
            }
        });
    }

    /**
     * 搜索
     *
     * @param page
     * @param keywords
     */
    public void orderSearchByKeywords(int page, String keywords) {
        // Paging is driven by the caller's page number. Keywords are passed unchanged.
        ModuleOrderApi.orderSearch(page, keywords, new DialogCallback<BQJResponse<OrderBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<OrderBean>> response) {
                if (null == view) {
                    return;
                }
                if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                    // A successful reply without data ends quietly, and the view is left as it
                    // was.
                    if (null == response.body().getData()) {
                        return;
                    }
                    // The eggs map is optional. When present, the dialog is shown first and the
                    // list is still delivered after it. When it is null, only setOrderSearchDataUI
                    // runs.
                    if (response.body().getData().getEggsMap() != null) {
                        view.showSearchEggsDialog(response.body().getData().getEggsMap());
                    }
                    view.setOrderSearchDataUI(response.body().getData());
                }
            }
        });
    }

    /**
     * 连接天润客服系统
     *
     * @param rowsBean
     */
    public void getUserInfo(OrderBean.RowsBean rowsBean) {
        // The stored member id is used when present, otherwise the push registration id, together
        // with the stored phone and the fixed argument 3.
        ModuleMainApiManager.linkServiceUrl(3, EmptyUtils.isEmpty(BQJSPUtils.getMemberId(view.getContext())) ? JPushInterface.getRegistrationID(view.getContext()) : BQJSPUtils.getMemberId(view.getContext()), BQJSPUtils.getPhone(view.getContext()), new JsonCallback<BQJResponse<TianRunUrlBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<TianRunUrlBean>> response) {
                if (null == view) {
                    return;
                }
                // The web screen opens only when code is 0 and data exists. Other replies are
                // silent.
                if (response.body().getCode() == 0 && response.body().getData() != null) {
                    V5ClientWebActivity.jumpV5ClientWebActivity(view.getContext(), response.body().getData().getAiccH5Link());
                }
            }
        });
    }
}
