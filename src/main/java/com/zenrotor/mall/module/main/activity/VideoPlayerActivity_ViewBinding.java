/*
 * Connects VideoPlayerActivity to its layout: the constructor fills jzVideo and imgBack from the
 * source view, and a debounced click on img_back calls the activity's onClick(). unbind nulls both
 * fields and detaches that one listener, and it may run only once.
 */
package com.zenrotor.mall.module.main.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.zenrotor.mall.view.video.MuteJzvdStd;

/**
 * Binds VideoPlayerActivity's annotated views, looked up in the activity's content (the window's
 * decor view), and sends debounced clicks on img_back to onClick(). Every id is required: a missing
 * one throws here.
 */
public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  private View imgBackView;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    // The decor view is used as the root, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if jz_video is missing or is not a MuteJzvdStd.
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", MuteJzvdStd.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onClick takes no arguments, so the clicked view is dropped here; only
        // img_back can trigger it.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // Calling unbind a second time throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzVideo = null;
    target.imgBack = null;

    // Detaching the listener drops its hold on the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
