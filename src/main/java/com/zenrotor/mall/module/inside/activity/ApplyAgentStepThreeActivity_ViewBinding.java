/*
 * Binds the status-screen views of an ApplyAgentStepThreeActivity into its fields and sends clicks
 * on the cancel, modify and retry texts to its single onClick(View). All lookups run against one
 * root view, which is the activity's decor view when the one-argument constructor is used. Each of
 * the three clickable views is also kept in a private field so that unbind() can detach its
 * listener. unbind() nulls the activity's bound fields and works only once per binding.
 */
package com.zenrotor.mall.module.inside.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class ApplyAgentStepThreeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in; unbind() sets it to null, and a second unbind() call detects that
   * and throws.
   */
  private ApplyAgentStepThreeActivity target;

  /**
   * This field and the next two exist only so that unbind() can remove the click listeners from
   * the cancel, modify and retry views.
   */
  private View view2131297565;

  private View view2131297697;

  private View view2131297540;

  public ApplyAgentStepThreeActivity_ViewBinding(ApplyAgentStepThreeActivity target) {
    // The decor view holds the activity's content only after its layout is set, so this form must
    // run after that, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyAgentStepThreeActivity_ViewBinding(final ApplyAgentStepThreeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing from source
    // or the view is not the requested class, so a layout lacking any of these views fails at bind
    // time.
    target.imgIdentity = Utils.findRequiredViewAsType(source, R.id.img_identity, "field 'imgIdentity'", ImageView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.imgPerfectInfo = Utils.findRequiredViewAsType(source, R.id.img_perfect_info, "field 'imgPerfectInfo'", ImageView.class);
    target.tvPerfectInfo = Utils.findRequiredViewAsType(source, R.id.tv_perfect_info, "field 'tvPerfectInfo'", TextView.class);
    target.imgWaitCheck = Utils.findRequiredViewAsType(source, R.id.img_wait_check, "field 'imgWaitCheck'", ImageView.class);
    target.tvWaitCheck = Utils.findRequiredViewAsType(source, R.id.tv_wait_check, "field 'tvWaitCheck'", TextView.class);
    target.imgStepOne = Utils.findRequiredViewAsType(source, R.id.img_step_one, "field 'imgStepOne'", ImageView.class);
    target.tvStepOneTitle = Utils.findRequiredViewAsType(source, R.id.tv_step_one_title, "field 'tvStepOneTitle'", TextView.class);
    target.tvStepOneDate = Utils.findRequiredViewAsType(source, R.id.tv_step_one_date, "field 'tvStepOneDate'", TextView.class);
    target.rlStepOne = Utils.findRequiredViewAsType(source, R.id.rl_step_one, "field 'rlStepOne'", RelativeLayout.class);
    target.imgStepTwo = Utils.findRequiredViewAsType(source, R.id.img_step_two, "field 'imgStepTwo'", ImageView.class);
    target.tvStepTwoTitle = Utils.findRequiredViewAsType(source, R.id.tv_step_two_title, "field 'tvStepTwoTitle'", TextView.class);
    target.tvStepTwoDate = Utils.findRequiredViewAsType(source, R.id.tv_step_two_date, "field 'tvStepTwoDate'", TextView.class);
    target.rlStepTwo = Utils.findRequiredViewAsType(source, R.id.rl_step_two, "field 'rlStepTwo'", RelativeLayout.class);
    // Bound untyped because the activity only toggles this view's visibility, which any View
    // supports.
    target.viewProcessTwoBottom = Utils.findRequiredView(source, R.id.view_process_two_bottom, "field 'viewProcessTwoBottom'");
    target.imgStepThree = Utils.findRequiredViewAsType(source, R.id.img_step_three, "field 'imgStepThree'", ImageView.class);
    target.tvStepThreeTitle = Utils.findRequiredViewAsType(source, R.id.tv_step_three_title, "field 'tvStepThreeTitle'", TextView.class);
    target.tvStepThreeDate = Utils.findRequiredViewAsType(source, R.id.tv_step_three_date, "field 'tvStepThreeDate'", TextView.class);
    target.rlStepThree = Utils.findRequiredViewAsType(source, R.id.rl_step_three, "field 'rlStepThree'", RelativeLayout.class);
    // The view is looked up once, cast for the field and reused for the listener. The description
    // names both the field and onClick, so a lookup failure reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131297565 = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click is
    // handled, so a double tap on cancel sends a single cancel request through onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_info, "field 'tvModifyInfo' and method 'onClick'");
    target.tvModifyInfo = Utils.castView(view, R.id.tv_modify_info, "field 'tvModifyInfo'", TextView.class);
    view2131297697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_retry, "field 'tvApplyRetry' and method 'onClick'");
    target.tvApplyRetry = Utils.castView(view, R.id.tv_apply_retry, "field 'tvApplyRetry'", TextView.class);
    view2131297540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The connector views are bound as plain View; the activity only sets their background colour.
    target.vStepOneRight = Utils.findRequiredView(source, R.id.v_step_one_right, "field 'vStepOneRight'");
    target.vStepTwoLeft = Utils.findRequiredView(source, R.id.v_step_two_left, "field 'vStepTwoLeft'");
    target.vStepTwoRight = Utils.findRequiredView(source, R.id.v_step_two_right, "field 'vStepTwoRight'");
    target.vStepThreeLeft = Utils.findRequiredView(source, R.id.v_step_three_left, "field 'vStepThreeLeft'");
  }

  @Override
  public void unbind() {
    ApplyAgentStepThreeActivity target = this.target;
    // A second call throws instead of returning, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound view field on the activity reads null, so activity code running
    // later must not touch them.
    target.imgIdentity = null;
    target.tvIdentity = null;
    target.imgPerfectInfo = null;
    target.tvPerfectInfo = null;
    target.imgWaitCheck = null;
    target.tvWaitCheck = null;
    target.imgStepOne = null;
    target.tvStepOneTitle = null;
    target.tvStepOneDate = null;
    target.rlStepOne = null;
    target.imgStepTwo = null;
    target.tvStepTwoTitle = null;
    target.tvStepTwoDate = null;
    target.rlStepTwo = null;
    target.viewProcessTwoBottom = null;
    target.imgStepThree = null;
    target.tvStepThreeTitle = null;
    target.tvStepThreeDate = null;
    target.rlStepThree = null;
    target.tvCancel = null;
    target.tvModifyInfo = null;
    target.tvApplyRetry = null;
    target.llBottom = null;
    target.vStepOneRight = null;
    target.vStepTwoLeft = null;
    target.vStepTwoRight = null;
    target.vStepThreeLeft = null;

    // Removing the listener drops the anonymous listener's reference to the activity from the
    // retained view before the view itself is released.
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
    view2131297697.setOnClickListener(null);
    view2131297697 = null;
    view2131297540.setOnClickListener(null);
    view2131297540 = null;
  }
}
