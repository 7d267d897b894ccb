/*
 * Binds one goods line inside a sales order: thumbnail, name, new/old marker, specs and quantity.
 * When infoShowHideFlag is on, it also shows the recover tag, team allowance and commission. The
 * parent order adapter sets the flag on each instance it creates, and with the flag off all three
 * of those views are hidden.
 */
package com.zenrotor.mall.module.inside.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.inside.entity.SellOrderBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class SellOrderListGoodsAdapter extends BaseQuickAdapter<SellOrderBean.SalesGoodsBean, BaseViewHolder> {
    /**
     * Defaults to true, so an instance whose flag is never set shows all commission details.
     */
    boolean infoShowHideFlag = true;

    public SellOrderListGoodsAdapter() {
        super(R.layout.item_sell_order_goods, new ArrayList<SellOrderBean.SalesGoodsBean>());
    }

    public boolean isInfoShowHideFlag() {
        return infoShowHideFlag;
    }

    public void setInfoShowHideFlag(boolean infoShowHideFlag) {
        this.infoShowHideFlag = infoShowHideFlag;
    }

    @Override
    protected void convert(BaseViewHolder helper, SellOrderBean.SalesGoodsBean item) {
        ImageView ivGoodsPic = helper.getView(R.id.img_goods_pic);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvGoodsSpecs = helper.getView(R.id.tv_goods_specs);
        TextView tvGoodsCommission = helper.getView(R.id.tv_goods_commission);
        TextView tvGoodsAward = helper.getView(R.id.tv_goods_award);
        TextView tvGoodsCount = helper.getView(R.id.tv_goods_count);
        TextView tvRecoverFlag = helper.getView(R.id.tv_recover_falg);
        ImageView ivNewOldGoods = helper.getView(R.id.img_new_old_goods);
        // The same placeholder drawable serves both while the image loads and when loading fails.
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.shape_ic_place_holder)
                .error(R.drawable.shape_ic_place_holder);
        // Takes the first thumbnail; a missing or empty thumbnail list shows the placeholder.
        Glide.with(mContext).load(item.getThumb() == null || item.getThumb().isEmpty() ? null
                : item.getThumb().get(0).getImagePathSmall()).apply(options).into(ivGoodsPic);
        tvGoodsName.setText(item.getGoodsName());
//        设置新旧商品
        if ("new_old".equals(item.getGoodsType())) {
            ivNewOldGoods.setVisibility(View.VISIBLE);
        } else {
            ivNewOldGoods.setVisibility(View.GONE);
        }
        // Shown only when the goods carries the recover flag and details are visible.
        if (item.isRecoverFlag()&&infoShowHideFlag) {
            tvRecoverFlag.setVisibility(View.VISIBLE);
        } else {
            tvRecoverFlag.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getSpecs())) {
            tvGoodsSpecs.setVisibility(View.VISIBLE);
            // Any literal "null" text inside the specs is stripped, so a spec string "red/null" is
            // shown as "red/".
            tvGoodsSpecs.setText("规格：" + item.getSpecs().replace("null", ""));
        } else {
            tvGoodsSpecs.setVisibility(View.GONE);
        }
        // A gap of zero or below hides the allowance even when details are visible, while a gap of
        // 2.5 shows the allowance in yuan.
        if (item.getCommissionGap() > 0 && infoShowHideFlag) {
            tvGoodsAward.setVisibility(View.VISIBLE);
            tvGoodsAward.setText("团队津贴：" + item.getCommissionGap() + "元");
        } else {
            tvGoodsAward.setVisibility(View.GONE);
        }
        if (infoShowHideFlag) {
            tvGoodsCommission.setVisibility(View.VISIBLE);
            tvGoodsCommission.setText("提成：" + item.getCommission() + "元");
        } else {
            tvGoodsCommission.setVisibility(View.GONE);
        }
        // The quantity is always shown, whatever the flag.
        tvGoodsCount.setText("数量：" + item.getAmount());
    }
}
