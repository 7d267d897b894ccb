/*
 * Shows one order's details and turns the user's taps into order actions. The presenter loads the
 * order by the id in the launching intent, then calls back bindOrderInfoDataToUI,
 * bindBottomInfoDataToUI and bindDeliveryInfoDataToUI. These fill in the address, status, freight
 * insurance, goods list, info rows and latest logistics entry. The bottom buttons and the
 * more-menu get their texts from OrderStatusEnum based on the order status, and their click
 * handlers switch on that same text, so the label strings are what tie each display to its action.
 * Actions go to the presenter, to other activities, or to Flutter pages through FlutterBoost;
 * success callbacks post an order-list event or finish the screen, and a refund event reloads the
 * order.
 */
package com.zenrotor.mall.module.order.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.event.RefundSuccessEvent;
import com.zenrotor.mall.module.main.event.OrderEvent;
import com.zenrotor.mall.module.order.adapter.OrderDetailsGoodsAdapter;
import com.zenrotor.mall.module.order.adapter.OrderDetailsInfoAdapter;
import com.zenrotor.mall.module.order.contact.OrderDetailsView;
import com.zenrotor.mall.module.order.entity.AddCartBean;
import com.zenrotor.mall.module.order.entity.DeliveryInfoBean;
import com.zenrotor.mall.module.order.entity.OrderAddCartBean;
import com.zenrotor.mall.module.order.entity.OrderAddressBean;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.entity.OrderInfoBean;
import com.zenrotor.mall.module.order.presenter.OrderDetailsPresenter;
import com.zenrotor.mall.module.user.activity.AddressManagerActivity;
import com.zenrotor.mall.old.bean.PatchOrderBean;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.utils.ShapeUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.dialog.BQJDialog;
import com.zenrotor.mall.view.dialog.CancleOrderDialog;
import com.zenrotor.mall.view.popupwindow.CartRecommendPopupWindow;
import com.zenrotor.mall.view.popupwindow.DeclarePopupWindow;
import com.zenrotor.mall.view.popupwindow.LogiticsPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * @Description: 订单详情页面
 */
public class OrderDetailsActivity extends KBaseActivity<OrderDetailsPresenter> implements OrderDetailsView {

