/*
 * Binds InputExpressActivity's scan button, company row, name label, number field and submit
 * button to the activity's fields. The three clickable views get debouncing listeners that forward
 * to the activity's onClick, which matches them by id. unbind clears the fields and listeners and
 * throws if it is called a second time.
 */
package com.zenrotor.mall.module.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class InputExpressActivity_ViewBinding implements Unbinder {
  private InputExpressActivity target;

  /**
   * This binder keeps its own references to the clickable views so unbind can detach their
   * listeners after the target's fields have been cleared.
   */
  private View imgScanQrCodeView;

  private View llChooseExpressCompanyView;

  private View tvSubmitView;

  /**
   * The lookup root is the decor view, so the content view must be set before binding.
   */
  public InputExpressActivity_ViewBinding(InputExpressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputExpressActivity_ViewBinding(final InputExpressActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.img_scan_qr_code, "field 'imgScanQrCode' and method 'onClick'");
    target.imgScanQrCode = Utils.castView(view, R.id.img_scan_qr_code, "field 'imgScanQrCode'", ImageView.class);
    imgScanQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_express_company, "field 'llChooseExpressCompany' and method 'onClick'");
    target.llChooseExpressCompany = Utils.castView(view, R.id.ll_choose_express_company, "field 'llChooseExpressCompany'", LinearLayout.class);
    llChooseExpressCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etExpressNum = Utils.findRequiredViewAsType(source, R.id.et_express_num, "field 'etExpressNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputExpressActivity target = this.target;
    // Clearing the target first makes any later call hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgScanQrCode = null;
    target.tvExpressName = null;
    target.llChooseExpressCompany = null;
    target.etExpressNum = null;
    target.tvSubmit = null;

    // Removing the listeners drops their references to the activity, which otherwise stay
    // reachable from the views.
    imgScanQrCodeView.setOnClickListener(null);
    imgScanQrCodeView = null;
    llChooseExpressCompanyView.setOnClickListener(null);
    llChooseExpressCompanyView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
