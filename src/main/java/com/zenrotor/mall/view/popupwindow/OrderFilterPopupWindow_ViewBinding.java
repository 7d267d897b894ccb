/*
 * Connects OrderFilterPopupWindow's annotated fields to views in its layout and routes clicks on
 * the reset and confirm views to its onClick. The constructor looks up each required view by id
 * and assigns it to the target; unbind reverses this and can run only once.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class OrderFilterPopupWindow_ViewBinding implements Unbinder {
  private OrderFilterPopupWindow target;

  private View tvResetView;
  private View tvConfirmView;

  @UiThread
  public OrderFilterPopupWindow_ViewBinding(OrderFilterPopupWindow target) {
    // The popup itself is the root that the ids are searched in.
    this(target, target);
  }

  @UiThread
  public OrderFilterPopupWindow_ViewBinding(final OrderFilterPopupWindow target, View source) {
    this.target = target;

    // A required lookup throws, naming the field, when the id is absent or the view has another
    // type, so a broken layout fails at bind time.
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onClick'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    // The debouncing listener ignores a quick repeat tap, so one press cannot fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // tvFilter is only referenced; it has no click handling.
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFilterPopupWindow target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvData = null;
    target.tvReset = null;
    target.tvConfirm = null;
    target.tvFilter = null;

    // Removing the listeners stops the views from holding on to the popup.
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
