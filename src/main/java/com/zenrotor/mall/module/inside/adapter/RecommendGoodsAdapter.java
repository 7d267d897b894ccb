/*
 * Renders recommended goods tiles with picture, name, formatted price and paid count. A sold-out
 * overlay shows the month and day of the item's unshift time while that time is still later than
 * the item's dateTime. Both values are used as epoch milliseconds.
 */
package com.zenrotor.mall.module.inside.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.inside.entity.GoodsRecommendBean;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.old.MyUtils.IsEmpty;
import com.zenrotor.mall.utils.CommonUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class RecommendGoodsAdapter extends BaseQuickAdapter<GoodsRecommendBean, BaseViewHolder> {

    public RecommendGoodsAdapter() {
        super(R.layout.item_good_recommend, new ArrayList<GoodsRecommendBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsRecommendBean item) {
        // The overlay's visibility is only written when unshiftedOn is present and non-zero, so
        // holders are kept out of recycling and one row's overlay state is not reused for another.
        helper.setIsRecyclable(false);
        YLCircleImageView ivGoodsPic = helper.getView(R.id.img_goods_pic);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvGoodsPrice = helper.getView(R.id.tv_goods_price);
        TextView tvBuyCount = helper.getView(R.id.tv_buy_count);
        RelativeLayout rlSoldOut = helper.getView(R.id.rl_sold_out);
        TextView tvSoldOutCountDown = helper.getView(R.id.tv_sold_out_count_down);
        if (!IsEmpty.isEmpty(item.getUnshiftedOn())) {
            if (item.getUnshiftedOn() != 0) {
                // Positive when the unshift moment lies ahead of dateTime. For example, an
                // unshiftedOn 1000 ms past dateTime gives 1000 and shows the overlay, while equal
                // times give 0 and hide it.
                long soldOut = item.getUnshiftedOn() - item.getDateTime();
                if (soldOut > 0) {
                    SimpleDateFormat format = new SimpleDateFormat("MM月dd日", Locale.getDefault());
                    String dataSoldOut = format.format(new Date(item.getUnshiftedOn()));
                    rlSoldOut.setVisibility(View.VISIBLE);
                    tvSoldOutCountDown.setText(dataSoldOut);
                } else {
                    rlSoldOut.setVisibility(View.GONE);
                }
            }
        }
        Glide.with(mContext).load(item.getPic()).into(ivGoodsPic);
        tvGoodsName.setText(item.getName());
        tvGoodsPrice.setText(DoubleArith.DF(item.getPrice()));
        tvBuyCount.setText(CommonUtils.countTranslate(item.getPayedCount()) + "人付款");
        ivGoodsPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
}
