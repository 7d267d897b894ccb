/*
 * Drives the order details screen. Each request method sends one call through ModuleOrderApi or
 * ModuleMainApiManager, and its callback checks the response code (and for some calls the status)
 * before passing results to the OrderDetailsView or showing a toast. getOrderInfoByOrderId loads
 * the order, keeps its first row in orderInfoBean and turns its prices, times and payment fields
 * into the label/value rows shown at the bottom. getDeliveryInfo caches the tracking list as JSON
 * along with the carrier code and tracking number, which the getters expose afterwards. Every
 * callback skips UI work when view is null.
 */
package com.zenrotor.mall.module.order.presenter;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.activity.V5ClientWebActivity;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.TianRunUrlBean;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.contact.OrderDetailsView;
import com.zenrotor.mall.module.order.entity.AddCartBean;
import com.zenrotor.mall.module.order.entity.DeliveryInfoBean;
import com.zenrotor.mall.module.order.entity.OrderAddCartBean;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.entity.OrderInfoBean;
import com.zenrotor.mall.module.order.entity.UpdateAddressResultBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.old.bean.PatchOrderBean;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.DateUtils;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsPresenter extends KBasePresenter<OrderDetailsView> {
    /**
     * Carrier code (cpCode) from the last successful getDeliveryInfo response; null until then
     * unless set through the setter.
     */
    private String expressName;
    /**
     * Tracking number (mailNo) from the last successful delivery lookup.
     */
    private String expressNo;
    /**
     * Trace entries of the last delivery lookup serialized with fastjson, including the
     * placeholder entry added when the server sent none.
     */
    private String deliveryInfo;
    /**
     * First order row returned by getOrderInfoByOrderId; stays null until that request returns a
     * non-empty row list, and can also be replaced through the setter.
     */
    private OrderBean.RowsBean orderInfoBean;

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public String getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(String deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public OrderDetailsPresenter(OrderDetailsView view) {
        super(view);
    }

    /**
     * Nothing to set up here; every request starts from an explicit method call.
     */
    @Override
    protected void init() {

    }

    public OrderBean.RowsBean getOrderInfoBean() {
        return orderInfoBean;
    }

    public void setOrderInfoBean(OrderBean.RowsBean orderInfoBean) {
        this.orderInfoBean = orderInfoBean;
    }

    /**
     * Requests a service link of type 3. It identifies the user by the stored member id, or by the
     * push registration ID when no member id is stored, and opens the returned H5 link in
     * V5ClientWebActivity. A non-zero code or missing data does nothing.
     */
    public void getUserInfo() {
        ModuleMainApiManager.linkServiceUrl(3,
                EmptyUtils.isEmpty(BQJSPUtils.getMemberId(view.getContext())) ? JPushInterface.getRegistrationID(view.getContext()) : BQJSPUtils.getMemberId(view.getContext()),
                BQJSPUtils.getPhone(view.getContext()), new JsonCallback<BQJResponse<TianRunUrlBean>>() {
                    @Override
                    public void onSuccess(Response<BQJResponse<TianRunUrlBean>> response) {
                        if (view == null) {
                            return;
                        }
                        if (response.body().getCode() == 0 && response.body().getData() != null) {
                            V5ClientWebActivity.jumpV5ClientWebActivity(view.getContext(), response.body().getData().getAiccH5Link());
                        }
                    }
                });
    }

    /**
     * 将订单商品添加到购物车
     */
    public void orderAddCart(OrderAddCartBean orderAddCartBean) {
        // Success needs both code 0 and status 200; the added-cart data then goes to the view, and
        // anything else shows the server message.
        ModuleOrderApi.orderAddCart(
                BQJSPUtils.getMemberId(view.getContext()), orderAddCartBean,
                new JsonCallback<BQJResponse<AddCartBean>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<AddCartBean>> response) {
                        if (view == null) {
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
     * @param orderId    订单Id
     * @param isExtend 是否是延长确认收货
     */
    public void orderConfirm(String orderId, boolean isExtend) {
        // The same request serves both confirming receipt and extending the confirmation period,
        // and isExtend picks which one along with the toast text.
        ModuleOrderApi.confirmReceipt(orderId, isExtend, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    if (!isExtend) {
                        ToastUtils.showShortToast(view.getContext(), "确认收货成功");
                    } else {
                        ToastUtils.showShortToast(view.getContext(), "延长收货成功");
                    }
                    // The view gets the same success callback for both confirm and extend; only
                    // the toast text differs.
                    view.orderConfirmSuccess();
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * @param orderId 订单Id
     */
    public void orderRemind(String orderId) {
        // Success needs code 0 and status 200 and only shows a fixed toast; the view itself is not
        // called back.
        ModuleOrderApi.orderRemind(orderId, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    ToastUtils.showShortToast(view.getContext(), "禾悦会尽快给你发货哦！");
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 取消订单
     */
    public void orderCancle(String orderId, String cancleResaon) {
        ModuleOrderApi.orderCancle(orderId, cancleResaon, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {

                if (view == null) {
                    return;
                }
                // Only code 0 is checked here, unlike the reminder and add-to-cart calls, which
                // also need status 200.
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
     * 删除订单
     */
    public void orderDelete(String orderId) {
        ModuleOrderApi.orderDelete(orderId, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {

                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    // The orderId of this request is handed back with the success callback.
                    view.deleteOrderSuccess(orderId);
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * Loads tracking data for the order using the stored member id; results land both in the
     * fields above and in the view.
     */
    public void getDeliveryInfo(String orderId) {
        ModuleOrderApi.getDeliveryInfo(orderId, BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<DeliveryInfoBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<DeliveryInfoBean>> response) {
                if (view == null) {
                    return;
                }

                // Both status 200 and code 0 are needed. On any other response, or on null data,
                // nothing is cached and the view is not updated.
                if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                    if (response.body().getData() == null) {
                        return;
                    }
                    // A null or empty trace list is replaced by a one-item list with a fixed
                    // remark and the record's insertedOn time, so an empty list from the server
                    // still yields one entry.
                    if (response.body().getData().getTraceDetailDO() == null || response.body().getData().getTraceDetailDO().size() <= 0) {
                        DeliveryInfoBean.TraceDetailDOBean traceDetailDOBean = new DeliveryInfoBean.TraceDetailDOBean();
                        traceDetailDOBean.setRemark("商品已发出、等待快递员揽件。");
                        traceDetailDOBean.setTime(response.body().getData().getInsertedOn());

                        List<DeliveryInfoBean.TraceDetailDOBean> traceDetailDOS = new ArrayList<>();
                        traceDetailDOS.add(traceDetailDOBean);
                        response.body().getData().setTraceDetailDO(traceDetailDOS);
                    }
                    // The JSON is taken after the placeholder step, so the cached string always
                    // holds at least one entry.
                    setDeliveryInfo(JSON.toJSONString(response.body().getData().getTraceDetailDO()));
                    setExpressName(response.body().getData().getCpCode());
                    setExpressNo(response.body().getData().getMailNo());
                    view.bindDeliveryInfoDataToUI(response.body().getData().getTraceDetailDO());
                }


            }
        });
    }

    /**
     * Sends the address patch with the stored token rather than the member id; success needs code
     * 0 and non-null data.
     */
    public void orderUpdate(PatchOrderBean patchOrderBean) {
        ModuleOrderApi.orderUpdate(BQJSPUtils.getToken(view.getContext()), patchOrderBean,
                new DialogCallback<BQJResponse<UpdateAddressResultBean>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<UpdateAddressResultBean>> response) {
                        if (view == null) {
                            return;
                        }
                        if (response.body().getCode() == 0 && response.body().getData() != null) {
                            // The view is refreshed from the submitted patch rather than the
                            // response, except for drdRemindType. The address is province, city,
                            // area and house number joined with no separator, so "A", "B", "C",
                            // "12" shows as "ABC12".
                            view.refreshUIData(patchOrderBean.getReceiverName(), patchOrderBean.getReceiverPhone(), patchOrderBean.getProvince() + patchOrderBean.getCity() + patchOrderBean.getArea() + patchOrderBean.getHouseNumber(), response.body().getData().getDrdRemindType());
                            ToastUtils.showShortToast(view.getContext(), "订单地址修改成功");
                        } else {
                            ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                        }
                    }
                });
    }

    public void getOrderInfoByOrderId(String orderId) {
        // Looks up a single order by id through the status query, with both leading filters empty
        // and 1 as the last argument; the response is logged before the view check.
        ModuleOrderApi.getOrderByStatus("", "", orderId, 1, new DialogCallback<BQJResponse<OrderBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<OrderBean>> response) {
                Logger.d(response.body());
                if (view != null) {
                    // The whole data object, possibly null, reaches the view before any row
                    // checks; the bottom rows below are built only when a first row exists.
                    view.bindOrderInfoDataToUI(response.body().getData());
                    if (response.body().getData() != null && response.body().getData().getRows() != null) {
                        if (response.body().getData().getRows().size() > 0) {
                            OrderBean.RowsBean bean = response.body().getData().getRows().get(0);
                            // Only the first row is used. It is stored even if it is null, but in
                            // that case the bottom rows are skipped.
                            orderInfoBean = response.body().getData().getRows().get(0);
                            if (bean != null) {
                                List<OrderInfoBean> data = new ArrayList<>();
                                data.add(new OrderInfoBean("订单编号", bean.getOrderCode(), true));
                                data.add(new OrderInfoBean("商品总价", "¥" + DoubleArith.DF(bean.getOriginalPrice()), false));
                                data.add(new OrderInfoBean("运费", "¥" + DoubleArith.DF(bean.getPostFee()), false));
                                // Commissions and per-item discounts are summed across all goods
                                // with DoubleArith.add. For example, two items with commissions
                                // 1.5 and 2.0 give a "折扣" row of -¥ followed by 3.5 formatted by
                                // DF. Both rows are left out when the goods list is null or empty.
                                if (bean.getGoodsList() != null && bean.getGoodsList().size() > 0) {
                                    //商品提成
                                    double commisions = 0;
                                    //商品优惠
                                    double discountPrice = 0;
                                    for (int i = 0; i < bean.getGoodsList().size(); i++) {
                                        commisions = DoubleArith.add(commisions, bean.getGoodsList().get(i).getCommissions());
                                        discountPrice = DoubleArith.add(discountPrice, bean.getGoodsList().get(i).getDiscountPrice());
                                    }
                                    data.add(new OrderInfoBean("折扣", "-¥" + DoubleArith.DF(commisions), false));
                                    data.add(new OrderInfoBean("店铺优惠", "-¥" + DoubleArith.DF(discountPrice), false));
                                }
                                // From here, each optional amount row appears only when its value
                                // is positive, so zero leaves no row.
                                if (bean.getSuperTeamPrice() > 0) {
                                    data.add(new OrderInfoBean("超级拼团", "¥" + DoubleArith.DF(bean.getSuperTeamPrice()), false));
                                }

                                if (bean.getDeductPoints() > 0) {
                                    data.add(new OrderInfoBean("积分兑换", "本单积分兑换消耗" + bean.getDeductPoints() + "积分", false));
                                }

                                if (bean.getPointsReductionFee() > 0) {
                                    data.add(new OrderInfoBean("积分抵扣", "-¥" + DoubleArith.DF(bean.getPointsReductionFee()), false));
                                }

                                if (bean.getGoodsDiscountFee() > 0) {
                                    data.add(new OrderInfoBean("限时折扣", "-¥" + DoubleArith.DF(bean.getGoodsDiscountFee()), false));
                                }

                                if (bean.getGroupDiscountPrice() > 0) {
                                    data.add(new OrderInfoBean("套装优惠", "-¥" + DoubleArith.DF(bean.getGroupDiscountPrice()), false));
                                }

                                // The paid amount always gets a row, placed after all the
                                // deduction rows.
                                data.add(new OrderInfoBean("实际付款", "¥" + DoubleArith.DF(bean.getPrice()), false));
                                // The item count row is skipped when the count is 0.
                                if (bean.getCount() != 0) {
                                    data.add(new OrderInfoBean("商品总数", String.valueOf(bean.getCount()), false));
                                }
                                if (!TextUtils.isEmpty(bean.getStatus())) {
                                    // The status text comes from OrderStatusEnum and combines the
                                    // status, the part-paid flag and the ERP status.
                                    data.add(new OrderInfoBean("订单信息", OrderStatusEnum.getDescByOrderList(bean.getStatus(), bean.isPayedPartFlag(), bean.getErpStatus()), false));
                                }

                                // Known pay type codes map to display names; an unknown code adds
                                // no row.
                                if (!TextUtils.isEmpty(bean.getPayType())) {
                                    if ("alipay".equals(bean.getPayType())) {
                                        data.add(new OrderInfoBean("支付方式", "支付宝", false));
                                    } else if ("wechat".equals(bean.getPayType())) {
                                        data.add(new OrderInfoBean("支付方式", "微信支付", false));
                                    } else if ("balance".equals(bean.getPayType())) {
                                        data.add(new OrderInfoBean("支付方式", "钱包支付", false));
                                    } else if ("wechat_score".equals(bean.getPayType())) {
                                        data.add(new OrderInfoBean("支付方式", "微信支付分先用后付", false));
                                    } else if("points_pay".equals(bean.getPayType())){
                                        data.add(new OrderInfoBean("支付方式", "积分兑换", false));
                                    }
                                }
                                // Each time is shown only when it is positive and is formatted by
                                // DateUtils.convertToString.
                                if (bean.getCreateTime() > 0) {
                                    data.add(new OrderInfoBean("下单时间", DateUtils.convertToString(bean.getCreateTime()), false));
                                }

                                if (bean.getPayedTime() > 0) {
                                    data.add(new OrderInfoBean("付款时间", DateUtils.convertToString(bean.getPayedTime()), false));
                                }
                                // The expected completion time is already a string and is shown
                                // only for RECEIVED orders that carry one.
                                if (OrderStatusEnum.RECEIVED.getStatus().equals(bean.getStatus()) && !TextUtils.isEmpty(bean.getCloseLimitedOn())) {
                                    data.add(new OrderInfoBean("预计交易\n完成时间", bean.getCloseLimitedOn(), false));
                                }

                                if (bean.getPostedOutTime() > 0) {
                                    data.add(new OrderInfoBean("发货时间", DateUtils.convertToString(bean.getPostedOutTime()), false));
                                }
                                if (bean.getClosedTime() > 0) {
                                    data.add(new OrderInfoBean("完成时间", DateUtils.convertToString(bean.getClosedTime()), false));
                                }

                                // Needs both the carrier name and the tracking code, which are
                                // joined with a space into one row.
                                if (!TextUtils.isEmpty(bean.getExpressComparyName()) && !TextUtils.isEmpty(bean.getSendcode())) {
                                    data.add(new OrderInfoBean("快递单号", bean.getExpressComparyName() + " " + bean.getSendcode(), true));
                                }
                                if (!TextUtils.isEmpty(bean.getOrderMark())) {
                                    data.add(new OrderInfoBean("订单备注", bean.getOrderMark(), false));
                                }
                                if (!TextUtils.isEmpty(bean.getCloseReason())) {
                                    data.add(new OrderInfoBean("关闭原因", bean.getCloseReason(), false));
                                }
                                // The view receives the rows in the order they were added above.
                                view.bindBottomInfoDataToUI(data);
                            }
                        }
                    }

                }
            }
        });
    }
}
