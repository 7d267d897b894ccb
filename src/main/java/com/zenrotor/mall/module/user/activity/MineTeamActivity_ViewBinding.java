/*
 * Binds MineTeamActivity's search icon, tab layout, pager, toolbar and title from its window, and
 * makes a tap on the search icon call the activity's onClick() with no arguments. The search icon
 * is also kept here so unbind() can remove its listener after nulling the activity's fields.
 * Construct this after the layout is set, and call unbind() once only.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.androidkun.xtablayout.XTabLayout;

/**
 * Binds MineTeamActivity's annotated views, looked up in the activity's content (the window's decor
 * view), and sends debounced clicks on img_team_search to onClick(). Every id is required: a
 * missing one throws here.
 */
public class MineTeamActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), so a later call can detect that.
   */
  private MineTeamActivity target;

  private View imgTeamSearchView;

  @UiThread
  public MineTeamActivity_ViewBinding(MineTeamActivity target) {
    // The decor view is the search root, so the ids may lie anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineTeamActivity_ViewBinding(final MineTeamActivity target, View source) {
    this.target = target;

    View view;
    // The search icon is bound first. A layout without it fails before any other field is set.
    view = Utils.findRequiredView(source, R.id.img_team_search, "field 'imgTeamSearch' and method 'onClick'");
    target.imgTeamSearch = Utils.castView(view, R.id.img_team_search, "field 'imgTeamSearch'", ImageView.class);
    imgTeamSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, since the search icon is the only clickable view here.
        target.onClick();
      }
    });
    // The XTabLayout and ViewPager are bound as plain fields with no listener.
    target.tabMineTeam = Utils.findRequiredViewAsType(source, R.id.tab_mine_team, "field 'tabMineTeam'", XTabLayout.class);
    target.vpMineTeam = Utils.findRequiredViewAsType(source, R.id.vp_mine_team, "field 'vpMineTeam'", ViewPager.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MineTeamActivity target = this.target;
    // A second unbind() throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's five bound fields are null.
    target.imgTeamSearch = null;
    target.tabMineTeam = null;
    target.vpMineTeam = null;
    target.toolBar = null;
    target.tvTitle = null;

    // Clears the listener, which holds the activity, from the icon.
    imgTeamSearchView.setOnClickListener(null);
    imgTeamSearchView = null;
  }
}
