/*
 * Connects FeedBackActivity's content editor, picture list and submit button to its fields, and
 * turns taps on the button into a call of the activity's no-argument onClick(). The constructor
 * assumes the layout is already on the window. unbind() undoes the binding and may run only once.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

/**
 * Binds FeedBackActivity's annotated views, looked up in the activity's content (the window's decor
 * view), and sends debounced clicks on btn_submit to onClick(). Every id is required: a missing one
 * throws here.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, which is how a repeated call is caught.
   */
  private FeedBackActivity target;

  /**
   * The submit button as a plain View, held here so its listener can still be removed after
   * target.btnSubmit is nulled.
   */
  private View btnSubmitView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    target.etFeedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'etFeedbackContent'", EditText.class);
    target.rcvAddPicture = Utils.findRequiredViewAsType(source, R.id.rcv_add_picture, "field 'rcvAddPicture'", RecyclerView.class);
    View view;
    // The single lookup serves both the Button field and the listener, and the text names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped because only one view is wired here. Being debounced, a
        // second tap that arrives before the first has been handled does not submit again.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // Throws on a second unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedbackContent = null;
    target.rcvAddPicture = null;
    target.btnSubmit = null;

    // Removing the listener breaks the link from the button back to the activity it captured.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
