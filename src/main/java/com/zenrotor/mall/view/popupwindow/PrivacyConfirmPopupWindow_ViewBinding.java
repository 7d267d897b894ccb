/*
 * Binds PrivacyConfirmPopupWindow's three annotated text views from its layout and sends clicks on
 * cancel and agree to its onClick through debouncing listeners. tvContent is only referenced,
 * because the popup sets up its link handling itself. unbind clears the fields and both listeners,
 * and calling it a second time throws IllegalStateException.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class PrivacyConfirmPopupWindow_ViewBinding implements Unbinder {
  private PrivacyConfirmPopupWindow target;

  private View tvCacelView;
  private View tvAgreeView;

  @UiThread
  public PrivacyConfirmPopupWindow_ViewBinding(PrivacyConfirmPopupWindow target) {
    // The popup is the root that the ids are searched in.
    this(target, target);
  }

  @UiThread
  public PrivacyConfirmPopupWindow_ViewBinding(final PrivacyConfirmPopupWindow target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cacel, "field 'tvCacel' and method 'onClick'");
    target.tvCacel = Utils.castView(view, R.id.tv_cacel, "field 'tvCacel'", TextView.class);
    tvCacelView = view;
    // Debouncing means a fast second tap does not run the consent handling twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    tvAgreeView = view;
    // Agree gets the same debouncing, so the SDK setup is not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyConfirmPopupWindow target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvCacel = null;
    target.tvAgree = null;

    tvCacelView.setOnClickListener(null);
    tvCacelView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
  }
}
