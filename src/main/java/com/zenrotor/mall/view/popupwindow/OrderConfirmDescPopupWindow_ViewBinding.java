/*
 * Connects OrderConfirmDescPopupWindow's title, content, confirm button and close icon to its
 * fields, and attaches debounced click listeners to the last two. Both listeners call onClick
 * without passing the view, so the popup gets no argument telling which one was tapped. unbind
 * reverses all of this once.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

/**
 * Binding for OrderConfirmDescPopupWindow: the "I know" button and the close icon both call the
 * no-argument onClick.
 */
public class OrderConfirmDescPopupWindow_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value makes any further unbind throw.
   */
  private OrderConfirmDescPopupWindow target;

  private View btnIKnowView;
  private View imgCloseView;

  /**
   * Searches the popup's own hierarchy, so it has to run after that content exists.
   */
  public OrderConfirmDescPopupWindow_ViewBinding(OrderConfirmDescPopupWindow target) {
    this(target, target);
  }

  public OrderConfirmDescPopupWindow_ViewBinding(final OrderConfirmDescPopupWindow target, View source) {
    this.target = target;

    View view;
    // Title and content are required. If either id is missing, the constructor throws before any
    // listener is attached.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_i_know, "field 'btnIKnow' and method 'onClick'");
    target.btnIKnow = Utils.castView(view, R.id.btn_i_know, "field 'btnIKnow'", Button.class);
    btnIKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // img_close gets its own listener object but the same no-argument call, so both taps run the
    // same method.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmDescPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.btnIKnow = null;
    target.imgClose = null;

    btnIKnowView.setOnClickListener(null);
    btnIKnowView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
