/*
 * Shows one status tab of the user's orders as a paged, pull-to-refresh list, and swaps in a
 * two-column grid of recommended goods when the presenter delivers recommendations instead of
 * orders. Taps on an order's child views are dispatched by view id, and the three action buttons
 * are further dispatched by their visible label text, ending in presenter calls, native activities
 * or FlutterBoost Flutter routes. The presenter answers through the OrderView callbacks, which
 * either patch rows in the adapter in place or reload from page 1. The pageIndex field is shared
 * state: full reloads reset it to 1, load-more increments it, and setData reads it to choose
 * between replacing and appending rows. EventBus registration in initView is paired with
 * unregistration in onDestroyView.
 */
package com.zenrotor.mall.module.order.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseFragment;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.module.inside.adapter.RecommendGoodsAdapter;
import com.zenrotor.mall.module.inside.entity.GoodsRecommendBean;
import com.zenrotor.mall.module.main.event.OrderEvent;
import com.zenrotor.mall.module.main.event.OrderFilterEvent;
import com.zenrotor.mall.module.main.event.OrderListRefreshEvent;
import com.zenrotor.mall.module.order.activity.CashierDeskActivity;
import com.zenrotor.mall.module.order.activity.OrderDetailsActivity;
import com.zenrotor.mall.module.order.activity.OrderEvaluateActivity;
import com.zenrotor.mall.module.order.activity.OrderListActivity;
import com.zenrotor.mall.module.order.adapter.OrderListAdapter;
import com.zenrotor.mall.module.order.contact.OrderView;
import com.zenrotor.mall.module.order.entity.AddCartBean;
import com.zenrotor.mall.module.order.entity.OrderAddCartBean;
import com.zenrotor.mall.module.order.entity.OrderAddressBean;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.presenter.OrderPresenter;
import com.zenrotor.mall.module.user.activity.AddressManagerActivity;
import com.zenrotor.mall.old.bean.PatchOrderBean;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.DisplayUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.CustomRefreshHeader;
import com.zenrotor.mall.view.decoration.GridItemDecoration;
import com.zenrotor.mall.view.dialog.BQJDialog;
import com.zenrotor.mall.view.dialog.CancleOrderDialog;
import com.zenrotor.mall.view.popupwindow.CartRecommendPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the OrderView for OrderPresenter and as the permission callback for the
 * customer-service flow, and routes both the pull-to-refresh callback and the adapter's load-more
 * callback into the same status-filtered list query.
 */
