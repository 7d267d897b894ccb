/*
 * Binds the popup's speed RecyclerView and its cancel TextView when constructed, and routes
 * debounced clicks on the cancel view to the popup's onClick. unbind undoes both the fields and
 * the listener, and may run once per binding.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

/**
 * Binds VideoSpeedPopupWindow's annotated views, looked up in the popup itself or the view passed
 * in, and sends debounced clicks on tv_cancel to onClick(). Every id is required: a missing one
 * throws here.
 */
public class VideoSpeedPopupWindow_ViewBinding implements Unbinder {
  private VideoSpeedPopupWindow target;

  /**
   * Kept apart from target.tvCancel because unbind nulls the popup's field first and still needs
   * this reference to detach the listener.
   */
  private View tvCancelView;

  @UiThread
  public VideoSpeedPopupWindow_ViewBinding(VideoSpeedPopupWindow target) {
    this(target, target);
  }

  @UiThread
  public VideoSpeedPopupWindow_ViewBinding(final VideoSpeedPopupWindow target, View source) {
    this.target = target;

    target.rcvSpeed = Utils.findRequiredViewAsType(source, R.id.rcv_speed, "field 'rcvSpeed'", RecyclerView.class);
    View view;
    // Looked up once as a plain View so the same instance serves the typed field, the click
    // listener and the kept reference; the description names both uses for the error a missing id
    // raises.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoSpeedPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvSpeed = null;
    target.tvCancel = null;

    // Detaching the listener stops later clicks from reaching onClick on a popup whose fields are
    // already null.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
