/*
 * Binds SuperGroupPopupWindow's close icon, group list and next-step button to its fields.
 * Debounced taps on the icon and the button go to one onClick that receives the tapped view, and
 * the list gets no listener. unbind is allowed once; it nulls the three fields and detaches both
 * listeners.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

/**
 * Binds SuperGroupPopupWindow's annotated views, looked up in the popup itself or the view passed
 * in, and sends debounced clicks on img_close, btn_next_step to onClick(). Every id is required: a
 * missing one throws here.
 */
public class SuperGroupPopupWindow_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null here means the binding is already cleared, and another unbind
   * throws.
   */
  private SuperGroupPopupWindow target;

  private View imgCloseView;

  /**
   * Saved so unbind can still reach the button after target.btnNextStep is nulled.
   */
  private View btnNextStepView;

  @UiThread
  public SuperGroupPopupWindow_ViewBinding(SuperGroupPopupWindow target) {
    this(target, target);
  }

  @UiThread
  public SuperGroupPopupWindow_ViewBinding(final SuperGroupPopupWindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcvGroup = Utils.findRequiredViewAsType(source, R.id.rcv_group, "field 'rcvGroup'", RecyclerView.class);
    // The local view is reused for the button; imgCloseView already holds the icon.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onClick'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuperGroupPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.rcvGroup = null;
    target.btnNextStep = null;

    // Detaching matters because the listeners hold the captured target and would keep calling
    // onClick after unbind.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
  }
}
