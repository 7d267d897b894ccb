/*
 * Binds SearchEggCouponPopupWindow's close icon, back-home label, coupon list, container and
 * bottom row to its fields. Debounced taps on the first two go to one onClick that gets the tapped
 * view. Only those two views carry listeners, so unbind detaches two listeners and nulls five
 * fields, and it must be called once.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

/**
 * Binds SearchEggCouponPopupWindow's annotated views, looked up in the popup itself or the view
 * passed in, and sends debounced clicks on img_close, tv_back_home to onClick(). Every id is
 * required: a missing one throws here.
 */
public class SearchEggCouponPopupWindow_ViewBinding implements Unbinder {
  private SearchEggCouponPopupWindow target;

  /**
   * Both clickable views are saved because unbind clears target.imgClose and target.tvBackHome
   * before it removes their listeners.
   */
  private View imgCloseView;

  private View tvBackHomeView;

  @UiThread
  public SearchEggCouponPopupWindow_ViewBinding(SearchEggCouponPopupWindow target) {
    this(target, target);
  }

  @UiThread
  public SearchEggCouponPopupWindow_ViewBinding(final SearchEggCouponPopupWindow target, View source) {
    this.target = target;

    View view;
    // A listener is attached as each clickable view is found. The list and layouts further down
    // are found afterwards and get none.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the same onClick as the close icon's, so the view argument is the only thing that
    // marks a back-home tap.
    view = Utils.findRequiredView(source, R.id.tv_back_home, "field 'tvBackHome' and method 'onClick'");
    target.tvBackHome = Utils.castView(view, R.id.tv_back_home, "field 'tvBackHome'", TextView.class);
    tvBackHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rcv_search_egg_coupon, rl_container and ll_bottom are plain lookups typed as RecyclerView,
    // RelativeLayout and LinearLayout. A type mismatch throws from findRequiredViewAsType.
    target.rcvSearchEggCoupon = Utils.findRequiredViewAsType(source, R.id.rcv_search_egg_coupon, "field 'rcvSearchEggCoupon'", RecyclerView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchEggCouponPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.tvBackHome = null;
    target.rcvSearchEggCoupon = null;
    target.rlContainer = null;
    target.llBottom = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvBackHomeView.setOnClickListener(null);
    tvBackHomeView = null;
  }
}
