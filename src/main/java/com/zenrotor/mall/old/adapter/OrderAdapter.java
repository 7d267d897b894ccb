/*
 * Renders shopping-cart goods on the order confirmation screen, one item_order_confirm_goods row
 * per GoodsListBean. convert writes the count, spec title, price and name, loads the picture with
 * Glide, then branches on goodsType. "exchange" shows a tag reading 换购 plus the cancel-redemption
 * button. "suggestedMatch" shows a tag reading 搭配 plus the cancel-match button. Any other value
 * hides the tag and both buttons. Each button is registered for child-click callbacks only in the
 * branch that shows it.
 */
package com.zenrotor.mall.old.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.ShoppingCartBean;
import com.zenrotor.mall.utils.ShapeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class OrderAdapter extends BaseQuickAdapter<ShoppingCartBean.RowsBean.GoodsListBean, BaseViewHolder> {


    public OrderAdapter() {
        super(R.layout.item_order_confirm_goods, new ArrayList<ShoppingCartBean.RowsBean.GoodsListBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartBean.RowsBean.GoodsListBean item) {
        //商品数量
        helper.setText(R.id.tv_goods_count, "×" + item.getCount());
        //商品规格
        helper.setText(R.id.tv_goods_specs, item.getSpecTitle());
        //商品价格
        helper.setText(R.id.tv_goods_price, "¥" + item.getPrice());
        //商品名称
        helper.setText(R.id.tv_goods_name, item.getGoodsName());


        /**
         * 加载图片
         */
        YLCircleImageView imgggoodspic = helper.getView(R.id.img_goods_pic);

        //兑换标签
        TextView tvRedempFlag = helper.getView(R.id.tv_redeption_flag);
        //取消换购按钮
        TextView tvRedempFlag2 = helper.getView(R.id.tv_cancel_redeption);
        //取消搭配按钮
        TextView tvRedempFlag3 = helper.getView(R.id.tv_cancel_suggested);

        imgggoodspic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(item.getPic()).into((ImageView) helper.getView(R.id.img_goods_pic));


        //如果是兑换商品
        if ("exchange".equals(item.getGoodsType())) {
            //点击按钮
            helper.addOnClickListener(R.id.tv_cancel_redeption);

            //背景
            ShapeUtils.shapeRedBtnRadiu4(tvRedempFlag);

            // Each branch sets the visibility of all three views explicitly, because a reused row
            // view may still show the tag or button of the item it bound before.
            ShapeUtils.shapeFilletStroke(tvRedempFlag2, 10f, R.color.white, 1, R.color.coloreb6f82);
            tvRedempFlag2.setVisibility(View.VISIBLE);
            tvRedempFlag3.setVisibility(View.GONE);
            tvRedempFlag.setText("换购");
            tvRedempFlag.setVisibility(View.VISIBLE);
        }
        //如果是商品搭配
        else if ("suggestedMatch".equals(item.getGoodsType())) {

            //点击按钮
            helper.addOnClickListener(R.id.tv_cancel_suggested);

            //背景
            ShapeUtils.shapeRedBtnRadiu4(tvRedempFlag);
            // This is the same styling call as in the exchange branch, applied to the cancel-match
            // button instead.
            ShapeUtils.shapeFilletStroke(tvRedempFlag3, 10f, R.color.white, 1, R.color.coloreb6f82);
            tvRedempFlag2.setVisibility(View.GONE);
            tvRedempFlag3.setVisibility(View.VISIBLE);
            tvRedempFlag.setText("搭配");
            tvRedempFlag.setVisibility(View.VISIBLE);
        }
        //其他！
        else {
            // Any goodsType other than the two literals lands here, including null, because equals
            // is called on the literal.
            tvRedempFlag2.setVisibility(View.GONE);
            tvRedempFlag3.setVisibility(View.GONE);
            tvRedempFlag.setVisibility(View.GONE);
        }

    }
}
