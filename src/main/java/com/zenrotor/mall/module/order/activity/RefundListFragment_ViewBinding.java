/*
 * Binds RefundListFragment's list and refresh-layout fields to views under the given root, and
 * sets them to null on unbind.
 */
package com.zenrotor.mall.module.order.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefundListFragment_ViewBinding implements Unbinder {
  private RefundListFragment target;

  public RefundListFragment_ViewBinding(RefundListFragment target, View source) {
    this.target = target;

    // Both views are required; a missing id or a mismatched type fails here, naming the field in
    // the message.
    target.ordreturnRv = Utils.findRequiredViewAsType(source, R.id.ordreturn_rv, "field 'ordreturnRv'", RecyclerView.class);
    target.ordreturnCf = Utils.findRequiredViewAsType(source, R.id.ordreturn_cf, "field 'ordreturnCf'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RefundListFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ordreturnRv = null;
    target.ordreturnCf = null;
  }
}
