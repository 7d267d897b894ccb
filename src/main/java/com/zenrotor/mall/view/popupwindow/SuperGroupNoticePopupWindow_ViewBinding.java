/*
 * Binds SuperGroupNoticePopupWindow's title, its two action buttons and its close icon to views
 * found by id in the popup. It forwards clicks on the three clickable views to the popup's
 * onClick. Those views are kept in fields so that unbind can remove their listeners after clearing
 * the popup's fields. unbind works only once.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class SuperGroupNoticePopupWindow_ViewBinding implements Unbinder {
  private SuperGroupNoticePopupWindow target;

  private View tvStartSuperGroupClickView;

  private View tvJoinSuperGroupClickView;

  private View imgCloseClickView;

  public SuperGroupNoticePopupWindow_ViewBinding(SuperGroupNoticePopupWindow target) {
    // The popup serves as both the target and the view root searched for ids.
    this(target, target);
  }

  public SuperGroupNoticePopupWindow_ViewBinding(final SuperGroupNoticePopupWindow target,
      View source) {
    this.target = target;

    // Throws with the quoted field name if the layout lacks this id or the view found is not a
    // TextView.
    target.tvNotiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNotiveTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_start_super_group, "field 'tvStartSuperGroup' and method 'onClick'");
    target.tvStartSuperGroup = Utils.castView(view, R.id.tv_start_super_group, "field 'tvStartSuperGroup'", TextView.class);
    tvStartSuperGroupClickView = view;
    // Each debouncing listener ignores rapid repeat taps and passes the view on, so onClick tells
    // the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_super_group, "field 'tvJoinSuperGroup' and method 'onClick'");
    target.tvJoinSuperGroup = Utils.castView(view, R.id.tv_join_super_group, "field 'tvJoinSuperGroup'", TextView.class);
    tvJoinSuperGroupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuperGroupNoticePopupWindow target = this.target;
    // Nulling target first makes a second call fail at once rather than clearing released views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotiveTitle = null;
    target.tvStartSuperGroup = null;
    target.tvJoinSuperGroup = null;
    target.imgClose = null;

    // Detaching the listeners drops their references to the popup.
    tvStartSuperGroupClickView.setOnClickListener(null);
    tvStartSuperGroupClickView = null;
    tvJoinSuperGroupClickView.setOnClickListener(null);
    tvJoinSuperGroupClickView = null;
    imgCloseClickView.setOnClickListener(null);
    imgCloseClickView = null;
  }
}
