/*
 * Finds the two buttons of CancelPayPopupWindow under a root view, stores them in the popup's
 * fields and forwards their clicks to its onClick. Both buttons carry listeners, so their views
 * are also kept here to be cleared by unbind.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class CancelPayPopupWindow_ViewBinding implements Unbinder {
  private CancelPayPopupWindow target;

  private View tvGiveUpView;
  private View tvOwnAtOnceView;

  public CancelPayPopupWindow_ViewBinding(CancelPayPopupWindow target) {
    // Uses the popup itself as the root view to search.
    this(target, target);
  }

  public CancelPayPopupWindow_ViewBinding(final CancelPayPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the string names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_give_up, "field 'tvGiveUp' and method 'onClick'");
    target.tvGiveUp = Utils.castView(view, R.id.tv_give_up, "field 'tvGiveUp'", TextView.class);
    tvGiveUpView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_own_at_once, "field 'tvOwnAtOnce' and method 'onClick'");
    target.tvOwnAtOnce = Utils.castView(view, R.id.tv_own_at_once, "field 'tvOwnAtOnce'", TextView.class);
    tvOwnAtOnceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancelPayPopupWindow target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGiveUp = null;
    target.tvOwnAtOnce = null;

    // Listeners are removed so the views no longer hold references to the popup.
    tvGiveUpView.setOnClickListener(null);
    tvGiveUpView = null;
    tvOwnAtOnceView.setOnClickListener(null);
    tvOwnAtOnceView = null;
  }
}
