/*
 * Carries out the order-list screen's actions by calling the order, main and inside-center APIs
 * and reporting each result to the OrderView held by the base presenter. Each public method sends
 * one asynchronous request and reacts in its callback. The callback returns at once if the view
 * field has become null. Otherwise it checks the reply's code, and for some calls its status, then
 * either hands the data to the view or shows the server message as a toast. State-changing actions
 * use DialogCallback, while listing and re-buying use JsonCallback. The one chained call is in
 * listing: an empty first page triggers a fetch of recommended goods instead of a setData call.
 */
package com.zenrotor.mall.module.order.presenter;

import cn.jpush.android.api.JPushInterface;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.entity.GoodsRecommendBean;
import com.zenrotor.mall.module.main.activity.V5ClientWebActivity;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.TianRunUrlBean;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.contact.OrderView;
import com.zenrotor.mall.module.order.entity.AddCartBean;
import com.zenrotor.mall.module.order.entity.OrderAddCartBean;
import com.zenrotor.mall.module.order.entity.OrderAddressBean;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.entity.UpdateAddressResultBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.old.bean.PatchOrderBean;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;

public class OrderPresenter extends KBasePresenter<OrderView> {

    /**
     * The view goes to the base class, and every callback below reads it back through the view
     * field.
     */
    public OrderPresenter(OrderView view) {
        super(view);
    }

    /**
     * The presenter keeps no fields of its own, so there is nothing to prepare here.
     */
    @Override
    protected void init() {

    }

    /**
     * 重新购买
     *
     * @param orderAddCartBean
     */
    public void orderAddCart(OrderAddCartBean orderAddCartBean) {
        // The member id is read from stored preferences through the view's context when the call
        // is made, so the view must be non-null at call time. The null check inside only covers
        // the view being cleared before the reply arrives.
        ModuleOrderApi.orderAddCart(BQJSPUtils.getMemberId(view.getContext()), orderAddCartBean, new JsonCallback<BQJResponse<AddCartBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<AddCartBean>> response) {
                if (null == view) {
                    return;
                }
                // Success needs both status 200 and code 0. For example, status 200 with code 1
                // shows the server message and never reaches addCartSuccess.
                if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                    view.addCartSuccess(response.body().getData());
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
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
        // The identity sent is the stored member id, or the push registration id when no member id
        // is stored. The stored phone and the fixed first argument 3 are passed along unchanged.
        ModuleMainApiManager.linkServiceUrl(3, EmptyUtils.isEmpty(BQJSPUtils.getMemberId(view.getContext())) ? JPushInterface.getRegistrationID(view.getContext()) : BQJSPUtils.getMemberId(view.getContext()), BQJSPUtils.getPhone(view.getContext()), new JsonCallback<BQJResponse<TianRunUrlBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<TianRunUrlBean>> response) {
                if (null == view) {
                    return;
                }
                // A nonzero code gives no feedback to the user.
                if (response.body().getCode() == 0 && response.body().getData() != null) {
                    // Data was checked non-null just above, so reading the link here cannot hit a
                    // null data object.
                    V5ClientWebActivity.jumpV5ClientWebActivity(view.getContext(), response.body().getData().getAiccH5Link());
                }
            }
        });
    }

    /**
     * 根据状态获取订单列表
     *
     * @param status
     * @param orderTime
     * @param page
     */
    public void getOrderListByStatus(String status, String orderTime, int page) {
        // The third filter argument is always an empty string here. The page comes from the
        // caller, and the check below treats 1 as the first page.
        ModuleOrderApi.getOrderByStatus(status, orderTime, "", page, new JsonCallback<BQJResponse<OrderBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<OrderBean>> response) {
                if (null == view) {
                    return;
                }
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    // A successful reply with no data ends quietly, and the view is not updated.
                    if (null == response.body().getData()) {
                        return;
                    }
                    // Only an empty first page switches to recommendations. An empty later page,
                    // say page 3 with no rows, is still passed to setData like any other page.
                    if (page == 1 && EmptyUtils.isEmpty(response.body().getData().getRows())) {
                        getRecommendGoodsList();
                        return;
                    }
                    view.setData(response.body().getData());
                }
            }
        });


    }

    /**
     * 订单删除
     *
     * @param orderId
     */
    public void orderDelete(String orderId) {
        // The callback captures orderId, so deleteOrderSuccess gets the id that was requested, not
        // anything from the untyped reply.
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
     * 修改订单地址
     *
     * @param orderId
     * @param patchOrderBean
     * @param orderAddressBean
     */
    public void orderUpdate(String orderId, PatchOrderBean patchOrderBean, OrderAddressBean orderAddressBean) {
        // Only the stored token and the patch bean are sent. The orderId and orderAddressBean are
        // held for the success callback so the view can be told which order changed and to what.
        ModuleOrderApi.orderUpdate(BQJSPUtils.getToken(view.getContext()), patchOrderBean, new DialogCallback<BQJResponse<UpdateAddressResultBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<UpdateAddressResultBean>> response) {
                if (null == view) {
                    return;
                }
                // Data must be non-null because the remind type is read from it. A reply with code
                // 0 but null data therefore falls to the toast branch.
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
     * 取消订单
     *
     * @param orderId
     * @param reason
     */
    public void orderCancle(String orderId, String reason) {
        // The reason goes to the server as given. On success the view is told with no arguments,
        // so it must know which order was being cancelled.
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
        // One endpoint serves both confirming receipt and extending it, chosen by isExtend. The
        // same flag is handed back to the view and picks the toast: true shows the extension text,
        // false the confirmation text.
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
        // Success shows a fixed reassurance toast before notifying the view. Failure shows the
        // server message instead.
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
     * 获取系统推荐商品
     */
    private void getRecommendGoodsList() {
        // The request always asks for page 1 with 20 items. It is reached only from
        // getOrderListByStatus on an empty first page.
        ModuleInsideCenterApi.goodsRecommend(1, 20, new JsonCallback<BQJResponse<BQJListResponse<GoodsRecommendBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<BQJListResponse<GoodsRecommendBean>>> response) {
                // Here the envelope is checked before the view. A failed reply is dropped with no
                // toast, and the view gets nothing.
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    if (null == view) {
                        return;
                    }
                    view.bindRecommendGoodsDataToUI(response.body().getData());
                }
            }
        });
    }
}
