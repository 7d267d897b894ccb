/*
 * Connects the pay-password change screen's views to fields of ModifyPayPasswordActivity and sends
 * clicks on its two buttons to the activity's single onClick method. The constructor looks up each
 * required view in the source hierarchy and keeps the two clickable views in their own fields.
 * unbind later clears the activity's fields and detaches both listeners. It can run only once
 * after construction; a second call throws.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.jungly.gridpasswordview.GridPasswordView;

public class ModifyPayPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPayPasswordActivity target;

  /**
   * Held only so that unbind can detach the next-step button's listener.
   */
  private View view7f0900b0;

  private View view7f0900ae;

  public ModifyPayPasswordActivity_ViewBinding(ModifyPayPasswordActivity target) {
    // With no explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPayPasswordActivity_ViewBinding(final ModifyPayPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.gpvOrigin = Utils.findRequiredViewAsType(source, R.id.gpv_origin, "field 'gpvOrigin'", GridPasswordView.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onClick'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    view7f0900b0 = view;
    // Both buttons call the same target.onClick with the clicked view, so the activity has to tell
    // them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOriginPayPassword = Utils.findRequiredViewAsType(source, R.id.ll_origin_pay_password, "field 'llOriginPayPassword'", LinearLayout.class);
    target.gpvNew = Utils.findRequiredViewAsType(source, R.id.gpv_new, "field 'gpvNew'", GridPasswordView.class);
    view = Utils.findRequiredView(source, R.id.btn_modify_pay_password, "field 'btnModifyPayPassword' and method 'onClick'");
    target.btnModifyPayPassword = Utils.castView(view, R.id.btn_modify_pay_password, "field 'btnModifyPayPassword'", Button.class);
    view7f0900ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llNewPayPassword = Utils.findRequiredViewAsType(source, R.id.ll_new_pay_password, "field 'llNewPayPassword'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ModifyPayPasswordActivity target = this.target;
    // Clearing target before anything else means a repeated unbind fails fast with
    // IllegalStateException instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gpvOrigin = null;
    target.btnNextStep = null;
    target.llOriginPayPassword = null;
    target.gpvNew = null;
    target.btnModifyPayPassword = null;
    target.llNewPayPassword = null;

    // Listeners are removed so the buttons no longer reference the anonymous classes that capture
    // the activity.
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
    view7f0900ae.setOnClickListener(null);
    view7f0900ae = null;
  }
}
