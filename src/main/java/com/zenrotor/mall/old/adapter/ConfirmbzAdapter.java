/*
 * Renders order-confirmation goods that were removed from the order, one
 * item_order_confirm_unstock_goods row per GoodsIdsBean. convert fills in the count, the joined
 * specs and the name. It picks a flag image from removeType, loads the picture with Glide, and
 * shows the redemption tag only when goodsType is "exchange".
 */
package com.zenrotor.mall.old.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.order.entity.OrderConfirmBean;
import com.zenrotor.mall.utils.ShapeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * 确认订单-补足库存适配器
 */

public class ConfirmbzAdapter extends BaseQuickAdapter<OrderConfirmBean.GoodsIdsBean, BaseViewHolder> {

    public ConfirmbzAdapter() {
        super(R.layout.item_order_confirm_unstock_goods, new ArrayList<OrderConfirmBean.GoodsIdsBean>());

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderConfirmBean.GoodsIdsBean item) {

        helper.setText(R.id.tv_goods_count, "×" + item.getCount());
        String spec0 = item.getSpec0();
        String spec1 = item.getSpec1();
        String spec2 = item.getSpec2();
        String spec3 = item.getSpec3();
        // Concatenating a null spec produces the text "null". So spec0 "Red" with the other three
        // null gives "Rednullnullnull", which the replace below turns into "Red".
        String s = spec0 + spec1 + spec2 + spec3;
        s = s.replace("null", "");
        helper.setText(R.id.tv_goods_specs, s);
        helper.setText(R.id.tv_goods_name,item.getName());

        //判断是兑换还是库存不足
        ImageView imgFlag = helper.getView(R.id.img_stock_over_flag);
        YLCircleImageView imgGoodsPic = helper.getView(R.id.img_goods_pic);
        //兑换商品
        if ("exchange".equals(item.getRemoveType())) {
            // The literal comes first in equals, so a null removeType matches neither branch and
            // the flag image is left as it was.
            imgFlag.setImageResource(R.mipmap.ic_can_not_redeption);
        }
        //库存不足
        else if ("inventory".equals(item.getRemoveType())) {
            imgFlag.setImageResource(R.mipmap.ic_stock_over);
        }

        //兑换标记
        TextView tvRedeptionFlag=helper.getView(R.id.tv_redeption_flag);


        imgGoodsPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.img_goods_pic));


        //如果是兑换商品，展示兑换标签
        if ("exchange".equals(item.getGoodsType())){
            ShapeUtils.shapeRedBtnRadiu4(tvRedeptionFlag);
            tvRedeptionFlag.setVisibility(View.VISIBLE);
        }else {
            // Every goodsType other than "exchange", including null, hides the tag. A reused row
            // view may still carry the tag from the item it bound before.
            tvRedeptionFlag.setVisibility(View.GONE);
        }

    }
}
