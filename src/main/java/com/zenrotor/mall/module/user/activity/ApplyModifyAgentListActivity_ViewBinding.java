/*
 * Connects the list and refresh-layout fields of ApplyModifyAgentListActivity to views found by
 * id, and clears them again on unbind.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ApplyModifyAgentListActivity_ViewBinding implements Unbinder {
  private ApplyModifyAgentListActivity target;

  public ApplyModifyAgentListActivity_ViewBinding(ApplyModifyAgentListActivity target) {
    // When no root view is given, looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyModifyAgentListActivity_ViewBinding(ApplyModifyAgentListActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists or it has another type; the quoted text names the
    // field in that error.
    target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
    target.srfCommon = Utils.findRequiredViewAsType(source, R.id.srf_common, "field 'srfCommon'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ApplyModifyAgentListActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCommon = null;
    target.srfCommon = null;
  }
}
