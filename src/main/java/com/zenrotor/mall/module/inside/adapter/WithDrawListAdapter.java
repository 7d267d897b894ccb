/*
 * Binds withdrawal request rows: order number, a status label with a matching timestamp, requested
 * amount, service fee, transferred amount and destination account. A reject-reason view is shown
 * only for rejected requests that carry a reason, and it is registered as a child-click target so
 * the host can respond to taps on it.
 */
package com.zenrotor.mall.module.inside.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.inside.entity.WithDrawListBean;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class WithDrawListAdapter extends BaseQuickAdapter<WithDrawListBean.RowsBean, BaseViewHolder> {

    public WithDrawListAdapter() {
        super(R.layout.item_with_draw, new ArrayList<WithDrawListBean.RowsBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawListBean.RowsBean item) {
        // Registered on every bind; the status check further down decides whether the view is
        // visible.
        helper.addOnClickListener(R.id.tv_reject_reason);
        TextView tvOrderNo = helper.getView(R.id.tv_order_no);
        TextView tvWithDrawStatus = helper.getView(R.id.tv_with_draw_status);
        TextView tvWithDrawArrivedAccount = helper.getView(R.id.tv_with_draw_arrived_account);
        TextView tvWithDrawAmount = helper.getView(R.id.tv_with_draw_amount);
        TextView tvWithDrawTime = helper.getView(R.id.tv_with_draw_time);
        TextView tvApplyAmount = helper.getView(R.id.tv_apply_amount);
        TextView tvArrivedAmount = helper.getView(R.id.tv_arrived_amount);
        TextView tvWithDrawServiceFee = helper.getView(R.id.tv_with_draw_service_fee);
        TextView tvRejectReason = helper.getView(R.id.tv_reject_reason);

        tvOrderNo.setText("订单单号:" + item.getCashCode());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Applying and failed use the apply time, nopay uses the confirmation time, and successed
        // uses the dealt time. Unlike the shop withdrawal list, reject also shows the apply time.
        // For statuses outside these five, neither the label nor the time is written.
        if ("applying".equals(item.getStatus())) {
            tvWithDrawStatus.setText("待审核");
            tvWithDrawTime.setText("申请时间" + format.format(new Date(item.getApplyTime())));
        } else if ("nopay".equals(item.getStatus())) {
            tvWithDrawStatus.setText("待打款");
            tvWithDrawTime.setText("审核时间" + format.format(new Date(item.getConfirmedTime())));
        } else if ("successed".equals(item.getStatus())) {
            tvWithDrawStatus.setText("已打款");
            tvWithDrawTime.setText("打款时间" + format.format(new Date(item.getDealedTime())));
        } else if ("failed".equals(item.getStatus())) {
            tvWithDrawStatus.setText("无效");
            tvWithDrawTime.setText("申请时间" + format.format(new Date(item.getApplyTime())));
        } else if ("reject".equals(item.getStatus())) {
            tvWithDrawStatus.setText("驳回");
            tvWithDrawTime.setText("申请时间" + format.format(new Date(item.getApplyTime())));
        }
        // Visible only when both hold: the status is "reject" and the reason is non-empty. A
        // rejected record with a null or empty reason keeps the view gone.
        tvRejectReason.setVisibility("reject".equals(item.getStatus()) && !TextUtils.isEmpty(item.getRejectReason()) ? View.VISIBLE : View.GONE);
        // Both this view and the arrived-amount view show the transferred amount, while the
        // applied amount shows the separately requested figure.
        tvWithDrawAmount.setText(DoubleArith.DF(item.getTransferedAmount()));
        tvApplyAmount.setText(DoubleArith.DF(item.getAmount()));
        tvArrivedAmount.setText(DoubleArith.DF(item.getTransferedAmount()));
        // All four amounts pass through DoubleArith.DF for display.
        tvWithDrawServiceFee.setText(DoubleArith.DF(item.getServiceFee()));
        tvWithDrawArrivedAccount.setText(item.getCashWay());
    }
}
