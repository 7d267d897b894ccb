/*
 * Connects ChooseCouponPopUpWindow's container, close button, checkbox, coupon list and OK button
 * fields to the views under source. Both clickable views are kept in fields and get debounced
 * listeners that pass the clicked view on. unbind() nulls all five target fields, removes both
 * listeners and drops the target, so a second unbind throws. Every id must exist under source with
 * the expected type, or the constructor throws.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

/**
 * Binding for ChooseCouponPopUpWindow: close and OK both call onClick, which branches on the view
 * id.
 */
public class ChooseCouponPopUpWindow_ViewBinding implements Unbinder {
  private ChooseCouponPopUpWindow target;

  private View imgCloseView;
  private View tvOkView;

  /**
   * The one-argument form searches the target itself.
   */
  public ChooseCouponPopUpWindow_ViewBinding(ChooseCouponPopUpWindow target) {
    this(target, target);
  }

  public ChooseCouponPopUpWindow_ViewBinding(final ChooseCouponPopUpWindow target, View source) {
    this.target = target;

    View view;
    // Found and checked to be a LinearLayout in one call.
    target.llChooseCoupon = Utils.findRequiredViewAsType(source, R.id.ll_choose_coupon, "field 'llChooseCoupon'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    // Kept only so unbind can reach it.
    imgCloseView = view;
    // Drops a repeat click that arrives before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox and list are bound without any listener; their handling happens elsewhere.
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.rcvCouponList = Utils.findRequiredViewAsType(source, R.id.rcv_coupon_list, "field 'rcvCouponList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    // Kept only so unbind can reach it.
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so the same onClick serves both close and OK.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before release, so the binder cannot
    // be unbound twice.
    ChooseCouponPopUpWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llChooseCoupon = null;
    target.imgClose = null;
    target.cbCheck = null;
    target.rcvCouponList = null;
    target.tvOk = null;

    // Removes both listeners so the views no longer refer to the target.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
