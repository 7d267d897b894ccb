/*
 * Wires five views of the popup into its fields when the binding is built, and clears them again
 * in unbind. The one-argument constructor searches the popup's own hierarchy, while the
 * two-argument one searches any given root. Each binding instance can be unbound once.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

/**
 * Binds TeamPerformanceDialog's annotated views, looked up in the popup itself or the view passed
 * in. Every id is required: a missing one throws here.
 */
public class TeamPerformanceDialog_ViewBinding implements Unbinder {
  private TeamPerformanceDialog target;

  @UiThread
  public TeamPerformanceDialog_ViewBinding(TeamPerformanceDialog target) {
    // Passes the popup as both target and search root, so every id must be inside the popup's own
    // view tree.
    this(target, target);
  }

  @UiThread
  public TeamPerformanceDialog_ViewBinding(TeamPerformanceDialog target, View source) {
    this.target = target;

    target.tvAgentUserName = Utils.findRequiredViewAsType(source, R.id.tv_agent_user_name, "field 'tvAgentUserName'", TextView.class);
    target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tvLevelName'", TextView.class);
    target.tvLevelDesc = Utils.findRequiredViewAsType(source, R.id.tv_level_desc, "field 'tvLevelDesc'", TextView.class);
    target.tvLevelSubDesc = Utils.findRequiredViewAsType(source, R.id.tv_level_sub_desc, "field 'tvLevelSubDesc'", TextView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TeamPerformanceDialog target = this.target;
    // Because this.target is nulled right after this check, a second call to unbind finds null and
    // throws, which makes the binding single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgentUserName = null;
    target.tvLevelName = null;
    target.tvLevelDesc = null;
    target.tvLevelSubDesc = null;
    target.rlContainer = null;
  }
}
