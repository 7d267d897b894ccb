/*
 * Binds each PreSaleBean.RowsBean to a fragment_buide item, starting from an empty list.
 * BaseQuickAdapter calls convert once per bound row. It loads the picture with Glide, fills in the
 * name and price, and registers two child views for click callbacks. It then writes a one-based
 * counter against the current data size.
 */
package com.zenrotor.mall.old.adapter;

import android.view.View;
import android.widget.ImageView;

import com.android.library.YLCircleImageView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.PreSaleBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class CarousellayoutAdapter extends BaseQuickAdapter<PreSaleBean.RowsBean, BaseViewHolder> {


    public CarousellayoutAdapter() {
        super(R.layout.fragment_buide, new ArrayList<PreSaleBean.RowsBean>());
    }

    @Override
    public int addHeaderView(View header) {
        return super.addHeaderView(header);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreSaleBean.RowsBean item) {

        YLCircleImageView ylCircleImageView = helper.getView(R.id.img_goods_pic);
        ylCircleImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(item.getImgUrl()).into(ylCircleImageView);

        helper.setText(R.id.frbuide_name, item.getGoodsName());
        // The price is concatenated as-is, so a price of 99 shows "¥ 99".
        helper.setText(R.id.frbuide_price, "¥ " + item.getPrice());

        helper.addOnClickListener(R.id.xpyg_moretv);
        helper.addOnClickListener(R.id.img_goods_pic);
        // The position is zero-based, so with five rows the first shows "1/5" and the last "5/5".
        // The total is read from getData() at bind time.
        helper.setText(R.id.tv_position,((helper.getPosition()+1)+"/"+getData().size()));
    }
}
