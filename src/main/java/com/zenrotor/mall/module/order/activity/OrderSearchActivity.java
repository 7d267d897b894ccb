/*
 * Searches the user's orders by a typed keyword, shows the results in a paged, pull-to-refresh
 * list, and turns taps on each order row into order actions. A search starts from the keyboard's
 * search key or the search button. Both reset page to 1 and ask the presenter for results, which
 * come back through setOrderSearchDataUI. The page field and the adapter's row list are shared
 * state: later presenter callbacks replace, append to, edit or remove rows based on them. Row
 * buttons are dispatched by their visible label text, so each case string must match the text the
 * adapter puts on the button.
 */
package com.zenrotor.mall.module.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.module.main.entity.EggsMapBean;
import com.zenrotor.mall.module.order.adapter.OrderListAdapter;
import com.zenrotor.mall.module.order.contact.OrderSearchView;
import com.zenrotor.mall.module.order.entity.AddCartBean;
import com.zenrotor.mall.module.order.entity.OrderAddCartBean;
import com.zenrotor.mall.module.order.entity.OrderAddressBean;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.presenter.OrderSearchPresenter;
import com.zenrotor.mall.module.user.activity.AddressManagerActivity;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.old.bean.PatchOrderBean;
import com.zenrotor.mall.old.bean.PutTuiHuanBean;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.CustomRefreshHeader;
import com.zenrotor.mall.view.EmptyView;
import com.zenrotor.mall.view.dialog.BQJDialog;
import com.zenrotor.mall.view.dialog.CancleOrderDialog;
import com.zenrotor.mall.view.popupwindow.CartRecommendPopupWindow;
import com.zenrotor.mall.view.popupwindow.SearchEggOutPopupWindow;
import com.zenrotor.mall.view.popupwindow.SearchEggPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.idlefish.flutterboost.FlutterBoost;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OrderSearchView so the presenter can push results and action outcomes back here. The
 * refresh and load-more listeners both run the same keyword search and differ only in the page
 * they request.
 */
