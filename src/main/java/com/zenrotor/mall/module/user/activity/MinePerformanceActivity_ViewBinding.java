/*
 * Binds MinePerformanceActivity's toolbar, year picker, totals, column headings and list from its
 * window. Taps on the year row and on the two totals all go to one onClick(View), which receives
 * the tapped view so it can tell them apart. The three clickable views are also kept here, because
 * unbind() first nulls every activity field and then still needs them to take the listeners off.
 * The constructor needs the layout to be in place, and unbind() may run only once.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

/**
 * Binds MinePerformanceActivity's annotated views, looked up in the activity's content (the
 * window's decor view), and sends debounced clicks on ll_choose_year, tv_total_count,
 * tv_total_money to onClick(). Every id is required: a missing one throws here.
 */
public class MinePerformanceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a second unbind() then sees null and throws.
   */
  private MinePerformanceActivity target;

  /**
   * The same object as target.llChooseYear, held so its listener can be removed after that field
   * is nulled.
   */
  private View llChooseYearView;

  /**
   * Likewise the count total, kept for unbind().
   */
  private View tvTotalCountView;

  private View tvTotalMoneyView;

  @UiThread
  public MinePerformanceActivity_ViewBinding(MinePerformanceActivity target) {
    // Lookups start at the decor view, so the layout must already be set on the window, or the
    // first required id throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePerformanceActivity_ViewBinding(final MinePerformanceActivity target, View source) {
    this.target = target;

    // Views are bound in this order. If several ids are missing, the first one reached is the one
    // the error names.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The view is fetched as a plain View first, because the one instance goes both into the field
    // (cast to LinearLayout) and under the listener. The text names both the field and the method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.ll_choose_year, "field 'llChooseYear' and method 'onClick'");
    target.llChooseYear = Utils.castView(view, R.id.ll_choose_year, "field 'llChooseYear'", LinearLayout.class);
    llChooseYearView = view;
    // The anonymous listener holds target, which keeps the activity alive for as long as the row
    // holds the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    // tv_total_count and tv_total_money go to the same onClick as the year row; only the passed
    // view differs.
    view = Utils.findRequiredView(source, R.id.tv_total_count, "field 'tvTotalCount' and method 'onClick'");
    target.tvTotalCount = Utils.castView(view, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    tvTotalCountView = view;
    // DebouncingOnClickListener calls doClick only while no other debounced click is pending
    // re-enable on the main thread. So a fast tap on the year row followed by a tap on a total
    // fires only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney' and method 'onClick'");
    target.tvTotalMoney = Utils.castView(view, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    tvTotalMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views have no listener and are plain typed lookups.
    target.tvLeftContent = Utils.findRequiredViewAsType(source, R.id.tv_left_content, "field 'tvLeftContent'", TextView.class);
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    target.tvRightContent = Utils.findRequiredViewAsType(source, R.id.tv_right_content, "field 'tvRightContent'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rcvPerformance = Utils.findRequiredViewAsType(source, R.id.rcv_performance, "field 'rcvPerformance'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MinePerformanceActivity target = this.target;
    // this.target is cleared right after this check, so any second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in binding order, and the activity must not read any of them afterwards.
    target.toolBar = null;
    target.tvTitle = null;
    target.llChooseYear = null;
    target.tvYear = null;
    target.tvTotalCount = null;
    target.tvTotalMoney = null;
    target.tvLeftContent = null;
    target.tvLeftTitle = null;
    target.tvRightContent = null;
    target.tvRightTitle = null;
    target.tvTitleLeft = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.rcvPerformance = null;

    // Listeners are removed last, through the views held here, so the views stop referencing the
    // activity even if they outlive it.
    llChooseYearView.setOnClickListener(null);
    llChooseYearView = null;
    tvTotalCountView.setOnClickListener(null);
    tvTotalCountView = null;
    tvTotalMoneyView.setOnClickListener(null);
    tvTotalMoneyView = null;
  }
}
