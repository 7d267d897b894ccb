/*
 * Binds SubmitOrderStockOverPopupWindow's goods list, continue-submit label, close icon and
 * warning title to its fields. Debounced listeners go on the continue label and the close icon,
 * and both forward to the same onClick with the tapped view. unbind is allowed once; it nulls the
 * four fields and removes both listeners.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

/**
 * Binding for SubmitOrderStockOverPopupWindow: "go on" and close both call onClick, which branches
 * on the view id.
 */
public class SubmitOrderStockOverPopupWindow_ViewBinding implements Unbinder {
  private SubmitOrderStockOverPopupWindow target;

  /**
   * tvGoOnSubmitView and imgCloseView keep the clickable views for unbind, which clears the
   * target's fields first.
   */
  private View tvGoOnSubmitView;
  private View imgCloseView;

  /**
   * Uses the popup itself as the search root. Its content has to be present when this runs, or the
   * first required lookup throws.
   */
  public SubmitOrderStockOverPopupWindow_ViewBinding(SubmitOrderStockOverPopupWindow target) {
    this(target, target);
  }

  public SubmitOrderStockOverPopupWindow_ViewBinding(final SubmitOrderStockOverPopupWindow target, View source) {
    this.target = target;

    View view;
    target.rcvGoodsList = Utils.findRequiredViewAsType(source, R.id.rcv_goods_list, "field 'rcvGoodsList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_on_submit, "field 'tvGoOnSubmit' and method 'onClick'");
    target.tvGoOnSubmit = Utils.castView(view, R.id.tv_go_on_submit, "field 'tvGoOnSubmit'", TextView.class);
    tvGoOnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_warn_title gets no listener; like rcv_goods_list, it is only stored on the popup.
    target.tvWarnTitle = Utils.findRequiredViewAsType(source, R.id.tv_warn_title, "field 'tvWarnTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SubmitOrderStockOverPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvGoodsList = null;
    target.tvGoOnSubmit = null;
    target.imgClose = null;
    target.tvWarnTitle = null;

    // Each listener captured the target, so both must be detached or taps after unbind would still
    // reach onClick.
    tvGoOnSubmitView.setOnClickListener(null);
    tvGoOnSubmitView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
