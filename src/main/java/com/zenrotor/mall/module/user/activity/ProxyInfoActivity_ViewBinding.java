/*
 * Fills ProxyInfoActivity's fields for the avatar, nickname, VIP flag and date, order and team
 * counts, five text inputs and a submit button from its window. Taps on that button go to the
 * activity's onClick() with no argument. Only the button gets a listener, so besides the target it
 * is the only view kept here, for unbind() to detach. The layout must be set before construction,
 * and unbind() may be called only once.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds ProxyInfoActivity's annotated views, looked up in the activity's content (the window's
 * decor view), and sends debounced clicks on btn_submit to onClick(). Every id is required: a
 * missing one throws here.
 */
public class ProxyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null means the bindings are already released.
   */
  private ProxyInfoActivity target;

  /**
   * The submit button, held apart from target.btnSubmit so its listener can be removed after that
   * field is nulled.
   */
  private View btnSubmitView;

  @UiThread
  public ProxyInfoActivity_ViewBinding(ProxyInfoActivity target) {
    // Searching from the decor view covers the full window tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProxyInfoActivity_ViewBinding(final ProxyInfoActivity target, View source) {
    this.target = target;

    // The avatar must be a CircleImageView: the lookup throws if the view at img_proxy_head is of
    // another class.
    target.imgProxyHead = Utils.findRequiredViewAsType(source, R.id.img_proxy_head, "field 'imgProxyHead'", CircleImageView.class);
    target.tvProxyNickname = Utils.findRequiredViewAsType(source, R.id.tv_proxy_nickname, "field 'tvProxyNickname'", TextView.class);
    target.imgVipFlag = Utils.findRequiredViewAsType(source, R.id.img_vip_flag, "field 'imgVipFlag'", ImageView.class);
    target.tvVipUpgradeDate = Utils.findRequiredViewAsType(source, R.id.tv_vip_upgrade_date, "field 'tvVipUpgradeDate'", TextView.class);
    // These lookups run in order, and the first missing id stops binding with an error that names
    // its field.
    target.tvDistributionOrder = Utils.findRequiredViewAsType(source, R.id.tv_distribution_order, "field 'tvDistributionOrder'", TextView.class);
    target.tvTeamCount = Utils.findRequiredViewAsType(source, R.id.tv_team_count, "field 'tvTeamCount'", TextView.class);
    target.etLable = Utils.findRequiredViewAsType(source, R.id.et_lable, "field 'etLable'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etRemarkInfo = Utils.findRequiredViewAsType(source, R.id.et_remark_info, "field 'etRemarkInfo'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    View view;
    // Found as a View first so the one instance serves as both the Button field and the listener's
    // host.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debounced: a second tap before the first is handled is dropped, so one quick double tap
        // gives a single onClick().
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProxyInfoActivity target = this.target;
    // Throws if unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Twelve fields are nulled, and any use of them afterwards fails with a NullPointerException.
    target.imgProxyHead = null;
    target.tvProxyNickname = null;
    target.imgVipFlag = null;
    target.tvVipUpgradeDate = null;
    target.tvDistributionOrder = null;
    target.tvTeamCount = null;
    target.etLable = null;
    target.etRemark = null;
    target.etAddress = null;
    target.etRemarkInfo = null;
    target.etPhoneNumber = null;
    target.btnSubmit = null;

    // Detaching the listener stops the button from keeping alive the activity it captured.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
