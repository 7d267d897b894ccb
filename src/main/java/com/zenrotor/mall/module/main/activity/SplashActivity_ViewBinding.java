/*
 * Butter Knife view binding for SplashActivity. The constructor finds each view by id under the
 * given root and stores it in the activity's package-private fields. It routes the four clickable
 * views to the activity's single onClick through debouncing listeners. Those views are also kept
 * here so unbind can detach their listeners. unbind clears every bound field on the activity and
 * may be called only once.
 */
package com.zenrotor.mall.module.main.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View imgAdvClickView;
  private View rlVideoClickView;
  private View tvJumpNowClickView;
  private View tvMuteClickView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    // findRequiredView throws if the id is missing. The description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.img_adv, "field 'imgAdv' and method 'onClick'");
    target.imgAdv = Utils.castView(view, R.id.img_adv, "field 'imgAdv'", ImageView.class);
    imgAdvClickView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jzvdStdAdv = Utils.findRequiredViewAsType(source, R.id.jz_video_adv, "field 'jzvdStdAdv'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onClick'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    rlVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump_now, "field 'tvJumpNow' and method 'onClick'");
    target.tvJumpNow = Utils.castView(view, R.id.tv_jump_now, "field 'tvJumpNow'", TextView.class);
    tvJumpNowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mute, "field 'tvMute' and method 'onClick'");
    target.tvMute = Utils.castView(view, R.id.ll_mute, "field 'tvMute'", LinearLayout.class);
    tvMuteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgMute = Utils.findRequiredViewAsType(source, R.id.img_mute, "field 'imgMute'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContainer = null;
    target.imgAdv = null;
    target.jzvdStdAdv = null;
    target.rlVideo = null;
    target.tvJumpNow = null;
    target.tvMute = null;
    target.imgMute = null;

    // Listeners are removed from the views kept in this object, which are separate from the
    // activity fields cleared above.
    imgAdvClickView.setOnClickListener(null);
    imgAdvClickView = null;
    rlVideoClickView.setOnClickListener(null);
    rlVideoClickView = null;
    tvJumpNowClickView.setOnClickListener(null);
    tvJumpNowClickView = null;
    tvMuteClickView.setOnClickListener(null);
    tvMuteClickView = null;
  }
}
