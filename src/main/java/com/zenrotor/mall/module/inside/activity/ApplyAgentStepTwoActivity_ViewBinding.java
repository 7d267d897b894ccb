/*
 * Connects the activity's annotated fields to views found under the given root, and routes clicks
 * on the five option rows and the submit button to the activity's onClick. Views are looked up
 * with the findRequiredView variants, which fail at bind time if an id is missing or has the wrong
 * type. The clickable views are also kept in private fields so unbind can detach their listeners.
 * unbind nulls every reference and can succeed only once.
 */
package com.zenrotor.mall.module.inside.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class ApplyAgentStepTwoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null and uses that null as its already-unbound
   * marker.
   */
  private ApplyAgentStepTwoActivity target;

  /**
   * Clickable views are kept in these fields only so unbind can clear their click listeners after
   * the activity's fields have been nulled.
   */
  private View viewGender;

  private View viewMatrimonyStatus;

  private View viewEducation;

  private View viewJob;

  private View viewAddress;

  private View viewSubmit;

  /**
   * Binds against the window's decor view, so every id is searched in the activity's whole
   * inflated layout.
   */
  public ApplyAgentStepTwoActivity_ViewBinding(ApplyAgentStepTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyAgentStepTwoActivity_ViewBinding(final ApplyAgentStepTwoActivity target,
      View source) {
    this.target = target;

    // Holds each clickable view in turn, so the same instance is cast into the field, saved for
    // unbind and given its listener.
    View view;
    target.imgIdentity = Utils.findRequiredViewAsType(source, R.id.img_identity, "field 'imgIdentity'", ImageView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.imgPerfectInfo = Utils.findRequiredViewAsType(source, R.id.img_perfect_info, "field 'imgPerfectInfo'", ImageView.class);
    target.tvPerfectInfo = Utils.findRequiredViewAsType(source, R.id.tv_perfect_info, "field 'tvPerfectInfo'", TextView.class);
    target.imgWaitCheck = Utils.findRequiredViewAsType(source, R.id.img_wait_check, "field 'imgWaitCheck'", ImageView.class);
    target.tvWaitCheck = Utils.findRequiredViewAsType(source, R.id.tv_wait_check, "field 'tvWaitCheck'", TextView.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    // The description names both the field and the onClick method, so a missing view reports which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.ll_gender, "field 'llGender' and method 'onClick'");
    target.llGender = Utils.castView(view, R.id.ll_gender, "field 'llGender'", LinearLayout.class);
    viewGender = view;
    // DebouncingOnClickListener passes only the first click within one pass of the main loop to
    // doClick, so a quick double tap does not open two pickers or two reminder popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same activity onClick, which branches on the view id.
        target.onClick(p0);
      }
    });
    target.etIdentity = Utils.findRequiredViewAsType(source, R.id.et_identity, "field 'etIdentity'", EditText.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvMatrimony = Utils.findRequiredViewAsType(source, R.id.tv_matrimony, "field 'tvMatrimony'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_matrimony_status, "field 'llMatrimonyStatus' and method 'onClick'");
    target.llMatrimonyStatus = Utils.castView(view, R.id.ll_matrimony_status, "field 'llMatrimonyStatus'", LinearLayout.class);
    viewMatrimonyStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_education, "field 'llEducation' and method 'onClick'");
    target.llEducation = Utils.castView(view, R.id.ll_education, "field 'llEducation'", LinearLayout.class);
    viewEducation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_job, "field 'llJob' and method 'onClick'");
    target.llJob = Utils.castView(view, R.id.ll_job, "field 'llJob'", LinearLayout.class);
    viewJob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The connector lines between progress steps are bound as plain Views, since the activity only
    // sets their background colour in initView.
    target.vStepOneRight = Utils.findRequiredView(source, R.id.v_step_one_right, "field 'vStepOneRight'");
    target.vStepTwoLeft = Utils.findRequiredView(source, R.id.v_step_two_left, "field 'vStepTwoLeft'");
    target.vStepTwoRight = Utils.findRequiredView(source, R.id.v_step_two_right, "field 'vStepTwoRight'");
    target.vStepThreeLeft = Utils.findRequiredView(source, R.id.v_step_three_left, "field 'vStepThreeLeft'");
  }

  /**
   * Clears target first, so a second call throws IllegalStateException. It then drops every view
   * reference and detaches the listeners so the views no longer call back into the activity.
   */
  @Override
  public void unbind() {
    ApplyAgentStepTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIdentity = null;
    target.tvIdentity = null;
    target.imgPerfectInfo = null;
    target.tvPerfectInfo = null;
    target.imgWaitCheck = null;
    target.tvWaitCheck = null;
    target.etRealName = null;
    target.tvGender = null;
    target.llGender = null;
    target.etIdentity = null;
    target.tvPhoneNum = null;
    target.tvMatrimony = null;
    target.llMatrimonyStatus = null;
    target.tvEducation = null;
    target.llEducation = null;
    target.tvJob = null;
    target.llJob = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.btnSubmit = null;
    target.vStepOneRight = null;
    target.vStepTwoLeft = null;
    target.vStepTwoRight = null;
    target.vStepThreeLeft = null;

    // Listeners are removed through the saved views rather than through the target's fields,
    // because those fields were already nulled above.
    viewGender.setOnClickListener(null);
    viewGender = null;
    viewMatrimonyStatus.setOnClickListener(null);
    viewMatrimonyStatus = null;
    viewEducation.setOnClickListener(null);
    viewEducation = null;
    viewJob.setOnClickListener(null);
    viewJob = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
