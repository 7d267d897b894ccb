/*
 * Connects VerificationPhoneActivity's ten view fields to views found by id under a root view, and
 * sends clicks on the get-code text and the Next button to the activity's onClick. unbind nulls
 * those fields and detaches both listeners, and a second call to unbind throws.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class VerificationPhoneActivity_ViewBinding implements Unbinder {
  private VerificationPhoneActivity target;

  /**
   * These two clickable views are held so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View getAuthCodeView;
  private View nextView;

  public VerificationPhoneActivity_ViewBinding(VerificationPhoneActivity target) {
    // The default root is the window's decor view, so all bound ids must be inside this window.
    this(target, target.getWindow().getDecorView());
  }

  public VerificationPhoneActivity_ViewBinding(final VerificationPhoneActivity target, View source) {
    this.target = target;

    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    target.tvCurrentPhone = Utils.findRequiredViewAsType(source, R.id.tv_current_phone, "field 'tvCurrentPhone'", TextView.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    View view;
    // The view is looked up untyped and then cast, so the field and the held view are the same
    // instance.
    view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "field 'tvGetAuthCode' and method 'onClick'");
    target.tvGetAuthCode = Utils.castView(view, R.id.tv_get_auth_code, "field 'tvGetAuthCode'", TextView.class);
    getAuthCodeView = view;
    // The debouncing listener drops rapid repeat clicks, so a fast double tap requests the code
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rgInviteCode = Utils.findRequiredViewAsType(source, R.id.rg_invite_code, "field 'rgInviteCode'", RadioGroup.class);
    target.rbInviteCode = Utils.findRequiredViewAsType(source, R.id.rb_invite_code, "field 'rbInviteCode'", RadioButton.class);
    target.rbNoneInviteCode = Utils.findRequiredViewAsType(source, R.id.rb_none_invite_code, "field 'rbNoneInviteCode'", RadioButton.class);
    target.llInviteCode = Utils.findRequiredViewAsType(source, R.id.ll_invite_code, "field 'llInviteCode'", LinearLayout.class);
    // No type cast is needed here because the field is a plain View.
    target.viewInviteCodeBottomLine = Utils.findRequiredView(source, R.id.view_invite_code_bottom_line, "field 'viewInviteCodeBottomLine'");
  }

  @Override
  public void unbind() {
    VerificationPhoneActivity target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftTitle = null;
    target.tvCurrentPhone = null;
    target.etAuthCode = null;
    target.tvGetAuthCode = null;
    target.btnNext = null;
    target.rgInviteCode = null;
    target.rbInviteCode = null;
    target.rbNoneInviteCode = null;
    target.llInviteCode = null;
    target.viewInviteCodeBottomLine = null;

    // Detaching the listeners stops later clicks from reaching an activity whose fields are
    // already null.
    getAuthCodeView.setOnClickListener(null);
    getAuthCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
