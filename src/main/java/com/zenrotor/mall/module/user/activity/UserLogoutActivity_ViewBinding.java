/*
 * Connects UserLogoutActivity's fields to views found by id under a root view, and routes clicks
 * on the reason row and the apply button to the activity's onClick. unbind reverses all of this
 * once: it nulls the activity's view fields and detaches both click listeners.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class UserLogoutActivity_ViewBinding implements Unbinder {
  private UserLogoutActivity target;

  /**
   * These two clickable views are kept here so that unbind can still detach their listeners after
   * the activity's fields are nulled.
   */
  private View llChooseReasonView;
  private View btnApplyLogoutView;

  public UserLogoutActivity_ViewBinding(UserLogoutActivity target) {
    // Uses the window's decor view as the root, so every id must exist in this activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public UserLogoutActivity_ViewBinding(final UserLogoutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvLogoutReason = Utils.findRequiredViewAsType(source, R.id.tv_logout_reason, "field 'tvLogoutReason'", TextView.class);
    View view;
    // Clickable views are found as plain Views and then cast, so the same instance goes into both
    // the activity field and the holder kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_choose_reason, "field 'llChooseReason' and method 'onClick'");
    target.llChooseReason = Utils.castView(view, R.id.ll_choose_reason, "field 'llChooseReason'", LinearLayout.class);
    llChooseReasonView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etOtherReason = Utils.findRequiredViewAsType(source, R.id.et_other_reason, "field 'etOtherReason'", EditText.class);
    target.llOtherReason = Utils.findRequiredViewAsType(source, R.id.ll_other_reason, "field 'llOtherReason'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_apply_logout, "field 'btnApplyLogout' and method 'onClick'");
    target.btnApplyLogout = Utils.castView(view, R.id.btn_apply_logout, "field 'btnApplyLogout'", Button.class);
    btnApplyLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llApplyLogout = Utils.findRequiredViewAsType(source, R.id.ll_apply_logout, "field 'llApplyLogout'", LinearLayout.class);
    target.rcvFailReason = Utils.findRequiredViewAsType(source, R.id.rcv_fail_reason, "field 'rcvFailReason'", RecyclerView.class);
    target.llLogoutFail = Utils.findRequiredViewAsType(source, R.id.ll_logout_fail, "field 'llLogoutFail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserLogoutActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so any later unbind hits the
    // check above.
    this.target = null;

    target.tvTitle = null;
    target.toolBar = null;
    target.tvLogoutReason = null;
    target.llChooseReason = null;
    target.etOtherReason = null;
    target.llOtherReason = null;
    target.btnApplyLogout = null;
    target.llApplyLogout = null;
    target.rcvFailReason = null;
    target.llLogoutFail = null;

    // Removing the listeners stops clicks from reaching the activity after unbinding.
    llChooseReasonView.setOnClickListener(null);
    llChooseReasonView = null;
    btnApplyLogoutView.setOnClickListener(null);
    btnApplyLogoutView = null;
  }
}
