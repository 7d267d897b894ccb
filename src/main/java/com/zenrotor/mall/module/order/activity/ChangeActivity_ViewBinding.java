/*
 * Binds the views of ChangeActivity's layout to the activity's fields and sends taps on four of
 * them to its single onClick handler. The constructor looks up each id under a root view, casts it
 * to the declared widget type and assigns it to the target. The four clickable views also get a
 * debouncing listener, and this binder keeps its own reference to each. unbind clears every field
 * and listener and can run only once per binder.
 */
package com.zenrotor.mall.module.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class ChangeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. After that it is null, which marks the binder as spent so that a
   * second unbind throws.
   */
  private ChangeActivity target;

  /**
   * The clickable views are kept in this class's own fields, apart from the target's fields, so
   * unbind can still reach them to remove their listeners after it has cleared the target.
   */
  private View llChangeReasonView;

  private View llIsOriginAddressView;

  private View tvChangeCancelView;

  private View tvChangeSubmitView;

  /**
   * The lookup root is the window's decor view, so the activity's content must already be set
   * before this runs, or the required lookups fail.
   */
  public ChangeActivity_ViewBinding(ChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeActivity_ViewBinding(final ChangeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the id is not in the layout,
    // so a layout without any one of these ids cannot be bound.
    target.rcvOrderGoods = Utils.findRequiredViewAsType(source, R.id.rcv_order_goods, "field 'rcvOrderGoods'", RecyclerView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvChangeCount = Utils.findRequiredViewAsType(source, R.id.tv_change_count, "field 'tvChangeCount'", TextView.class);
    target.tvChangeReason = Utils.findRequiredViewAsType(source, R.id.tv_change_reason, "field 'tvChangeReason'", TextView.class);
    // For a clickable view the raw view is fetched once, cast for the field and then reused for
    // the listener, so the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.ll_change_reason, "field 'llChangeReason' and method 'onClick'");
    target.llChangeReason = Utils.castView(view, R.id.ll_change_reason, "field 'llChangeReason'", LinearLayout.class);
    llChangeReasonView = view;
    // The debouncing listener ignores rapid repeat taps and passes the view to the activity's one
    // onClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChangeAddress = Utils.findRequiredViewAsType(source, R.id.tv_change_address, "field 'tvChangeAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_is_origin_address, "field 'llIsOriginAddress' and method 'onClick'");
    target.llIsOriginAddress = Utils.castView(view, R.id.ll_is_origin_address, "field 'llIsOriginAddress'", LinearLayout.class);
    llIsOriginAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReceiverNameAndPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name_and_phone, "field 'tvReceiverNameAndPhone'", TextView.class);
    target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
    target.llAddressInfo = Utils.findRequiredViewAsType(source, R.id.ll_address_info, "field 'llAddressInfo'", LinearLayout.class);
    target.tvOriginAddress = Utils.findRequiredViewAsType(source, R.id.tv_origin_address, "field 'tvOriginAddress'", TextView.class);
    target.etChangeDesc = Utils.findRequiredViewAsType(source, R.id.et_change_desc, "field 'etChangeDesc'", EditText.class);
    target.rcvAddPicture = Utils.findRequiredViewAsType(source, R.id.rcv_add_picture, "field 'rcvAddPicture'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_cancel, "field 'tvChangeCancel' and method 'onClick'");
    target.tvChangeCancel = Utils.castView(view, R.id.tv_change_cancel, "field 'tvChangeCancel'", TextView.class);
    tvChangeCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_submit, "field 'tvChangeSubmit' and method 'onClick'");
    target.tvChangeSubmit = Utils.castView(view, R.id.tv_change_submit, "field 'tvChangeSubmit'", TextView.class);
    tvChangeSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
  }

  @Override
  public void unbind() {
    // The binder is copied to a local so the field can be cleared first; a second call then finds
    // null and throws instead of touching the views twice.
    ChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvOrderGoods = null;
    target.tvOrderNum = null;
    target.tvTotalMoney = null;
    target.tvChangeCount = null;
    target.tvChangeReason = null;
    target.llChangeReason = null;
    target.tvChangeAddress = null;
    target.llIsOriginAddress = null;
    target.tvReceiverNameAndPhone = null;
    target.tvReceiverAddress = null;
    target.llAddressInfo = null;
    target.tvOriginAddress = null;
    target.etChangeDesc = null;
    target.rcvAddPicture = null;
    target.tvChangeCancel = null;
    target.tvChangeSubmit = null;
    target.rbYes = null;
    target.rbNo = null;

    // Each listener holds the target through its anonymous class, so the listeners are removed
    // along with the view references to let the activity be released.
    llChangeReasonView.setOnClickListener(null);
    llChangeReasonView = null;
    llIsOriginAddressView.setOnClickListener(null);
    llIsOriginAddressView = null;
    tvChangeCancelView.setOnClickListener(null);
    tvChangeCancelView = null;
    tvChangeSubmitView.setOnClickListener(null);
    tvChangeSubmitView = null;
  }
}
