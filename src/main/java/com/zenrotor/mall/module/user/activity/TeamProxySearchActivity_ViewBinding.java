/*
 * Connects TeamProxySearchActivity's view fields and onClick handler to its layout, and unbind
 * undoes that. The constructor finds each view by id under the source view, casts it to the
 * field's type and assigns it on the target. The five clickable views also get a
 * DebouncingOnClickListener that forwards to target.onClick, and they are kept in fields so unbind
 * can detach them. The one-argument constructor searches the window's decor view, so it must run
 * after the activity's layout is set.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TeamProxySearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the bindings as cleared.
   */
  private TeamProxySearchActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View imgSerachBackView;

  private View tvSearchView;

  private View llTotalConsumeView;

  private View llLastThreeMonthConsumeView;

  private View llRegisterTimeView;

  public TeamProxySearchActivity_ViewBinding(TeamProxySearchActivity target) {
    // Uses the whole window content as the search root for every id lookup below.
    this(target, target.getWindow().getDecorView());
  }

  public TeamProxySearchActivity_ViewBinding(final TeamProxySearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source. The description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.img_serach_back, "field 'imgSerachBack' and method 'onClick'");
    target.imgSerachBack = Utils.castView(view, R.id.img_serach_back, "field 'imgSerachBack'", ImageView.class);
    imgSerachBackView = view;
    // The debouncing listener drops clicks that arrive before its posted reset runs, so a rapid
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.etSerachKeyword = Utils.findRequiredViewAsType(source, R.id.et_serach_keyword, "field 'etSerachKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcvMineTeam = Utils.findRequiredViewAsType(source, R.id.rcv_mine_team, "field 'rcvMineTeam'", RecyclerView.class);
    target.srfMineTeam = Utils.findRequiredViewAsType(source, R.id.srf_mine_team, "field 'srfMineTeam'", SmartRefreshLayout.class);
    target.searchToolBar = Utils.findRequiredViewAsType(source, R.id.search_toolbar, "field 'searchToolBar'", Toolbar.class);
    target.llOrderSearchContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_search_container, "field 'llOrderSearchContainer'", LinearLayout.class);
    target.imgTotalConsume = Utils.findRequiredViewAsType(source, R.id.img_total_consume, "field 'imgTotalConsume'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_total_consume, "field 'llTotalConsume' and method 'onClick'");
    target.llTotalConsume = Utils.castView(view, R.id.ll_total_consume, "field 'llTotalConsume'", LinearLayout.class);
    llTotalConsumeView = view;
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
    TeamProxySearchActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views held by the activity.
    target.imgSerachBack = null;
    target.etSerachKeyword = null;
    target.tvSearch = null;
    target.rcvMineTeam = null;
    target.srfMineTeam = null;
    target.searchToolBar = null;
    target.llOrderSearchContainer = null;
    target.imgTotalConsume = null;
    target.llTotalConsume = null;
    target.imgLastThreeMonthConsume = null;
    target.llLastThreeMonthConsume = null;
    target.llRegisterTime = null;
    target.imgRegisterTime = null;

    // Detaching each listener drops its captured reference to the activity, then the view field
    // itself is released.
    imgSerachBackView.setOnClickListener(null);
    imgSerachBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    llTotalConsumeView.setOnClickListener(null);
    llTotalConsumeView = null;
    llLastThreeMonthConsumeView.setOnClickListener(null);
    llLastThreeMonthConsumeView = null;
    llRegisterTimeView.setOnClickListener(null);
    llRegisterTimeView = null;
  }
}
