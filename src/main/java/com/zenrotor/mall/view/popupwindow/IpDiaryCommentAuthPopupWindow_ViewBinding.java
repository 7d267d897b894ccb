/*
 * Binds IpDiaryCommentAuthPopupWindow's yes and no images, plus the two rows around them, to its
 * fields. Debounced taps on either row go to the same onClick, which gets the tapped row and can
 * tell the two apart by it. unbind is allowed once; it clears all four fields and both listeners.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

/**
 * Binds IpDiaryCommentAuthPopupWindow's annotated views, looked up in the popup itself or the view
 * passed in, and sends debounced clicks on rl_yes, rl_no to onClick(). Every id is required: a
 * missing one throws here.
 */
public class IpDiaryCommentAuthPopupWindow_ViewBinding implements Unbinder {
  private IpDiaryCommentAuthPopupWindow target;

  /**
   * The yes and no rows are each kept so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View rlYesView;

  private View rlNoView;

  @UiThread
  public IpDiaryCommentAuthPopupWindow_ViewBinding(IpDiaryCommentAuthPopupWindow target) {
    this(target, target);
  }

  @UiThread
  public IpDiaryCommentAuthPopupWindow_ViewBinding(final IpDiaryCommentAuthPopupWindow target, View source) {
    this.target = target;

    // The images carry no listener; only the rows around them react to taps.
    target.imgYes = Utils.findRequiredViewAsType(source, R.id.img_yes, "field 'imgYes'", ImageView.class);
    target.imgNo = Utils.findRequiredViewAsType(source, R.id.img_no, "field 'imgNo'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_yes, "field 'rlYes' and method 'onClick'");
    // rl_yes and rl_no are cast to LinearLayout, so the layout must declare them as that type or
    // castView throws.
    target.rlYes = Utils.castView(view, R.id.rl_yes, "field 'rlYes'", LinearLayout.class);
    rlYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view is reused for the second row; the first row was already saved in rlYesView.
    view = Utils.findRequiredView(source, R.id.rl_no, "field 'rlNo' and method 'onClick'");
    target.rlNo = Utils.castView(view, R.id.rl_no, "field 'rlNo'", LinearLayout.class);
    rlNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IpDiaryCommentAuthPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgYes = null;
    target.imgNo = null;
    target.rlYes = null;
    target.rlNo = null;

    rlYesView.setOnClickListener(null);
    rlYesView = null;
    rlNoView.setOnClickListener(null);
    rlNoView = null;
  }
}
