/*
 * Looks up CouponPackListPopupWindow's container, big-pack list and close icon, stores them in its
 * fields, and links a close-icon tap to the popup's no-argument onClick. unbind undoes this once.
 * The list and container have no listeners, so only the close icon needs detaching.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

/**
 * Binds CouponPackListPopupWindow's annotated views, looked up in the popup itself or the view
 * passed in, and sends debounced clicks on img_close to onClick(). Every id is required: a missing
 * one throws here.
 */
public class CouponPackListPopupWindow_ViewBinding implements Unbinder {
  private CouponPackListPopupWindow target;

  private View imgCloseView;

  @UiThread
  public CouponPackListPopupWindow_ViewBinding(CouponPackListPopupWindow target) {
    // The popup is its own view root here, so the lookups only succeed once its content is in
    // place.
    this(target, target);
  }

  @UiThread
  public CouponPackListPopupWindow_ViewBinding(final CouponPackListPopupWindow target, View source) {
    this.target = target;

    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.rcvBigPack = Utils.findRequiredViewAsType(source, R.id.rcv_big_pack, "field 'rcvBigPack'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    // castView checks the found view against ImageView and, if it is another type, throws with the
    // field description.
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CouponPackListPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeat call stops at the guard above.
    this.target = null;

    target.rlContainer = null;
    target.rcvBigPack = null;
    target.imgClose = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
