/*
 * Connects a RefundOrChangeActivity to its layout. The constructor looks up each required view by
 * resource id, casts it to the field's type and stores it on the activity. It also registers
 * debounced click listeners on the three relative-layout rows, and each of them forwards to the
 * activity's single onViewClicked. The clicked views are also kept in private fields so unbind can
 * detach their listeners. unbind may be called only once, and it leaves every bound field on the
 * activity null.
 */
package com.zenrotor.mall.module.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class RefundOrChangeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private RefundOrChangeActivity target;

  /**
   * Kept so unbind can still reach the first clickable row and remove its listener after the
   * activity's own field has been cleared.
   */
  private View view7f0902eb;

  private View view7f0902ec;

  private View view7f0902ed;

  public RefundOrChangeActivity_ViewBinding(RefundOrChangeActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // window, otherwise the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public RefundOrChangeActivity_ViewBinding(final RefundOrChangeActivity target, View source) {
    this.target = target;

    target.lxxzRv = Utils.findRequiredViewAsType(source, R.id.lxxz_rv, "field 'lxxzRv'", RecyclerView.class);
    target.lxxzAll = Utils.findRequiredViewAsType(source, R.id.lxxz_all, "field 'lxxzAll'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tuihuanT1img = Utils.findRequiredViewAsType(source, R.id.tuihuan_t1img, "field 'tuihuanT1img'", ImageView.class);
    target.tuihuanT1tv = Utils.findRequiredViewAsType(source, R.id.tuihuan_t1tv, "field 'tuihuanT1tv'", TextView.class);
    // The row is fetched untyped first because the same instance is needed both as the cast field
    // and as the listener host; the description names both the field and the click method so a
    // lookup failure says which binding broke.
    View view = Utils.findRequiredView(source, R.id.lxxz_rl1, "field 'lxxzRl1' and method 'onViewClicked'");
    target.lxxzRl1 = Utils.castView(view, R.id.lxxz_rl1, "field 'lxxzRl1'", RelativeLayout.class);
    view7f0902eb = view;
    // DebouncingOnClickListener drops clicks that arrive before a pending one has been dispatched,
    // so a fast double tap on a row reaches onViewClicked once; the activity tells the three rows
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tuihuanT2img = Utils.findRequiredViewAsType(source, R.id.tuihuan_t2img, "field 'tuihuanT2img'", ImageView.class);
    target.tuihuanT2tv = Utils.findRequiredViewAsType(source, R.id.tuihuan_t2tv, "field 'tuihuanT2tv'", TextView.class);
    View view1 = Utils.findRequiredView(source, R.id.lxxz_rl2, "field 'lxxzRl2' and method 'onViewClicked'");
    target.lxxzRl2 = Utils.castView(view1, R.id.lxxz_rl2, "field 'lxxzRl2'", RelativeLayout.class);
    view7f0902ec = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tuihuanT3img = Utils.findRequiredViewAsType(source, R.id.tuihuan_t3img, "field 'tuihuanT3img'", ImageView.class);
    target.tuihuanT3tv = Utils.findRequiredViewAsType(source, R.id.tuihuan_t3tv, "field 'tuihuanT3tv'", TextView.class);
    View view2 = Utils.findRequiredView(source, R.id.lxxz_rl3, "field 'lxxzRl3' and method 'onViewClicked'");
    target.lxxzRl3 = Utils.castView(view2, R.id.lxxz_rl3, "field 'lxxzRl3'", RelativeLayout.class);
    view7f0902ed = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundOrChangeActivity target = this.target;
    // Because target is nulled just below, a second unbind throws here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lxxzRv = null;
    target.lxxzAll = null;
    target.tvOrderNum = null;
    target.tuihuanT1img = null;
    target.tuihuanT1tv = null;
    target.lxxzRl1 = null;
    target.tuihuanT2img = null;
    target.tuihuanT2tv = null;
    target.lxxzRl2 = null;
    target.tuihuanT3img = null;
    target.tuihuanT3tv = null;
    target.lxxzRl3 = null;

    // The anonymous listeners capture the activity, so they are removed from the retained views to
    // stop the views from keeping the activity reachable.
    view7f0902eb.setOnClickListener(null);
    view7f0902eb = null;
    view7f0902ec.setOnClickListener(null);
    view7f0902ec = null;
    view7f0902ed.setOnClickListener(null);
    view7f0902ed = null;
  }
}
