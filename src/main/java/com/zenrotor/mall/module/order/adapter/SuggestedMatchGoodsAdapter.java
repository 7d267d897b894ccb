/*
 * Fills one suggested-match card with a goods picture, name, a price prefixed by "¥ " and a buy
 * button whose taps reach the adapter's child-click listener. Data starts as an empty list and is
 * bound item by item. When the list has at least two entries, the card at position 0 also shows a
 * looping GIF scroll hint.
 */
package com.zenrotor.mall.module.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.utils.ShapeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class SuggestedMatchGoodsAdapter extends BaseQuickAdapter<HomeGoodsBean.GoodsBean, BaseViewHolder> {

    public SuggestedMatchGoodsAdapter() {
        super(R.layout.item_suggested_match, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGoodsBean.GoodsBean item) {
        // Re-registered on each bind so recycled holders keep forwarding buy-button taps.
        helper.addOnClickListener(R.id.tv_suggested_buy);

        ImageView imgLeftScrollerFlag = helper.getView(R.id.img_left_scroller_flag);
        YLCircleImageView imgGoodsPic = helper.getView(R.id.img_goods_pic);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvGoodsPrice = helper.getView(R.id.tv_goods_price);
        TextView tvSuggestedBuy = helper.getView(R.id.tv_suggested_buy);

        // Animated scroll hint on the first item when there is more than one
        if (helper.getLayoutPosition() == 0 && getData().size() > 1) {
            imgLeftScrollerFlag.setVisibility(View.VISIBLE);
            // Disk caching is skipped, and the decoded GIF is applied manually so its loop count
            // can be set before it starts.
            Glide.with(mContext).asGif().load(R.drawable.gif_left_scroller).diskCacheStrategy(DiskCacheStrategy.NONE).into(new SimpleTarget<GifDrawable>() {
                @Override
                public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                    // Stopping a running drawable before reuse makes start() replay the animation
                    // from its first frame.
                    if (resource.isRunning()) {
                        resource.stop();
                    }
                    imgLeftScrollerFlag.setImageDrawable(resource);
                    resource.setLoopCount(GifDrawable.LOOP_FOREVER);
                    resource.start();
                }
            });
        } else {
            imgLeftScrollerFlag.setVisibility(View.GONE);
        }
        Glide.with(mContext).load(item.getPic()).into(imgGoodsPic);
        tvGoodsName.setText(item.getGoodsName());
        tvGoodsPrice.setText("¥ " + item.getPrice());

        // The rounded button shape is reapplied on every bind, independent of the item's data.
        ShapeUtils.shapeRadiu10Eb6f82(tvSuggestedBuy);
    }
}
