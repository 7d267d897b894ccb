/*
 * Renders one goods row inside a matched-suit page: its picture is loaded through Glide, and its
 * name and price string are shown, the price prefixed with a yuan sign. The list is filled by
 * MatchSuitAdapter through setNewData on each page bind.
 */
package com.zenrotor.mall.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.order.entity.DiscountsAndActivityBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class MatchSuitGoodsAdapter extends BaseQuickAdapter<DiscountsAndActivityBean.GroupGoodsList, BaseViewHolder> {

    public MatchSuitGoodsAdapter() {
        super(R.layout.item_match_suit_goods, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountsAndActivityBean.GroupGoodsList item) {
        ImageView imgSuitGoodsPic = helper.getView(R.id.img_suit_goods_pic);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvGoodsPrice = helper.getView(R.id.tv_goods_price);
        Glide.with(mContext).load(item.getPic()).into(imgSuitGoodsPic);
        tvGoodsName.setText(item.getName());
        // The price text is used as delivered by the bean, with no formatting here.
        tvGoodsPrice.setText("¥" + item.getPriceStr());
    }
}
