/*
 * Wires the activity's annotated fields to views found under a given root and routes clicks on
 * four of those views to the activity's onClick. The one-argument constructor uses the window's
 * decor view as that root. Each clickable view is kept in a field so that unbind can detach its
 * listener later.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.suke.widget.SwitchButton;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private AddAddressActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the three view
   * fields below.
   */
  private View view7f0904f6;

  private View view7f090272;

  private View view7f0900a1;

  private View view7f09052b;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    // The string names the field in the error raised when the id is missing from source or the
    // view has a different type.
    target.etAddressJson = Utils.findRequiredViewAsType(source, R.id.et_address_json, "field 'etAddressJson'", EditText.class);
    View view;
    // Clickable views are first fetched as plain views, so one lookup serves both the typed field
    // cast and the listener registration.
    view = Utils.findRequiredView(source, R.id.tv_address_json, "field 'tvAddressJson' and method 'onClick'");
    target.tvAddressJson = Utils.castView(view, R.id.tv_address_json, "field 'tvAddressJson'", TextView.class);
    view7f0904f6 = view;
    // ButterKnife's debouncing wrapper drops repeat clicks that arrive before it re-enables, then
    // passes the clicked view to onClick, whose id picks the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etReceiverUserName = Utils.findRequiredViewAsType(source, R.id.et_receiver_user_name, "field 'etReceiverUserName'", EditText.class);
    target.etReceiverPhone = Utils.findRequiredViewAsType(source, R.id.et_receiver_phone, "field 'etReceiverPhone'", EditText.class);
    target.tvChooseArea = Utils.findRequiredViewAsType(source, R.id.tv_choose_area, "field 'tvChooseArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_area, "field 'llChooseArea' and method 'onClick'");
    target.llChooseArea = Utils.castView(view, R.id.ll_choose_area, "field 'llChooseArea'", LinearLayout.class);
    view7f090272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDetailsAddress = Utils.findRequiredViewAsType(source, R.id.et_details_address, "field 'etDetailsAddress'", EditText.class);
    target.sbDefault = Utils.findRequiredViewAsType(source, R.id.sb_defalut, "field 'sbDefault'", SwitchButton.class);
    target.sbVirtualNum = Utils.findRequiredViewAsType(source, R.id.sb_virtual_num, "field 'sbVirtualNum'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.btn_add_address, "field 'btnAddAddress' and method 'onClick'");
    target.btnAddAddress = Utils.castView(view, R.id.btn_add_address, "field 'btnAddAddress'", TextView.class);
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    view7f09052b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws, because the first call nulls target before doing anything else. It then
   * clears every bound field and removes all four click listeners, so the released views no longer
   * call back into the activity.
   */
  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddressJson = null;
    target.tvAddressJson = null;
    target.etReceiverUserName = null;
    target.etReceiverPhone = null;
    target.tvChooseArea = null;
    target.llChooseArea = null;
    target.etDetailsAddress = null;
    target.sbDefault = null;
    target.sbVirtualNum = null;
    target.btnAddAddress = null;
    target.tvClear = null;

    view7f0904f6.setOnClickListener(null);
    view7f0904f6 = null;
    view7f090272.setOnClickListener(null);
    view7f090272 = null;
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f09052b.setOnClickListener(null);
    view7f09052b = null;
  }
}
