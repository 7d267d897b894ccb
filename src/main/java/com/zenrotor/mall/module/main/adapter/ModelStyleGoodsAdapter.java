/*
 * Binds goods items into list rows that show a picture, name, price and a cart button. Position 0
 * also shows an animated scroll hint, but only when the list holds more than one item. Stock and
 * goods type pick one of two button states: buyable, or a "want" state that marks the price as not
 * yet on sale. Rows are recycled, so every bind resets each view it changes. The button's layout
 * padding is cached in a view tag so the buyable state can restore it after the other state has
 * overwritten it.
 */
package com.zenrotor.mall.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.utils.DisplayUtils;
import com.zenrotor.mall.utils.ShapeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * Row adapter over HomeGoodsBean.GoodsBean using the single item_model_style_goods layout.
 */
public class ModelStyleGoodsAdapter extends BaseQuickAdapter<HomeGoodsBean.GoodsBean, BaseViewHolder> {

    public ModelStyleGoodsAdapter() {
        // Starts with an empty list, so no rows appear until data is set on the adapter.
        super(R.layout.item_model_style_goods, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGoodsBean.GoodsBean item) {
        // Routes taps on the cart button to the adapter's child-click listener instead of the row
        // click.
        helper.addOnClickListener(R.id.tv_add_carts);
        YLCircleImageView goodsPic = helper.getView(R.id.img_goods_pic);
        ImageView imgLeftScrollerFlag = helper.getView(R.id.img_left_scroller_flag);
        // A one-item list shows no hint even at position 0, because the size check fails.
        if (helper.getLayoutPosition() == 0 && getData().size()>1) {
            imgLeftScrollerFlag.setVisibility(View.VISIBLE);
            ((RequestBuilder) Glide.with(mContext)
                    .asGif()
                    .load(R.drawable.gif_left_scroller)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)).into(new SimpleTarget<GifDrawable>() {
                // Stops a running animation before attaching it, then sets loop count -1, which
                // GifDrawable treats as looping forever.
                @Override
                public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                    if (resource.isRunning()) {
                        resource.stop();
                    }
                    imgLeftScrollerFlag.setImageDrawable(resource);
                    resource.setLoopCount(-1);
                    resource.start();
                }
            });
        } else {
            // Hides the hint so a recycled view that was once position 0 does not keep it.
            imgLeftScrollerFlag.setVisibility(View.GONE);
        }
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        TextView tv_goods_price = helper.getView(R.id.tv_goods_price);
        TextView tv_add_carts = helper.getView(R.id.tv_add_carts);

        // Loads the goods picture by URL on every bind, which replaces whatever image a recycled
        // view held.
        Glide.with(mContext).load(item.getPic()).into(goodsPic);
        tv_goods_name.setText(item.getName());
        // Caches the padding from the layout XML in a tag keyed by the button id on first bind.
        // Reading getPadding on a later bind could return the narrow padding set in the other
        // branch.
        int[] defaultPadding = (int[]) tv_add_carts.getTag(R.id.tv_add_carts);
        if (defaultPadding == null) {
            defaultPadding = new int[]{tv_add_carts.getPaddingLeft(), tv_add_carts.getPaddingTop(), tv_add_carts.getPaddingRight(), tv_add_carts.getPaddingBottom()};
            tv_add_carts.setTag(R.id.tv_add_carts, defaultPadding);
        }
        // Buyable only when stock is above zero and the type is not "model"; calling equals on the
        // literal also handles a null type. For example, stock 3 with type "model" still takes the
        // other branch.
        if (item.getInventoryAmount() > 0 && !"model".equals(item.getGoodsType())) {
            tv_add_carts.setText("加入购物车");
            ShapeUtils.shapeRadiu10Eb6f82(tv_add_carts);
            tv_add_carts.setPadding(defaultPadding[0], defaultPadding[1], defaultPadding[2], defaultPadding[3]);
            tv_add_carts.setTextColor(mContext.getResources().getColor(R.color.white));
            // Price text is the item's price after a currency sign and a space.
            tv_goods_price.setText("¥ " + item.getPrice());
            tv_goods_price.setTextColor(mContext.getResources().getColor(R.color.color333333));
        } else {
            // The buyable branch restores the default padding and the text color, so a recycled
            // view does not keep the values set here.
            tv_add_carts.setPadding(DisplayUtils.dip2px(mContext, 10), 0, DisplayUtils.dip2px(mContext, 10), 0);
            // The notice flag picks the style: filled background with white text when set, outline
            // with accent-colored text when not.
            if (item.isArrivalNoticeFlag()) {
                ShapeUtils.shapeRadiu10Eb6f82(tv_add_carts);
                tv_add_carts.setText("已想要");
                tv_add_carts.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                tv_add_carts.setText("想要");
                ShapeUtils.shapeFilletStroke(tv_add_carts, 10, R.color.white, 1, R.color.coloreb6f82);
                tv_add_carts.setTextColor(mContext.getResources().getColor(R.color.coloreb6f82));
            }
            // Both sub-cases replace the price with the not-on-sale text in the accent color.
            tv_goods_price.setText("暂未上架");
            tv_goods_price.setTextColor(mContext.getResources().getColor(R.color.coloreb6f82));
        }
    }
}
