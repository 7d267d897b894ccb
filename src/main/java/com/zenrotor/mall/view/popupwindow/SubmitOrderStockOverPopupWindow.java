/*
 * Bottom popup shown when an order being submitted has goods with insufficient stock. The
 * constructor keeps the order confirmation bean. When the popup is created, onCreate binds the
 * views and initView puts the order price on the continue button and lists the goods returned by
 * getNotEnoughGoodsIds. The continue button opens the cashier desk for the same order, and the
 * close icon dismisses the popup.
 */
package com.zenrotor.mall.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.order.activity.CashierDeskActivity;
import com.zenrotor.mall.module.order.entity.OrderConfirmBean;
import com.zenrotor.mall.old.adapter.ConfirmbzAdapter;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * @Description:      提交下单库存不足提示
 */
public class SubmitOrderStockOverPopupWindow extends BottomPopupView {
    @BindView(R.id.rcv_goods_list)
    RecyclerView rcvGoodsList;
    @BindView(R.id.tv_go_on_submit)
    TextView tvGoOnSubmit;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_warn_title)
    TextView tvWarnTitle;
    /**
     * Set by the constructor and read by both initView and onClick, so it must be non-null before
     * the popup is created.
     */
    private OrderConfirmBean orderConfirmBean;

    public SubmitOrderStockOverPopupWindow(Context context, OrderConfirmBean data) {
        super(context);
        orderConfirmBean = data;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_submit_order_under_stock;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding has to happen before initView, which uses the bound views straight away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The price is concatenated as-is, so the button shows whatever string form getPrice
        // yields, followed by 元.
        tvGoOnSubmit.setText("继续支付:" + orderConfirmBean.getPrice() + "元");
        ConfirmbzAdapter adapter = new ConfirmbzAdapter();
        rcvGoodsList.setHasFixedSize(true);
        rcvGoodsList.setNestedScrollingEnabled(false);
        rcvGoodsList.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvGoodsList.setAdapter(adapter);
        adapter.setNewData(orderConfirmBean.getNotEnoughGoodsIds());
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_go_on_submit, R.id.img_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_go_on_submit:
                // Casts the popup's context to Activity, so the popup must be built with an
                // Activity context; the order id, the price as a string and the remind type all
                // come from the bean whose goods are listed.
                CashierDeskActivity.jumpCashierDeskActivity((Activity) getContext(), orderConfirmBean.getOrderId(),
                        String.valueOf(orderConfirmBean.getPrice()), 900000L, false, orderConfirmBean.getDrdRemindType());
                break;
            case R.id.img_close:
                dismiss();
                break;
            default:
                break;
        }
    }
}
