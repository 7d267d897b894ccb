/*
 * Looks up the views of BindWithDrawAccountActivity in an inflated layout, stores them in the
 * activity's fields, and routes clicks on three of them to the activity's single onClick handler.
 * The constructor does all the binding at once. unbind later nulls those fields and detaches the
 * listeners, and it may run only once per binding object. The three clickable views are also kept
 * in fields here, so their listeners can still be removed after the activity's fields are cleared.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.jungly.gridpasswordview.GridPasswordView;

public class BindWithDrawAccountActivity_ViewBinding implements Unbinder {
  private BindWithDrawAccountActivity target;

  private View tvGetAuthCodeView;

  private View btnBindWithDrawAccountView;

  private View btnNextView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs; otherwise the required lookups below fail.
   */
  public BindWithDrawAccountActivity_ViewBinding(BindWithDrawAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired lookup throws if the id is missing from source or the view has the wrong
   * type. A layout change that drops one of these ids therefore fails here at bind time, not later
   * as a null field.
   */
  public BindWithDrawAccountActivity_ViewBinding(final BindWithDrawAccountActivity target, View source) {
    this.target = target;

    View view;
    target.tvCurrentPhone = Utils.findRequiredViewAsType(source, R.id.tv_current_phone, "field 'tvCurrentPhone'", TextView.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "field 'tvGetAuthCode' and method 'onClick'");
    target.tvGetAuthCode = Utils.castView(view, R.id.tv_get_auth_code, "field 'tvGetAuthCode'", TextView.class);
    tvGetAuthCodeView = view;
    // DebouncingOnClickListener drops a second click that lands before the main loop has moved
    // past the first, so a double tap reaches onClick once; the next two buttons are wired the
    // same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAuthCodeAndRealName = Utils.findRequiredViewAsType(source, R.id.ll_auth_code_and_real_name, "field 'llAuthCodeAndRealName'", LinearLayout.class);
    target.gpvPayPassword = Utils.findRequiredViewAsType(source, R.id.gpv_pay_password, "field 'gpvPayPassword'", GridPasswordView.class);
    view = Utils.findRequiredView(source, R.id.btn_bind_with_draw_account, "field 'btnBindWithDrawAccount' and method 'onClick'");
    target.btnBindWithDrawAccount = Utils.castView(view, R.id.btn_bind_with_draw_account, "field 'btnBindWithDrawAccount'", Button.class);
    btnBindWithDrawAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPayPassword = Utils.findRequiredViewAsType(source, R.id.ll_pay_password, "field 'llPayPassword'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BindWithDrawAccountActivity target = this.target;
    // Clearing target before the cleanup makes a second unbind call hit this exception instead of
    // running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentPhone = null;
    target.etAuthCode = null;
    target.tvGetAuthCode = null;
    target.etRealName = null;
    target.btnNext = null;
    target.llAuthCodeAndRealName = null;
    target.gpvPayPassword = null;
    target.btnBindWithDrawAccount = null;
    target.llPayPassword = null;

    // Listeners are removed through the views stored in this object, because the activity's fields
    // were nulled just above.
    tvGetAuthCodeView.setOnClickListener(null);
    tvGetAuthCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnBindWithDrawAccountView.setOnClickListener(null);
    btnBindWithDrawAccountView = null;
  }
}
