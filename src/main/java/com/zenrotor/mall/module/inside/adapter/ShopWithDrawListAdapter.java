/*
 * Binds shop withdrawal records: cash code, transferred amount, withdrawal method, and a status
 * label paired with the timestamp that fits that status. Times are epoch milliseconds rendered as
 * year-month-day hour:minute:second in the default locale.
 */
package com.zenrotor.mall.module.inside.adapter;

import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.inside.entity.ShopWithDrawBean;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ShopWithDrawListAdapter extends BaseQuickAdapter<ShopWithDrawBean, BaseViewHolder> {

    public ShopWithDrawListAdapter() {
        super(R.layout.item_shop_with_draw, new ArrayList<ShopWithDrawBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopWithDrawBean item) {
        TextView tvShopWithDrawCode = helper.getView(R.id.tv_shop_with_draw_code);
        TextView tvWithDrawStatus = helper.getView(R.id.tv_with_draw_status);
        TextView tvRechargeType = helper.getView(R.id.tv_recharge_type);
        TextView tvShopWithDrawAmount = helper.getView(R.id.tv_shop_with_draw_amount);
        TextView tvHandleDate = helper.getView(R.id.tv_handle_date);
        tvShopWithDrawCode.setText("提现单号:" + item.getCashCode());
        tvShopWithDrawAmount.setText(DoubleArith.DF(item.getTransferedAmount()));
        tvRechargeType.setText(item.getCashWay());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Each status picks its own timestamp. Applying and failed use the apply time, nopay and
        // reject use the confirmation time, and successed uses the dealt time. For any other
        // status, neither the label nor the date is written.
        if ("applying".equals(item.getStatus())) {
            tvWithDrawStatus.setText("待审核");
            tvHandleDate.setText("申请时间" + format.format(new Date(item.getApplyTime())));
        } else if ("nopay".equals(item.getStatus())) {
            tvWithDrawStatus.setText("待打款");
            tvHandleDate.setText("审核时间" + format.format(new Date(item.getConfirmedTime())));
        } else if ("successed".equals(item.getStatus())) {
            tvWithDrawStatus.setText("已打款");
            tvHandleDate.setText("打款时间" + format.format(new Date(item.getDealedTime())));
        } else if ("failed".equals(item.getStatus())) {
            tvWithDrawStatus.setText("无效");
            tvHandleDate.setText("申请时间" + format.format(new Date(item.getApplyTime())));
        } else if ("reject".equals(item.getStatus())) {
            tvWithDrawStatus.setText("驳回");
            // Rejected records show the confirmation time under a rejection label.
            tvHandleDate.setText("驳回时间" + format.format(new Date(item.getConfirmedTime())));
        }
    }
}
