/*
 * Looks up each view the activity uses by id in a source view, casts it and stores it in the
 * activity's fields. It also attaches debounced click listeners to the empty-view button and the
 * countdown view, both forwarding to the activity's onClick. The one-argument constructor uses the
 * window's decor view as the source. unbind nulls every field and detaches both listeners.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.zenrotor.mall.view.IntegralBuyGoodsAnimView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IntegralTaskShortVideoActivity_ViewBinding implements Unbinder {
  private IntegralTaskShortVideoActivity target;

  /**
   * This view and the next are kept so unbind can remove their listeners after the activity fields
   * are cleared.
   */
  private View tvEmptyGoToTaskView;

  private View viewIntegralAnimView;

  public IntegralTaskShortVideoActivity_ViewBinding(IntegralTaskShortVideoActivity target) {
    // Binding from the decor view needs the content view to be set first, or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralTaskShortVideoActivity_ViewBinding(final IntegralTaskShortVideoActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source, naming the field in its
    // message.
    target.rvTiktok = Utils.findRequiredViewAsType(source, R.id.rv_tiktok, "field 'rvTiktok'", RecyclerView.class);
    target.swrTiktok = Utils.findRequiredViewAsType(source, R.id.swr_tiktok, "field 'swrTiktok'", SmartRefreshLayout.class);
    target.imgCloseVideo = Utils.findRequiredViewAsType(source, R.id.img_close_video, "field 'imgCloseVideo'", ImageView.class);
    target.tvConditionAndReward = Utils.findRequiredViewAsType(source, R.id.tv_condition_and_reward, "field 'tvConditionAndReward'", TextView.class);
    target.llIntegralTaskVideo = Utils.findRequiredViewAsType(source, R.id.ll_integral_task_video, "field 'llIntegralTaskVideo'", LinearLayout.class);
    target.rlShortVideo = Utils.findRequiredViewAsType(source, R.id.rl_short_video, "field 'rlShortVideo'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_empty_go_to_task, "field 'tvEmptyGoToTask' and method 'onClick'");
    target.tvEmptyGoToTask = Utils.castView(view, R.id.tv_empty_go_to_task, "field 'tvEmptyGoToTask'", TextView.class);
    tvEmptyGoToTaskView = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on a later
    // main-thread pass, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llIntegralVideoEmpty = Utils.findRequiredViewAsType(source, R.id.ll_integral_video_empty, "field 'llIntegralVideoEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_integral_anim, "field 'viewIntegralAnim' and method 'onClick'");
    target.viewIntegralAnim = Utils.castView(view, R.id.view_integral_anim, "field 'viewIntegralAnim'", IntegralBuyGoodsAnimView.class);
    viewIntegralAnimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralTaskShortVideoActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTiktok = null;
    target.swrTiktok = null;
    target.imgCloseVideo = null;
    target.tvConditionAndReward = null;
    target.llIntegralTaskVideo = null;
    target.rlShortVideo = null;
    target.tvEmptyGoToTask = null;
    target.llIntegralVideoEmpty = null;
    target.viewIntegralAnim = null;

    // Listeners are removed so these views no longer refer back to the activity.
    tvEmptyGoToTaskView.setOnClickListener(null);
    tvEmptyGoToTaskView = null;
    viewIntegralAnimView.setOnClickListener(null);
    viewIntegralAnimView = null;
  }
}
