/*
 * Stores SearchEggAnimPopupWindow's container and animation image in its fields and attaches no
 * listeners. unbind therefore has only the two fields to clear, and may run just once.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

/**
 * Binds SearchEggAnimPopupWindow's annotated views, looked up in the popup itself or the view
 * passed in. Every id is required: a missing one throws here.
 */
public class SearchEggAnimPopupWindow_ViewBinding implements Unbinder {
  private SearchEggAnimPopupWindow target;

  @UiThread
  public SearchEggAnimPopupWindow_ViewBinding(SearchEggAnimPopupWindow target) {
    // The popup is passed as both target and search root, so both views must be found in its own
    // hierarchy at this point.
    this(target, target);
  }

  @UiThread
  public SearchEggAnimPopupWindow_ViewBinding(SearchEggAnimPopupWindow target, View source) {
    this.target = target;

    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // Both ids are required. A missing or wrongly typed view throws IllegalStateException naming
    // the field.
    target.imgEggAnim = Utils.findRequiredViewAsType(source, R.id.img_egg_anim, "field 'imgEggAnim'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchEggAnimPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.imgEggAnim = null;
  }
}
