/*
 * Binds ModifyAgentActivity's annotated view fields to views found under a root view and wires the
 * submit button to the activity's onClick; unbind undoes all of it. The one-argument constructor
 * searches from the activity's decor view.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class ModifyAgentActivity_ViewBinding implements Unbinder {
  private ModifyAgentActivity target;

  /**
   * Kept so unbind can still detach the click listener after the target's field has been cleared.
   */
  private View tvSubmitView;

  public ModifyAgentActivity_ViewBinding(ModifyAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of the wrong type throws, with the quoted
   * field description in the message.
   */
  public ModifyAgentActivity_ViewBinding(final ModifyAgentActivity target, View source) {
    this.target = target;

    target.tvApplyUser = Utils.findRequiredViewAsType(source, R.id.tv_apply_user, "field 'tvApplyUser'", TextView.class);
    target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tvApplyDate'", TextView.class);
    target.tvApplyReason = Utils.findRequiredViewAsType(source, R.id.tv_apply_reason, "field 'tvApplyReason'", TextView.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.rgAgree = Utils.findRequiredViewAsType(source, R.id.rg_agree, "field 'rgAgree'", RadioGroup.class);
    target.etRefuseReason = Utils.findRequiredViewAsType(source, R.id.et_refuse_reason, "field 'etRefuseReason'", EditText.class);
    // The submit view is looked up once and used for both the field and the click binding.
    View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the next frame after
    // another, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.llRefuseReason = Utils.findRequiredViewAsType(source, R.id.ll_refuse_reason, "field 'llRefuseReason'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ModifyAgentActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplyUser = null;
    target.tvApplyDate = null;
    target.tvApplyReason = null;
    target.rbYes = null;
    target.rbNo = null;
    target.rgAgree = null;
    target.etRefuseReason = null;
    target.tvSubmit = null;
    target.llRefuseReason = null;

    // Removing the listener drops the view's reference back to the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
