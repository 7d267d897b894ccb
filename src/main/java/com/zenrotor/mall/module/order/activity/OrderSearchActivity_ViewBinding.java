/*
 * Binds the order search screen by storing seven views into OrderSearchActivity fields. Clicks on
 * both the back image and the search text go to the activity's single onClick method. The
 * clickable views are also kept in this binding, so unbind can detach their listeners after the
 * target's fields are nulled. unbind is allowed once; a second call throws.
 */
package com.zenrotor.mall.module.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderSearchActivity_ViewBinding implements Unbinder {
  private OrderSearchActivity target;

  /**
   * Separate references let unbind remove listeners without going through the target fields it has
   * already cleared.
   */
  private View imgSerachBackClickView;

  private View tvSearchClickView;

  @UiThread
  public OrderSearchActivity_ViewBinding(OrderSearchActivity target) {
    // Lookups start at the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSearchActivity_ViewBinding(final OrderSearchActivity target, View source) {
    this.target = target;

    target.llOrderSearchContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_search_container, "field 'llOrderSearchContainer'", LinearLayout.class);
    View view;
    // Both clickable views share one handler, so onClick must tell them apart by the view it
    // receives, either the img_serach_back view or the tv_search view.
    view = Utils.findRequiredView(source, R.id.img_serach_back, "field 'imgSerachBack' and method 'onClick'");
    target.imgSerachBack = Utils.castView(view, R.id.img_serach_back, "field 'imgSerachBack'", ImageView.class);
    imgSerachBackClickView = view;
    // Debouncing keeps a rapid double tap from running onClick twice, such as starting the same
    // search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSerachKeyword = Utils.findRequiredViewAsType(source, R.id.et_serach_keyword, "field 'etSerachKeyword'", EditText.class);
    // view is reused for the second clickable lookup; its earlier value is already saved in
    // imgSerachBackClickView.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchToolbar = Utils.findRequiredViewAsType(source, R.id.search_toolbar, "field 'searchToolbar'", Toolbar.class);
    target.rcySeach = Utils.findRequiredViewAsType(source, R.id.rcy_seach, "field 'rcySeach'", RecyclerView.class);
    target.swrSearch = Utils.findRequiredViewAsType(source, R.id.swr_search, "field 'swrSearch'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOrderSearchContainer = null;
    target.imgSerachBack = null;
    target.etSerachKeyword = null;
    target.tvSearch = null;
    target.searchToolbar = null;
    target.rcySeach = null;
    target.swrSearch = null;

    // Detaching drops each listener's reference to the final target captured in the constructor.
    imgSerachBackClickView.setOnClickListener(null);
    imgSerachBackClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
  }
}
