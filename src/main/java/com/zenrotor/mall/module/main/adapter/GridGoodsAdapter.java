/*
 * Binds a goods card for the grid, with its picture, name, formatted price, paid count, a savings
 * badge and a delisting notice. Each card then shows one action chosen from its state, checked in
 * this order. An upcoming sale start shows the start time and a reminder button. Otherwise empty
 * stock shows a sold-out overlay and a subscribe button. An item with status off_shift and stock
 * left also shows the subscribe button. Any other item shows the add-to-cart icon when the
 * constructor flag allows it. Taps on the cart, reminder and subscribe views go to the item child
 * click listener.
 */
package com.zenrotor.mall.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.utils.CommonUtils;
import com.zenrotor.mall.utils.DateUtils;
import com.zenrotor.mall.utils.ShapeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class GridGoodsAdapter extends BaseQuickAdapter<HomeGoodsBean.GoodsBean, BaseViewHolder> {

    /**
     * Set once by the constructor; it only matters for the plain on-sale case at the end of
     * convert.
     */
    boolean showCarts = true;

    public GridGoodsAdapter(boolean showCart) {
        super(R.layout.item_goods_grid, new ArrayList<HomeGoodsBean.GoodsBean>());
        this.showCarts = showCart;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGoodsBean.GoodsBean item) {
        // Holders are not recycled; this matters because some views, such as the delisting label
        // when getUnshiftedOn is 0, are not reset on every path.
        helper.setIsRecyclable(false);
        helper.addOnClickListener(R.id.img_add_cart);
        helper.addOnClickListener(R.id.tv_panic_buy_warn);
        helper.addOnClickListener(R.id.tv_subscribe);
        YLCircleImageView imgGoodsPic = helper.getView(R.id.img_goods_pic);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvGoodsPrice = helper.getView(R.id.tv_goods_price);
        TextView tvGoodsSalesCount = helper.getView(R.id.tv_goods_sales_count);
        TextView tvSoldOutDate = helper.getView(R.id.tv_sold_out_date);
        TextView tvPanicBuyTime = helper.getView(R.id.tv_panic_buy_time);
        TextView tvPanicBuyWarn = helper.getView(R.id.tv_panic_buy_warn);
        TextView tvSubscribe = helper.getView(R.id.tv_subscribe);
        ImageView imgAddCart = helper.getView(R.id.img_add_cart);
        ImageView imgTopSpeedPostOut = helper.getView(R.id.img_top_speed_post_out);
        RelativeLayout rlSellOut = helper.getView(R.id.rl_sell_out);
        TextView tvEconomy = helper.getView(R.id.tv_economy);
        // Example: market price 99 and price 79.5 give a difference of 19.5, so the badge shows 立省
        // followed by that difference; equal or lower market prices hide it.
        if (DoubleArith.sub(item.getMarketPrice(), item.getPrice()) > 0) {
            tvEconomy.setVisibility(View.VISIBLE);
            tvEconomy.setText("立省" + DoubleArith.sub(item.getMarketPrice(), item.getPrice()));
        } else {
            tvEconomy.setVisibility(View.GONE);
        }
        // The subscribe button is painted orange here on every bind, and the branches below
        // repaint it grey when the user has already subscribed.
        ShapeUtils.shapeEb6b80(tvPanicBuyWarn);
        ShapeUtils.shapeFillet(tvSubscribe, 10, R.color.colorfca05c);
        Glide.with(mContext).load(item.getPic()).into(imgGoodsPic);
        tvGoodsName.setText(item.getName());
        tvGoodsPrice.setText(DoubleArith.DF(item.getPrice()));
        tvGoodsSalesCount.setText(CommonUtils.countTranslate(item.getPayedCount()) + "人付款");
        imgTopSpeedPostOut.setVisibility((item.isStockFlag()) ? View.VISIBLE : View.GONE);
        // An unshiftedOn of 0 means no delisting time, and then the label is left as it was.
        // Example: dateTime 1000 and unshiftedOn 5000 give 4000 > 0, so the label shows the
        // delisting time.
        if (item.getUnshiftedOn() != 0) {
            if ((item.getUnshiftedOn() - item.getDateTime()) > 0) {
                tvSoldOutDate.setVisibility(View.VISIBLE);
                tvSoldOutDate.setText("即将下架:" + DateUtils.convertToString(item.getUnshiftedOn(), "MM月dd日 HH:mm"));
            } else {
                tvSoldOutDate.setVisibility(View.GONE);
            }
        }
        // An upcoming sale start is a nonzero dateTime with shiftedOn later than it. This case
        // wins over every stock check, and the sold-out overlay is not touched in this branch.
        if (item.getDateTime() != 0 && (item.getShiftedOn() - item.getDateTime()) > 0) {
            tvPanicBuyTime.setText(DateUtils.convertToString(item.getShiftedOn(),"HH:mm:ss") + "开始抢购");
            tvPanicBuyTime.setVisibility(View.VISIBLE);
            tvPanicBuyWarn.setVisibility(View.VISIBLE);
            tvPanicBuyWarn.setText("提醒");
            helper.getView(R.id.tv_panic_buy_warn).setClickable(true);
            imgAddCart.setVisibility(View.GONE);
            tvSubscribe.setVisibility(View.GONE);
        } else {
            tvPanicBuyTime.setVisibility(View.GONE);
            tvPanicBuyWarn.setVisibility(View.GONE);
            // Zero or negative stock counts as sold out, whatever the goods status is.
            if (item.getInventoryAmount() <= 0) {
                imgAddCart.setVisibility(View.GONE);
                tvSubscribe.setVisibility(View.VISIBLE);
                if (item.isArrivalNoticeFlag()) {
                    tvSubscribe.setText("已订阅");
                    ShapeUtils.shapeFillet(tvSubscribe, 10, R.color.colorb9b9b9);
                } else {
                    tvSubscribe.setText("有货通知");
                    ShapeUtils.shapeFillet(tvSubscribe, 10, R.color.colorfca05c);
                }
                rlSellOut.setVisibility(View.VISIBLE);
                ShapeUtils.shapeBlackAlpha27TLTRRadiu6(rlSellOut);
            } else {
                rlSellOut.setVisibility(View.GONE);
                // Calling equals on the literal means a null status simply fails the test.
                if ("off_shift".equals(item.getGoodsStatus())) {
                    tvSubscribe.setVisibility(View.VISIBLE);
                    imgAddCart.setVisibility(View.GONE);
                    if (item.isArrivalNoticeFlag()) {
                        tvSubscribe.setText("已订阅");
                        ShapeUtils.shapeFillet(tvSubscribe, 10, R.color.colorb9b9b9);
                    } else {
                        tvSubscribe.setText("有货通知");
                        ShapeUtils.shapeFillet(tvSubscribe, 10, R.color.colorfca05c);
                    }
                } else {
                    tvSubscribe.setVisibility(View.GONE);
                    // This is the only place the constructor flag takes effect.
                    imgAddCart.setVisibility((showCarts) ? View.VISIBLE : View.GONE);
                }
            }
        }
    }
}