public class OrderFragment extends KBaseFragment<OrderPresenter> implements OrderView , EasyPermissions.PermissionCallbacks, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.swrf_order)
    SmartRefreshLayout swrfOrder;
    @BindView(R.id.rcy_order)
    RecyclerView rcyOrder;
    /**
     * Request code for the address picker; onActivityResult matches it to turn the picked address
     * into an order update.
     */
    private static final int REQUEST_CODE = 17;
    /**
     * Used both as the runtime permission request code and as the settings-screen request code, so
     * onActivityResult also sees it when the user comes back from the app settings.
     */
    private static final int PRC_CAMERA_AND_STORAGE = 3;//申请相机权限

    /**
     * Null until initView runs and again after onDestroy; the view callbacks below dereference it
     * without checking.
     */
    OrderListAdapter orderListAdapter = null;
    /**
     * One-based page number of the order list; each full reload sets it to 1 before querying, and
     * setData compares it with 1 to decide whether the response replaces or extends the list.
     */
    private int pageIndex = 1;
    @BindView(R.id.rcv_recommend)
    RecyclerView rcvRecommend;
    RecommendGoodsAdapter recommendGoodsAdapter;

    /**
     * Puts the status into the arguments bundle so it survives fragment recreation; getStatus
     * reads it back for every query.
     */
    public static OrderFragment newInstance(String status) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        OrderFragment orderFragment = new OrderFragment();
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    /**
     * Relies on the fragment having been built through newInstance, since getArguments returns
     * null when no bundle was set.
     */
    private String getStatus() {
        return getArguments().getString("status");
    }

    @Override
    public OrderPresenter initPresenter() {
        return new OrderPresenter(this);
    }


    /**
     * The event object itself is not read; the date range comes from the static
     * OrderListActivity.orderFilterTime, which this call shares with every other list query here.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "order_date_filter")
    public void orderDateFilter(OrderFilterEvent orderFilterEvent) {
        pageIndex = 1;
        presenter.getOrderListByStatus(getStatus(), OrderListActivity.orderFilterTime, pageIndex);
    }

    /**
     * Untagged subscriber, so any posted OrderListRefreshEvent reloads this tab from its first
     * page.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void orderListRefresh(OrderListRefreshEvent refreshEvent) {
        pageIndex = 1;
        presenter.getOrderListByStatus(getStatus(), OrderListActivity.orderFilterTime, pageIndex);
    }

    /**
     * 从列表中移除指定订单Id的订单
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "order_list")
    public void orderEvent(OrderEvent orderEvent) {
        // Only type 1 is handled; other types are ignored. The comparison calls equals on the
        // event's order id, so that id must be non-null whenever type is 1.
        if (orderEvent != null) {
            if (orderEvent.getType() == 1) {//移除指定订单Id的
                if (orderListAdapter != null && orderListAdapter.getData() != null && orderListAdapter.getData().size() > 0) {
                    // Each match is removed from the adapter's backing list and the whole list is
                    // redrawn right after that removal.
                    for (int i = 0; i < orderListAdapter.getData().size(); i++) {
                        if (orderEvent.getOrderId().equals(orderListAdapter.getData().get(i).getOrderId())) {
                            orderListAdapter.getData().remove(i);
                            orderListAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    /**
     * 加入购物车
     *
     * @param btnText1
     */
    private void button3Click(String btnText1, OrderBean.RowsBean oderItem) {
        // Only the add-to-cart label is handled; other labels fall through without effect. Each
        // goods line of the order becomes one (goodsId, count, price) entry, and an order without
        // goods sends no request at all. The presenter reports success through addCartSuccess.
        switch (btnText1) {
            case "加入购物车":
                OrderAddCartBean bean = new OrderAddCartBean();
                List<OrderAddCartBean.AddCartBean> list = new ArrayList<>();
                if (oderItem.getGoodsList() != null && oderItem.getGoodsList().size() > 0) {
                    for (OrderBean.RowsBean.GoodsListBean goodsBean : oderItem.getGoodsList()) {
                        list.add(new OrderAddCartBean.AddCartBean(goodsBean.getGoodsId(), goodsBean.getCount(), goodsBean.getPrice()));
                    }
                    bean.setOrderCartList(list);
                    presenter.orderAddCart(bean);
                }
                break;
        }
    }

    /**
     * 第二个按钮点击事件
     *
     * @param btnText2
     * @param oderItem
     */
    private void button2Click(String btnText2, OrderBean.RowsBean oderItem) {
        // Handles the labels that can appear on the second button: logistics opens a Flutter route
        // with the order and member ids, cancel asks for a reason first, and delete asks for
        // confirmation before calling the presenter.
        switch (btnText2) {
            case "查看物流":
                HashMap<String, Object> map = new HashMap<>();
                map.put("orderId", oderItem.getOrderId());
                map.put("memberId", oderItem.getMemberId());
                FlutterBoost.instance().open("flutterroute://mall/me/logistics_details_page", map);
                break;
            case "取消订单":
                CancleOrderDialog dialog = new CancleOrderDialog(getActivity(), new CancleOrderDialog.OnCancleBtnClickListenner() {
                    @Override
                    public void onCancle(String cancleReason) {
                        presenter.orderCancle(oderItem.getOrderId(), cancleReason);
                    }
                });
                // The cancel dialog is anchored to the bottom of the refresh layout; the chosen
                // reason goes to orderCancle, whose success callback reloads page 1.
                dialog.showAtLocation(swrfOrder, Gravity.BOTTOM, 0, 0);
                break;
            case "删除订单":
                new BQJDialog(getActivity())
                        .setTitle("确定要删除此订单吗？")
                        .setMessage("删除之后不可恢复哦！")
                        .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                            @Override
                            public void onYesClick() {
                                // Removal from the list happens later in deleteOrderSuccess, once
                                // the presenter reports that the delete went through.
                                presenter.orderDelete(oderItem.getOrderId());
                            }

                            @Override
                            public void onNoClick() {

                            }
                        }).show();
                break;
        }
    }

    /**
     * 订单Item单个按钮事件
     *
     * @param btnText1 按钮文字
     * @param oderItem
     */
    private void button1Click(String btnText1, OrderBean.RowsBean oderItem) {
        // Labels for the single or first button; delete is handled here as well as in button2Click
        // because the same label can appear on either button.
        switch (btnText1) {
            case "提醒发货":
                presenter.orderRemind(oderItem.getOrderId());
                break;
            case "付款":
                // Orders flagged with freight insurance get a toast instead of the cashier screen.
                if (oderItem.isInsuranceFreightFlag()) {
                    ToastUtils.showShortToast(getActivity(), "此订单含有运费险,请去小程序中支付");
                } else {
                    // The price is passed as a string by concatenating it with an empty string;
                    // the trailing false and 0 are handed to the cashier activity as given.
                    CashierDeskActivity.jumpCashierDeskActivity(getActivity(), oderItem.getOrderId(), oderItem.getPrice() + "", oderItem.getLastExpireTime(), false, 0);
                }
                break;
            case "确认收货":
                new BQJDialog(getActivity())
                        .setTitle("确认收货")
                        .setMessage("检查商品完好后请确认收货哦！")
                        .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                            @Override
                            public void onYesClick() {
                                // False marks a normal confirm, so orderConfirmSuccess drops the
                                // row from this list.
                                presenter.orderConfirm(oderItem.getOrderId(), false);
                            }

                            @Override
                            public void onNoClick() {

                            }
                        }).show();
                break;
            case "删除订单":
                new BQJDialog(getActivity())
                        .setTitle("确定要删除此订单吗？")
                        .setMessage("删除之后不可恢复哦！")
                        .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                            @Override
                            public void onYesClick() {
                                presenter.orderDelete(oderItem.getOrderId());
                            }

                            @Override
                            public void onNoClick() {

                            }
                        }).show();
                break;
            case "评价":
                // Opens the native evaluation screen, while viewing an existing evaluation below
                // goes through a Flutter route instead.
                OrderEvaluateActivity.jumpOrderEvaluate(getActivity(), oderItem.getOrderId());
                break;
            case "查看评价":
                HashMap<String, Object> map = new HashMap<>();
                map.put("orderId", oderItem.getOrderId());
                FlutterBoost.instance().open("flutterroute://mall/me/mine_order_evaluate", map);
                break;

        }
    }

    /**
     * 点击更多 PopUpWindow 延迟收货和删除
     *
     * @param v
     * @param showMoreMenuTxt
     */
    private void showPopUp(View v, String showMoreMenuTxt, OrderBean.RowsBean oderItem) {
        // Builds a small popup holding one text label chosen by OrderStatusEnum.showMoreTxt for
        // the order's status; the label text is read again on tap to pick the action, so only the
        // delete and delay-receipt labels do anything.
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setBackgroundColor(Color.GRAY);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundResource(R.mipmap.ic_order_more_bg);
        final TextView tv = new TextView(getActivity());
        tv.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setText(showMoreMenuTxt);
        tv.setTextSize(12);
        tv.setTextColor(getResources().getColor(R.color.color333333));
        layout.addView(tv);
        // PopupWindow takes width and height in pixels, so the popup is 160 by 90 pixels whatever
        // the screen density.
        final PopupWindow popupWindow = new PopupWindow(layout, 160, 90);
        popupWindow.setFocusable(true);
        // Focusable plus outside-touchable plus a background drawable together let a tap outside
        // the popup close it.
        popupWindow.setOutsideTouchable(true);
        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Screen coordinates of the tapped view; the popup is later shown at x equal to the view's
        // left and y equal to its top minus the popup height, so an anchor at (500, 1200) puts the
        // popup at (500, 1110), just above the icon.
        int[] location = new int[2];
        v.getLocationOnScreen(location);

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the confirmation dialog or toast is not covered by the
                // popup.
                popupWindow.dismiss();
                if ("删除订单".equals(tv.getText())) {
                    new BQJDialog(getActivity())
                            .setTitle("确定要删除此订单吗？")
                            .setMessage("删除之后不可恢复哦！")
                            .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                                @Override
                                public void onYesClick() {
                                    presenter.orderDelete(oderItem.getOrderId());
                                }

                                @Override
                                public void onNoClick() {

                                }
                            }).show();
                } else if ("延迟收货".equals(tv.getText())) {
                    if (oderItem.isDelayedOnce()) {//延长过一次收货
                        ToastUtils.showShortToast(getActivity(), "已进行延长收货，每笔订单只能延长一次哦！");
                    } else {
                        // Reuses the confirm call with the extension flag set, so
                        // orderConfirmSuccess keeps the row in the list.
                        presenter.orderConfirm(oderItem.getOrderId(), true);
                    }
                }
            }
        });
        // 设置好参数之后再show
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getHeight());

    }

    /**
     * Sets up the vertical order list, binds load-more to this fragment, and installs one
     * child-click listener that dispatches by the clicked view's id.
     */
    private void initOrderListAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rcyOrder.setLayoutManager(layoutManager);
        orderListAdapter = new OrderListAdapter(getActivity());
        orderListAdapter.setOnLoadMoreListener(this, rcyOrder);
        rcyOrder.setLayoutFrozen(true);
        rcyOrder.setAdapter(orderListAdapter);
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter is typed as a raw BaseQuickAdapter here, so the item is cast back
                // from the adapter's data at the clicked position.
                OrderBean.RowsBean orderItem = (OrderBean.RowsBean) adapter.getData().get(position);
                TextView textView = null;
                switch (view.getId()) {
                    /**
                     * 点击跳转订单详情
                     */
                    case R.id.ll_order_item_container:
                        OrderDetailsActivity.jumpOrderDeatilPage(getActivity(), orderItem.getOrderId());
                        break;
                    /**
                     * 查看物流
                     */
                    case R.id.ll_predict_send_time:
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("orderId", orderItem.getOrderId());
                        map.put("memberId", orderItem.getMemberId());
                        FlutterBoost.instance().open("flutterroute://mall/me/logistics_details_page", map);
                        break;
                    /**
                     * 修改地址
                     */
                    case R.id.ll_modify_address:
                        Intent intent = new Intent(getActivity(), AddressManagerActivity.class);
                        intent.putExtra("typego", "2");
                        intent.putExtra("orderId", orderItem.getOrderId());
                        // The extras tell AddressManagerActivity which order is being readdressed;
                        // the chosen address comes back in onActivityResult under REQUEST_CODE.
                        startActivityForResult(intent, REQUEST_CODE);
                        break;
                    /**
                     * 点击更多
                     */
                    case R.id.img_show_more:
                        // The popup label depends on the order's status, which decides whether it
                        // offers deletion or a delayed receipt.
                        showPopUp(view, OrderStatusEnum.showMoreTxt(orderItem.getStatus()), orderItem);
                        break;
                    /**
                     * 按钮1
                     */
                    case R.id.tv_btn1:
                        // The clicked view already has this id and findViewById matches the view
                        // itself, so this returns the button that was tapped.
                        textView = view.findViewById(R.id.tv_btn1);
                        String btnText1 = textView.getText().toString();
                        button1Click(btnText1, orderItem);
                        break;
                    /**
                     * 按钮2
                     */
                    case R.id.tv_btn2:
                        textView = view.findViewById(R.id.tv_btn2);
                        String btnText2 = textView.getText().toString();
                        button2Click(btnText2, orderItem);
                        break;
                    /**
                     *按钮3
                     */
                    case R.id.tv_btn3:
                        textView = view.findViewById(R.id.tv_btn3);
                        String btnText3 = textView.getText().toString();
                        button3Click(btnText3, orderItem);
                        break;
                    /**
                     * 跳转回执单
                     */
                    case R.id.tv_btn4:
                        HashMap<String, Object> returnreceipt = new HashMap<>();
                        returnreceipt.put("orderId", orderItem.getOrderId());
                        // Uses the logged-in member id from stored preferences, unlike the
                        // logistics route, which uses the order's own member id.
                        returnreceipt.put("directMemberId", BQJSPUtils.getMemberId(getActivity()));
                        FlutterBoost.instance().open("flutterroute://mall/order/order_receipt_page", returnreceipt);
                        break;
                    /**
                     * 联系客服
                     */
                    case R.id.ll_modify_address_link_service:
                        // Stored in a field because the permission flow can finish later, in the
                        // permission callbacks or after returning from settings, where only this
                        // field carries the order.
                        OrderFragment.this.orderItem = orderItem;
                        cameraAndStorageRequest();
                        break;
                }
            }
        });
    }

    /**
     * Last order whose customer-service entry was tapped; null until then, and both permission
     * paths return early while it is null.
     */
    private OrderBean.RowsBean orderItem = null;

    /**
     * EasyPermissions calls this method again once all permissions of request 3 are granted, and
     * the second pass reaches the else branch and asks the presenter for user info.
     */
    @AfterPermissionGranted(PRC_CAMERA_AND_STORAGE)//申请相机权限
    private void cameraAndStorageRequest() {
        // All three permissions must be held for the presenter call below; any missing one shows
        // the explanation dialog instead.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        if (!EasyPermissions.hasPermissions(mContext, perms)) {
            // An explanation dialog is shown before the system prompt; refusing it leaves the
            // request unsent and nothing else happens.
            new BQJDialog(mContext)
                    .setYes("允许")
                    .setNo("拒绝")
                    .setTitle("温馨提示")
                    .setMessage("在您使用联系客服的相关功能时，可能会申请访问您的录音、相机、相册、文件读写权限")
                    .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                        @Override
                        public void onYesClick() {
                            EasyPermissions.requestPermissions(getActivity(), "示例商城需要访问您的录音、相机、文件写入权限", PRC_CAMERA_AND_STORAGE, perms);
                        }

                        @Override
                        public void onNoClick() {
                        }
                    }).show();
        } else {
            if (orderItem == null) return;
            presenter.getUserInfo(orderItem);

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted, onPermissionsDenied
        // and the annotated cameraAndStorageRequest rerun.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //执行方法申请权限的回调
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty because the follow-up after granting is handled by the annotated
     * cameraAndStorageRequest.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * Only permanent denial of request 3 leads to the settings dialog; an ordinary denial just
     * ends the flow until the user taps again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //若是在权限弹窗中，用户勾选了 禁止权限并且不再询问
        //跳转应用设置权限
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms) && requestCode == PRC_CAMERA_AND_STORAGE) {
            // The same request code is reused so the return from the settings screen is handled by
            // the second branch of onActivityResult.
            new AppSettingsDialog.Builder(this)
                    .setRationale("示例商城需要您的文件写入、相机权限")
                    .setTitle("打开权限")
                    .setRequestCode(PRC_CAMERA_AND_STORAGE)
                    .setPositiveButton("去打开")
                    .setNegativeButton("取消")
                    .build()
                    .show();
        }
    }

    /**
     * Sets up the recommendation grid shown when the presenter delivers recommendations: two
     * columns, 10 dp spacing converted to pixels, and an empty-state layout added as header above
     * the goods.
     */
    private void initRecommendAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        // Inflated without a parent because the adapter attaches it as a header view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_empty_with_recommend_header, null);
        GridItemDecoration gridItemDecoration = new GridItemDecoration(DisplayUtils.dip2px(mContext, 10));
        rcvRecommend.addItemDecoration(gridItemDecoration);
        rcvRecommend.setLayoutManager(gridLayoutManager);
        recommendGoodsAdapter = new RecommendGoodsAdapter();
        recommendGoodsAdapter.addHeaderView(view);
        rcvRecommend.setAdapter(recommendGoodsAdapter);
        recommendGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsRecommendBean goodsRecommendBean = (GoodsRecommendBean) adapter.getItem(position);
                // getItem can return null, so a tap that maps to no goods item is ignored.
                if (goodsRecommendBean == null) return;
                HashMap<String, Object> map = new HashMap<>();
                map.put("goodsId", goodsRecommendBean.getGoodsId());
                //访问入口标识
                map.put("accessEntrance", 4);
                FlutterBoostRouteOptions uploadOptions = new FlutterBoostRouteOptions.Builder()
                        .arguments(map).pageName("flutterroute://mall/index/goods_details_page").build();
                FlutterBoost.instance().open(uploadOptions);
            }
        });
    }

    @Override
    protected void initView() {
        // Registered before the list is set up so filter and refresh events can reach it; paired
        // with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        swrfOrder.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        // Pull-to-refresh callbacks go to onRefresh below.
        swrfOrder.setOnRefreshListener(this);
        initOrderListAdapter();
        initRecommendAdapter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the address picker result and, separately, the return from the app settings
        // screen opened by the permission flow.
        if (requestCode == REQUEST_CODE) {
            // RESULT_OK is the static Activity constant, reached here through the activity
            // instance.
            if (getActivity().RESULT_OK == resultCode && data != null) {
                OrderAddressBean mOrderAddressBean = (OrderAddressBean) data.getSerializableExtra("address");
                if (mOrderAddressBean != null) {
                    // Copies the picked address, including its order id, into the patch object;
                    // the original address object is passed along too so addressModifySuccess can
                    // update the row.
                    PatchOrderBean mPatchOrderBean = new PatchOrderBean();
                    mPatchOrderBean.setReceiverName(mOrderAddressBean.getName());
                    mPatchOrderBean.setReceiverPhone(mOrderAddressBean.getPhone());
                    mPatchOrderBean.setProvince(mOrderAddressBean.getProvince());
                    mPatchOrderBean.setCity(mOrderAddressBean.getCity());
                    mPatchOrderBean.setArea(mOrderAddressBean.getArea());
                    mPatchOrderBean.setHouseNumber(mOrderAddressBean.getHouseNumber());
                    mPatchOrderBean.setOrderId(mOrderAddressBean.getOrderId());
                    mPatchOrderBean.setZzSendFlag(mOrderAddressBean.isZzSendFlag());

                    presenter.orderUpdate(mOrderAddressBean.getOrderId(), mPatchOrderBean, mOrderAddressBean);
                }
            }
        } else if (requestCode == PRC_CAMERA_AND_STORAGE) {
            // Only storage and camera are rechecked here, unlike the three permissions required in
            // cameraAndStorageRequest.
            String[] getCameraAndStrageyPerms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            if (EasyPermissions.hasPermissions(getActivity(), getCameraAndStrageyPerms)) {
                if (orderItem == null) return;
                presenter.getUserInfo(orderItem);
            }
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initData() {
        // First load uses the current pageIndex, which is 1 for a freshly created fragment.
        presenter.getOrderListByStatus(getStatus(), OrderListActivity.orderFilterTime, pageIndex);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset before querying so setData replaces the list instead of appending.
        pageIndex = 1;
        presenter.getOrderListByStatus(getStatus(), OrderListActivity.orderFilterTime, pageIndex);
        // The refresh header is closed after a fixed 2000 ms, independent of when the presenter
        // answers.
        swrfOrder.finishRefresh(2000);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request so setData sees a page above 1 and appends the response.
        pageIndex++;
        presenter.getOrderListByStatus(getStatus(), OrderListActivity.orderFilterTime, pageIndex);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here means events are no longer delivered once the view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped with the fragment; the presenter callbacks read this field without a null check.
        orderListAdapter = null;
    }

    @Override
    public void bindRecommendGoodsDataToUI(BQJListResponse<GoodsRecommendBean> goodsRecommendList) {
        // Recommendation mode: pull-to-refresh is disabled and the order list hidden while the
        // grid is shown; setData reverses all three settings.
        swrfOrder.setEnabled(false);
        rcvRecommend.setVisibility(View.VISIBLE);
        rcyOrder.setVisibility(View.GONE);
        recommendGoodsAdapter.setNewData(goodsRecommendList.getRows());
        recommendGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setData(OrderBean orderBean) {
        // Any order response switches back to list mode, even if it then returns early for a null
        // body.
        swrfOrder.setEnabled(true);
        rcvRecommend.setVisibility(View.GONE);
        rcyOrder.setVisibility(View.VISIBLE);
        if (orderBean == null) return;
        // Page 1 replaces the data; a page of fewer than 20 rows is treated as the last one. For
        // example 20 rows enables load-more, and a following page of 7 rows appends them and ends
        // loading, giving 27 rows.
        if (pageIndex == 1) {
            if (orderBean.getRows() != null && orderBean.getRows().size() > 0) {
                if (orderBean.getRows().size() < 20) {
                    orderListAdapter.loadMoreEnd();
                    orderListAdapter.setNewData(orderBean.getRows());
                    // Load-more stays off for a short first page, so the tail of the list never
                    // asks for page 2.
                    orderListAdapter.setEnableLoadMore(false);
                } else {
                    orderListAdapter.setNewData(orderBean.getRows());
                    orderListAdapter.setEnableLoadMore(true);
                }
            } else {
                // An empty first page clears any rows from an earlier filter or status and marks
                // loading as finished.
                orderListAdapter.setNewData(new ArrayList<OrderBean.RowsBean>());
                orderListAdapter.loadMoreEnd();
            }
            orderListAdapter.notifyDataSetChanged();
        } else {
            // Later pages first clear the loading state, then end loading when the page is short
            // or empty; an empty page adds nothing.
            orderListAdapter.loadMoreComplete();
            if (orderBean.getRows() != null && orderBean.getRows().size() > 0) {
                if (orderBean.getRows().size() < 20) {
                    orderListAdapter.loadMoreEnd();
                }
                orderListAdapter.addData(orderBean.getRows());
                orderListAdapter.notifyDataSetChanged();
            } else {
                orderListAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void deleteOrderSuccess(String orderId) {
        // Removes the row whose id matches; each row's order id must be non-null because equals is
        // called on it.
        for (int i = 0; i < orderListAdapter.getData().size(); i++) {
            if (orderListAdapter.getData().get(i).getOrderId().equals(orderId)) {
                orderListAdapter.getData().remove(i);
                orderListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void orderCancleSuccess() {
        // Cancelling changes the order's status, so the page is reloaded from the start rather
        // than patched.
        pageIndex = 1;
        presenter.getOrderListByStatus(getStatus(), OrderListActivity.orderFilterTime, pageIndex);
    }

    @Override
    public void orderRemindSuccess() {
        // A reminder also reloads page 1 so the row shows the server's updated state.
        pageIndex = 1;
        presenter.getOrderListByStatus(getStatus(), OrderListActivity.orderFilterTime, pageIndex);
    }

    @Override
    public void orderConfirmSuccess(String orderId, boolean isExtend) {
        // A normal confirm removes the row; an extension keeps it and leaves the list unchanged.
        if (!isExtend) {
            for (int i = 0; i < orderListAdapter.getData().size(); i++) {
                if (orderListAdapter.getData().get(i).getOrderId().equals(orderId)) {
                    orderListAdapter.getData().remove(i);
                    orderListAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    @Override
    public void addressModifySuccess(String orderId, OrderAddressBean model, int drdRemindType) {
        // Types 1 and 2 show a notice naming the same-day or next-day delivery area; any other
        // value shows no dialog but still patches the row.
        if (drdRemindType == 1 || drdRemindType == 2) {
            new BQJDialog(getActivity())
                    .setSingle(true)
                    .setYes("确定")
                    .setTitle("温馨提示")
                    .setMessage("您修改的收货地址不在" + (drdRemindType == 1 ? "当日达" : "次日达") + "地区,商品可能会晚一点送达哦！")
                    .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                        @Override
                        public void onYesClick() {

                        }

                        @Override
                        public void onNoClick() {

                        }
                    }).show();
        }
        // Patches the matching row with the new receiver data, and the list is redrawn once per
        // row visited.
        for (int i = 0; i < orderListAdapter.getData().size(); i++) {
            if (orderListAdapter.getData().get(i).getOrderId().equals(orderId)) {
                // The row's update counter goes up by one per successful change while it is below
                // 2, so from 0 a row is patched twice (0 to 1, 1 to 2) and later changes leave its
                // fields as they were.
                if (orderListAdapter.getItem(i).getUpdateAddress() < 2) {
                    orderListAdapter.getData().get(i).setUpdateAddress(orderListAdapter.getData().get(i).getUpdateAddress() + 1);
                    orderListAdapter.getData().get(i).setReceiverName(model.getName());
                    orderListAdapter.getData().get(i).setReceiverTelephone(model.getPhone());
                    orderListAdapter.getData().get(i).setAddressProvince(model.getProvince());
                    orderListAdapter.getData().get(i).setAddressCity(model.getCity());
                    orderListAdapter.getData().get(i).setAddressArea(model.getArea());
                    orderListAdapter.getData().get(i).setAddress(model.getHouseNumber());
                }
            }
            orderListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addCartSuccess(AddCartBean data) {
        // Shows a cart recommendation popup built from the add-to-cart response.
        new XPopup.Builder(getActivity())
                .asCustom(new CartRecommendPopupWindow(getActivity(), data))
                .show();
    }
}
