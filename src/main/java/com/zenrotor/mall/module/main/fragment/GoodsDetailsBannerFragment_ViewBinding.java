/*
 * Connects the fragment's seven view fields to the inflated layout. The constructor looks each
 * view up by id in source, requires it to exist and to have the field's type, and assigns it to
 * target. unbind sets those fields and the stored target to null, so a second call finds target
 * null and throws IllegalStateException.
 */
package com.zenrotor.mall.module.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.zenrotor.mall.view.MediumTextView;
import com.youth.banner.Banner;

public class GoodsDetailsBannerFragment_ViewBinding implements Unbinder {
    private GoodsDetailsBannerFragment target;

    @UiThread
    public GoodsDetailsBannerFragment_ViewBinding(GoodsDetailsBannerFragment target, View source) {
        this.target = target;

        // The field description string is used only in the error raised when the view is missing
        // or has another type.
        target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", Banner.class);
        target.tvPagerIndicator = Utils.findRequiredViewAsType(source, R.id.tv_pager_indicator, "field 'tvPagerIndicator'", TextView.class);
        target.imgTopSpeedPostOut = Utils.findRequiredViewAsType(source, R.id.img_top_speed_post_out, "field 'imgTopSpeedPostOut'", ImageView.class);
        target.rlDiscountAndDeduction = Utils.findRequiredViewAsType(source, R.id.rl_discount_and_deduction, "field 'rlDiscountAndDeduction'", RelativeLayout.class);
        target.tvLeftPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_price_title, "field 'tvLeftPriceTitle'", TextView.class);
        target.tvDiscountAndDeduction = Utils.findRequiredViewAsType(source, R.id.tv_discount_and_deduction, "field 'tvDiscountAndDeduction'", MediumTextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", MediumTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailsBannerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null before the fields are cleared is what lets the check above reject
        // every later call.
        this.target = null;

        target.vpBanner = null;
        target.tvPagerIndicator = null;
        target.imgTopSpeedPostOut = null;
        target.rlDiscountAndDeduction = null;
        target.tvLeftPriceTitle = null;
        target.tvDiscountAndDeduction = null;
        target.tvDiscount = null;
    }
}
