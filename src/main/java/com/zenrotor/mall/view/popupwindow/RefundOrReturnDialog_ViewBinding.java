/*
 * Fills RefundOrReturnDialog's title, reason list and dismiss label fields from its layout and
 * attaches no listeners. Any reaction to taps, including taps on tv_dismiss, is not set up here.
 * unbind only nulls the three fields, and only once.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

/**
 * Binds RefundOrReturnDialog's annotated views, looked up in the popup itself or the view passed
 * in. Every id is required: a missing one throws here.
 */
public class RefundOrReturnDialog_ViewBinding implements Unbinder {
  private RefundOrReturnDialog target;

  @UiThread
  public RefundOrReturnDialog_ViewBinding(RefundOrReturnDialog target) {
    this(target, target);
  }

  @UiThread
  public RefundOrReturnDialog_ViewBinding(RefundOrReturnDialog target, View source) {
    // target is not final here because no listener captures it.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcvReason = Utils.findRequiredViewAsType(source, R.id.rcv_reason, "field 'rcvReason'", RecyclerView.class);
    target.tvDismiss = Utils.findRequiredViewAsType(source, R.id.tv_dismiss, "field 'tvDismiss'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundOrReturnDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeat call is caught by the check above.
    this.target = null;

    target.tvTitle = null;
    target.rcvReason = null;
    target.tvDismiss = null;
  }
}
