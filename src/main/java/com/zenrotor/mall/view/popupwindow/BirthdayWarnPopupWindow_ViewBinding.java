/*
 * Connects BirthdayWarnPopupWindow's three view fields and its close handler to the views under
 * source, and undoes all of that in unbind(). Only img_close is clickable, and its view is kept in
 * a field so unbind can remove the listener. After unbind the target's fields are null, and a
 * second unbind throws.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

/**
 * Binds BirthdayWarnPopupWindow's annotated views, looked up in the popup itself or the view passed
 * in, and sends debounced clicks on img_close to onClick(). Every id is required: a missing one
 * throws here.
 */
public class BirthdayWarnPopupWindow_ViewBinding implements Unbinder {
  private BirthdayWarnPopupWindow target;

  private View imgCloseView;

  /**
   * The one-argument form searches the target itself.
   */
  @UiThread
  public BirthdayWarnPopupWindow_ViewBinding(BirthdayWarnPopupWindow target) {
    this(target, target);
  }

  @UiThread
  public BirthdayWarnPopupWindow_ViewBinding(final BirthdayWarnPopupWindow target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view and checks it is a FrameLayout in one call, throwing
    // with the description if either step fails.
    target.flCouponContainer = Utils.findRequiredViewAsType(source, R.id.fl_coupon_container, "field 'flCouponContainer'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    // Kept only so unbind can clear its listener.
    imgCloseView = view;
    // Repeated clicks arriving before the previous one is handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared before the views are released, so the
    // binder cannot be unbound twice.
    BirthdayWarnPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flCouponContainer = null;
    target.imgClose = null;
    target.tvCouponAmount = null;

    // Drops the listener that refers to the target.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
