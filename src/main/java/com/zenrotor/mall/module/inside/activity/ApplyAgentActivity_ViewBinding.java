/*
 * Connects ApplyAgentActivity's @BindView fields to real views: the constructor looks up each id
 * in a source view and assigns the typed result to the activity's package-visible field. unbind
 * reverses this by nulling every field and its own target reference, so the binder works once per
 * bind.
 */
package com.zenrotor.mall.module.inside.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class ApplyAgentActivity_ViewBinding implements Unbinder {
  private ApplyAgentActivity target;

  public ApplyAgentActivity_ViewBinding(ApplyAgentActivity target) {
    // The single-argument form searches the window's decor view, so the activity's content view
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyAgentActivity_ViewBinding(ApplyAgentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source, and the quoted field name is what
    // appears in that error.
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.llBuyGoods = Utils.findRequiredViewAsType(source, R.id.ll_buy_goods, "field 'llBuyGoods'", LinearLayout.class);
    target.tvAlreadyConsumeTitle = Utils.findRequiredViewAsType(source, R.id.tv_already_consume_title, "field 'tvAlreadyConsumeTitle'", TextView.class);
    target.tvAlreadyConsume = Utils.findRequiredViewAsType(source, R.id.tv_already_consume, "field 'tvAlreadyConsume'", TextView.class);
    target.tvStillNeedTitle = Utils.findRequiredViewAsType(source, R.id.tv_still_need_title, "field 'tvStillNeedTitle'", TextView.class);
    target.tvStillNeed = Utils.findRequiredViewAsType(source, R.id.tv_still_need, "field 'tvStillNeed'", TextView.class);
    target.tvTotalConsume = Utils.findRequiredViewAsType(source, R.id.tv_total_consume, "field 'tvTotalConsume'", TextView.class);
    target.llConsumeStatus = Utils.findRequiredViewAsType(source, R.id.ll_consume_status, "field 'llConsumeStatus'", LinearLayout.class);
    // The field is declared as a plain View, so no type cast is requested for this one.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.llApplyAgentContainer = Utils.findRequiredViewAsType(source, R.id.ll_apply_agent_container, "field 'llApplyAgentContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApplyAgentActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws rather than touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released once the activity is gone.
    target.tvDateTime = null;
    target.tvUserName = null;
    target.llBuyGoods = null;
    target.tvAlreadyConsumeTitle = null;
    target.tvAlreadyConsume = null;
    target.tvStillNeedTitle = null;
    target.tvStillNeed = null;
    target.tvTotalConsume = null;
    target.llConsumeStatus = null;
    target.viewDivider = null;
    target.llApplyAgentContainer = null;
  }
}
