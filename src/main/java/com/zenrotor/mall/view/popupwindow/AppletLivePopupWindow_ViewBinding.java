/*
 * Connects AppletLivePopupWindow's view fields and click handler to the views of its layout, and
 * later disconnects them. The constructor needs the ids to already exist under source. unbind()
 * nulls the target's fields, removes both click listeners and drops the target, so it works only
 * once. The two clickable views are kept in fields only so unbind can reach them.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.android.library.YLCircleImageView;

/**
 * Binds AppletLivePopupWindow's annotated views, looked up in the popup itself or the view passed
 * in, and sends debounced clicks on img_close, tv_jump_live to onClick(). Every id is required: a
 * missing one throws here.
 */
public class AppletLivePopupWindow_ViewBinding implements Unbinder {
  private AppletLivePopupWindow target;

  private View imgCloseView;

  private View tvJumpLiveView;

  /**
   * The one-argument form searches the target itself for the ids.
   */
  @UiThread
  public AppletLivePopupWindow_ViewBinding(AppletLivePopupWindow target) {
    this(target, target);
  }

  @UiThread
  public AppletLivePopupWindow_ViewBinding(final AppletLivePopupWindow target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is not found.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    // castView throws, with the given description, if the view is not an ImageView.
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found and type-checked in one call; this view gets no click handler.
    target.imgAppletLive = Utils.findRequiredViewAsType(source, R.id.img_applet_live, "field 'imgAppletLive'", YLCircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_jump_live, "field 'tvJumpLive' and method 'onClick'");
    target.tvJumpLive = Utils.castView(view, R.id.tv_jump_live, "field 'tvJumpLive'", TextView.class);
    tvJumpLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first; a second unbind then finds null and
    // throws.
    AppletLivePopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.imgAppletLive = null;
    target.tvJumpLive = null;

    // Removing the listeners stops the views from keeping the target alive through the anonymous
    // classes.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvJumpLiveView.setOnClickListener(null);
    tvJumpLiveView = null;
  }
}
