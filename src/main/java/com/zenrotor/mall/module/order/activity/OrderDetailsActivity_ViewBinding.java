/*
 * Connects the order details screen's fields to views at construction and undoes the connection in
 * unbind. The constructor visits each layout id once. Plain views are found and type-checked
 * straight into the activity's fields. Each clickable view is also kept in a private field here
 * and given a listener that forwards to the activity's onClick. unbind nulls the activity's fields
 * and removes those listeners, and it can run only once for each binding.
 */
package com.zenrotor.mall.module.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

/**
 * Binds OrderDetailsActivity's annotated views, looked up in the activity's content (the window's
 * decor view), and sends debounced clicks on img_show_more, ll_post_insurance, rl_logistics,
 * tv_order_btn1, tv_order_btn2, tv_order_btn3, tv_order_btn4, img_client_service, ll_address to
 * onClick(). Every id is required: a missing one throws here.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is non-null from construction until unbind, and setting it to null
   * marks the binding as cleared.
   */
  private OrderDetailsActivity target;

  /**
   * Each clickable view is held here only so that unbind can remove its listener after the
   * activity's own field has been nulled.
   */
  private View imgShowMoreView;

  private View llPostInsuranceView;

  private View rlLogisticsView;

  private View tvOrderBtn1View;

  private View tvOrderBtn2View;

  private View tvOrderBtn3View;

  private View tvOrderBtn4View;

  private View imgClientServiceView;

  private View llAddressView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must be set before
   * this runs, or the required lookups throw.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; a view that is absent or of the wrong type throws,
   * and the quoted description names the field and method in the message.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found untyped first and then cast, so the same View can be stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.img_show_more, "field 'imgShowMore' and method 'onClick'");
    target.imgShowMore = Utils.castView(view, R.id.img_show_more, "field 'imgShowMore'", ImageView.class);
    imgShowMoreView = view;
    // The clicked view itself is forwarded, so the activity's single onClick tells the nine views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without clicks are found and cast in one step and need no field here.
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
    target.tvAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_address_info, "field 'tvAddressInfo'", TextView.class);
    target.imgAddressFlag = Utils.findRequiredViewAsType(source, R.id.img_address_flag, "field 'imgAddressFlag'", ImageView.class);
    target.imgRightArrow = Utils.findRequiredViewAsType(source, R.id.img_right_arrow, "field 'imgRightArrow'", ImageView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvPostInsurance = Utils.findRequiredViewAsType(source, R.id.tv_post_insurance, "field 'tvPostInsurance'", TextView.class);
    target.imgPostInsuranceDeclare = Utils.findRequiredViewAsType(source, R.id.img_post_insurance_declare, "field 'imgPostInsuranceDeclare'", ImageView.class);
    // The same three steps as img_show_more: find, cast and store, then attach the forwarding
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_post_insurance, "field 'llPostInsurance' and method 'onClick'");
    target.llPostInsurance = Utils.castView(view, R.id.ll_post_insurance, "field 'llPostInsurance'", LinearLayout.class);
    llPostInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvActivityType = Utils.findRequiredViewAsType(source, R.id.tv_activity_type, "field 'tvActivityType'", TextView.class);
    target.imgLogistics = Utils.findRequiredViewAsType(source, R.id.img_logistics, "field 'imgLogistics'", ImageView.class);
    target.tvLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.tv_logistics_info, "field 'tvLogisticsInfo'", TextView.class);
    target.tvLogisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_logistics_time, "field 'tvLogisticsTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_logistics, "field 'rlLogistics' and method 'onClick'");
    target.rlLogistics = Utils.castView(view, R.id.rl_logistics, "field 'rlLogistics'", RelativeLayout.class);
    rlLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewLine is kept as a plain View, so no cast is made.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rcvOrderGoods = Utils.findRequiredViewAsType(source, R.id.rcv_order_goods, "field 'rcvOrderGoods'", RecyclerView.class);
    target.rcvDetailsInfo = Utils.findRequiredViewAsType(source, R.id.rcv_details_info, "field 'rcvDetailsInfo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_btn1, "field 'tvOrderBtn1' and method 'onClick'");
    target.tvOrderBtn1 = Utils.castView(view, R.id.tv_order_btn1, "field 'tvOrderBtn1'", TextView.class);
    tvOrderBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_btn2, "field 'tvOrderBtn2' and method 'onClick'");
    target.tvOrderBtn2 = Utils.castView(view, R.id.tv_order_btn2, "field 'tvOrderBtn2'", TextView.class);
    tvOrderBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_btn3, "field 'tvOrderBtn3' and method 'onClick'");
    target.tvOrderBtn3 = Utils.castView(view, R.id.tv_order_btn3, "field 'tvOrderBtn3'", TextView.class);
    tvOrderBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_btn4, "field 'tvOrderBtn4' and method 'onClick'");
    target.tvOrderBtn4 = Utils.castView(view, R.id.tv_order_btn4, "field 'tvOrderBtn4'", TextView.class);
    tvOrderBtn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'llBottomBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_client_service, "field 'imgClientService' and method 'onClick'");
    target.imgClientService = Utils.castView(view, R.id.img_client_service, "field 'imgClientService'", ImageView.class);
    imgClientServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOrderDetails = Utils.findRequiredViewAsType(source, R.id.ll_order_details, "field 'llOrderDetails'", LinearLayout.class);
    // The last clickable view; its forwarding listener is the ninth that unbind removes.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so a second call finds null and
    // throws rather than running twice.
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view, clickable ones included.
    target.imgShowMore = null;
    target.tvAddressName = null;
    target.tvAddressPhone = null;
    target.tvAddressInfo = null;
    target.imgAddressFlag = null;
    target.imgRightArrow = null;
    target.tvOrderStatus = null;
    target.tvPostInsurance = null;
    target.imgPostInsuranceDeclare = null;
    target.llPostInsurance = null;
    target.tvActivityType = null;
    target.imgLogistics = null;
    target.tvLogisticsInfo = null;
    target.tvLogisticsTime = null;
    target.rlLogistics = null;
    target.viewLine = null;
    target.rcvOrderGoods = null;
    target.rcvDetailsInfo = null;
    target.tvOrderBtn1 = null;
    target.tvOrderBtn2 = null;
    target.tvOrderBtn3 = null;
    target.tvOrderBtn4 = null;
    target.llBottomBtn = null;
    target.imgClientService = null;
    target.llOrderDetails = null;
    target.llAddress = null;

    // Listeners are removed from the views themselves, because nulling the activity's fields alone
    // would leave them attached and still pointing at the activity.
    imgShowMoreView.setOnClickListener(null);
    imgShowMoreView = null;
    llPostInsuranceView.setOnClickListener(null);
    llPostInsuranceView = null;
    rlLogisticsView.setOnClickListener(null);
    rlLogisticsView = null;
    tvOrderBtn1View.setOnClickListener(null);
    tvOrderBtn1View = null;
    tvOrderBtn2View.setOnClickListener(null);
    tvOrderBtn2View = null;
    tvOrderBtn3View.setOnClickListener(null);
    tvOrderBtn3View = null;
    tvOrderBtn4View.setOnClickListener(null);
    tvOrderBtn4View = null;
    imgClientServiceView.setOnClickListener(null);
    imgClientServiceView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
  }
}
