/*
 * Binds each order row into the item_order layout. Each row gets a nested goods list, a summary
 * line with count, prices, discount and paid amount, a status text, up to four action buttons and
 * two countdown timers. For ordinary orders the status text and button labels come from
 * OrderStatusEnum, keyed by order status. For orders in the safeguarding (after-sales) status they
 * come from one of the after-sales enums, chosen by refund type. Clicks on the container, buttons,
 * address rows and more-icon are registered as child clicks for the host; only goods-row taps are
 * handled here, and countdowns run only while their view is attached to a window.
 */
package com.zenrotor.mall.module.order.adapter;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.TyCountDownView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.emun.AfterSalesCancelEnum;
import com.zenrotor.mall.emun.AfterSalesRefundEnum;
import com.zenrotor.mall.emun.AfterSalesReplaceEnum;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.emun.RefundTypeEnum;
import com.zenrotor.mall.module.order.activity.OrderDetailsActivity;
import com.zenrotor.mall.module.order.activity.RefundOrderDetailsActivity;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.utils.ShapeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luliang.shapeutils.DevShapeUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class OrderListAdapter extends BaseQuickAdapter<OrderBean.RowsBean, BaseViewHolder> {

    /**
     * Context used to open the order or after-sales detail pages when a goods row is tapped.
     */
    private Activity mActivity;

    /**
     * Starts with an empty list, so rows appear only after data is supplied through the base
     * adapter's data methods.
     */
    public OrderListAdapter(Activity activity) {
        super(R.layout.item_order, new ArrayList<OrderBean.RowsBean>());
        this.mActivity = activity;
    }

    /**
     * 订单按钮状态
     */
    private void setButtonStatus(TextView button, String menu) {
        // One label drives both visibility and text: a null or empty label hides the button, any
        // other label is shown as its text.
        if (!TextUtils.isEmpty(menu)) {
            button.setVisibility(View.VISIBLE);
            button.setText(menu);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    private void setActivityType(TextView tvActivityType, String activityType) {
        // Maps an activity code to a short tag; null, empty or any other code hides the tag. For
        // example "points_mall" shows 积分兑换, while "goods_discount" hides it even though that code
        // matters for button 4 below.
        if (!TextUtils.isEmpty(activityType) && activityType.equals("blind_box")) {
            tvActivityType.setVisibility(View.VISIBLE);
            tvActivityType.setText("盲盒");
        } else if (!TextUtils.isEmpty(activityType) && activityType.equals("points_lottery")) {
            tvActivityType.setVisibility(View.VISIBLE);
            tvActivityType.setText("抽奖");
        } else if (!TextUtils.isEmpty(activityType) && activityType.equals("group_buy_super")) {
            tvActivityType.setVisibility(View.VISIBLE);
            tvActivityType.setText("超级拼");
        } else if (!TextUtils.isEmpty(activityType) && activityType.equals("group_buy_one")) {
            tvActivityType.setVisibility(View.VISIBLE);
            tvActivityType.setText("一元拼");
        } else if (!TextUtils.isEmpty(activityType) && activityType.equals("points_mall")) {
            tvActivityType.setVisibility(View.VISIBLE);
            tvActivityType.setText("积分兑换");
        } else {
            tvActivityType.setVisibility(View.GONE);
        }

    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderBean.RowsBean item) {
        // The holder is marked non-recyclable, so RecyclerView does not return it to its view pool
        // for reuse at another position.
        helper.setIsRecyclable(false);
        // These ids are reported through the host's child-click listener; the adapter itself does
        // nothing on these clicks.
        helper.addOnClickListener(R.id.ll_order_item_container);
        helper.addOnClickListener(R.id.ll_predict_send_time);
        helper.addOnClickListener(R.id.tv_btn1);
        helper.addOnClickListener(R.id.tv_btn2);
        helper.addOnClickListener(R.id.tv_btn3);
        helper.addOnClickListener(R.id.tv_btn4);
        helper.addOnClickListener(R.id.ll_modify_address_link_service);
        helper.addOnClickListener(R.id.ll_modify_address);
        helper.addOnClickListener(R.id.img_show_more);
        // Both address rows start hidden on every bind; only the paid-order countdown listener
        // further down reveals one of them.
        helper.getView(R.id.ll_modify_address).setVisibility(View.GONE);
        helper.getView(R.id.ll_modify_address_link_service).setVisibility(View.GONE);
        final TyCountDownView countdownView = helper.getView(R.id.count_down_view);
        final TyCountDownView cdOrderCancelView = helper.getView(R.id.cd_order_cancel);

        final TextView tvOrderPayStatus = helper.getView(R.id.tv_order_pay_status);
        final LinearLayout llOrderItemContainer = helper.getView(R.id.ll_order_item_container);
        TextView tvInsurance = helper.getView(R.id.tv_insurance);
        TextView tvOrderTitle = helper.getView(R.id.tv_order_title);
        TextView tvBtn1 = helper.getView(R.id.tv_btn1);
        TextView tvBtn2 = helper.getView(R.id.tv_btn2);
        TextView tvBtn3 = helper.getView(R.id.tv_btn3);
        TextView tvBtn4 = helper.getView(R.id.tv_btn4);
        ImageView imgShowMore = helper.getView(R.id.img_show_more);
        TextView tvActivityType = helper.getView(R.id.tv_activity_type);
        TextView tvOrderStatus = helper.getView(R.id.tv_order_status);
        LinearLayout llPredictSendTime = helper.getView(R.id.ll_predict_send_time);
        TextView tvPredictTime = helper.getView(R.id.tv_predict_time);
        LinearLayout llWxScorePayOrder = helper.getView(R.id.ll_wx_score_pay_order);
        TextView tvWxScorePayOrderFlag = helper.getView(R.id.tv_wx_score_pay_order_flag);
        TextView tvWxScorePayAmount = helper.getView(R.id.tv_wx_score_pay_amount);
        TextView tvPredictFinishedDate = helper.getView(R.id.tv_predict_finished_date);

        // Pay-score flag gets a solid green rounded background, the insurance tag a white box with
        // a green 1px border, and the activity tag the shared red button shape.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .radius(4)
                .solid("#009B40")
                .into(tvWxScorePayOrderFlag);
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .radius(8)
                .line(1, "#30A630")
                .solid(R.color.white)
                .into(tvInsurance);
        ShapeUtils.shapeRedBtnRadiu4(tvActivityType);


        // With a predicted send time, only the bottom-left and bottom-right corners of the
        // container get radius 8; without one, shapeFillet rounds the container with radius 8.
        if (!EmptyUtils.isEmpty(item.getPredictSendTime())) {
            llPredictSendTime.setVisibility(View.VISIBLE);
            tvPredictTime.setText("已揽收，预计" + item.getPredictSendTime() + "到达");
            DevShapeUtils.shape(GradientDrawable.RECTANGLE).blRadius(8).brRadius(8)
                    .solid(R.color.white)
                    .into(llOrderItemContainer);
        } else {
            llPredictSendTime.setVisibility(View.GONE);
            ShapeUtils.shapeFillet(llOrderItemContainer, 8, R.color.white);
        }

        // A fresh goods adapter is built on every bind from the order status. Tapping any goods
        // row opens the safeguard details page for safeguarding orders and the normal order
        // details page otherwise, both by order id.
        final OrderListGoodsAdapter adapter = new OrderListGoodsAdapter(item.getStatus());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!OrderStatusEnum.SAFEGUARDING.getStatus().equals(item.getStatus())) {
                    OrderDetailsActivity.jumpOrderDeatilPage(mActivity, item.getOrderId());
                } else {
                    RefundOrderDetailsActivity.jumpSafeguardOrderDeatilPage(mActivity, item.getOrderId());
                }
            }
        });
        setActivityType(tvActivityType, item.getActivityType());
        RecyclerView rcvOrderGoods = helper.getView(R.id.rcv_order_goods);
        rcvOrderGoods.setLayoutManager(new LinearLayoutManager(mContext));
        rcvOrderGoods.setAdapter(adapter);
        // Goods are loaded only when the list is non-null and non-empty; otherwise the new adapter
        // keeps its empty initial list.
        if (item != null && item.getGoodsList() != null && item.getGoodsList().size() > 0) {
            adapter.setNewData(item.getGoodsList());
            adapter.notifyDataSetChanged();
        }
        //总数量
        StringBuilder totalInfo = new StringBuilder(
                "共" + item.getCount() + "件商品;");
        //商品总金额
        totalInfo.append("总价:¥" + DoubleArith.DF(item.getOriginalPrice()) + ";");
        //优惠的金额
        totalInfo.append("优惠:¥" + DoubleArith.add(item.getCommissionPrice(), item.getTotalDiscountPrice()) + ";");
        //实付款
        // 判断是否是微信支付分订单
        if (item.isPayScoreFlag()) {
            // For pay-score orders in PAYED or POSTED_OUT status, the summary shows 0.00 paid and
            // a separate line shows the amount charged after receipt is confirmed. Because the
            // status here is PAYED or POSTED_OUT, the safeguarding test on that line is false and
            // the amount shown is the price alone.
            llWxScorePayOrder.setVisibility(View.VISIBLE);
            boolean payStatusFlag = OrderStatusEnum.PAYED.getStatus().equals(item.getStatus())
                    || OrderStatusEnum.POSTED_OUT.getStatus().equals(item.getStatus());
            if (payStatusFlag) {
                totalInfo.append(" 实付款:¥ 0.00");
                tvWxScorePayAmount.setText("确认收货后自动付款¥" + (OrderStatusEnum.SAFEGUARDING.getStatus().equals(item.getStatus()) ? DoubleArith.add(item.getPrice(), item.getPostFee()) : item.getPrice()));
                tvWxScorePayAmount.setVisibility(View.VISIBLE);
            } else {
                // Outside PAYED and POSTED_OUT, the deferred-charge line is hidden and the summary
                // shows the paid amount directly.
                totalInfo.append(" 实付款:¥" + (OrderStatusEnum.SAFEGUARDING.getStatus().equals(item.getStatus()) ? DoubleArith.add(item.getPrice(), item.getPostFee()) : item.getPrice()));
                tvWxScorePayAmount.setVisibility(View.GONE);
            }
        } else {
            llWxScorePayOrder.setVisibility(View.GONE);
            // Safeguarding orders report price plus postage fee as the paid amount; all other
            // orders report the price alone.
            if (OrderStatusEnum.SAFEGUARDING.getStatus().equals(item.getStatus())) {
                totalInfo.append(" 实付款:¥" + DoubleArith.add(item.getPrice(), item.getPostFee()));
            } else {
                totalInfo.append(" 实付款:¥" + item.getPrice());
            }
        }
        helper.setText(R.id.tv_order_total_desc, totalInfo.toString());

        // The expected completion time appears only for RECEIVED orders that carry a non-empty
        // close limit.
        if (OrderStatusEnum.RECEIVED.getStatus().equals(item.getStatus()) && !TextUtils.isEmpty(item.getCloseLimitedOn())) {
            tvPredictFinishedDate.setVisibility(View.VISIBLE);
            tvPredictFinishedDate.setText("预计交易完成时间:" + item.getCloseLimitedOn());
        } else {
            tvPredictFinishedDate.setVisibility(View.GONE);
        }
        // The timeout label needs both CANCELED status and a close reason equal to exactly that
        // string; any other reason hides it.
        if (OrderStatusEnum.CANCELED.getStatus().equals(item.getStatus()) && "超时未付款关闭".equals(item.getCloseReason())) {
            tvOrderPayStatus.setVisibility(View.VISIBLE);
            tvOrderPayStatus.setText("超时未支付");
        } else {
            tvOrderPayStatus.setVisibility(View.GONE);
        }
        // 待付款 显示订单过期倒计时
        if (OrderStatusEnum.PENDING.getStatus().equals(item.getStatus())) {

            // The cancel countdown is shown only for PENDING orders with a positive remaining
            // expiry time; otherwise it is hidden.
            if (item.getLastExpireTime() > 0) {
                cdOrderCancelView.setVisibility(View.VISIBLE);
                cdOrderCancelView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        // The timer starts on attach, not during bind, and each attach restarts it
                        // from the stored remaining time; the detach callback below stops it when
                        // the row leaves the window.
                        cdOrderCancelView.start(item.getLastExpireTime());
                        countdownView.setTag(R.id.cd_order_cancel, item);
                        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(CountdownView countDownView) {
                                countdownView.stop();
                                countdownView.allShowZero();
                                // When the end listener set here fires, the modify-address row is
                                // hidden and the contact-service row is shown.
                                helper.getView(R.id.ll_modify_address).setVisibility(View.GONE);
                                helper.getView(R.id.ll_modify_address_link_service).setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        cdOrderCancelView.stop();
                    }
                });
            } else {
                cdOrderCancelView.setVisibility(View.GONE);
            }
        } else {
            cdOrderCancelView.setVisibility(View.GONE);
        }


        // This listener does work only for PAYED orders. For any other status, both address rows
        // keep the hidden state set at the top of the bind.
        countdownView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (OrderStatusEnum.PAYED.getStatus().equals(item.getStatus())) {
                    //判断可修改地址的次数并且有修改地址的时效,都满足的情况下才显示倒计时和修改地址按钮
                    if (item.getUpdateAddress() < 2 && item.getLastAddressTime() > 0) {
                        // Both conditions must hold. For example, updateAddress 1 with
                        // lastAddressTime 60000 shows the modify row and counts down one minute.
                        // An updateAddress of 2 or more, or no time left, takes the else branch:
                        // the timer shows zeros and the contact-service row replaces the modify
                        // row.
                        helper.getView(R.id.ll_modify_address).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ll_modify_address_link_service).setVisibility(View.GONE);
                        countdownView.start(item.getLastAddressTime());
                        countdownView.setTag(R.id.count_down_view, item);
                        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(CountdownView countDownView) {
                                // On expiry the same swap happens as in the else branch, so the
                                // user is pointed to customer service once changing the address is
                                // no longer offered.
                                countdownView.stop();
                                countdownView.allShowZero();
                                helper.getView(R.id.ll_modify_address).setVisibility(View.GONE);
                                helper.getView(R.id.ll_modify_address_link_service).setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        countdownView.stop();
                        countdownView.allShowZero();
                        helper.getView(R.id.ll_modify_address).setVisibility(View.GONE);
                        helper.getView(R.id.ll_modify_address_link_service).setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                countdownView.stop();
            }
        });

        // Ordinary orders take the button labels, the more-icon flag and the status text from
        // OrderStatusEnum. The status text also depends on the partly-paid flag and the ERP
        // status. The title shows the receiver name.
        if (!OrderStatusEnum.SAFEGUARDING.getStatus().equals(item.getStatus())) {
            boolean showMenu = OrderStatusEnum.showMore(item.getStatus());
            String btn1Txt = OrderStatusEnum.getButton1(item.getStatus());
            String btn2Txt = OrderStatusEnum.getButton2(item.getStatus());
            String btn3Txt = OrderStatusEnum.getButton3(item.getStatus());
            setButtonStatus(tvBtn1, btn1Txt);
            setButtonStatus(tvBtn2, btn2Txt);
            setButtonStatus(tvBtn3, btn3Txt);
            String orderStatusDesc = OrderStatusEnum.getDescByOrderList(item.getStatus(), item.isPayedPartFlag(), item.getErpStatus());
            tvOrderStatus.setText(orderStatusDesc);
            imgShowMore.setVisibility(showMenu ? View.VISIBLE : View.GONE);
            tvOrderTitle.setText("收件人:" + item.getReceiverName());
            tvOrderTitle.setTextColor(mContext.getResources().getColor(R.color.color2));
        } else {
            // Safeguarding orders that need goods sent back show a deadline prompt in the title;
            // all other safeguarding orders show the order code.
            if (AfterSalesCancelEnum.NEED_RECLAIM.getStatus().equals(item.getRefundStatus())) {
                if (item.getNeedReclaimLimitedOnDiff() > 0) {
                    // The remaining milliseconds are split into whole days and leftover hours. For
                    // example, 90,000,000 ms (25 h) gives day 1 and hour 1, shown as "1天1小时".
                    // Exactly 86,400,000 gives "1天". Under one hour, such as 1,800,000 ms, gives 0
                    // and 0, so hour is forced to 1 to keep the red span from being empty.
                    long day = TimeUnit.MILLISECONDS.toDays(item.getNeedReclaimLimitedOnDiff());
                    long hour = TimeUnit.MILLISECONDS.toHours(item.getNeedReclaimLimitedOnDiff()) - TimeUnit.DAYS.toHours(day);
                    if (day == 0 && hour == 0) {
                        hour = 1;
                    }
                    tvOrderTitle.setText(Html.fromHtml("请您于<font color='#d42129'>" + (day > 0 ? day + "天" : "") + (hour > 0 ? hour + "小时" : "") + "</font>内填写寄回快递单号"));
                } else {
                    // With no time left, a generic prompt asks for the return tracking number and
                    // the whole title turns red.
                    tvOrderTitle.setText(Html.fromHtml("请您尽快完善您寄回的快递单号"));
                    tvOrderTitle.setTextColor(mContext.getResources().getColor(R.color.d42129));
                }
            } else {
                tvOrderTitle.setText("订单号:" + item.getOrderCode());
                tvOrderTitle.setTextColor(mContext.getResources().getColor(R.color.color2));
            }
            // Labels default to empty, so a refund type matching none of the four branches leaves
            // the status blank and hides all three buttons.
            String status = "";
            String btn1 = "";
            String btn2 = "";
            String btn3 = "";

            if (RefundTypeEnum.REFUND.getStatus().equals(item.getReFundType())) {
                status = AfterSalesRefundEnum.getShowStatus(item.getRefundStatus());
                btn1 = AfterSalesRefundEnum.getBtn1Txt(item.getRefundStatus());
                btn2 = AfterSalesRefundEnum.getBtn2Txt(item.getRefundStatus());
                btn3 = AfterSalesRefundEnum.getBtn3Txt(item.getRefundStatus());
            } else if (RefundTypeEnum.CANCEL.getStatus().equals(item.getReFundType())) {
                status = AfterSalesCancelEnum.getShowStatus(item.getRefundStatus());
                btn1 = AfterSalesCancelEnum.getBtn1Txt(item.getRefundStatus());
                btn2 = AfterSalesCancelEnum.getBtn2Txt(item.getRefundStatus());
                btn3 = AfterSalesCancelEnum.getBtn3Txt(item.getRefundStatus());
            } else if (RefundTypeEnum.REPLACE.getStatus().equals(item.getReFundType())) {
                status = AfterSalesReplaceEnum.getShowStatus(item.getRefundStatus());
                btn1 = AfterSalesReplaceEnum.getBtn1Txt(item.getRefundStatus());
                btn2 = AfterSalesReplaceEnum.getBtn2Txt(item.getRefundStatus());
                btn3 = AfterSalesReplaceEnum.getBtn3Txt(item.getRefundStatus());
            } else if (RefundTypeEnum.REFUND_ADMIN.getStatus().equals(item.getReFundType())) {
                status = AfterSalesReplaceEnum.getShowStatus(item.getRefundStatus());
                btn1 = AfterSalesReplaceEnum.getBtn1Txt(item.getRefundStatus());
                btn2 = AfterSalesReplaceEnum.getBtn2Txt(item.getRefundStatus());
                btn3 = AfterSalesReplaceEnum.getBtn3Txt(item.getRefundStatus());
            }
            tvOrderStatus.setText(status);

            // "Cancel after-sales" is sent for the first goods item, so the button is removed when
            // there is none; for exchange goods it is removed unless the refund is already closed.
            if ("取消售后".equals(btn2) && (EmptyUtils.isEmpty(item.getGoodsList()) || "exchange".equals(item.getGoodsList().get(0).getGoodsType()) && !AfterSalesRefundEnum.CLOSED.getStatus().equals(item.getRefundStatus()))) {
                btn2 = "";
            }
            setButtonStatus(tvBtn1, btn1);
            setButtonStatus(tvBtn2, btn2);
            setButtonStatus(tvBtn3, btn3);
            // The more-icon is hidden on every after-sales row, whatever the refund type.
            imgShowMore.setVisibility(View.GONE);
        }

        //指定活动类型或无活动的订单,代理商才显示按钮4
        if ("group_buy_super".equals(item.getActivityType())
                || "goods_discount".equals(item.getActivityType())
                || "points_reduction".equals(item.getActivityType())
                || (EmptyUtils.isEmpty(item.getActivityType()))
        ) {
            // Button 4 is shown only for agent orders whose status OrderStatusEnum allows. For
            // activity types outside the listed ones, this bind never changes the button's
            // visibility, so it keeps the layout's value.
            if (item.isAgentFlag()) {
                tvBtn4.setVisibility(OrderStatusEnum.showButton4(item.getStatus()) ? View.VISIBLE : View.GONE);
            } else {
                tvBtn4.setVisibility(View.GONE);
            }
        }

        //运费险标识
        if (item.isInsuranceFreightFlag() && !OrderStatusEnum.SAFEGUARDING.getStatus().equals(item.getStatus())) {
            // The freight-insurance tag needs both the insurance flag and a non-safeguarding
            // status.
            tvInsurance.setVisibility(View.VISIBLE);
        } else {
            tvInsurance.setVisibility(View.GONE);
        }
    }
}
