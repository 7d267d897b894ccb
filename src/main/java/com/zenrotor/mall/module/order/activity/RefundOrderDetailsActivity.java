/*
 * Shows one after-sales order. It is started with an order id extra, initData hands that id to the
 * presenter, and the bind methods implement the view interface and receive the loaded data for the
 * status panel, the goods list, the receiver info and the bottom info lists. The status panel's
 * label, description, link spans and arrow depend on the refund type and refund status of the
 * first row. Several click handlers read the presenter's cached order info and the first goods
 * item, so they assume a load has completed with at least one goods item. Taps open pages through
 * FlutterBoost routes, with refund, order, member or goods ids as arguments.
 */
package com.zenrotor.mall.module.order.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.emun.AfterSalesCancelEnum;
import com.zenrotor.mall.emun.AfterSalesRefundAdminEnum;
import com.zenrotor.mall.emun.AfterSalesRefundEnum;
import com.zenrotor.mall.emun.AfterSalesReplaceEnum;
import com.zenrotor.mall.emun.RefundTypeEnum;
import com.zenrotor.mall.module.order.adapter.OrderDetailsGoodsAdapter;
import com.zenrotor.mall.module.order.adapter.OrderDetailsInfoAdapter;
import com.zenrotor.mall.module.order.contact.SafeguardOrderDetailsView;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.entity.OrderInfoBean;
import com.zenrotor.mall.module.order.presenter.SafeGuardOrderDetailsPresenter;
import com.zenrotor.mall.utils.DateUtils;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.utils.ShapeUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.popupwindow.LogiticsPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RefundOrderDetailsActivity extends KBaseActivity<SafeGuardOrderDetailsPresenter> implements SafeguardOrderDetailsView {


    /**
     * Status panel; it is visible only when the first goods item carries a refund id, and tapping
     * it opens the refund process page unless the refund type is refund_admin.
     */
    @BindView(R.id.ll_safeguard_info)
    LinearLayout llSafeguradInfo;
    @BindView(R.id.rcv_order_goods)
    RecyclerView rcvOrderGoods;
    @BindView(R.id.rcv_order_receiver_info)
    RecyclerView rcvOrderReceiverInfo;
    @BindView(R.id.rcv_details_info)
    RecyclerView rcvDetailsInfo;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.ll_order_details)
    LinearLayout llOrderDetails;
    @BindView(R.id.tv_safeguard_status)
    TextView tvSafeguardStatus;
    @BindView(R.id.tv_safeguard_desc)
    TextView tvSafeguardDesc;
    @BindView(R.id.tv_safeguard_time)
    TextView tvSafeguardTime;
    @BindView(R.id.img_arrow_right)
    ImageView imgArrowRight;
    @BindView(R.id.tv_activity_type)
    TextView tvActivityType;
    /**
     * Remaining time to enter the return tracking number; it is visible only while the refund
     * status equals AfterSalesCancelEnum.NEED_RECLAIM.
     */
    @BindView(R.id.needReclaimLimitedOnDiff)
    TextView tvNeedReclaimLimitedOnDiff;
    @BindView(R.id.img_client_service)
    ImageView imgClientService;

    /**
     * Static entry point that puts the id under the "orderId" key, which is the same key
     * getOrderId reads back.
     */
    public static void jumpSafeguardOrderDeatilPage(Context activity, String orderId) {
        Intent intent = new Intent(activity, RefundOrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    private String getOrderId() {
        // Returns null when the activity was started without that extra, and that null is then
        // passed on to the presenter by initData.
        return getIntent().getStringExtra("orderId");
    }

    @Override
    protected void initView() {
        initToolBar(true, "维权订单");
        ShapeUtils.shapeFillet(llSafeguradInfo, 8, R.color.colordcdcdc);
        llSafeguradInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing when the cached order's refund type is "refund_admin", which
                // matches the arrow icon being hidden for that type in bindOrderInfoDataToUI.
                if ("refund_admin".equals(presenter.getOrderInfoBean().getReFundType())) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                // Both ids come from the first goods item, the same item whose refund id decided
                // that this panel is visible.
                map.put("refundId", presenter.getOrderInfoBean().getGoodsList().get(0).getRefundId());
                map.put("orderId", presenter.getOrderInfoBean().getGoodsList().get(0).getOrderId());
                FlutterBoost.instance().open("flutterroute://mall/me/refund_process_details_page", map);

            }
        });
        imgClientService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This tap only asks the presenter for user info; nothing else happens in the
                // activity.
                presenter.getUserInfo();
            }
        });
    }

    @Override
    protected void initData() {
        // Starts the load; the bind callbacks below receive its results.
        presenter.getOrderInfoByOrderId(getOrderId());
    }

    @Override
    public SafeGuardOrderDetailsPresenter initPresenter() {
        return new SafeGuardOrderDetailsPresenter(this);
    }


    /**
     * 查看驳回原因截取出来改变颜色并且可以点击
     */
    private void setSpannableString(String content, TextView tvSafeguardDesc) {
        // Null or empty content is set directly, which clears any text left from an earlier bind.
        if (EmptyUtils.isEmpty(content)) {
            tvSafeguardDesc.setText(content);
            return;
        }
        // Only text ending in the bracketed marker gets a link; any other text is shown plain.
        if (content.endsWith("【查看驳回原因】")) {
            SpannableString spannableString = new SpannableString(content);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#D42129"));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("refundId", presenter.getOrderInfoBean().getGoodsList().get(0).getRefundId());
                    map.put("orderId", presenter.getOrderInfoBean().getGoodsList().get(0).getOrderId());
                    FlutterBoost.instance()
                            .open("flutterroute://mall/me/refund_process_details_page", map);
                }
            };
            // The marker 【查看驳回原因】 is exactly 8 characters including both brackets. So for
            // 20-character content the span runs from 12 to 20, and only the marker turns red and
            // clickable.
            spannableString.setSpan(clickableSpan, content.length() - 8, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSafeguardDesc.setText(spannableString);
            // Without LinkMovementMethod the TextView does not route touches to the ClickableSpan,
            // so the marker would be coloured but would not respond to taps.
            tvSafeguardDesc.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            tvSafeguardDesc.setText(content);
        }
    }

    @Override
    public void bindOrderInfoDataToUI(OrderBean orderBean) {

        // get(0) throws on an empty rows list, so the presenter must deliver at least one row; any
        // further rows are ignored.
        OrderBean.RowsBean orderInfo = orderBean.getRows().get(0);
        if (orderInfo != null) {
            // The panel needs a first goods item with a non-empty refund id. The refund type is
            // then compared with each RefundTypeEnum status in turn, and a type matching none
            // leaves the status and description text as they were.
            if (!orderInfo.getGoodsList().isEmpty() && !EmptyUtils.isEmpty(orderInfo.getGoodsList().get(0).getRefundId())) {
                llSafeguradInfo.setVisibility(View.VISIBLE);
                if (RefundTypeEnum.CANCEL.getStatus().equals(orderInfo.getReFundType())) {
                    tvSafeguardStatus.setText(AfterSalesCancelEnum.getShowStatus(orderInfo.getRefundStatus()));
                    String content = AfterSalesCancelEnum.getContent(orderInfo);
                    setSpannableString(content, tvSafeguardDesc);

                    //长按复制退货单号
                    if (AfterSalesReplaceEnum.NEED_RECLAIM.getStatus().equals(orderInfo.getRefundStatus())) {//待上传物流
                        // The text is made selectable only when the refund status equals
                        // AfterSalesReplaceEnum.NEED_RECLAIM; for any other status it stays as the
                        // layout or an earlier bind left it.
                        tvSafeguardDesc.setTextIsSelectable(true);
                    }
                } else if (RefundTypeEnum.REFUND.getStatus().equals(orderInfo.getReFundType())) {
                    //维权状态
                    tvSafeguardStatus.setText(AfterSalesRefundEnum.getShowStatus(orderInfo.getRefundStatus()));
                    String content = AfterSalesRefundEnum.getContent(orderInfo);
                    setSpannableString(content, tvSafeguardDesc);

                } else if (RefundTypeEnum.REFUND_ADMIN.getStatus().equals(orderInfo.getReFundType())) {
                    tvSafeguardStatus.setText(AfterSalesRefundAdminEnum.getShowStatus(orderInfo.getRefundStatus()));
                    // Admin refunds take their status label from AfterSalesRefundAdminEnum but
                    // their description from AfterSalesCancelEnum.getContent.
                    String content = AfterSalesCancelEnum.getContent(orderInfo);
                    setSpannableString(content, tvSafeguardDesc);

                } else if (RefundTypeEnum.REPLACE.getStatus().equals(orderInfo.getReFundType())) {
                    //换货
                    tvSafeguardStatus.setText(AfterSalesReplaceEnum.getShowStatus(orderInfo.getRefundStatus()));
                    if (AfterSalesReplaceEnum.NEED_RECLAIM.getStatus().equals(orderInfo.getRefundStatus())) {//待上传物流
                        tvSafeguardDesc.setTextIsSelectable(true);
                    }
                    // Only the REFUND_POSTED_OUT status turns the end of the description into a
                    // blue link to the logistics page; every other status shows plain text.
                    if (AfterSalesReplaceEnum.REFUND_POSTED_OUT.getStatus().equals(orderInfo.getRefundStatus())) {
                        String content = AfterSalesReplaceEnum.getContent(orderInfo);
                        SpannableString spannableString = new SpannableString(content);
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor("#1872D7"));
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(View widget) {
                                Map<String, Object> map = new HashMap<>();
                                // The handler reads orderInfo captured from this bind call rather
                                // than the presenter's cache, so the route gets this row's first
                                // goods order id and member id.
                                map.put("orderId", orderInfo.getGoodsList().get(0).getOrderId());
                                map.put("memberId", orderInfo.getMemberId());
                                FlutterBoost.instance()
                                        .open("flutterroute://mall/me/logistics_details_page", map);
                            }
                        };
                        int length = content.length();
                        // The last six characters become the link, so with 30-character content
                        // the span runs from 24 to 30. The content must be at least six characters
                        // long, or the start index goes negative.
                        spannableString.setSpan(clickableSpan, length - 6, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvSafeguardDesc.setText(spannableString);
                        tvSafeguardDesc.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        String content = AfterSalesReplaceEnum.getContent(orderInfo);
                        tvSafeguardDesc.setText(content);
                    }
                }
                // The time shown is the first goods item's refund time, formatted down to seconds.
                tvSafeguardTime.setText(DateUtils.convertToString(orderInfo.getGoodsList().get(0).getRefundTime(), "yyyy-MM-dd HH:mm:ss"));
                // The arrow is hidden for refund_admin, matching the panel tap that does nothing
                // for that type.
                imgArrowRight.setVisibility("refund_admin".equals(orderInfo.getReFundType()) ? View.GONE : View.VISIBLE);
            } else {
                llSafeguradInfo.setVisibility(View.GONE);
            }
            ShapeUtils.shapeRedBtnRadiu4(tvActivityType);
            setActivityType(tvActivityType, orderInfo.getActivityType());
            // This line shows the description of the refund type, not the order's own status
            // field.
            tvOrderStatus.setText("订单状态:" + RefundTypeEnum.getStatusDesc(orderInfo.getReFundType()));
            // With no goods, no adapter is set on the goods RecyclerView.
            if (orderInfo.getGoodsList() != null && orderInfo.getGoodsList().size() > 0) {
                bindOrderGoodsDataToUI(orderInfo.getOrderId(), orderInfo.getStatus(), orderInfo.getActivityType(), orderInfo.getGoodsList(), orderInfo.getOrderCode());
            }
            //回寄快递单号的剩余填写时限
            if (AfterSalesCancelEnum.NEED_RECLAIM.getStatus().equals(orderInfo.getRefundStatus())) {//待上传物流
                tvNeedReclaimLimitedOnDiff.setVisibility(View.VISIBLE);
                // The remaining time is in milliseconds and is split into whole days plus leftover
                // hours; the minutes are dropped.
                if (orderInfo.getNeedReclaimLimitedOnDiff() > 0) {
                    long days = TimeUnit.MILLISECONDS.toDays(orderInfo.getNeedReclaimLimitedOnDiff());
                    long hours = TimeUnit.MILLISECONDS.toHours(orderInfo.getNeedReclaimLimitedOnDiff()) - TimeUnit.DAYS.toHours(days);
                    // With under one hour left, both parts would be zero and nothing would appear
                    // between the font tags, so it is raised to 1 hour. For example, 1,800,000 ms
                    // gives 0 days and 0 hours and is shown as 1小时, while 90,000,000 ms gives 1
                    // day and 25 - 24 = 1 hour and is shown as 1天1小时.
                    if (days == 0 && hours == 0) {
                        hours = 1;
                    }
                    // Html.fromHtml lets the font tag colour only the duration, while the rest of
                    // the sentence keeps the view's own colour.
                    tvNeedReclaimLimitedOnDiff.setText(Html.fromHtml("请您于<font color='#d42129'>" + (days > 0 ? (days + "天") : "") + (hours > 0 ? (hours + "小时") : "") + "</font>内填写寄回快递单号"));
                } else {
                    // When the remaining time is zero or negative, a general reminder is shown
                    // instead, and the whole text is coloured through the d42129 colour resource
                    // rather than a font tag.
                    tvNeedReclaimLimitedOnDiff.setText(Html.fromHtml("请您尽快完善您寄回的快递单号"));
                    tvNeedReclaimLimitedOnDiff.setTextColor(mContext.getResources().getColor(R.color.d42129));
                }
            } else {
                tvNeedReclaimLimitedOnDiff.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 活动类型
     */
    private void setActivityType(TextView tvActivityType, String type) {
        // Five known activity type codes each map to a tag label; null, empty or any other code
        // hides the tag.
        if (!TextUtils.isEmpty(type) && type.equals("blind_box")) {
            tvActivityType.setVisibility(View.VISIBLE);
            tvActivityType.setText("盲盒");
        } else if (!TextUtils.isEmpty(type) && type.equals("points_lottery")) {
            tvActivityType.setVisibility(View.VISIBLE);
            tvActivityType.setText("抽奖");
        } else if (!TextUtils.isEmpty(type) && type.equals("group_buy_super")) {
            tvActivityType.setVisibility(View.VISIBLE);
            tvActivityType.setText("超级拼");
        } else if (!TextUtils.isEmpty(type) && type.equals("group_buy_one")) {
            tvActivityType.setVisibility(View.VISIBLE);
            tvActivityType.setText("一元拼");
        } else if (!TextUtils.isEmpty(type) && type.equals("points_mall")) {
            tvActivityType.setVisibility(View.VISIBLE);
            tvActivityType.setText("积分兑换");
        } else {
            tvActivityType.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindBottomInfoDataToUI(List<OrderInfoBean> list) {
        // Each call builds a fresh layout manager and adapter, so a repeated bind replaces the
        // list instead of appending to it.
        rcvDetailsInfo.setLayoutManager(new LinearLayoutManager(this));
        OrderDetailsInfoAdapter detailsInfoAdapter = new OrderDetailsInfoAdapter();
        detailsInfoAdapter.setNewData(list);
        rcvDetailsInfo.setAdapter(detailsInfoAdapter);
        detailsInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderInfoBean bean = (OrderInfoBean) adapter.getItem(position);
                if (bean == null) {
                    return;
                }
                // Only the copy button is handled: it copies the item's desc and then confirms
                // with a toast, and any other child click is ignored.
                if (view.getId() == R.id.tv_order_info_copy) {
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    //创建剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                    ClipData clipData = ClipData.newPlainText("Label", bean.getDesc());
                    //把数据集设置（复制）到剪贴板
                    clipboardManager.setPrimaryClip(clipData);
                    ToastUtils.showShortToast(RefundOrderDetailsActivity.this, "复制成功");
                }
            }
        });
    }

    @Override
    public void bindAddressInfoDataToUI(List<OrderInfoBean> list) {
        // Uses the same adapter class as the bottom info list but registers no child click
        // listener, so taps on item children here do nothing.
        rcvOrderReceiverInfo.setLayoutManager(new LinearLayoutManager(this));
        OrderDetailsInfoAdapter detailsInfoAdapter = new OrderDetailsInfoAdapter();
        detailsInfoAdapter.setNewData(list);
        rcvOrderReceiverInfo.setAdapter(detailsInfoAdapter);
    }

    /**
     * orderId is captured by the logistics handler, so each item's popup gets the order passed in
     * here together with that item's own id.
     */
    private void bindOrderGoodsDataToUI(String orderId, String orderStatus, String activityType, List<OrderBean.RowsBean.GoodsListBean> list, String orderCode) {
        OrderDetailsGoodsAdapter orderDetailsGoodsAdapter = new OrderDetailsGoodsAdapter(orderStatus, activityType);
        orderDetailsGoodsAdapter.setNewData(list);
        orderDetailsGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderBean.RowsBean.GoodsListBean bean = (OrderBean.RowsBean.GoodsListBean) adapter.getItem(position);
                if (bean == null) {
                    return;
                }
                // Goods whose status is "on_shift" open the Flutter goods details page with the
                // main goods id; any other status only shows a toast.
                if (bean.getStatus().equals("on_shift")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("goodsId", bean.getMainGoodsId());
                    map.put("accessEntrance", 5);
                    FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                            .pageName("flutterroute://mall/index/goods_details_page")
                            .arguments(map)
                            .build();
                    FlutterBoost.instance().open(options);
                } else {
                    ToastUtils.showShortToast(RefundOrderDetailsActivity.this, "商品已下架");
                }
            }
        });
        orderDetailsGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderBean.RowsBean.GoodsListBean item = (OrderBean.RowsBean.GoodsListBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // Only the check-logistics child opens a popup, which closes on an outside tap or
                // the back key.
                if (view.getId() == R.id.tv_check_logistics) {
                    LogiticsPopupWindow logiticsPopupWindow = new LogiticsPopupWindow(mContext, orderId, item.getId());
                    new XPopup.Builder(mContext)
                            .dismissOnTouchOutside(true)
                            .dismissOnBackPressed(true)
                            .asCustom(logiticsPopupWindow)
                            .show();
                }
            }
        });
        // The layout manager and adapter are set after the listeners are registered, and each bind
        // replaces any earlier adapter.
        rcvOrderGoods.setLayoutManager(new LinearLayoutManager(this));
        rcvOrderGoods.setAdapter(orderDetailsGoodsAdapter);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_safeguard_order_details;
    }
}
