/*
 * Connects a WithDrawListFragment to its layout. The constructor finds the list and refresh views
 * by id and writes them into the fragment's fields, and unbind clears those fields and the stored
 * target.
 */
package com.zenrotor.mall.module.inside.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WithDrawListFragment_ViewBinding implements Unbinder {
  private WithDrawListFragment target;

  public WithDrawListFragment_ViewBinding(WithDrawListFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is of another type.
    target.rcvWithDrawList = Utils.findRequiredViewAsType(source, R.id.rcv_with_draw_list, "field 'rcvWithDrawList'", RecyclerView.class);
    target.swrWithDrawList = Utils.findRequiredViewAsType(source, R.id.swr_with_draw_list, "field 'swrWithDrawList'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WithDrawListFragment target = this.target;
    // A second unbind call stops here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvWithDrawList = null;
    target.swrWithDrawList = null;
  }
}
