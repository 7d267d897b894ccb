/*
 * Lists the goods chosen so far, one row each, showing the picture, the name, the price after a
 * yuan sign and a stock label. The adapter starts with an empty list, and a tap on a row's delete
 * icon is passed to the item child click listener so the host can remove that entry.
 */
package com.zenrotor.mall.module.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.ChooseGoodsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class ChooseGoodsAdapter extends BaseQuickAdapter<ChooseGoodsBean, BaseViewHolder> {

    public ChooseGoodsAdapter() {
        super(R.layout.item_choose_goods,new ArrayList<ChooseGoodsBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseGoodsBean item) {
        helper.addOnClickListener(R.id.img_delete);
        YLCircleImageView imgGoodsPic = helper.getView(R.id.img_goods_pic);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvGoodsPrice = helper.getView(R.id.tv_goods_price);
        TextView tvGoodsInventory = helper.getView(R.id.tv_goods_inventory);
        ImageView imgDelete = helper.getView(R.id.img_delete);
        Glide.with(mContext).load(item.getPic()).into(imgGoodsPic);
        tvGoodsName.setText(item.getGoodsName());
        // The price is joined as it is, with no formatting, so its text is whatever the bean's
        // value prints as.
        tvGoodsPrice.setText("¥" + item.getPrice());
        tvGoodsInventory.setText("库存:" + item.getInventoryAmount());
    }
}
