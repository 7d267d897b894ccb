/*
 * Binds MineTeamFragment's views by id and routes clicks on the three sort headers to its onClick.
 * The constructor fills the fragment's fields from the inflated root and keeps the three header
 * views so unbind can later remove their listeners. unbind then clears those fields and is allowed
 * only once.
 */
package com.zenrotor.mall.module.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineTeamFragment_ViewBinding implements Unbinder {
  private MineTeamFragment target;

  private View llTotalConsumeView;
  private View llLastThreeMonthConsumeView;
  private View llRegisterTimeView;

  /**
   * Each lookup is a required one, so a missing id or wrong view type fails here with the field
   * named in the message.
   */
  public MineTeamFragment_ViewBinding(final MineTeamFragment target, View source) {
    this.target = target;

    target.rcvMineTeam = Utils.findRequiredViewAsType(source, R.id.rcv_mine_team, "field 'rcvMineTeam'", RecyclerView.class);
    target.srfMineTeam = Utils.findRequiredViewAsType(source, R.id.srf_mine_team, "field 'srfMineTeam'", SmartRefreshLayout.class);
    target.imgTotalConsume = Utils.findRequiredViewAsType(source, R.id.img_total_consume, "field 'imgTotalConsume'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.ll_total_consume, "field 'llTotalConsume' and method 'onClick'");
    target.llTotalConsume = Utils.castView(view, R.id.ll_total_consume, "field 'llTotalConsume'", LinearLayout.class);
    llTotalConsumeView = view;
    // Clicks pass through a debouncing listener, so a quick second tap can be dropped before it
    // reaches onClick; this matters because every click there flips the sort direction.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgLastThreeMonthConsume = Utils.findRequiredViewAsType(source, R.id.img_last_three_month_consume, "field 'imgLastThreeMonthConsume'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_last_three_month_consume, "field 'llLastThreeMonthConsume' and method 'onClick'");
    target.llLastThreeMonthConsume = Utils.castView(view, R.id.ll_last_three_month_consume, "field 'llLastThreeMonthConsume'", LinearLayout.class);
    llLastThreeMonthConsumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register_time, "field 'llRegisterTime' and method 'onClick'");
    target.llRegisterTime = Utils.castView(view, R.id.ll_register_time, "field 'llRegisterTime'", LinearLayout.class);
    llRegisterTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgRegisterTime = Utils.findRequiredViewAsType(source, R.id.img_register_time, "field 'imgRegisterTime'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is nulled before anything else, so a second call finds null and throws instead of
    // clearing twice.
    MineTeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMineTeam = null;
    target.srfMineTeam = null;
    target.imgTotalConsume = null;
    target.llTotalConsume = null;
    target.imgLastThreeMonthConsume = null;
    target.llLastThreeMonthConsume = null;
    target.llRegisterTime = null;
    target.imgRegisterTime = null;

    // Listeners are removed from the stored header views so those views no longer hold the
    // fragment after unbinding.
    llTotalConsumeView.setOnClickListener(null);
    llTotalConsumeView = null;
    llLastThreeMonthConsumeView.setOnClickListener(null);
    llLastThreeMonthConsumeView = null;
    llRegisterTimeView.setOnClickListener(null);
    llRegisterTimeView = null;
  }
}
