/*
 * Loads one after-sale order by its ID and turns it into the row lists shown on the order details
 * screen, and opens the online customer-service page. getOrderInfoByOrderId first passes the whole
 * response to the view, then keeps the first row, builds the basic-info rows, and after that
 * builds the receiver rows, each through its own view callback. Each builder only adds a row when
 * the fields it needs are present, so the lists grow or shrink with the data. getUserInfo is
 * separate: it fetches a service link and opens a web page with it.
 */
package com.zenrotor.mall.module.order.presenter;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.emun.RefundTypeEnum;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.activity.V5ClientWebActivity;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.TianRunUrlBean;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.contact.SafeguardOrderDetailsView;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.entity.OrderInfoBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.DateUtils;
import com.zenrotor.mall.utils.EmptyUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 订单业务逻辑类
 */
public class SafeGuardOrderDetailsPresenter extends KBasePresenter<SafeguardOrderDetailsView> {
    /**
     * First row of the most recently loaded order, stored by getOrderInfoByOrderId or by the
     * setter; the row builders take their input as a parameter and do not read this field.
     */
    private OrderBean.RowsBean orderInfoBean;

    public SafeGuardOrderDetailsPresenter(SafeguardOrderDetailsView view) {
        super(view);
    }

    public OrderBean.RowsBean getOrderInfoBean() {
        return orderInfoBean;
    }

    public void setOrderInfoBean(OrderBean.RowsBean orderInfoBean) {
        this.orderInfoBean = orderInfoBean;
    }

    /**
     * Nothing is prepared here; all work starts from the public calls.
     */
    @Override
    protected void init() {

    }

