/*
 * Binds SearchEggOutPopupWindow's close icon to its field and sends debounced taps on it to
 * onClick, with the icon as the argument. That one view is all this binding manages, so unbind
 * nulls one field and removes one listener, once.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

/**
 * Binds SearchEggOutPopupWindow's annotated views, looked up in the popup itself or the view passed
 * in, and sends debounced clicks on img_close to onClick(). Every id is required: a missing one
 * throws here.
 */
public class SearchEggOutPopupWindow_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard there relies on it.
   */
  private SearchEggOutPopupWindow target;

  private View imgCloseView;

  @UiThread
  public SearchEggOutPopupWindow_ViewBinding(SearchEggOutPopupWindow target) {
    this(target, target);
  }

  @UiThread
  public SearchEggOutPopupWindow_ViewBinding(final SearchEggOutPopupWindow target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, since a missing img_close breaks both.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchEggOutPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;

    // Removing the listener matters because it captured the target and would otherwise still call
    // onClick.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
