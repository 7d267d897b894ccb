/*
 * Connects CommentPopupWindow's comment input, submit label and edit row to its fields, and routes
 * submit taps to onClick along with the tapped view. The constructor sets the fields and unbind
 * clears them. unbind must be called at most once.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

/**
 * Binds CommentPopupWindow's annotated views, looked up in the popup itself or the view passed in,
 * and sends debounced clicks on tv_submit to onClick(). Every id is required: a missing one throws
 * here.
 */
public class CommentPopupWindow_ViewBinding implements Unbinder {
  private CommentPopupWindow target;

  private View tvSubmitView;

  @UiThread
  public CommentPopupWindow_ViewBinding(CommentPopupWindow target) {
    this(target, target);
  }

  @UiThread
  public CommentPopupWindow_ViewBinding(final CommentPopupWindow target, View source) {
    this.target = target;

    // The description text is what the thrown exception reports if et_comment is absent or is not
    // an EditText.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, so the popup's onClick receives tv_submit itself.
        target.onClick(p0);
      }
    });
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etComment = null;
    target.tvSubmit = null;
    target.llEdit = null;

    // The anonymous listener captured the target directly, so it must be removed here or a later
    // tap would still reach the popup.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
