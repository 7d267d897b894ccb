/*
 * Binder that connects CampusCouponGiftPackPopupWindow's annotated view fields and its click
 * handler to views found under a source view, and can later undo that. The constructor looks up
 * each required view by id and fails with a message naming the field if the view is missing.
 * Clicks on the pack image and the close icon go through debouncing listeners to target.onClick.
 * unbind clears the fields and listeners, and it can succeed only once.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class CampusCouponGiftPackPopupWindow_ViewBinding implements Unbinder {
  private CampusCouponGiftPackPopupWindow target;

  private View imgCampusPackView;

  private View imgCloseView;

  public CampusCouponGiftPackPopupWindow_ViewBinding(
      CampusCouponGiftPackPopupWindow target) {
    // This form searches the target popup's own view tree for the views.
    this(target, target);
  }

  public CampusCouponGiftPackPopupWindow_ViewBinding(final CampusCouponGiftPackPopupWindow target,
      View source) {
    this.target = target;

    View view;
    target.imgCampusTitle = Utils.findRequiredViewAsType(source, R.id.img_campus_title, "field 'imgCampusTitle'", ImageView.class);
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_get_campus_pack, "field 'imgCampusPack' and method 'onClick'");
    target.imgCampusPack = Utils.castView(view, R.id.img_get_campus_pack, "field 'imgCampusPack'", ImageView.class);
    // Keeps the found view so that unbind can remove its click listener later.
    imgCampusPackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CampusCouponGiftPackPopupWindow target = this.target;
    // A second unbind finds target already null and throws, so unbind must be called at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCampusTitle = null;
    target.tvCouponAmount = null;
    target.imgCampusPack = null;
    target.imgClose = null;

    imgCampusPackView.setOnClickListener(null);
    imgCampusPackView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
