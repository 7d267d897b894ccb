/*
 * ButterKnife binding for LogiticsPopupWindow. The constructor looks up each annotated view by id
 * under the source view, assigns it to the popup's field, and routes the close and copy views to
 * the popup's onClick. unbind undoes all of this.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class LogiticsPopupWindow_ViewBinding implements Unbinder {
  private LogiticsPopupWindow target;

  /**
   * Keeps the views that carry listeners, so that unbind can detach them.
   */
  private View imgCloseClickView;

  private View tvCopyClickView;

  public LogiticsPopupWindow_ViewBinding(LogiticsPopupWindow target) {
    // Uses the popup itself as the root for view lookups.
    this(target, target);
  }

  public LogiticsPopupWindow_ViewBinding(final LogiticsPopupWindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseClickView = view;
    // The debouncing listener drops repeat taps that arrive before the previous click has been
    // handled, so onClick runs once per burst and receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcvLogistics = Utils.findRequiredViewAsType(source, R.id.rcv_logistics, "field 'rcvLogistics'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LogiticsPopupWindow target = this.target;
    // A second call throws, because the first call clears target. Removing the listeners
    // afterwards stops the views from calling back into the popup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.tvExpressName = null;
    target.tvCopy = null;
    target.rcvLogistics = null;

    imgCloseClickView.setOnClickListener(null);
    imgCloseClickView = null;
    tvCopyClickView.setOnClickListener(null);
    tvCopyClickView = null;
  }
}
