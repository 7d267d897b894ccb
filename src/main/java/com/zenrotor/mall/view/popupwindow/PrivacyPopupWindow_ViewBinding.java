/*
 * ButterKnife binding for `PrivacyPopupWindow`: it assigns that class's three `TextView` fields
 * from the view tree by id and sets them back to null in `unbind`.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class PrivacyPopupWindow_ViewBinding implements Unbinder {
  private PrivacyPopupWindow target;

  public PrivacyPopupWindow_ViewBinding(PrivacyPopupWindow target) {
    // The one-argument form uses the popup itself as the view tree that is searched.
    this(target, target);
  }

  public PrivacyPopupWindow_ViewBinding(PrivacyPopupWindow target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is missing or the view is not a `TextView`; the
    // quoted field name is used in that error message.
    target.tvCacel = Utils.findRequiredViewAsType(source, R.id.tv_cacel, "field 'tvCacel'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivacyPopupWindow target = this.target;
    // `unbind` may run only once; a second call throws because `target` has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCacel = null;
    target.tvAgree = null;
    target.tvProtocol = null;
  }
}
