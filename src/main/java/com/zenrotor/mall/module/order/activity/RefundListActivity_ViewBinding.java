/*
 * Connects RefundListActivity's three annotated view fields to views found by id in its layout,
 * and clears them again on unbind.
 */
package com.zenrotor.mall.module.order.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.zenrotor.mall.R;

public class RefundListActivity_ViewBinding implements Unbinder {
  private RefundListActivity target;

  public RefundListActivity_ViewBinding(RefundListActivity target) {
    // Without an explicit root view, the lookups search under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RefundListActivity_ViewBinding(RefundListActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given type. The quoted field name
    // is used in the error raised when the view is absent or of another type.
    target.orderSearch = Utils.findRequiredViewAsType(source, R.id.order_search, "field 'orderSearch'", ImageView.class);
    target.orderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'orderTab'", XTabLayout.class);
    target.orderVp = Utils.findRequiredViewAsType(source, R.id.order_vp, "field 'orderVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RefundListActivity target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderSearch = null;
    target.orderTab = null;
    target.orderVp = null;
  }
}
