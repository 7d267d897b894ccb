/*
 * Butter Knife binding for FlipCardView. Creating it assigns five annotated fields from views
 * found by id, and unbind sets them back to null.
 */
package com.zenrotor.mall.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

/**
 * Binds FlipCardView's annotated views, looked up in the view itself or the view passed in. Every
 * id is required: a missing one throws here.
 */
public class FlipCardView_ViewBinding implements Unbinder {
  private FlipCardView target;

  @UiThread
  public FlipCardView_ViewBinding(FlipCardView target) {
    // The view binds its own children, so target and source are the same object.
    this(target, target);
  }

  @UiThread
  public FlipCardView_ViewBinding(FlipCardView target, View source) {
    this.target = target;

    // The description string is used only in the exception message when an id is missing or the
    // view has the wrong type.
    target.imgCardTwoFront = Utils.findRequiredViewAsType(source, R.id.img_card_two_front, "field 'imgCardTwoFront'", ImageView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvCouponUseArea = Utils.findRequiredViewAsType(source, R.id.tv_coupon_use_area, "field 'tvCouponUseArea'", TextView.class);
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    FlipCardView target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binding no longer holds the view even before
    // its fields are cleared.
    this.target = null;

    target.imgCardTwoFront = null;
    target.tvEndTime = null;
    target.tvStartTime = null;
    target.tvCouponUseArea = null;
    target.tvCouponAmount = null;
  }
}
