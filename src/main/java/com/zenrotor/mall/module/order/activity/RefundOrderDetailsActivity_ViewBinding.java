/*
 * Copies thirteen views of the refund details layout into fields of the activity when built, and
 * sets them all to null in unbind. Both methods touch the same fields in the same order, so a view
 * added to one list must be added to the other. unbind may run only once.
 */
package com.zenrotor.mall.module.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

/**
 * Binds RefundOrderDetailsActivity's annotated views, looked up in the activity's content (the
 * window's decor view). Every id is required: a missing one throws here.
 */
public class RefundOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; the null left afterwards is what detects a second call.
   */
  private RefundOrderDetailsActivity target;

  @UiThread
  public RefundOrderDetailsActivity_ViewBinding(RefundOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view that contains the layout can serve as the source, and every lookup runs at once
   * during construction on the UI thread.
   */
  @UiThread
  public RefundOrderDetailsActivity_ViewBinding(RefundOrderDetailsActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class; the quoted text names
    // the field in the exception raised when the id is absent or of another type.
    target.llSafeguradInfo = Utils.findRequiredViewAsType(source, R.id.ll_safeguard_info, "field 'llSafeguradInfo'", LinearLayout.class);
    target.rcvOrderGoods = Utils.findRequiredViewAsType(source, R.id.rcv_order_goods, "field 'rcvOrderGoods'", RecyclerView.class);
    target.rcvOrderReceiverInfo = Utils.findRequiredViewAsType(source, R.id.rcv_order_receiver_info, "field 'rcvOrderReceiverInfo'", RecyclerView.class);
    target.rcvDetailsInfo = Utils.findRequiredViewAsType(source, R.id.rcv_details_info, "field 'rcvDetailsInfo'", RecyclerView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.llOrderDetails = Utils.findRequiredViewAsType(source, R.id.ll_order_details, "field 'llOrderDetails'", LinearLayout.class);
    target.tvSafeguardStatus = Utils.findRequiredViewAsType(source, R.id.tv_safeguard_status, "field 'tvSafeguardStatus'", TextView.class);
    target.tvSafeguardDesc = Utils.findRequiredViewAsType(source, R.id.tv_safeguard_desc, "field 'tvSafeguardDesc'", TextView.class);
    target.tvSafeguardTime = Utils.findRequiredViewAsType(source, R.id.tv_safeguard_time, "field 'tvSafeguardTime'", TextView.class);
    target.imgArrowRight = Utils.findRequiredViewAsType(source, R.id.img_arrow_right, "field 'imgArrowRight'", ImageView.class);
    target.tvActivityType = Utils.findRequiredViewAsType(source, R.id.tv_activity_type, "field 'tvActivityType'", TextView.class);
    target.tvNeedReclaimLimitedOnDiff = Utils.findRequiredViewAsType(source, R.id.needReclaimLimitedOnDiff, "field 'tvNeedReclaimLimitedOnDiff'", TextView.class);
    target.imgClientService = Utils.findRequiredViewAsType(source, R.id.img_client_service, "field 'imgClientService'", ImageView.class);
  }

  @Override
  public void unbind() {
    RefundOrderDetailsActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Releasing every view reference lets the view tree be collected even while the activity
    // object is still referenced.
    target.llSafeguradInfo = null;
    target.rcvOrderGoods = null;
    target.rcvOrderReceiverInfo = null;
    target.rcvDetailsInfo = null;
    target.tvOrderStatus = null;
    target.llOrderDetails = null;
    target.tvSafeguardStatus = null;
    target.tvSafeguardDesc = null;
    target.tvSafeguardTime = null;
    target.imgArrowRight = null;
    target.tvActivityType = null;
    target.tvNeedReclaimLimitedOnDiff = null;
    target.imgClientService = null;
  }
}
