/*
 * Fills one redemption goods card with its picture, name, a price prefixed by "¥ " and a redeem
 * button. The button is hidden when the item's inventory is zero or less. Taps on the button are
 * routed to the adapter's child-click listener. Only the first card shows a looping GIF scroll
 * hint, and only while the list holds more than one entry.
 */
package com.zenrotor.mall.module.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.order.entity.RedeptionGoodsBean;
import com.zenrotor.mall.utils.ShapeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class RedeptionGoodsAdapter extends BaseQuickAdapter<RedeptionGoodsBean, BaseViewHolder> {


    public RedeptionGoodsAdapter() {
        super(R.layout.item_redeption_goods, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, RedeptionGoodsBean item) {
        // Registered on every bind, so a recycled holder still reports button taps to the
        // adapter's child-click listener.
        helper.addOnClickListener(R.id.tv_redeption);
        YLCircleImageView imgGoodsPic = helper.getView(R.id.img_goods_pic);
        ImageView imgLeftScrollerFlag = helper.getView(R.id.img_left_scroller_flag);
        // Animated scroll hint on the first item when there is more than one
        if (helper.getLayoutPosition() != 0 || getData().size() <= 1) {
            imgLeftScrollerFlag.setVisibility(View.GONE);
        } else {
            imgLeftScrollerFlag.setVisibility(View.VISIBLE);
            // The GIF is loaded without disk caching and set into the image view by hand in the
            // callback, so its looping can be controlled.
            Glide.with(mContext).asGif().load(R.drawable.gif_left_scroller).diskCacheStrategy(DiskCacheStrategy.NONE).into(new SimpleTarget<GifDrawable>() {
                @Override
                public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                    // A drawable that is already running is stopped first, so the restart below
                    // begins from the first frame.
                    if (resource.isRunning()) {
                        resource.stop();
                    }
                    imgLeftScrollerFlag.setImageDrawable(resource);
                    resource.setLoopCount(GifDrawable.LOOP_FOREVER);
                    resource.start();
                }
            });
        }
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvGoodsPrice = helper.getView(R.id.tv_goods_price);

        TextView tvRedeption = helper.getView(R.id.tv_redeption);
        Glide.with(mContext).load(item.getPic()).into(imgGoodsPic);

        // An inventory of 0 or a negative value hides the redeem button; the visible case is set
        // too, so recycled rows stay correct.
        tvRedeption.setVisibility(item.getInventoryAmount() <= 0 ? View.GONE : View.VISIBLE);

        tvGoodsName.setText(item.getGoodsName());
        tvGoodsPrice.setText("¥ " + item.getPrice());
        ShapeUtils.shapeRadiu10Eb6f82(tvRedeption);
    }
}
