/*
 * Binds ReminderPopupWindow's title and content labels plus its cancel and open actions. Debounced
 * taps on both actions go to one onClick that receives the tapped view. unbind, called only once,
 * nulls the four fields and removes both listeners, so later taps on those views do nothing.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

/**
 * Binds ReminderPopupWindow's annotated views, looked up in the popup itself or the view passed in,
 * and sends debounced clicks on tv_cacel, tv_open to onClick(). Every id is required: a missing one
 * throws here.
 */
public class ReminderPopupWindow_ViewBinding implements Unbinder {
  private ReminderPopupWindow target;

  /**
   * tvCacelView and tvOpenView let unbind reach the two action views after their target fields are
   * gone.
   */
  private View tvCacelView;

  private View tvOpenView;

  @UiThread
  public ReminderPopupWindow_ViewBinding(ReminderPopupWindow target) {
    this(target, target);
  }

  @UiThread
  public ReminderPopupWindow_ViewBinding(final ReminderPopupWindow target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    // The id and field are spelled tv_cacel and tvCacel. The binding must match the layout and the
    // popup's field exactly, so renaming either side alone breaks construction or compilation.
    view = Utils.findRequiredView(source, R.id.tv_cacel, "field 'tvCacel' and method 'onClick'");
    target.tvCacel = Utils.castView(view, R.id.tv_cacel, "field 'tvCacel'", TextView.class);
    tvCacelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onClick'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReminderPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvCacel = null;
    target.tvOpen = null;

    // Listeners are removed last. They hold the target captured at construction, not this.target,
    // so nulling the fields alone would not stop taps.
    tvCacelView.setOnClickListener(null);
    tvCacelView = null;
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
  }
}
