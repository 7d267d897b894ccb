/*
 * Displays a paged list of after-sale orders for one status code, passed in as the fragment
 * argument "type". initData asks the ExchangeOrderPresenter for page 1, and the presenter answers
 * through setDataUI. setDataUI replaces the rows on page 1 and appends them on later pages, using
 * the shared pageIndex field to decide. Pull-to-refresh and refreshDataUI reset pageIndex to 1,
 * and load-more increments it. Taps on a row's buttons are dispatched by the button's current
 * label text to toasts, dialogs, other screens, Flutter routes or presenter calls.
 */
package com.zenrotor.mall.module.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseFragment;
import com.zenrotor.mall.module.order.adapter.OrderListAdapter;
import com.zenrotor.mall.module.order.contact.ExchangeOrderView;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.presenter.ExchangeOrderPresenter;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.old.bean.PutTuiHuanBean;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.CustomRefreshHeader;
import com.zenrotor.mall.view.EmptyView;
import com.zenrotor.mall.view.dialog.BQJDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.idlefish.flutterboost.FlutterBoost;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

/**
 * 售后列表界面
 */

public class RefundListFragment extends KBaseFragment<ExchangeOrderPresenter>
        implements ExchangeOrderView, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    @BindView(R.id.ordreturn_rv)
    RecyclerView ordreturnRv;
    @BindView(R.id.ordreturn_cf)
    SmartRefreshLayout ordreturnCf;

    /**
     * Factory used by the tab host. The status code travels in the arguments bundle, so it is
     * restored when the fragment is re-created.
     */
    public static RefundListFragment getInstance(int type) {
        RefundListFragment fragment = new RefundListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int getType() {
        // Returns 0 when the fragment was created without the "type" argument.
        return getArguments().getInt("type", 0);
    }

    OrderListAdapter orderListAdapter = null;
    /**
     * The page being requested. A value of 1 means the next result replaces the list; anything
     * larger means it is appended.
     */
    private int pageIndex = 1;
    private static final int REQUEST_CODE = 10001;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_exchange_order;
    }

    @Override
    protected void initView() {
        // Pull-down gestures call onRefresh on this fragment.
        ordreturnCf.setRefreshHeader(new CustomRefreshHeader(getActivity()));//设置头部
        ordreturnCf.setOnRefreshListener(this);//刷新监听
        //List
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        ordreturnRv.setLayoutManager(manager);
        //Adapter
        orderListAdapter = new OrderListAdapter(getActivity());
        EmptyView view = new EmptyView.Builder(getActivity())
                .logo(R.mipmap.ic_empty_order)
                .title("sorry~你已经没有订单了~")
                .build();
        // The adapter shows this view whenever its row list is empty.
        orderListAdapter.setEmptyView(view);
        // Scrolling near the end of ordreturnRv triggers onLoadMoreRequested.
        orderListAdapter.setOnLoadMoreListener(this, ordreturnRv);
        ordreturnRv.setAdapter(orderListAdapter);
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // A position with no row is ignored.
                OrderBean.RowsBean item = (OrderBean.RowsBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // Buttons 1 to 3 pass their displayed text to the matching handler. What a slot
                // does therefore depends on the label the adapter set for that order.
                switch (view.getId()) {
                    case R.id.tv_btn1: {
                        //按钮1
                        String btnText = ((TextView) view.findViewById(R.id.tv_btn1)).getText().toString();
                        button1Click(btnText, item);
                    }
                    break;
                    case R.id.tv_btn2: {
                        //按钮2
                        String btnText = ((TextView) view.findViewById(R.id.tv_btn2)).getText().toString();
                        button2Click(btnText, item);
                    }
                    break;
                    case R.id.tv_btn3: {
                        //按钮3
                        String btnText = ((TextView) view.findViewById(R.id.tv_btn3)).getText().toString();
                        button3Click(btnText, item);
                    }
                    break;
                    case R.id.tv_btn4: {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("orderId", item.getOrderId());
                        map.put("directMemberId", BQJSPUtils.getMemberId(getActivity()));
                        // Opens a Flutter page, passing the order id and the stored member id as
                        // route arguments.
                        FlutterBoost.instance().open("flutterroute://mall/order/order_receipt_page", map);
                    }
                    break;
                    case R.id.ll_order_item_container: {
                        //订单详情
                        RefundOrderDetailsActivity.jumpSafeguardOrderDeatilPage(getActivity(), item.getOrderId());
                    }
                    break;
                }
            }
        });
    }

    /**
     * 按钮1点击
     */
    private void button1Click(String btnText, final OrderBean.RowsBean oderItem) {
        // Maps the first button's label to an action; any label not listed falls to default and
        // does nothing. The two waiting states only show a toast.
        switch (btnText) {
            default:
                break;
            case "维权中": {
                ToastUtils.showShortToast(getActivity(), "商家正在确认中，请耐心等待");
            }
            break;
            case "退款中": {
                ToastUtils.showShortToast(getActivity(), "卖家已确认，请耐心等待");
            }
            break;
            case "重新申请": {
                // Builds the original address for the re-application screen: name, two spaces,
                // phone, two spaces, then province, city, area and street joined with no
                // separators, e.g. "N  P  ABCD". Only the first goods line is passed on, and the
                // order user id is an empty string.
                String userName = oderItem.getReceiverName();
                String userPhone = oderItem.getReceiverTelephone();
                String addressProvince = oderItem.getAddressProvince();
                String addressCity = oderItem.getAddressCity();
                String addressArea = oderItem.getAddressArea();
                String addressDetail = oderItem.getAddress();
                RefundOrChangeActivity.jumpRefundOrChangeActivity(getActivity(), oderItem.getOrderId(), oderItem.getStatus(), oderItem.getOrderCode(),
                        userName + "  "
                                + userPhone + "  "
                                + addressProvince + addressCity + addressArea + addressDetail
                        , oderItem.getGoodsList().get(0), oderItem.getErpStatus(), "");
            }
            break;
            // Both labels open the same express-number input screen, passing the refund id of the
            // first goods line.
            case "填写快递":
            case "修改退货单号": {
                //填写快递
                InputExpressActivity.jumpInputExpressActivity(getActivity(), oderItem.getGoodsList().get(0).getRefundId(), "");
            }
            break;
            case "联系客服": {
                //联系客服
                presenter.getUserInfo(oderItem);
            }
            break;
            // The confirm-receipt request is sent only when the user taps yes in the dialog;
            // tapping no does nothing.
            case "确认收货": {
                //确认收货
                new BQJDialog(getActivity())
                        .setTitle("确认收货")
                        .setMessage("检查商品完好后请确认收货哦！")
                        .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                            @Override
                            public void onYesClick() {
                                presenter.receiver(oderItem.getOrderId());
                            }

                            @Override
                            public void onNoClick() {
                            }
                        })
                        .show();
            }
            break;
            case "查看详情": {
                //查看详情
                RefundOrderDetailsActivity.jumpSafeguardOrderDeatilPage(getActivity(), oderItem.getOrderId());
            }
            break;
        }
    }

    /**
     * 按钮2点击
     */
    private void button2Click(String btnText, final OrderBean.RowsBean oderItem) {
        // The second button handles only the logistics and cancel-after-sale labels; other labels
        // are ignored.
        switch (btnText) {
            default:
                break;
            case "查看物流": {
                //查看物流
                HashMap<String, Object> map = new HashMap<>();
                // The Flutter logistics page receives the order id and the order's own member id,
                // not the stored one used for the receipt page.
                map.put("orderId", oderItem.getOrderId());
                map.put("memberId", oderItem.getMemberId());//会员
                FlutterBoost.instance().open("flutterroute://mall/me/logistics_details_page", map);
            }
            break;
            case "取消售后": {
                //取消售后
                String access_token = (String) SharedPreferencesHelper.getInstance(getActivity(), BQJSPUtils.SP_FILE_NAME).getValue("token", "");
                // The request bean is filled before the dialog opens. It takes the first goods
                // line's goods id and line id, plus the token read from shared preferences, which
                // is an empty string when none is stored.
                final PutTuiHuanBean putTuiHuanBean = new PutTuiHuanBean();
                putTuiHuanBean.setGoodsId(oderItem.getGoodsList().get(0).getGoodsId());
                putTuiHuanBean.setOrderId(oderItem.getOrderId());
                putTuiHuanBean.setOrderGoodsId(oderItem.getGoodsList().get(0).getId());
                putTuiHuanBean.setAccess_token(access_token);
                new BQJDialog(getActivity())
                        .setTitle("取消售后")
                        .setMessage("取消售后将无法申请退换！")
                        .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                            @Override
                            public void onYesClick() {
                                // The bean is serialized to JSON with Gson and sent only after the
                                // user confirms.
                                presenter.cancleAfterMarket(new Gson().toJson(putTuiHuanBean));
                            }

                            @Override
                            public void onNoClick() {
                            }
                        }).show();
            }
            break;
        }
    }

    /**
     * 按钮3点击
     */
    private void button3Click(String btnText, final OrderBean.RowsBean orderItem) {
        // The third button reacts only to the contact-service label, making the same presenter
        // call as button1Click.
        switch (btnText) {
            default:
                break;
            case "联系客服": {
                //联系客服
                presenter.getUserInfo(orderItem);
            }
            break;
        }
    }

    @Override
    protected void initData() {
        // Initial load, with pageIndex still at its starting value of 1.
        presenter.getRefundOrderListByStatus(getType(), pageIndex);
    }

    @Override
    public ExchangeOrderPresenter initPresenter() {
        return new ExchangeOrderPresenter(this);
    }

    @Override
    public void setDataUI(OrderBean orderBean) {
        // A null result leaves the current list untouched.
        if (orderBean == null) {
            return;
        }
        List<OrderBean.RowsBean> rows = orderBean.getRows();
        // Page 1 replaces all rows. Load-more stays enabled only while the response reports a next
        // page; otherwise loadMoreEnd marks the footer as finished.
        if (pageIndex == 1) {
            orderListAdapter.setNewData(rows);
            orderListAdapter.setEnableLoadMore(orderBean.isHasNextPage());
            if (!orderBean.isHasNextPage()) { //加载结束
                orderListAdapter.loadMoreEnd();
            }
            orderListAdapter.notifyDataSetChanged();
        } else {
            // Later pages first close the loading footer, then append their rows. For example,
            // with 10-row pages the list holds 20 rows after page 2.
            orderListAdapter.loadMoreComplete();
            orderListAdapter.addData(rows);
            orderListAdapter.setEnableLoadMore(orderBean.isHasNextPage());
            if (!orderBean.isHasNextPage()) { //加载结束
                orderListAdapter.loadMoreEnd();
            }
            orderListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshDataUI() {
        // Resets to page 1 so the response replaces the list instead of being appended.
        pageIndex = 1;
        presenter.getRefundOrderListByStatus(getType(), pageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request so setDataUI sees the new page: 1 becomes 2, and those
        // rows are appended.
        pageIndex++;
        presenter.getRefundOrderListByStatus(getType(), pageIndex);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same reset as refreshDataUI.
        pageIndex = 1;
        presenter.getRefundOrderListByStatus(getType(), pageIndex);
        // Closes the refresh header after a fixed 2000 ms delay, however long the response takes
        // to arrive.
        ordreturnCf.finishRefresh(2000);
    }
}
