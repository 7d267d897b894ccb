/*
 * Wires ChangePhoneActivity's fields to views in its window and routes taps on the get-code text
 * and the next button into the activity's onClick(View). The constructor must run after the layout
 * is set on the window, because every lookup needs its id to be present. The activity holds the
 * typed views, while this object holds the target and the two clickable views so their listeners
 * can be taken off later. unbind() reverses all of this exactly once.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

/**
 * Binds ChangePhoneActivity's annotated views, looked up in the activity's content (the window's
 * decor view), and sends debounced clicks on tv_get_auth_code, btn_next to onClick(). Every id is
 * required: a missing one throws here.
 */
public class ChangePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), and that null is how a second unbind() is detected.
   */
  private ChangePhoneActivity target;

  /**
   * Kept apart from target.tvGetAuthCode so unbind() can still clear this view's listener after
   * the activity's fields have been nulled.
   */
  private View tvGetAuthCodeView;

  private View btnNextView;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // Lookups start at the decor view, so the ids may sit anywhere in the window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    View view;
    // The view is fetched once as a plain View so the same instance can be cast into the field and
    // also given the listener. The text names both the field and the method, for the error thrown
    // if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "field 'tvGetAuthCode' and method 'onClick'");
    // castView throws if the view found is not a TextView.
    target.tvGetAuthCode = Utils.castView(view, R.id.tv_get_auth_code, "field 'tvGetAuthCode'", TextView.class);
    tvGetAuthCodeView = view;
    // The listener captures target, so the view keeps the activity reachable until unbind()
    // removes the listener. The clicked view is passed on so onClick can tell it apart from
    // btn_next.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // A second call to unbind() fails here, before it would hit null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewPhone = null;
    target.etAuthCode = null;
    target.tvGetAuthCode = null;
    target.btnNext = null;

    // Dropping the listeners means these views no longer hold the activity. After this point the
    // activity must not use its four bound fields.
    tvGetAuthCodeView.setOnClickListener(null);
    tvGetAuthCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
