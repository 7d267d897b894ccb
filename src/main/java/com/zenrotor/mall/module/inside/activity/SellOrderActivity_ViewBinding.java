/*
 * Looks up the views of the sell-order screen by id, stores them in the matching fields of a
 * SellOrderActivity, and sends clicks on eight of them to that activity's single onClick method.
 * The two-argument constructor does all the lookups, either as one typed lookup or as a lookup
 * followed by a cast. For each clickable view it also keeps a private reference, so that unbind
 * can still detach the listener after the activity's fields are cleared. The one-argument
 * constructor searches from the window's decor view, so it only works once the activity's content
 * view is in place. unbind may run once; a second call throws.
 */
package com.zenrotor.mall.module.inside.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SellOrderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity while bindings are live. unbind sets it to null, and that null is what
   * makes a repeated unbind fail.
   */
  private SellOrderActivity target;

  /**
   * The clickable views are held here as well as in target, because unbind nulls the target fields
   * before it removes the listeners.
   */
  private View llChoosedDateView;

  private View imgSearchView;

  private View llFilterDateView;

  private View llDirectlyView;

  private View llCultureView;

  private View llTeamView;

  private View llInvalidView;

  private View imgSellOrderEyeView;

  /**
   * Searching the decor view covers every view in the window, so the layout's ids must be unique
   * across the whole window.
   */
  public SellOrderActivity_ViewBinding(SellOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails at once if its id is missing or has the wrong type, so the layout must
   * contain every id listed here. The quoted description is the field and method name shown in
   * that failure message.
   */
  public SellOrderActivity_ViewBinding(final SellOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_choosed_date, "field 'llChoosedDate' and method 'onClick'");
    // castView checks that the found view is a LinearLayout before it is stored. The plain View in
    // view is what receives the listener.
    target.llChoosedDate = Utils.castView(view, R.id.ll_choosed_date, "field 'llChoosedDate'", LinearLayout.class);
    llChoosedDateView = view;
    // Each of the eight listeners calls the same target.onClick with the clicked view, so that
    // method must branch on view id. The debouncing base class drops quick repeat clicks before
    // they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that have no click handler are found and cast in one call, and no private reference is
    // kept for them.
    target.tvChoosedDate = Utils.findRequiredViewAsType(source, R.id.tv_choosed_date, "field 'tvChoosedDate'", TextView.class);
    target.tvFilterDate = Utils.findRequiredViewAsType(source, R.id.tv_filter_date, "field 'tvFilterDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter_date, "field 'llFilterDate' and method 'onClick'");
    target.llFilterDate = Utils.castView(view, R.id.ll_filter_date, "field 'llFilterDate'", LinearLayout.class);
    llFilterDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvDirectyly = Utils.findRequiredViewAsType(source, R.id.tv_directyly, "field 'tvDirectyly'", TextView.class);
    // The field is a plain View, so it needs no cast.
    target.viewDirectly = Utils.findRequiredView(source, R.id.view_directly, "field 'viewDirectly'");
    view = Utils.findRequiredView(source, R.id.ll_directly, "field 'llDirectly' and method 'onClick'");
    target.llDirectly = Utils.castView(view, R.id.ll_directly, "field 'llDirectly'", LinearLayout.class);
    llDirectlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCulture = Utils.findRequiredViewAsType(source, R.id.tv_culture, "field 'tvCulture'", TextView.class);
    target.viewCulture = Utils.findRequiredView(source, R.id.view_culture, "field 'viewCulture'");
    view = Utils.findRequiredView(source, R.id.ll_culture, "field 'llCulture' and method 'onClick'");
    target.llCulture = Utils.castView(view, R.id.ll_culture, "field 'llCulture'", LinearLayout.class);
    llCultureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
    target.viewTeam = Utils.findRequiredView(source, R.id.view_team, "field 'viewTeam'");
    view = Utils.findRequiredView(source, R.id.ll_team, "field 'llTeam' and method 'onClick'");
    target.llTeam = Utils.castView(view, R.id.ll_team, "field 'llTeam'", LinearLayout.class);
    llTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInvalid = Utils.findRequiredViewAsType(source, R.id.tv_invalid, "field 'tvInvalid'", TextView.class);
    target.viewInvalid = Utils.findRequiredView(source, R.id.view_invalid, "field 'viewInvalid'");
    view = Utils.findRequiredView(source, R.id.ll_invalid, "field 'llInvalid' and method 'onClick'");
    target.llInvalid = Utils.castView(view, R.id.ll_invalid, "field 'llInvalid'", LinearLayout.class);
    llInvalidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and the refresh container are bound here, but they are set up by the activity, not
    // by this class.
    target.rcvSellOrder = Utils.findRequiredViewAsType(source, R.id.rcv_sell_order, "field 'rcvSellOrder'", RecyclerView.class);
    target.swrSellOrder = Utils.findRequiredViewAsType(source, R.id.swr_sell_order, "field 'swrSellOrder'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_sell_order_eye, "field 'imgSellOrderEye' and method 'onClick'");
    target.imgSellOrderEye = Utils.castView(view, R.id.img_sell_order_eye, "field 'imgSellOrderEye'", ImageView.class);
    imgSellOrderEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_money_title, "field 'tvTotalMoneyTitle'", TextView.class);
    target.llTabTitle = Utils.findRequiredViewAsType(source, R.id.ll_tab_title, "field 'llTabTitle'", LinearLayout.class);
  }

  /**
   * Clears this.target before anything else, so any later call fails the null check and does not
   * run a second time on fields that are already cleared.
   */
  @Override
  public void unbind() {
    SellOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its references to the old view tree. The
    // activity must not touch these fields after unbind.
    target.llChoosedDate = null;
    target.imgSearch = null;
    target.tvChoosedDate = null;
    target.tvFilterDate = null;
    target.llFilterDate = null;
    target.tvTotalMoney = null;
    target.tvDirectyly = null;
    target.viewDirectly = null;
    target.llDirectly = null;
    target.tvCulture = null;
    target.viewCulture = null;
    target.llCulture = null;
    target.tvTeam = null;
    target.viewTeam = null;
    target.llTeam = null;
    target.tvInvalid = null;
    target.viewInvalid = null;
    target.llInvalid = null;
    target.rcvSellOrder = null;
    target.swrSellOrder = null;
    target.imgSellOrderEye = null;
    target.tvTotalMoneyTitle = null;
    target.llTabTitle = null;

    // Each listener captures target, so it is removed from its view to stop the view from keeping
    // the activity reachable.
    llChoosedDateView.setOnClickListener(null);
    llChoosedDateView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    llFilterDateView.setOnClickListener(null);
    llFilterDateView = null;
    llDirectlyView.setOnClickListener(null);
    llDirectlyView = null;
    llCultureView.setOnClickListener(null);
    llCultureView = null;
    llTeamView.setOnClickListener(null);
    llTeamView = null;
    llInvalidView.setOnClickListener(null);
    llInvalidView = null;
    imgSellOrderEyeView.setOnClickListener(null);
    imgSellOrderEyeView = null;
  }
}
