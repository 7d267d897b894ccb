/*
 * Binds GiveIntegralPopupWindow's gold animation image and its acknowledge image to fields, and
 * sends debounced taps on the acknowledge image to onClick. unbind is allowed once; it clears both
 * fields and detaches the one listener.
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
 * Binds GiveIntegralPopupWindow's annotated views, looked up in the popup itself or the view passed
 * in, and sends debounced clicks on img_know to onClick(). Every id is required: a missing one
 * throws here.
 */
public class GiveIntegralPopupWindow_ViewBinding implements Unbinder {
  private GiveIntegralPopupWindow target;

  /**
   * Kept so unbind can detach the listener after target.imgKnow has been set to null.
   */
  private View imgKnowView;

  @UiThread
  public GiveIntegralPopupWindow_ViewBinding(GiveIntegralPopupWindow target) {
    this(target, target);
  }

  @UiThread
  public GiveIntegralPopupWindow_ViewBinding(final GiveIntegralPopupWindow target, View source) {
    this.target = target;

    target.imgGoldGif = Utils.findRequiredViewAsType(source, R.id.img_gold_gif, "field 'imgGoldGif'", ImageView.class);
    View view;
    // img_know is first fetched as a plain View, so the same object can be stored for unbind and
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.img_know, "field 'imgKnow' and method 'onClick'");
    target.imgKnow = Utils.castView(view, R.id.img_know, "field 'imgKnow'", ImageView.class);
    imgKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiveIntegralPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind now hits the guard and throws IllegalStateException.
    this.target = null;

    target.imgGoldGif = null;
    target.imgKnow = null;

    imgKnowView.setOnClickListener(null);
    imgKnowView = null;
  }
}