public class OrderSearchActivity extends KBaseActivity<OrderSearchPresenter> implements OrderSearchView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Ties the address-manager result back to this screen; onActivityResult ignores any result
     * that does not carry this code.
     */
    private final static int REQUEST_CODE = 17;

    @BindView(R.id.img_serach_back)
    ImageView imgSerachBack;
    @BindView(R.id.et_serach_keyword)
    EditText etSerachKeyword;

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.search_toolbar)
    Toolbar searchToolbar;
    @BindView(R.id.rcy_seach)
    RecyclerView rcySeach;
    @BindView(R.id.swr_search)
    SmartRefreshLayout swrSearch;
    /**
     * 1-based page of the current search. New searches, refreshes and several action callbacks
     * reset it to 1, and load-more increments it. setOrderSearchDataUI reads it when a response
     * arrives to decide between replacing and appending rows.
     */
    private int page = 1;

    /**
     * Holds the displayed rows. The delete, confirm and address callbacks change its data list in
     * place and then notify it.
     */
    OrderListAdapter orderListAdapter;

    @BindView(R.id.ll_order_search_container)
    LinearLayout llOrderSearchContainer;

    /**
     * Needs no extras: the screen opens with an empty keyword and an empty list.
     */
    public static void jumpOrderSearchActivity(Activity context) {
        context.startActivity(new Intent(context, OrderSearchActivity.class));
    }

    @Override
    protected void initView() {
        swrSearch.setRefreshHeader(new CustomRefreshHeader(this));
        //设置keyword输入框内文字
        etSerachKeyword.setHintTextColor(getContext().getResources().getColor(R.color.baise));
        etSerachKeyword.setHint("输入姓名、手机号、订单号");

        //设置recyclerview
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rcySeach.setLayoutManager(manager);

        // The adapter shows this view whenever its data is empty: before the first search, and
        // after a search that returns no rows.
        EmptyView emptyView = new EmptyView.Builder(this)
                .logo(R.mipmap.ic_empty_search)
                .title("why？搜索不到啊~")
                .build();
        orderListAdapter = new OrderListAdapter(this);
        rcySeach.setAdapter(orderListAdapter);
        orderListAdapter.setEmptyView(emptyView);
        swrSearch.setOnRefreshListener(this);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the user scrolls
        // near the last row.
        orderListAdapter.setOnLoadMoreListener(this, rcySeach);

        //搜索按钮事件
        etSerachKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is handled here. Returning false for any other action
                // leaves it to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //处理事件
                    if (TextUtils.isEmpty(etSerachKeyword.getText().toString())) {
                        ToastUtils.showShortToast(OrderSearchActivity.this, "请输入收件人姓名或手机号");
                    } else {
                        hideKeyboard(etSerachKeyword);
                        // Must be reset before the request, because setOrderSearchDataUI reads
                        // page to know that the response replaces the list.
                        page = 1;
                        presenter.orderSearchByKeywords(page, etSerachKeyword.getText().toString());
                    }

                    // Returning true consumes the search action.
                    return true;
                } else {
                    return false;
                }
            }
        });

        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The row's order is looked up by adapter position; the null check stops the
                // switch from running for a position with no item.
                OrderBean.RowsBean orderBean = (OrderBean.RowsBean) adapter.getItem(position);
                if (orderBean == null) {
                    return;
                }

                // The action depends on which child view inside the row was tapped.
                switch (view.getId()) {
                    case R.id.ll_predict_send_time:
                        //查看物流详情
                        Map<String, Object> mapTask = new HashMap<>();
                        mapTask.put("orderId", orderBean.getOrderId());
                        mapTask.put("memberId", orderBean.getMemberId());
                        // Opens the Flutter logistics page, keyed by the order's id and member id.
                        FlutterBoost.instance().open("flutterroute://mall/me/logistics_details_page", mapTask);
                        break;
                    case R.id.ll_order_item_container:
                        //点击跳转详情
                        //当为维权中的订单时,点击条目打开维权的详情界面
                        if (OrderStatusEnum.SAFEGUARDING.getStatus().equals(orderBean.getStatus())) {
                            RefundOrderDetailsActivity.jumpSafeguardOrderDeatilPage(OrderSearchActivity.this, orderBean.getOrderId());
                        } else {
                            OrderDetailsActivity.jumpOrderDeatilPage(OrderSearchActivity.this, orderBean.getOrderId());
                        }
                        break;
                    case R.id.ll_modify_address:
                        //修改地址
                        Intent intent = new Intent(OrderSearchActivity.this, AddressManagerActivity.class);
                        // The typego extra is passed as "2" along with the order id. The chosen
                        // address returns through onActivityResult under REQUEST_CODE.
                        intent.putExtra("typego", "2");
                        intent.putExtra("orderId", orderBean.getOrderId());
                        startActivityForResult(intent, REQUEST_CODE);
                        break;
                    case R.id.img_show_more:
                        //显示more item pop
                        showPopUp(view, OrderStatusEnum.showMoreTxt(orderBean.getStatus()), orderBean);
                        break;
                    case R.id.tv_btn1:
                        //点击btn1
                        button1Click(((TextView) view.findViewById(R.id.tv_btn1)).getText().toString(), orderBean);
                        break;
                    case R.id.tv_btn2:
                        //点击btn2
                        button2Click(((TextView) view.findViewById(R.id.tv_btn2)).getText().toString(), orderBean);
                        break;
                    case R.id.tv_btn3:
                        //点击btn3
                        button3Click(((TextView) view.findViewById(R.id.tv_btn3)).getText().toString(), orderBean);
                        break;
                    case R.id.tv_btn4:
                        //点击btn4
                        Map<String, Object> mapReceipt = new HashMap<>();
                        mapReceipt.put("orderId", orderBean.getOrderId());
                        // The member id sent here is the logged-in member's id from preferences,
                        // not the memberId stored on the order.
                        mapReceipt.put("directMemberId", BQJSPUtils.getMemberId(OrderSearchActivity.this));
                        FlutterBoost.instance().open("flutterroute://mall/order/order_receipt_page", mapReceipt);
                        break;
                }
            }
        });

    }

    /**
     * Left empty, so nothing loads at start; the list stays on its empty view until the first
     * search.
     */
    @Override
    protected void initData() {

    }

    @Override
    public OrderSearchPresenter initPresenter() {
        return new OrderSearchPresenter(this);
    }

    /**
     * btn3点击事件,只有加入购物车
     */
    private void button3Click(String btnText, OrderBean.RowsBean oderItem) {
        // Only the add-to-cart label does anything; any other text falls through with no effect.
        switch (btnText) {
            case "加入购物车":
                OrderAddCartBean orderAddCartBean = new OrderAddCartBean();

                List<OrderAddCartBean.AddCartBean> list = new ArrayList<>();
                // An order with a null or empty goods list sends no request.
                if (oderItem.getGoodsList() != null && oderItem.getGoodsList().size() > 0) {
                    for (OrderBean.RowsBean.GoodsListBean goodsListBean : oderItem.getGoodsList()) {
                        // Each goods line is copied as goods id, count and price into one batch,
                        // so the whole order is added to the cart in a single presenter call.
                        list.add(new OrderAddCartBean.AddCartBean(goodsListBean.getGoodsId(), goodsListBean.getCount(), goodsListBean.getPrice()));
                    }
                    orderAddCartBean.setOrderCartList(list);
                    presenter.orderAddCart(orderAddCartBean);
                }
                break;
        }
    }

    /**
     * btn2点击事件,取消订单  删除订单  查看物流  取消售后
     */
    private void button2Click(String btnText, OrderBean.RowsBean oderItem) {
        switch (btnText) {
            case "取消订单":
                // The presenter is called only when the dialog reports a reason. The callback
                // captures the order so that the id is still available after the dialog closes.
                CancleOrderDialog cancleOrderDialog = new CancleOrderDialog(this, new CancleOrderDialog.OnCancleBtnClickListenner() {
                    @Override
                    public void onCancle(String reason) {
                        presenter.orderCancle(oderItem.getOrderId(), reason);
                    }

                });
                // The dialog is shown as a popup anchored to the bottom of the root container.
                cancleOrderDialog.showAtLocation(llOrderSearchContainer, Gravity.BOTTOM, 0, 0);
                break;
            case "删除订单":
                orderDelete(oderItem.getOrderId());
                break;
            case "取消售后":
                // The access token is read from the app's shared preferences file and travels
                // inside the request body, not as a separate argument.
                String access_token = (String) SharedPreferencesHelper.getInstance(this, BQJSPUtils.SP_FILE_NAME).getValue("token", "");
                PutTuiHuanBean putTuiHuanBean = new PutTuiHuanBean();
                // Uses only the first goods entry, for both the goods id and the order goods id.
                // It requires the goods list to have at least one entry.
                putTuiHuanBean.setGoodsId(oderItem.getGoodsList().get(0).getGoodsId());
                putTuiHuanBean.setOrderId(oderItem.getOrderId());
                putTuiHuanBean.setOrderGoodsId(oderItem.getGoodsList().get(0).getId());
                putTuiHuanBean.setAccess_token(access_token);
                new BQJDialog(this)
                        .setTitle("取消售后")
                        .setMessage("取消售后将无法申请退换！")
                        .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                            @Override
                            public void onYesClick() {//确定
                                // The bean is turned into JSON with Gson only when the user
                                // confirms; declining does nothing.
                                presenter.cancleAfterMarket(new Gson().toJson(putTuiHuanBean));
                            }

                            @Override
                            public void onNoClick() {//取消

                            }
                        })
                        .show();
                break;
            case "查看物流":
                Map<String, Object> mapTask = new HashMap<>();
                mapTask.put("orderId", oderItem.getOrderId());
                mapTask.put("memberId", oderItem.getMemberId());
                // Same Flutter logistics page and arguments as a tap on the row's
                // predicted-send-time area.
                FlutterBoost.instance().open("flutterroute://mall/me/logistics_details_page", mapTask);
                break;
        }
    }

    /**
     * btn1点击事件
     */
    private void button1Click(String btnText, OrderBean.RowsBean oderItem) {
        switch (btnText) {
            case "付款":
                //判断是不是含有运费险  如果含有运费险就提示含有
                if (oderItem.isInsuranceFreightFlag()) {
                    ToastUtils.showShortToast(this, "此订单含有运费险,请去小程序中支付");
                    return;
                }
                //剩余支付时间
                int orderCutTime = (int) (oderItem.getExpireTime() - System.currentTimeMillis());

                // The price goes as a string made by concatenation; the trailing false and 0 are
                // passed unchanged to the cashier launcher.
                CashierDeskActivity.jumpCashierDeskActivity(this, oderItem.getOrderId(), oderItem.getPrice() + "", orderCutTime, false, 0);
                break;
            case "填写快递":
            case "修改退货单号":
                // Both labels open the same screen with the first goods entry's refund id and an
                // empty second argument.
                InputExpressActivity.jumpInputExpressActivity(this, oderItem.getGoodsList().get(0).getRefundId(), "");
                break;
            case "联系客服":
                //联系客服
                presenter.getUserInfo(oderItem);
                break;
            case "查看详情":
                //查看详情
                RefundOrderDetailsActivity.jumpSafeguardOrderDeatilPage(this, oderItem.getOrderId());
                break;
            case "确认收货":
                //确认收货
                new BQJDialog(this)
                        .setTitle("确认收货")
                        .setMessage("检查商品完好后请确认收货哦！")
                        .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                            @Override
                            public void onYesClick() {//确定-->确认收货

                                // false marks a real receipt confirmation; orderConfirmSuccess
                                // then removes the row from the list.
                                presenter.orderConfirm(oderItem.getOrderId(), false);
                            }

                            @Override
                            public void onNoClick() {//取消

                            }
                        })
                        .show();
                break;
            case "重新申请":
                //重新申请
                String receiveName = oderItem.getReceiverName();
                String receivePhone = oderItem.getReceiverTelephone();
                String province = oderItem.getAddressProvince();
                String city = oderItem.getAddressCity();
                String district = oderItem.getAddressArea();
                String address = oderItem.getAddress();
                RefundOrChangeActivity.jumpRefundOrChangeActivity(this,
                        oderItem.getOrderId(),
                        oderItem.getStatus(),
                        oderItem.getOrderCode(),
                        (receiveName + "  " + receivePhone + "  " + province + city + district + address),
                        oderItem.getGoodsList().get(0),
                        oderItem.getErpStatus(),
                        "");
                break;
            case "查看评价":
                //查看评价
                Map<String, Object> mapEvaluate = new HashMap<>();
                mapEvaluate.put("orderId", oderItem.getOrderId());
                FlutterBoost.instance().open("flutterroute://mall/me/mine_order_evaluate", mapEvaluate);
                break;
            case "评价":
                //评价
                OrderEvaluateActivity.jumpOrderEvaluate(this, oderItem.getOrderId());
                break;
            // The safeguarding and refunding labels only show a waiting message; they send no
            // request.
            case "维权中":
                ToastUtils.showShortToast(this, "商家正在确认中，请耐心等待");
                break;
            case "删除订单":
                //删除时传递orderId 过来
                orderDelete(oderItem.getOrderId());
                break;
            case "退款中":
                ToastUtils.showShortToast(this, "正在退款中，请耐心等待");
                break;
            case "提醒发货":
                presenter.orderRemind(oderItem.getOrderId());
                break;
        }

    }

    /**
     * 根据彩蛋活动类型展示搜索彩蛋弹框
     */
    @Override
    public void showSearchEggsDialog(EggsMapBean eggsMapBean) {
        // Act type 1 shows the popup built from the bean; type 2 shows a different popup that does
        // not receive the bean; any other type shows nothing.
        if (eggsMapBean.getEggsActType() == 1) {
            new XPopup.Builder(this).dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .asCustom(new SearchEggPopupWindow(this, eggsMapBean)).show();
        } else if (eggsMapBean.getEggsActType() == 2) {
            new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .asCustom(new SearchEggOutPopupWindow(getContext())).show();
        }
    }

    /**
     * Builds a small popup holding a single text entry and places it just above the tapped view.
     * Its only actions are delete and delayed receipt.
     */
    private void showPopUp(View blueDot, String showMoreMenuTxt, OrderBean.RowsBean oderItem) {
        // 获取状态弹窗
        // 初始化弹框内容
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setBackgroundColor(Color.GRAY);
        linearLayout.setGravity(Gravity.CENTER);//设置内容在布局上居中
        // This replaces the gray background set just above, so the gray never shows.
        linearLayout.setBackgroundResource(R.mipmap.ic_order_more_bg);//设置背景图片
        // 设置文字TextView的属性
        TextView tv = new TextView(this);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setText(showMoreMenuTxt);
        tv.setTextSize(12);
        tv.setTextColor(getResources().getColor(R.color.color333333));
        linearLayout.addView(tv);
        // 初始化弹窗
        final PopupWindow popupWindow = new PopupWindow(linearLayout, 160, 90);
        // 哪里点击哪里消失，需要设置这两个属性
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // 设置弹框的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // 弹窗位置设置
        int[] location = new int[2];
        // The tapped view's screen position anchors the popup.
        blueDot.getLocationOnScreen(location);
        int xOffset = location[0]; // 水平偏移量
        // Subtracting the popup height places it directly above the view. For example, a view at
        // screen (600, 1200) puts the popup's top-left corner at (600, 1110).
        int yOffset = location[1] - popupWindow.getHeight(); // 垂直偏移量

        //各个条目的点击事件
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matches on the shown text. Any text other than these two labels does nothing and
                // leaves the popup open.
                if ("删除订单".equals(tv.getText())) {
                    popupWindow.dismiss();
                    orderDelete(oderItem.getOrderId());
                } else if ("延迟收货".equals(tv.getText())) {
                    // A delay is allowed only once per order. Passing true marks the request as an
                    // extension, which orderConfirmSuccess ignores, so the row stays in the list.
                    if (!oderItem.isDelayedOnce()) {//判断是否能进行延长收货
                        presenter.orderConfirm(oderItem.getOrderId(), true);
                    } else {
                        ToastUtils.showShortToast(OrderSearchActivity.this, "已进行延长收货，每笔订单只能延长一次哦！");
                    }
                }
            }
        });

        // 设置在视图中的位置
        popupWindow.showAtLocation(blueDot, Gravity.NO_GRAVITY, xOffset, yOffset);
    }

    /**
     * Shared by button 1, button 2 and the more-menu popup. The request is sent only on
     * confirmation, and deleteOrderSuccess then drops the row.
     */
    private void orderDelete(String orderId) {
        new BQJDialog(this)
                .setTitle("确定要删除此订单吗？")
                .setMessage("删除之后不可恢复哦！")
                .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                    @Override
                    public void onYesClick() {//确定删除
                        presenter.orderDelete(orderId);
                    }

                    @Override
                    public void onNoClick() {//取消

                    }
                })
                .show();
    }

    /**
     * Back finishes the screen. The search button repeats the keyboard-search path, but hides the
     * keyboard using the button's window token.
     */
    @OnClick({R.id.img_serach_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_serach_back:
                finish();
                break;
            case R.id.tv_search:
                //如果输入框内容为空
                if (TextUtils.isEmpty(etSerachKeyword.getText().toString())) {
                    ToastUtils.showShortToast(this, "请输入收件人姓名或手机号");
                } else {
                    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    page = 1;
                    presenter.orderSearchByKeywords(page, etSerachKeyword.getText().toString());
                }
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_search;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh re-runs the current keyword from page 1. Unlike the two search triggers, it does
        // not check for a blank keyword.
        page = 1;
        presenter.orderSearchByKeywords(page, etSerachKeyword.getText().toString());
        // Ends the refresh header animation after 2000 ms, whether or not the search response has
        // arrived by then.
        swrSearch.finishRefresh(2000);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request so that setOrderSearchDataUI treats the response as a
        // page to append.
        page = page + 1;
        presenter.orderSearchByKeywords(page, etSerachKeyword.getText().toString());
    }

    @Override
    public void addressModifySuccess(String orderId, OrderAddressBean addressBean, int drdRemindType) {
        // Only types 1 and 2 show the notice. Type 1 names same-day delivery in the message; type 2
        // names next-day delivery. The row is updated in every case.
        if (drdRemindType == 1 || drdRemindType == 2) {
            // A single-button notice; both listener methods are empty, so closing it changes
            // nothing.
            new BQJDialog(this)
                    .setSingle(true)
                    .setYes("确定")
                    .setTitle("温馨提示")
                    .setMessage("您修改的收货地址不在" + (drdRemindType == 1 ? "当日达" : "次日达") + "地区,商品可能会晚一点送达哦！")
                    .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                        @Override
                        public void onYesClick() {//确定
                        }

                        @Override
                        public void onNoClick() {//取消
                        }
                    })
                    .show();
        }
        //修改次数少于2次时,累加次数并把新地址更新到界面上
            for (int i = 0; i < orderListAdapter.getData().size(); i++) {
                // Rows are matched by order id, and every row with that id is checked.
                if (orderListAdapter.getData().get(i).getOrderId().equals(orderId)) {
                    // The counter caps edits at two. A row at 1 becomes 2 and takes the new
                    // address; a row already at 2 keeps its old fields even though this callback
                    // ran.
                    if (orderListAdapter.getData().get(i).getUpdateAddress() < 2) {
                        orderListAdapter.getData().get(i).setUpdateAddress(orderListAdapter.getData().get(i).getUpdateAddress() + 1);
                        //修改界面上的地址相关属性
                        orderListAdapter.getData().get(i).setReceiverName(addressBean.getName());
                        orderListAdapter.getData().get(i).setReceiverTelephone(addressBean.getPhone());
                        orderListAdapter.getData().get(i).setAddressProvince(addressBean.getProvince());
                        orderListAdapter.getData().get(i).setAddressCity(addressBean.getCity());
                        orderListAdapter.getData().get(i).setAddressArea(addressBean.getArea());
                        // The address bean's house number fills the row's address field, which is
                        // the street part shown after province, city and area.
                        orderListAdapter.getData().get(i).setAddress(addressBean.getHouseNumber());
                    }
                }
                orderListAdapter.notifyDataSetChanged();
            }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the address manager that carries data is handled;
        // cancelled or empty results are ignored.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // The order id used below comes from the returned address bean, not from the row that
            // was tapped.
            OrderAddressBean orderAddressBean = (OrderAddressBean) data.getSerializableExtra("address");
            if (orderAddressBean != null) {
                //利用presenter请求接口去拿到返回结果,根据快递类型进行提示
                PatchOrderBean patchOrderBean = new PatchOrderBean();
                patchOrderBean.setReceiverName(orderAddressBean.getName());
                patchOrderBean.setReceiverPhone(orderAddressBean.getPhone());
                patchOrderBean.setProvince(orderAddressBean.getProvince());
                patchOrderBean.setCity(orderAddressBean.getCity());
                patchOrderBean.setArea(orderAddressBean.getArea());
                patchOrderBean.setHouseNumber(orderAddressBean.getHouseNumber());
                patchOrderBean.setZzSendFlag(orderAddressBean.isZzSendFlag());
                patchOrderBean.setOrderId(orderAddressBean.getOrderId());
                //拿到地址相关信息，传给接口用于修改
                presenter.orderUpdate(orderAddressBean.getOrderId(), patchOrderBean, orderAddressBean);
            }
        }
    }

    /**
     * Returns early on a null response, leaving the list and load-more state unchanged.
     */
    @Override
    public void setOrderSearchDataUI(OrderBean orderBean) {

        if (orderBean == null) {
            return;
        }

        //如果page为1的时候 加载新的数据
        if (page == 1) {
            if (orderBean.getRows() != null && orderBean.getRows().size() > 0) {
                //不足一页时关闭加载更多
                if (orderBean.getRows().size() < 20) {
                    orderListAdapter.loadMoreEnd();
                    orderListAdapter.setNewData(orderBean.getRows());
                    orderListAdapter.setEnableLoadMore(false);
                } else {
                    orderListAdapter.setNewData(orderBean.getRows());
                    orderListAdapter.setEnableLoadMore(true);
                }
            } else {
                // An empty or null first page clears the list so that the empty view shows.
                orderListAdapter.setNewData(new ArrayList<OrderBean.RowsBean>());
                orderListAdapter.loadMoreEnd();
            }
            orderListAdapter.notifyDataSetChanged();

        } else {//加载更多时追加数据
            // Clears the adapter's loading state before deciding whether more pages remain.
            orderListAdapter.loadMoreComplete();
            if (orderBean.getRows() != null && orderBean.getRows().size() > 0) {
                // A short page, say 7 rows on page 3, is appended and then marks loading as
                // finished; a full 20-row page leaves load-more active.
                if (orderBean.getRows().size() < 20) {
                    orderListAdapter.loadMoreEnd();
                }
                orderListAdapter.addData(orderBean.getRows());
                orderListAdapter.notifyDataSetChanged();
            } else {
                // An empty later page ends loading without changing the rows already shown.
                orderListAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void deleteOrderSuccess(String orderId) {
        // Removes rows whose order id matches the deleted order, working directly on the adapter's
        // data list.
        for (int i = 0; i < orderListAdapter.getData().size(); i++) {
            if (orderListAdapter.getData().get(i).getOrderId().equals(orderId)) {
                orderListAdapter.getData().remove(i);
                orderListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void orderCancleSuccess() {
        // Cancelling changes the order's status and buttons, so the search is re-run from page 1
        // instead of editing the row.
        page = 1;
        presenter.orderSearchByKeywords(page, etSerachKeyword.getText().toString());
    }

    @Override
    public void orderRemindSuccess() {
        page = 1;
        presenter.orderSearchByKeywords(page, etSerachKeyword.getText().toString());
    }

    @Override
    public void orderConfirmSuccess(String orderId, boolean isExtend) {
        // Only a real receipt confirmation removes the row; an extension leaves the list
        // untouched.
        if (!isExtend) {//把这个item移除
            for (int i = 0; i < orderListAdapter.getData().size(); i++) {
                if (orderListAdapter.getData().get(i).getOrderId().equals(orderId)) {
                    orderListAdapter.getData().remove(i);
                    orderListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void refreshDataUI() {
        //刷新界面
        page = 1;
        // Called by the presenter when results need reloading; it repeats the current keyword
        // search from page 1.
        presenter.orderSearchByKeywords(page, etSerachKeyword.getText().toString());
    }

    @Override
    public void addCartSuccess(AddCartBean addCartBean) {
        //加入购物车成功提示
        new XPopup.Builder(OrderSearchActivity.this).asCustom(new CartRecommendPopupWindow(OrderSearchActivity.this, addCartBean)).show();

    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard(View view) {
        // Hides the soft keyboard using the window token of the given view, so the view must be
        // attached to a window.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
