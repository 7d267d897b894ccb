/*
 * Binds one goods row inside a withdrawal-detail card: name, picture, quantity, spec, a derived
 * order-status text and the commission amount. The commission level given at construction picks
 * the commission label for every row this adapter binds.
 */
package com.zenrotor.mall.module.inside.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.inside.entity.WithDrawDetailsBean;
import com.zenrotor.mall.utils.EmptyUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * 提现详情商品adapter
 */
public class WithdrawDetailsGoodsAdapter extends BaseQuickAdapter<WithDrawDetailsBean.GoodsListBean, BaseViewHolder> {
    /**
     * Levels 11 and 12 label the commission as team allowance; any other value labels it as plain
     * commission.
     */
    private int commissionLevel;

    public int getCommissionLevel() {
        return commissionLevel;
    }

    /**
     * Rows already bound keep their label; only rows bound after this call use the new level,
     * since no refresh is triggered here.
     */
    public void setCommissionLevel(int commissionLevel) {
        this.commissionLevel = commissionLevel;
    }

    public WithdrawDetailsGoodsAdapter(int commissionLevel) {
        super(R.layout.item_with_draw_details_goods, new ArrayList<>());
        this.commissionLevel = commissionLevel;
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawDetailsBean.GoodsListBean item) {
        YLCircleImageView imgGoodsPic = helper.getView(R.id.img_goods_pic);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvOrderStatus = helper.getView(R.id.tv_order_status);
        TextView tvGoodsSpecs = helper.getView(R.id.tv_goods_specs);
        TextView tvGoodsCommission = helper.getView(R.id.tv_goods_commission);
        TextView tvGoodsCount = helper.getView(R.id.tv_goods_count);
        tvGoodsName.setText(item.getGoodsName());

        // An empty refund status and a refund status of "canceled" both read as completed; any
        // other non-empty refund status shows the order under rights protection.
        if (!EmptyUtils.isEmpty(item.getRefundStatus())) {
            if ("canceled".equals(item.getRefundStatus())) {
                tvOrderStatus.setText("订单状态：已完成");
            } else {
                tvOrderStatus.setText("订单状态：订单维权");
            }
        } else {
            tvOrderStatus.setText("订单状态：已完成");
        }

        String desc = "";
        if (commissionLevel == 11 || commissionLevel == 12) {
            desc = "团队津贴";
        } else {
            desc = "提成";
        }
        // An empty commission prints a fixed 0.00 instead of a blank amount, e.g. level 11 with no
        // commission gives 团队津贴：0.00元.
        if (EmptyUtils.isEmpty(item.getCommission())) {
            tvGoodsCommission.setText(desc + "：0.00" + "元");
        } else {
            tvGoodsCommission.setText(desc + "：" + item.getCommission() + "元");
        }

        tvGoodsCount.setText("数量：" + item.getAmount());
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.shape_ic_place_holder)
                .error(R.drawable.shape_ic_place_holder);
        // Without a spec title the prefix 规格: is still shown on its own.
        tvGoodsSpecs.setText(!TextUtils.isEmpty(item.getSpecTitle()) ? "规格:" + item.getSpecTitle() : "规格:");
        Glide.with(mContext).load(item.getPic()).apply(options).into(imgGoodsPic);

    }
}
