/*
 * Assigns HelpDocActivity's title text, toolbar, list and refresh layout from its window once the
 * layout is set. No listener is attached, so unbind() only has to null the four fields and this
 * object's target.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds HelpDocActivity's annotated views, looked up in the activity's content (the window's decor
 * view). Every id is required: a missing one throws here.
 */
public class HelpDocActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null here means the bindings are already gone.
   */
  private HelpDocActivity target;

  @UiThread
  public HelpDocActivity_ViewBinding(HelpDocActivity target) {
    // Searching from the decor view means the ids may sit anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpDocActivity_ViewBinding(HelpDocActivity target, View source) {
    this.target = target;

    // Each lookup also checks the view's type and throws if the view found is not of the given
    // class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
    // Binding stops at the first missing id, so later fields stay unset when that happens.
    target.srfCommon = Utils.findRequiredViewAsType(source, R.id.srf_common, "field 'srfCommon'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HelpDocActivity target = this.target;
    // A second unbind() throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not dereference these fields, or it will get a
    // NullPointerException.
    target.tvTitle = null;
    target.toolBar = null;
    target.rcvCommon = null;
    target.srfCommon = null;
  }
}
