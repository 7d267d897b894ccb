/*
 * Binds the step-one views of an ApplyAgentStepOneActivity into its fields and sends clicks from
 * four views to its single onClick(View). The clickable views are the two identity panels, the
 * next-step button and the agent protocol text. The two-argument constructor does every lookup
 * against a root view, and the one-argument form uses the activity window's decor view as that
 * root. Each clickable view is also kept in a private field so unbind() can detach its listener.
 * unbind() then clears every bound field on the activity and may run only once per binding.
 */
package com.zenrotor.mall.module.inside.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class ApplyAgentStepOneActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in. unbind() sets this to null, and that null is how a second unbind()
   * call is detected.
   */
  private ApplyAgentStepOneActivity target;

  /**
   * This field and the three below it hold the clickable views only so that unbind() can remove
   * their listeners later.
   */
  private View view2131296919;

  private View view2131296920;

  private View view2131296432;

  private View view2131297530;

  public ApplyAgentStepOneActivity_ViewBinding(ApplyAgentStepOneActivity target) {
    // The lookups search the decor view's hierarchy, so this form only works after the activity's
    // layout is in place; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyAgentStepOneActivity_ViewBinding(final ApplyAgentStepOneActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent
    // from source or the view has the wrong type. A layout missing any of these ids therefore
    // fails here at bind time rather than with a later NullPointerException.
    target.imgIdentity = Utils.findRequiredViewAsType(source, R.id.img_identity, "field 'imgIdentity'", ImageView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.imgPerfectInfo = Utils.findRequiredViewAsType(source, R.id.img_perfect_info, "field 'imgPerfectInfo'", ImageView.class);
    target.tvPerfectInfo = Utils.findRequiredViewAsType(source, R.id.tv_perfect_info, "field 'tvPerfectInfo'", TextView.class);
    target.imgWaitCheck = Utils.findRequiredViewAsType(source, R.id.img_wait_check, "field 'imgWaitCheck'", ImageView.class);
    target.tvWaitCheck = Utils.findRequiredViewAsType(source, R.id.tv_wait_check, "field 'tvWaitCheck'", TextView.class);
    // A view that is both a field and a click target is fetched once untyped, cast for the field,
    // and reused for the listener. The description names both uses, so a failed lookup reports
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.ll_identity_front, "field 'llIdentityFront' and method 'onClick'");
    target.llIdentityFront = Utils.castView(view, R.id.ll_identity_front, "field 'llIdentityFront'", LinearLayout.class);
    view2131296919 = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been handled, so a quick double tap reaches onClick once. The activity tells the four
    // sources apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_identity_reverse, "field 'llIdentityReverse' and method 'onClick'");
    target.llIdentityReverse = Utils.castView(view, R.id.ll_identity_reverse, "field 'llIdentityReverse'", LinearLayout.class);
    view2131296920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onClick'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbAggree = Utils.findRequiredViewAsType(source, R.id.cb_aggree, "field 'cbAggree'", CheckBox.class);
    target.llCheckAggrement = Utils.findRequiredViewAsType(source, R.id.ll_check_aggrement, "field 'llCheckAggrement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_agent_protocol, "field 'tvAgentProtocol' and method 'onClick'");
    target.tvAgentProtocol = Utils.castView(view, R.id.tv_agent_protocol, "field 'tvAgentProtocol'", TextView.class);
    view2131297530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgIdentityFront = Utils.findRequiredViewAsType(source, R.id.img_identity_front, "field 'imgIdentityFront'", ImageView.class);
    target.imgIdentityReserve = Utils.findRequiredViewAsType(source, R.id.img_identity_reserve, "field 'imgIdentityReserve'", ImageView.class);
    // The step connector views are bound untyped, so any view class under these ids is accepted.
    target.vStepOneRight = Utils.findRequiredView(source, R.id.v_step_one_right, "field 'vStepOneRight'");
    target.vStepTwoLeft = Utils.findRequiredView(source, R.id.v_step_two_left, "field 'vStepTwoLeft'");
    target.vStepTwoRight = Utils.findRequiredView(source, R.id.v_step_two_right, "field 'vStepTwoRight'");
    target.vStepThreeLeft = Utils.findRequiredView(source, R.id.v_step_three_left, "field 'vStepThreeLeft'");
  }

  @Override
  public void unbind() {
    ApplyAgentStepOneActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call has already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields all read null, so any activity code running after
    // unbind must not touch them.
    target.imgIdentity = null;
    target.tvIdentity = null;
    target.imgPerfectInfo = null;
    target.tvPerfectInfo = null;
    target.imgWaitCheck = null;
    target.tvWaitCheck = null;
    target.llIdentityFront = null;
    target.llIdentityReverse = null;
    target.btnNextStep = null;
    target.cbAggree = null;
    target.llCheckAggrement = null;
    target.tvAgentProtocol = null;
    target.imgIdentityFront = null;
    target.imgIdentityReserve = null;
    target.vStepOneRight = null;
    target.vStepTwoLeft = null;
    target.vStepTwoRight = null;
    target.vStepThreeLeft = null;

    // Detaching the listener means the retained view no longer holds an anonymous listener that
    // references the activity; then the view reference itself is dropped.
    view2131296919.setOnClickListener(null);
    view2131296919 = null;
    view2131296920.setOnClickListener(null);
    view2131296920 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
    view2131297530.setOnClickListener(null);
    view2131297530 = null;
  }
}
