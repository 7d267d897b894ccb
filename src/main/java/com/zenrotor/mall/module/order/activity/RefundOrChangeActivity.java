/*
 * Lets the user choose how to handle one goods line of an order: refund only, a cancel request or
 * an exchange. Everything comes from the launching intent's extras. The screen shows the order
 * number, the single goods line and its total, and hides the first option for received or closed
 * orders. Tapping a row forwards the same extras to RefundActivity or ChangeActivity. No presenter
 * is used.
 */
package com.zenrotor.mall.module.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.R;
import com.zenrotor.mall.base.BasePresenter;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.module.order.adapter.OrderListGoodsAdapter;
import com.zenrotor.mall.module.order.entity.OrderBean;

import java.util.ArrayList;
import java.util.List;

public class RefundOrChangeActivity extends KBaseActivity {

    @BindView(R.id.tuihuan_t1img)
    ImageView tuihuanT1img;
    @BindView(R.id.tuihuan_t1tv)
    TextView tuihuanT1tv;
    @BindView(R.id.tuihuan_t2img)
    ImageView tuihuanT2img;
    @BindView(R.id.tuihuan_t2tv)
    TextView tuihuanT2tv;
    @BindView(R.id.tuihuan_t3img)
    ImageView tuihuanT3img;
    @BindView(R.id.tuihuan_t3tv)
    TextView tuihuanT3tv;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.lxxz_rv)
    RecyclerView lxxzRv;
    @BindView(R.id.lxxz_all)
    TextView lxxzAll;
    @BindView(R.id.lxxz_rl1)
    RelativeLayout lxxzRl1;
    @BindView(R.id.lxxz_rl2)
    RelativeLayout lxxzRl2;
    @BindView(R.id.lxxz_rl3)
    RelativeLayout lxxzRl3;

    /**
     * Only one goods line is passed, stored as a Serializable extra. erpStatus and orderUserId are
     * handed on unchanged to the next screen.
     */
    public static void jumpRefundOrChangeActivity(Activity activity, String orderId, String orderStatus, String orderCode, String originAddress, OrderBean.RowsBean.GoodsListBean goodsListBean, String erpStatus, String orderUserId) {
        Intent intent = new Intent(activity, RefundOrChangeActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderStatus", orderStatus);
        intent.putExtra("originAddress", originAddress);
        intent.putExtra("orderCode", orderCode);
        intent.putExtra("goodsList", goodsListBean);
        intent.putExtra("erpStatus", erpStatus);
        intent.putExtra("orderUserId", orderUserId);
        activity.startActivity(intent);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_tui_huan;
    }

    @Override
    protected void initView() {
        initToolBar(true, "类型选择");
        // The goods adapter is built with the order status string from the intent.
        OrderListGoodsAdapter adapter = new OrderListGoodsAdapter(getOrderStatus());
        lxxzRv.setLayoutManager(new LinearLayoutManager(this));
        lxxzRv.setAdapter(adapter);
        // The list holds exactly one goods line, the one from the intent.
        List<OrderBean.RowsBean.GoodsListBean> list = new ArrayList<>();
        list.add(getGoodsList());
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
        tvOrderNum.setText("订单号：" + getOrderCode());
        // Shows the item count and a total computed by DoubleArith.mul from unit price and count.
        // For example, a count of 3 gives "共3件商品  合计：¥" followed by that product.
        lxxzAll.setText("共" + getGoodsList().getCount() + "件商品  合计：¥" + DoubleArith.mul(getGoodsList().getPrice(), getGoodsList().getCount()));
        // equals is called on the enum's status, so a missing orderStatus extra compares false and
        // leaves the refund-only row visible. Only RECEIVED or CLOSED hides it.
        lxxzRl1.setVisibility(OrderStatusEnum.RECEIVED.getStatus().equals(getOrderStatus()) ||
                OrderStatusEnum.CLOSED.getStatus().equals(getOrderStatus()) ? View.GONE : View.VISIBLE);
    }

    /**
     * These getters read the intent extras on every call instead of caching them.
     */
    private String getOrderId() {
        return getIntent().getStringExtra("orderId");
    }

    private String getOrderUserId() {
        return getIntent().getStringExtra("orderUserId");
    }

    private String getErpStatus() {
        return getIntent().getStringExtra("erpStatus");
    }

    private String getOrderStatus() {
        return getIntent().getStringExtra("orderStatus");
    }

    private String getOrderCode() {
        return getIntent().getStringExtra("orderCode");
    }

    private String getOriginAddress() {
        return getIntent().getStringExtra("originAddress");
    }

    private OrderBean.RowsBean.GoodsListBean getGoodsList() {
        // Read back with getSerializableExtra, matching how jumpRefundOrChangeActivity stored it.
        return (OrderBean.RowsBean.GoodsListBean) getIntent().getSerializableExtra("goodsList");
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Each row starts a follow-up screen with a mode string: refund_only and cancel go to
     * RefundActivity, and replace goes to ChangeActivity.
     */
    @OnClick({R.id.lxxz_rl1, R.id.lxxz_rl2, R.id.lxxz_rl3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lxxz_rl1: {
                RefundActivity.jumpRefundActivity(this, getGoodsList(), getOrderId(), "refund_only", getOrderStatus(), getOrderCode(), getErpStatus(), getOrderUserId());
            }
            break;
            case R.id.lxxz_rl2: {
                RefundActivity.jumpRefundActivity(this, getGoodsList(), getOrderId(), "cancel", getOrderStatus(), getOrderCode(), getErpStatus(), getOrderUserId());
            }
            break;
            case R.id.lxxz_rl3: {
                // ChangeActivity takes orderCode before orderStatus and also receives the original
                // address, unlike the two RefundActivity calls above.
                ChangeActivity.jumpChangeActivity(this, getGoodsList(), getOrderId(), "replace", getOrderCode(), getOrderStatus(), getOriginAddress(), getOrderUserId());
            }
            break;
        }
    }
}