    /**
     * Request code used when opening the address manager and checked again in onActivityResult, so
     * only that screen's result leads to an address update.
     */
    private static final int REQUEST_CODE = 17;
    @BindView(R.id.img_show_more)
    ImageView imgShowMore;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.tv_address_info)
    TextView tvAddressInfo;
    @BindView(R.id.img_address_flag)
    ImageView imgAddressFlag;
    @BindView(R.id.img_right_arrow)
    ImageView imgRightArrow;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_post_insurance)
    TextView tvPostInsurance;
    @BindView(R.id.img_post_insurance_declare)
    ImageView imgPostInsuranceDeclare;
    @BindView(R.id.ll_post_insurance)
    LinearLayout llPostInsurance;
    @BindView(R.id.tv_activity_type)
    TextView tvActivityType;
    @BindView(R.id.img_logistics)
    ImageView imgLogistics;
    @BindView(R.id.tv_logistics_info)
    TextView tvLogisticsInfo;
    @BindView(R.id.tv_logistics_time)
    TextView tvLogisticsTime;
    @BindView(R.id.rl_logistics)
    RelativeLayout rlLogistics;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rcv_order_goods)
    RecyclerView rcvOrderGoods;
    @BindView(R.id.rcv_details_info)
    RecyclerView rcvDetailsInfo;
    @BindView(R.id.tv_order_btn1)
    TextView tvOrderBtn1;
    @BindView(R.id.tv_order_btn2)
    TextView tvOrderBtn2;
    @BindView(R.id.tv_order_btn3)
    TextView tvOrderBtn3;
    @BindView(R.id.tv_order_btn4)
    TextView tvOrderBtn4;
    @BindView(R.id.ll_bottom_btn)
    LinearLayout llBottomBtn;
    @BindView(R.id.img_client_service)
    ImageView imgClientService;
    @BindView(R.id.ll_order_details)
    LinearLayout llOrderDetails;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    /**
     * Text of the single more-menu entry. It is set from the order status on each bind and read by
     * showPopUp, whose click handler compares against it; an empty string gives a menu entry with
     * no action.
     */
    private String showMoreMenuTxt = "";

    /**
     * Runs on the main thread while the activity is registered with EventBus. Any non-null refund
     * success event reloads the whole order, so statuses and buttons reflect the refund.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    private void addressChanged(RefundSuccessEvent refundSuccessEvent) {
        if (refundSuccessEvent != null) {
            presenter.getOrderInfoByOrderId(getOrderId());
        }
    }

    /**
     * Puts the order id under the "orderId" extra, the same key getOrderId reads back.
     */
    public static void jumpOrderDeatilPage(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering after super.onCreate lets the refund subscriber above receive events while
        // the screen exists; onDestroy unregisters so a destroyed activity is not kept as a
        // subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads the id from the intent on every call instead of caching it; the result is null if the
     * screen was started without the extra. Every presenter request and Flutter route here uses
     * it.
     */
    private String getOrderId() {
        return getIntent().getStringExtra("orderId");
    }

    @Override
    protected void initView() {
        initToolBar(true, "订单详情");
    }

    @Override
    protected void initData() {
        // Only load request at start-up; the presenter answers through the bind callbacks below.
        presenter.getOrderInfoByOrderId(getOrderId());
    }

    @Override
    public OrderDetailsPresenter initPresenter() {
        return new OrderDetailsPresenter(this);
    }

    /**
     * One handler for all bound clicks. The three order buttons pass their current label to
     * button1Click to button3Click, which switch on the exact text, so renaming a label in
     * OrderStatusEnum silently disables its action.
     */
    @OnClick({R.id.rl_logistics, R.id.tv_order_btn1, R.id.tv_order_btn2, R.id.tv_order_btn3, R.id.tv_order_btn4, R.id.img_show_more, R.id.img_client_service, R.id.ll_address, R.id.ll_post_insurance})
    public void onClick(View view) {
        HashMap<String, Object> params;
        switch (view.getId()) {
            case R.id.ll_address:
                // Same PENDING check that shows the right arrow in bindOrderInfoDataToUI; in other
                // statuses the tap does nothing. The chosen address comes back through
                // onActivityResult with REQUEST_CODE.
                if (OrderStatusEnum.PENDING.getStatus().equals(presenter.getOrderInfoBean().getStatus())) {
                    //仅待下单状态可修改地址
                    Intent intent = new Intent(this, AddressManagerActivity.class);
                    intent.putExtra("typego", "2");
                    intent.putExtra("orderId", presenter.getOrderInfoBean().getOrderId());
                    startActivityForResult(intent, REQUEST_CODE);
                }
                break;
            case R.id.ll_post_insurance:
                //运费险说明
                DeclarePopupWindow popupWindow = new DeclarePopupWindow(OrderDetailsActivity.this, "运费险说明", "1.服务保障期内退换货最多可赔付8元\n" +
                        "2.每个订单最多可赔付一次 \n" +
                        "3.仅小程序支持购买运费险,运费险订单请在小程序中支付\n" +
                        "4.运费险和先用后付服务不支持同时使用,普通购买可选运费险,先用后付购买不支持运费险\n" +
                        "5.购买的运费险订单，退换货时不同订单请分开寄回，否则会导致部分订单无法理赔(保险公司限制同一物流单号只能理赔一次)\n" +
                        "6.查看理赔款指引：打开微信-搜索微信支付-点击我的账单-点击记账统计-点击左上角的全部类型-下拉到入账栏-选择商家转账 ");
                popupWindow.setShowClose(true);
                // Shows the fixed explanation text in an XPopup with a close control; nothing
                // about the order is read here.
                new XPopup.Builder(OrderDetailsActivity.this)
                        .asCustom(popupWindow)
                        .show();
                break;
            case R.id.rl_logistics:
                //订单物流轨迹
                params = new HashMap<>();
                params.put("orderId", getOrderId());
                params.put("memberId", presenter.getOrderInfoBean().getMemberId());
                params.put("deliveryInfo", presenter.getDeliveryInfo());
                params.put("expressName", presenter.getExpressName());
                params.put("expressNo", presenter.getExpressNo());
                FlutterBoost.instance().open("flutterroute://mall/me/logistics_details_page", params);
                break;
            case R.id.tv_order_btn1:
                //订单操作按钮
                button1Click(((TextView) findViewById(R.id.tv_order_btn1)).getText().toString());
                break;
            case R.id.tv_order_btn2:
                //订单操作按钮
                button2Click(((TextView) findViewById(R.id.tv_order_btn2)).getText().toString());
                break;
            case R.id.tv_order_btn3:
                //订单操作按钮
                button3Click(((TextView) findViewById(R.id.tv_order_btn3)).getText().toString());
                break;
            case R.id.tv_order_btn4:
                //跳转订单回执码页面
                params = new HashMap<>();
                params.put("orderId", getOrderId());
                // The receipt page gets the member id stored through BQJSPUtils for the signed-in
                // user, not the order's memberId used by the logistics routes.
                params.put("directMemberId", BQJSPUtils.getMemberId(OrderDetailsActivity.this));
                FlutterBoost.instance().open("flutterroute://mall/order/order_receipt_page", params);
                break;
            case R.id.img_client_service:
                //在线客服
                presenter.getUserInfo();
                break;
            case R.id.img_show_more:
                //更多菜单
                showPopUp(view);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a 160 by 90 pixel popup holding one text entry and places it above the tapped icon.
     * getLocationOnScreen gives the icon's top-left corner, and subtracting the popup height moves
     * the popup up by its own height: an icon at (600, 1200) puts the popup's top-left at (600,
     * 1110).
     */
    private void showPopUp(View v) {
        LinearLayout layout = new LinearLayout(this);
        layout.setBackgroundColor(Color.GRAY);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundResource(R.mipmap.ic_order_more_bg);
        // Final so the click listener below can read its text to decide the action.
        final TextView tv = new TextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(params);
        tv.setText(showMoreMenuTxt);
        tv.setTextSize(11);
        tv.setTextColor(getResources().getColor(R.color.color333333));
        layout.addView(tv);
        //设置宽度和高度
        final PopupWindow popupWindow = new PopupWindow(layout, 160, 90);
        //设置焦点，其他地方不能触发
        popupWindow.setFocusable(true);
        //设置点击其他区域可以隐藏popupWindow
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        int[] positions = new int[2];
        v.getLocationOnScreen(positions);
        // Dismisses the popup before acting. 删除订单 goes through the delete confirmation dialog.
        // 延迟收货 (extend receipt) calls orderConfirm with true, which marks it apart from a plain
        // receipt confirmation; it is refused with a toast if the order was already extended once.
        // Any other text only closes the popup.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if ("删除订单".equals(tv.getText())) {
                    orderDelete();
                } else if ("延迟收货".equals(tv.getText())) {
                    if (!presenter.getOrderInfoBean().isDelayedOnce()) {
                        presenter.orderConfirm(getOrderId(), true);
                    } else {
                        ToastUtils.showShortToast(OrderDetailsActivity.this, "已进行延长收货，每笔订单只能延长一次哦！");
                    }
                }
            }
        });
        //显示在按钮上方
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, positions[0], positions[1] - popupWindow.getHeight());
    }

    /**
     * 第三个订单按钮点击
     */
    private void button3Click(String txt) {
        // Only 加入购物车 (add to cart) has an action; other texts are ignored.
        switch (txt) {
            case "加入购物车":
                //加入购物车
                OrderAddCartBean orderAddCartBean = new OrderAddCartBean();
                List<OrderAddCartBean.AddCartBean> addCartBeanList = new ArrayList<>();
                // Copies each ordered goods line, with its goods id, count and price, into one
                // batch request. If the order has no goods, nothing is sent and the user gets no
                // feedback. On success, addCartSuccess shows the recommendation popup.
                if (presenter.getOrderInfoBean().getGoodsList() != null && presenter.getOrderInfoBean().getGoodsList().size() > 0) {
                    for (OrderBean.RowsBean.GoodsListBean goodsListBean : presenter.getOrderInfoBean().getGoodsList()) {
                        OrderAddCartBean.AddCartBean addCartBean = new OrderAddCartBean.AddCartBean(goodsListBean.getGoodsId(), goodsListBean.getCount(), goodsListBean.getPrice());
                        addCartBeanList.add(addCartBean);
                    }
                    orderAddCartBean.setOrderCartList(addCartBeanList);
                    presenter.orderAddCart(orderAddCartBean);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 第二个订单按钮点击
     */
    private void button2Click(String txt) {
        switch (txt) {
            case "取消订单":
                //取消订单
                new CancleOrderDialog(OrderDetailsActivity.this, new CancleOrderDialog.OnCancleBtnClickListenner() {
                    @Override
                    public void onCancle(String reason) {
                        presenter.orderCancle(getOrderId(), reason);
                    }
                }).showAtLocation(llOrderDetails, Gravity.BOTTOM, 0, 0);
                break;
            case "删除订单":
                //删除订单
                orderDelete();
                break;
            case "查看物流":
                //物流
                HashMap<String, Object> params = new HashMap<>();
                params.put("orderId", getOrderId());
                params.put("memberId", presenter.getOrderInfoBean().getMemberId());
                FlutterBoost.instance().open("flutterroute://mall/me/logistics_details_page", params);
                break;
            default:
                break;
        }
    }

    /**
     * 第一个订单按钮点击
     */
    private void button1Click(String txt) {
        HashMap<String, Object> params;
        switch (txt) {
            case "确认收货":
                //确认收货
                new BQJDialog(this).setTitle("确认收货").setMessage("检查商品完好后请确认收货哦！")
                        .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                            @Override
                            public void onYesClick() {
                                presenter.orderConfirm(getOrderId(), false);
                            }

                            @Override
                            public void onNoClick() {
                            }
                        }).show();
                break;
            case "提醒发货":
                //提醒发货
                presenter.orderRemind(getOrderId());
                break;
            case "付款":
                //付款
                if (presenter.getOrderInfoBean().isInsuranceFreightFlag()) {
                    ToastUtils.showShortToast(OrderDetailsActivity.this, "此订单含有运费险,请去小程序中支付");
                    return;
                }
                int expireTime = (int) presenter.getOrderInfoBean().getExpireTime() - (int) System.currentTimeMillis();
                // The price becomes a string through concatenation before it is passed to the
                // cashier screen.
                CashierDeskActivity.jumpCashierDeskActivity(this, getOrderId(), presenter.getOrderInfoBean().getPrice() + "", expireTime, false, 0);
                break;
            case "评价":
                //评价
                OrderEvaluateActivity.jumpOrderEvaluate(this, getOrderId());
                break;
            case "查看评价":
                //查看评价
                params = new HashMap<>();
                params.put("orderId", getOrderId());
                FlutterBoost.instance().open("flutterroute://mall/me/mine_order_evaluate", params);
                break;
            case "删除订单":
                //删除订单
                orderDelete();
                break;
            default:
                break;
        }
    }

    /**
     * Shared by the first button, the second button and the more-menu. The delete request is sent
     * only after the user confirms, and deleteOrderSuccess handles the result.
     */
    private void orderDelete() {
        new BQJDialog(OrderDetailsActivity.this).setTitle("确定要删除此订单吗？").setMessage("删除之后不可恢复哦！")
                .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                    @Override
                    public void onYesClick() {
                        presenter.orderDelete(getOrderId());
                    }

                    @Override
                    public void onNoClick() {
                    }
                }).show();
    }

    @Override
    public void orderConfirmSuccess() {
        // Closes the detail screen once the presenter reports success; no reload happens here.
        finish();
    }

    @Override
    public void addCartSuccess(AddCartBean addCartBean) {
        new XPopup.Builder(OrderDetailsActivity.this).asCustom(new CartRecommendPopupWindow(OrderDetailsActivity.this, addCartBean)).show();
    }

    @Override
    public void refreshUIData(String receiverName, String receiverTelephone, String address, int drdRemindType) {
        if (drdRemindType == 1 || drdRemindType == 2) {
            new BQJDialog(OrderDetailsActivity.this).setSingle(true).setYes("确定").setTitle("温馨提示").setMessage("您修改的收货地址不在" + (drdRemindType == 1 ? "当日达" : "次日达") + "地区,商品可能会晚一点送达哦！").setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                @Override
                public void onYesClick() {
                }

                @Override
                public void onNoClick() {
                }
            }).show();
        }
        tvAddressName.setText(receiverName);
        tvAddressPhone.setText(receiverTelephone);
        tvAddressInfo.setText(address);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //修改收货地址
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                OrderAddressBean addressBean = (OrderAddressBean) data.getSerializableExtra("address");
                if (addressBean != null) {
                    // Builds the patch from the chosen address, taking the order id from the
                    // returned address bean rather than from this screen's intent.
                    PatchOrderBean patchOrder = new PatchOrderBean();
                    patchOrder.setReceiverName(addressBean.getName());
                    patchOrder.setReceiverPhone(addressBean.getPhone());
                    patchOrder.setProvince(addressBean.getProvince());
                    patchOrder.setCity(addressBean.getCity());
                    patchOrder.setArea(addressBean.getArea());
                    patchOrder.setHouseNumber(addressBean.getHouseNumber());
                    patchOrder.setOrderId(addressBean.getOrderId());
                    patchOrder.setZzSendFlag(addressBean.isZzSendFlag());
                    presenter.orderUpdate(patchOrder);
                }
            }
        }
    }


    /**
     * Maps five activity codes to a badge: blind_box 盲盒, points_lottery 抽奖, group_buy_super 超级拼,
     * group_buy_one 一元拼, points_mall 积分兑换. Null, empty and any other code, such as goods_discount,
     * hide the badge.
     */
    private void setActivityType(TextView textView, String activityType) {
        if (!TextUtils.isEmpty(activityType) && activityType.equals("blind_box")) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("盲盒");
        } else if (!TextUtils.isEmpty(activityType) && activityType.equals("points_lottery")) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("抽奖");
        } else if (!TextUtils.isEmpty(activityType) && activityType.equals("group_buy_super")) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("超级拼");
        } else if (!TextUtils.isEmpty(activityType) && activityType.equals("group_buy_one")) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("一元拼");
        } else if (!TextUtils.isEmpty(activityType) && activityType.equals("points_mall")) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("积分兑换");
        } else {
            textView.setVisibility(View.GONE);
        }
    }


    @Override
    public void bindOrderInfoDataToUI(OrderBean orderBeans) {
        // Nothing is updated when the response has no rows; only the first row is shown.
        if (orderBeans == null || orderBeans.getRows() == null || orderBeans.getRows().size() <= 0) {
            return;
        }
        OrderBean.RowsBean orderBean = orderBeans.getRows().get(0);
        if (orderBean == null) {
            return;
        }
        //收货信息
        tvAddressName.setText(orderBean.getReceiverName());
        tvAddressPhone.setText(orderBean.getReceiverTelephone());
        // Joining the parts turns any null field into the text null, which replace then strips:
        // province 广东省, city null, area 天河区 and address 1号 give 广东省天河区1号.
        tvAddressInfo.setText((orderBean.getAddressProvince() + orderBean.getAddressCity() + orderBean.getAddressArea() + orderBean.getAddress()).replace("null", ""));
        //仅待支付的订单可修改地址
        imgRightArrow.setVisibility(OrderStatusEnum.PENDING.getStatus().equals(orderBean.getStatus()) ? View.VISIBLE : View.GONE);
        //订单状态
        tvOrderStatus.setText(Html.fromHtml("<font color = '#333333'>订单状态：</font>" + OrderStatusEnum.getDescByOrderList(orderBean.getStatus(), orderBean.isPayedPartFlag(), orderBean.getErpStatus())));
        // The fee line reads 赠送运费险 (gifted) when the fee is 0; otherwise it shows 保费 with the fee.
        // The claim amount is added only when it is positive and the insurance status equals 5.
        if (orderBean.isInsuranceFreightFlag()) {
            llPostInsurance.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append("运费险:<font color='#30A630'> " + orderBean.getInsuranceFreightStatusStr() + " </font> " + (orderBean.getInsuranceFreightFee() == 0 ? " 赠送运费险" : (" 保费 ￥" + orderBean.getInsuranceFreightFee())));
            if (orderBean.getInsuranceFreightPrice() > 0 && 5 == orderBean.getInsuranceFreightStatus()) {
                sb.append(",理赔金额￥" + orderBean.getInsuranceFreightPrice());
            }
            tvPostInsurance.setText(Html.fromHtml(sb.toString()));
        } else {
            llPostInsurance.setVisibility(View.GONE);
        }

        //活动类型
        ShapeUtils.shapeRedBtnRadiu4(tvActivityType);
        setActivityType(tvActivityType, orderBean.getActivityType());
        //物流信息
        if (OrderStatusEnum.POSTED_OUT.getStatus().equals(orderBean.getStatus()) || OrderStatusEnum.RECEIVED.getStatus().equals(orderBean.getStatus()) || OrderStatusEnum.CLOSED.getStatus().equals(orderBean.getStatus())) {
            presenter.getDeliveryInfo(getOrderId());
        }
        //商品信息
        if (orderBean.getGoodsList() != null && orderBean.getGoodsList().size() > 0) {
            // These parts are joined without the null stripping used above, into the full address
            // passed to the refund screens; a null part appears as the text null.
            String receiverName = orderBean.getReceiverName();
            String receiverTelephone = orderBean.getReceiverTelephone();
            String addressProvince = orderBean.getAddressProvince();
            String addressCity = orderBean.getAddressCity();
            String addressArea = orderBean.getAddressArea();
            String address = orderBean.getAddress();

            bindOrderGoodsDataToUI(orderBean.getOrderId(), orderBean.getStatus(), orderBean.getActivityType(), orderBean.getOrderCode(), receiverName + "  " + receiverTelephone + "  " + addressProvince + addressCity + addressArea + address, orderBean.getGoodsList(), orderBean.getErpStatus());
        }
        //重置状态
        String button1Txt = OrderStatusEnum.getButton1(orderBean.getStatus());
        String button2Txt = OrderStatusEnum.getButton2(orderBean.getStatus());
        String button3Txt = OrderStatusEnum.getButton3(orderBean.getStatus());
        // Button 4's visibility is set only for these activity types or when there is no type. For
        // any other type, such as blind_box, the button keeps whatever visibility it had before.
        if ("group_buy_super".equals(orderBean.getActivityType()) || "goods_discount".equals(orderBean.getActivityType()) || "points_reduction".equals(orderBean.getActivityType()) || EmptyUtils.isEmpty(orderBean.getActivityType())) {
            //仅代理订单才可能显示回执按钮
            if (orderBean.isAgentFlag()) {
                boolean showButton4 = OrderStatusEnum.showButton4(orderBean.getStatus());
                tvOrderBtn4.setVisibility(showButton4 ? View.VISIBLE : View.GONE);
            } else {
                tvOrderBtn4.setVisibility(View.GONE);
            }
        }
        // The menu text is stored for showPopUp even when the icon is hidden.
        boolean showMoreBtn = OrderStatusEnum.showMore(orderBean.getStatus());
        showMoreMenuTxt = OrderStatusEnum.showMoreTxt(orderBean.getStatus());
        imgShowMore.setVisibility(showMoreBtn ? View.VISIBLE : View.GONE);
        //如果都为空则隐藏按钮布局
        if (TextUtils.isEmpty(button1Txt) && TextUtils.isEmpty(button2Txt) && TextUtils.isEmpty(button3Txt)) {
            llBottomBtn.setVisibility(View.GONE);
        } else {
            llBottomBtn.setVisibility(View.VISIBLE);
            //订单按钮状态
            setButtonStatus(tvOrderBtn1, button1Txt);
            setButtonStatus(tvOrderBtn2, button2Txt);
            setButtonStatus(tvOrderBtn3, button3Txt);
        }
    }

    @Override
    public void bindBottomInfoDataToUI(List<OrderInfoBean> orderInfoBeans) {
        // A new layout manager and adapter are created on each call, replacing the previous list
        // rather than updating it. Nested scrolling is turned off so the list scrolls along with
        // the page.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rcvDetailsInfo.setLayoutManager(layoutManager);
        rcvDetailsInfo.setHasFixedSize(true);
        rcvDetailsInfo.setNestedScrollingEnabled(false);
        OrderDetailsInfoAdapter orderDetailsInfoAdapter = new OrderDetailsInfoAdapter();
        orderDetailsInfoAdapter.setNewData(orderInfoBeans);
        rcvDetailsInfo.setAdapter(orderDetailsInfoAdapter);
        orderDetailsInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderInfoBean data = (OrderInfoBean) adapter.getItem(position);
                if (data == null) {
                    return;
                }
                int viewId = view.getId();
                // Only the copy control reacts; it puts the row's desc on the clipboard under the
                // fixed label Label.
                if (viewId == R.id.tv_order_info_copy) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", data.getDesc()));
                    ToastUtils.showShortToast(OrderDetailsActivity.this, "复制成功");
                }
            }
        });
    }

    @Override
    public void bindDeliveryInfoDataToUI(List<DeliveryInfoBean.TraceDetailDOBean> traceDetailDO) {
        if (traceDetailDO != null && traceDetailDO.size() > 0) {
            rlLogistics.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            // Reverses the given list in place, so the entry shown is the one that was last in the
            // list as received. A null or empty list hides the row and its divider.
            Collections.reverse(traceDetailDO);
            tvLogisticsInfo.setText(traceDetailDO.get(0).getRemark());
            tvLogisticsTime.setText(traceDetailDO.get(0).getTime());
        } else {
            rlLogistics.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void orderCancleSuccess() {
        ToastUtils.showShortToast(OrderDetailsActivity.this, "订单取消成功");
        // Notifies subscribers tagged order_list, using the id from this screen's intent;
        // deleteOrderSuccess below uses the id the presenter passes back.
        EventBus.getDefault().post(new OrderEvent(1, getOrderId()), "order_list");
        finish();
    }

    @Override
    public void deleteOrderSuccess(String orderId) {
        ToastUtils.showShortToast(OrderDetailsActivity.this, "删除订单成功");
        EventBus.getDefault().post(new OrderEvent(1, orderId), "order_list");
        finish();
    }

    /**
     * An empty or null text hides the button, which is how a status with no action for that slot
     * drops it.
     */
    private void setButtonStatus(TextView textView, String btnTxt) {
        if (!TextUtils.isEmpty(btnTxt)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(btnTxt);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * 商品信息
     */
    private void bindOrderGoodsDataToUI(String orderId, String status, String activityType, String orderCode, String fullAddress, List<OrderBean.RowsBean.GoodsListBean> goodsList, String erpStatus) {
        // Rebuilds the goods list on each bind. The adapter gets the order status and activity
        // type for its per-item display. The listeners capture the order id, code, full address
        // and ERP status for the refund screens.
        OrderDetailsGoodsAdapter orderDetailsGoodsAdapter = new OrderDetailsGoodsAdapter(status, activityType);
        orderDetailsGoodsAdapter.setNewData(goodsList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rcvOrderGoods.setLayoutManager(layoutManager);
        rcvOrderGoods.setHasFixedSize(true);
        rcvOrderGoods.setNestedScrollingEnabled(false);
        rcvOrderGoods.setAdapter(orderDetailsGoodsAdapter);
        orderDetailsGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderBean.RowsBean.GoodsListBean item = (OrderBean.RowsBean.GoodsListBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                int id = view.getId();
                if (id == R.id.btn_refund) {
                    // The refund button's own label picks the flow. 退换货 opens return or exchange
                    // with the item's sub-status, falling back to the order status when that is
                    // empty. 申请退款 opens a refund with type refund_only. Other labels do nothing.
                    TextView tv = (TextView) view;
                    if (tv.getText().equals("退换货")) {
                        RefundOrChangeActivity.jumpRefundOrChangeActivity(OrderDetailsActivity.this,
                                orderId,
                                !TextUtils.isEmpty(item.getSubStatus()) ? item.getSubStatus() : status,
                                orderCode,
                                fullAddress, item, erpStatus, "");
                    } else if (tv.getText().equals("申请退款")) {
                        RefundActivity.jumpRefundActivity(OrderDetailsActivity.this, item, orderId, "refund_only", status,
                                orderCode, erpStatus, "");
                    }
                } else if (id == R.id.tv_check_logistics) {
                    // Shows tracking for this single goods line, keyed by the order id and the
                    // line's id; the popup closes on an outside touch or back.
                    new XPopup.Builder(mContext)
                            .dismissOnTouchOutside(true)
                            .dismissOnBackPressed(true)
                            .asCustom(new LogiticsPopupWindow(mContext, orderId, item.getId()))
                            .show();
                }
            }
        });
        orderDetailsGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderBean.RowsBean.GoodsListBean item = (OrderBean.RowsBean.GoodsListBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                HashMap<String, Object> params = new HashMap<>();
                // Opens the product page with the line's main goods id, not the goods id used for
                // add-to-cart, plus a fixed accessEntrance value of 5.
                params.put("goodsId", item.getMainGoodsId());
                params.put("accessEntrance", 5);
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                        .arguments(params)
                        .pageName("flutterroute://mall/index/goods_details_page")
                        .build();
                FlutterBoost.instance().open(options);
            }
        });
    }
}
