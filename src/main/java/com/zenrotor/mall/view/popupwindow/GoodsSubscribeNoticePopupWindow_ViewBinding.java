/*
 * Connects GoodsSubscribeNoticePopupWindow's single acknowledge label to its field, and sends
 * debounced taps on it to onClick with the tapped view. It is the only bound view, so construction
 * fails only if tv_subscribe_know is missing or is not a TextView. unbind has one field and one
 * listener to undo.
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
 * Binds GoodsSubscribeNoticePopupWindow's annotated views, looked up in the popup itself or the
 * view passed in, and sends debounced clicks on tv_subscribe_know to onClick(). Every id is
 * required: a missing one throws here.
 */
public class GoodsSubscribeNoticePopupWindow_ViewBinding implements Unbinder {
  private GoodsSubscribeNoticePopupWindow target;

  /**
   * Keeps the label for unbind, which nulls target.tvSubscribeKnow before it detaches the
   * listener.
   */
  private View tvSubscribeKnowView;

  @UiThread
  public GoodsSubscribeNoticePopupWindow_ViewBinding(GoodsSubscribeNoticePopupWindow target) {
    this(target, target);
  }

  @UiThread
  public GoodsSubscribeNoticePopupWindow_ViewBinding(final GoodsSubscribeNoticePopupWindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_subscribe_know, "field 'tvSubscribeKnow' and method 'onClick'");
    target.tvSubscribeKnow = Utils.castView(view, R.id.tv_subscribe_know, "field 'tvSubscribeKnow'", TextView.class);
    tvSubscribeKnowView = view;
    // DebouncingOnClickListener drops a tap that arrives before the re-enable it posts to the main
    // thread has run, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsSubscribeNoticePopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubscribeKnow = null;

    tvSubscribeKnowView.setOnClickListener(null);
    tvSubscribeKnowView = null;
  }
}
