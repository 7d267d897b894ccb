/*
 * Binds the activity's list and refresh layout from a view tree and clears them again on unbind,
 * which throws if called twice.
 */
package com.zenrotor.mall.module.inside.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineEvaluateActivity_ViewBinding implements Unbinder {
  private MineEvaluateActivity target;

  public MineEvaluateActivity_ViewBinding(MineEvaluateActivity target) {
    // Searches the window's whole decor view, so both ids must be present in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MineEvaluateActivity_ViewBinding(MineEvaluateActivity target, View source) {
    this.target = target;

    target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
    target.srfCommon = Utils.findRequiredViewAsType(source, R.id.srf_common, "field 'srfCommon'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCommon = null;
    target.srfCommon = null;
  }
}
