/*
 * Attaches PayGiftPopupWindow's four annotated fields to views in its layout and forwards clicks
 * on the close and share views to its onClick. Every lookup is required, so a layout missing one
 * of the ids fails at bind time rather than later. unbind nulls the fields and removes both
 * listeners, and a second call throws IllegalStateException.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class PayGiftPopupWindow_ViewBinding implements Unbinder {
  private PayGiftPopupWindow target;

  private View imgCloseView;
  private View imgShareWeixinView;

  @UiThread
  public PayGiftPopupWindow_ViewBinding(PayGiftPopupWindow target) {
    // The popup serves as its own view root.
    this(target, target);
  }

  @UiThread
  public PayGiftPopupWindow_ViewBinding(final PayGiftPopupWindow target, View source) {
    this.target = target;

    // The background image is only referenced and has no click handler.
    target.imgPayGiftBg = Utils.findRequiredViewAsType(source, R.id.img_pay_gift_bg, "field 'imgPayGiftBg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // A debouncing listener, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share_weixin, "field 'imgShareWeixin' and method 'onClick'");
    target.imgShareWeixin = Utils.castView(view, R.id.img_share_weixin, "field 'imgShareWeixin'", ImageView.class);
    imgShareWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.tvRedPackageCount = Utils.findRequiredViewAsType(source, R.id.tv_red_package_count, "field 'tvRedPackageCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayGiftPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPayGiftBg = null;
    target.imgClose = null;
    target.imgShareWeixin = null;
    target.tvRedPackageCount = null;

    // Only the close and share views carry listeners, so only those two are kept and cleared.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    imgShareWeixinView.setOnClickListener(null);
    imgShareWeixinView = null;
  }
}