    /**
     * @Description 获取在线客服链接并打开
     */
    public void getUserInfo() {
        // A logged-in member ID is used when present; otherwise the push registration ID
        // identifies the device, so the request always carries some user identifier.
        String userId = EmptyUtils.isEmpty(BQJSPUtils.getMemberId(view.getContext())) ? JPushInterface.getRegistrationID(view.getContext()) : BQJSPUtils.getMemberId(view.getContext());
        ModuleMainApiManager.linkServiceUrl(3, userId, BQJSPUtils.getPhone(view.getContext()), new JsonCallback<BQJResponse<TianRunUrlBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<TianRunUrlBean>> response) {
                // Returns early when the view is null, because the response is delivered
                // asynchronously and the screen may be gone by then.
                if (view == null) {
                    return;
                }
                // Only code 0 with data opens the service page; any other code is dropped without
                // telling the user.
                if (response.body().getCode() == 0 && response.body().getData() != null) {
                    V5ClientWebActivity.jumpV5ClientWebActivity(view.getContext(), response.body().getData().getAiccH5Link());
                }
            }
        });
    }

    /**
     * @param orderInfoBean 订单数据
     * @return void
     * @Description 加载订单收货人信息数据
     */
    private void genertorReceiverInfoData(OrderBean.RowsBean orderInfoBean) {
        // Returns early with no view callback, so the screen keeps whatever address rows it had
        // before.
        if (view == null || orderInfoBean == null) {
            return;
        }
        List<OrderInfoBean> receiverInfoListData = new ArrayList<>();
        // Only the first goods item is checked: an empty list or an empty replacement address on
        // it selects the order's own receiver fields.
        if (EmptyUtils.isEmpty(orderInfoBean.getGoodsList()) || EmptyUtils.isEmpty(orderInfoBean.getGoodsList().get(0).getReplaceAddress())) {
            // Builds "name phone provinceCityAreaAddress", with spaces only after the name and the
            // phone, so the address parts run together.
            StringBuilder builder = new StringBuilder(orderInfoBean.getReceiverName());
            builder.append(" ");
            builder.append(orderInfoBean.getReceiverTelephone()).append(" ")
                    .append(orderInfoBean.getAddressProvince()).append(orderInfoBean.getAddressCity())
                    .append(orderInfoBean.getAddressArea())
                    .append(orderInfoBean.getAddress());
            receiverInfoListData.add(new OrderInfoBean("收件人信息", builder.toString(), false));
            // The goods list is checked again because this branch is also reached when the list is
            // empty; both the code and the carrier must be non-empty, and the carrier row is added
            // before the number row.
            if (!EmptyUtils.isEmpty(orderInfoBean.getGoodsList()) && !EmptyUtils.isEmpty(orderInfoBean.getGoodsList().get(0).getRepostSendcode()) && !EmptyUtils.isEmpty(orderInfoBean.getGoodsList().get(0).getRepostExpressName())) {
                receiverInfoListData.add(new OrderInfoBean("快递公司", orderInfoBean.getGoodsList().get(0).getRepostExpressName(), false));
                receiverInfoListData.add(new OrderInfoBean("快递单号", orderInfoBean.getGoodsList().get(0).getRepostSendcode(), false));
            }
        } else {
            // The replacement address text is shown verbatim as the receiver line instead of the
            // assembled address.
            receiverInfoListData.add(new OrderInfoBean("收件人信息", orderInfoBean.getGoodsList().get(0).getReplaceAddress(), false));
            if (!EmptyUtils.isEmpty(orderInfoBean.getGoodsList().get(0).getRepostSendcode()) && !EmptyUtils.isEmpty(orderInfoBean.getGoodsList().get(0).getRepostExpressName())) {
                receiverInfoListData.add(new OrderInfoBean("快递公司", orderInfoBean.getGoodsList().get(0).getRepostExpressName(), false));
                receiverInfoListData.add(new OrderInfoBean("快递单号", orderInfoBean.getGoodsList().get(0).getRepostSendcode(), false));
            }
        }

        ((SafeguardOrderDetailsView) view).bindAddressInfoDataToUI(receiverInfoListData);
    }

    /**
     * @param orderInfoBean 订单数据
     * @return void
     * @Description 加载订单基本信息数据
     */
    private void genertorOrderInfoData(OrderBean.RowsBean orderInfoBean) {
        if (view == null || orderInfoBean == null) {
            return;
        }
        List<OrderInfoBean> orderInfoBeanList = new ArrayList<>();
        // Codes starting with this prefix are labelled as a rights-protection number; any other
        // code is labelled as an order number.
        String number = orderInfoBean.getOrderCode().startsWith("TKBQJ") ? "维权编号" : "订单编号";
        orderInfoBeanList.add(new OrderInfoBean(number, orderInfoBean.getOrderCode(), true));
        // Creation time is formatted to the second, for example 2000-01-01 08:30:00.
        orderInfoBeanList.add(new OrderInfoBean("申请时间", DateUtils.convertToString(orderInfoBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"), false));
        // 原订单号
        if (orderInfoBean.getGoodsList() != null && orderInfoBean.getGoodsList().size() > 0) {
            // The original order code is taken from the first goods item only, whenever the list
            // has at least one element.
            orderInfoBeanList.add(new OrderInfoBean("原订单号", orderInfoBean.getGoodsList().get(0).getOriginalOrderCode(), true));
        }
        if (!TextUtils.isEmpty(orderInfoBean.getReFundType())) {
            // The stored refund type code is turned into display text by the enum lookup.
            orderInfoBeanList.add(new OrderInfoBean("退款类型", RefundTypeEnum.getDesc(orderInfoBean.getReFundType()), false));
        }
        // Actual payment adds the postage to the price, for example 99 plus 10 gives "¥" followed
        // by DF of 109.
        orderInfoBeanList.add(new OrderInfoBean("实际付款", "¥" + DoubleArith.DF(DoubleArith.add(orderInfoBean.getPrice(), orderInfoBean.getPostFee())), false));
        orderInfoBeanList.add(new OrderInfoBean("运费", "¥" + DoubleArith.DF(orderInfoBean.getPostFee()), false));
        // The freight-insurance row appears only for a strictly positive fee, so zero or negative
        // values add nothing.
        if (orderInfoBean.getInsuranceFreightFee() > 0) {
            orderInfoBeanList.add(new OrderInfoBean("运费险保费", "¥" + DoubleArith.DF(orderInfoBean.getInsuranceFreightFee()), false));
        }

        // The refund amount also includes the postage, for example a refund of 20.5 with postage 6
        // shows DF of 26.5.
        double refundPrice = DoubleArith.add(orderInfoBean.getReFundPirce(), orderInfoBean.getPostFee());
        orderInfoBeanList.add(new OrderInfoBean("退款金额", "¥" + DoubleArith.DF(refundPrice), false));
        if (orderInfoBean.getGoodsList() != null && orderInfoBean.getGoodsList().size() > 0) {
            orderInfoBeanList.add(new OrderInfoBean("退款数量", String.valueOf(orderInfoBean.getGoodsList().get(0).getRefundCount()), false));
        }
        if (orderInfoBean.getGoodsList() != null && orderInfoBean.getGoodsList().size() > 0 && !TextUtils.isEmpty(orderInfoBean.getGoodsList().get(0).getReason())) {
            orderInfoBeanList.add(new OrderInfoBean("维权原因", orderInfoBean.getGoodsList().get(0).getReason(), false));
        }
        if (orderInfoBean.getGoodsList() != null && orderInfoBean.getGoodsList().size() > 0 && !TextUtils.isEmpty(orderInfoBean.getGoodsList().get(0).getReclaimExpressName()) && !TextUtils.isEmpty(orderInfoBean.getGoodsList().get(0).getReclaimSendcode())) {
            orderInfoBeanList.add(new OrderInfoBean("返件单号", orderInfoBean.getGoodsList().get(0).getReclaimExpressName() + " " + orderInfoBean.getGoodsList().get(0).getReclaimSendcode(), false));
        }
        // equals is called on the enum's status, so a null order status counts as "not
        // safeguarding" and still shows express details when both carrier and code are present.
        if (!OrderStatusEnum.SAFEGUARDING.getStatus().equals(orderInfoBean.getStatus())) {
            // 非维权中的状态则展示快递信息
            if (!TextUtils.isEmpty(orderInfoBean.getExpressComparyName()) && !TextUtils.isEmpty(orderInfoBean.getSendcode())) {
                orderInfoBeanList.add(new OrderInfoBean("快递单号", orderInfoBean.getExpressComparyName() + " " + orderInfoBean.getSendcode(), true));
            }
        }

        // Known payment codes map to Chinese labels; an unrecognised code adds no payment row at
        // all.
        if (!EmptyUtils.isEmpty(orderInfoBean.getPayType())) {
            if (("alipay").equals(orderInfoBean.getPayType())) {
                orderInfoBeanList.add(new OrderInfoBean("支付方式", "支付宝", false));
            } else if (("wechat").equals(orderInfoBean.getPayType())) {
                orderInfoBeanList.add(new OrderInfoBean("支付方式", "微信支付", false));
            } else if (("balance").equals(orderInfoBean.getPayType())) {
                orderInfoBeanList.add(new OrderInfoBean("支付方式", "钱包支付", false));
            } else if (("wechat_score").equals(orderInfoBean.getPayType())) {
                orderInfoBeanList.add(new OrderInfoBean("支付方式", "微信支付分先用后付", false));
            } else if (("points_pay").equals(orderInfoBean.getPayType())) {
                orderInfoBeanList.add(new OrderInfoBean("支付方式", "积分兑换", false));
            }
        }
        // The buyer's remark from the first goods item becomes the after-sale note, and it is the
        // last row in the list.
        if (orderInfoBean.getGoodsList() != null && orderInfoBean.getGoodsList().size() > 0 && !TextUtils.isEmpty(orderInfoBean.getGoodsList().get(0).getBuyerRemark())) {
            orderInfoBeanList.add(new OrderInfoBean("售后说明", orderInfoBean.getGoodsList().get(0).getBuyerRemark(), false));
        }

        ((SafeguardOrderDetailsView) view).bindBottomInfoDataToUI(orderInfoBeanList);
    }

    /**
     * @return void
     * @Description 根据订单号获取订单信息
     */
    public void getOrderInfoByOrderId(String orderId) {
        // The dialog callback is built from the view's context at call time, so the view must not
        // be null when this method is called.
        ModuleOrderApi.getOrderByStatus("", "", orderId, 1, new DialogCallback<BQJResponse<OrderBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<OrderBean>> response) {
                if (view != null) {
                    // A missing data object ends processing before any view callback.
                    if (response.body().getData() == null) {
                        return;
                    }
                    ((SafeguardOrderDetailsView) view).bindOrderInfoDataToUI(response.body().getData());
                    // Only the first row is used; further rows in the response are ignored.
                    if (response.body().getData().getRows() != null && response.body().getData().getRows().size() >= 1) {
                        OrderBean.RowsBean orderInfoData = response.body().getData().getRows().get(0);
                        // The field is set before the builders run, so getOrderInfoByOrderBean
                        // callers see the loaded row even if a builder returns early.
                        orderInfoBean = response.body().getData().getRows().get(0);
                        // 绑定订单信息
                        genertorOrderInfoData(orderInfoData);
                        // 绑定收货人信息
                        genertorReceiverInfoData(orderInfoData);
                    }
                }
            }
        });
    }

}
