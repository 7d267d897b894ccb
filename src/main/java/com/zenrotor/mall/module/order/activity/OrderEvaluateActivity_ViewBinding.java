/*
 * Wires the evaluation screen's views into OrderEvaluateActivity fields and sends the submit
 * button's clicks to its onViewClicked method, then undoes both on unbind. The one-argument
 * constructor looks views up from the activity's window decor view, so it must run after the
 * activity's content view is set. The two-argument form searches under any given root. The binding
 * holds the target and the submit view until unbind clears them, and unbind may run only once.
 */
package com.zenrotor.mall.module.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.zenrotor.mall.old.MyUtils.StarRatingView;

public class OrderEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a second call.
   */
  private OrderEvaluateActivity target;

  /**
   * Kept apart from the target's field so unbind can still detach the listener after
   * target.tvOrderEvaluateSubmit has been nulled.
   */
  private View tvOrderEvaluateSubmitClickView;

  @UiThread
  public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target) {
    // Searching from the decor view means every required id must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEvaluateActivity_ViewBinding(final OrderEvaluateActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field when the id is missing under
    // source or the view is not of the requested class; the quoted string only feeds that message.
    target.orderpjWytv1 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv1, "field 'orderpjWytv1'", TextView.class);
    target.orderpjWytv2 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv2, "field 'orderpjWytv2'", TextView.class);
    target.ordpjStar1 = Utils.findRequiredViewAsType(source, R.id.ordpj_star1, "field 'ordpjStar1'", StarRatingView.class);
    target.orderpjWytv3 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv3, "field 'orderpjWytv3'", TextView.class);
    target.ordpjStar2 = Utils.findRequiredViewAsType(source, R.id.ordpj_star2, "field 'ordpjStar2'", StarRatingView.class);
    target.orderpjWytv4 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv4, "field 'orderpjWytv4'", TextView.class);
    target.ordpjStar3 = Utils.findRequiredViewAsType(source, R.id.ordpj_star3, "field 'ordpjStar3'", StarRatingView.class);
    target.orderpjWytv5 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv5, "field 'orderpjWytv5'", TextView.class);
    target.ordpjStar4 = Utils.findRequiredViewAsType(source, R.id.ordpj_star4, "field 'ordpjStar4'", StarRatingView.class);
    target.orderpjEdt = Utils.findRequiredViewAsType(source, R.id.orderpj_edt, "field 'orderpjEdt'", EditText.class);
    target.orderpjWytv6 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv6, "field 'orderpjWytv6'", TextView.class);
    target.orderpjWytv7 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv7, "field 'orderpjWytv7'", TextView.class);
    target.ordpjStar6 = Utils.findRequiredViewAsType(source, R.id.ordpj_star6, "field 'ordpjStar6'", StarRatingView.class);
    target.orderpjWytv8 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv8, "field 'orderpjWytv8'", TextView.class);
    target.ordpjStar7 = Utils.findRequiredViewAsType(source, R.id.ordpj_star7, "field 'ordpjStar7'", StarRatingView.class);
    target.orderpjWytv9 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv9, "field 'orderpjWytv9'", TextView.class);
    target.ordpjStar8 = Utils.findRequiredViewAsType(source, R.id.ordpj_star8, "field 'ordpjStar8'", StarRatingView.class);
    target.orderpjWytv10 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv10, "field 'orderpjWytv10'", TextView.class);
    target.ordpjStar9 = Utils.findRequiredViewAsType(source, R.id.ordpj_star9, "field 'ordpjStar9'", StarRatingView.class);
    target.orderpjEdt2 = Utils.findRequiredViewAsType(source, R.id.orderpj_edt2, "field 'orderpjEdt2'", EditText.class);
    target.ordpjKefuimg = Utils.findRequiredViewAsType(source, R.id.ordpj_kefuimg, "field 'ordpjKefuimg'", ImageView.class);
    target.ordpjKefuname = Utils.findRequiredViewAsType(source, R.id.ordpj_kefuname, "field 'ordpjKefuname'", TextView.class);
    View view;
    // Looked up as a plain View first because the same instance is needed for the field, the
    // stored click view and the listener.
    view = Utils.findRequiredView(source, R.id.tv_order_evaluate_submit, "field 'tvOrderEvaluateSubmit' and method 'onViewClicked'");
    target.tvOrderEvaluateSubmit = Utils.castView(view, R.id.tv_order_evaluate_submit, "field 'tvOrderEvaluateSubmit'", TextView.class);
    tvOrderEvaluateSubmitClickView = view;
    // The debouncing listener drops clicks that follow one another too quickly, so a double tap on
    // submit reaches onViewClicked once; p0 is the clicked view, letting the activity tell callers
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvAddPicture = Utils.findRequiredViewAsType(source, R.id.rcv_add_picture, "field 'rcvAddPicture'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEvaluateActivity target = this.target;
    // A second unbind has nothing to clear and fails fast instead of dereferencing a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops referencing the activity even if a later step
    // throws.
    this.target = null;

    target.orderpjWytv1 = null;
    target.orderpjWytv2 = null;
    target.ordpjStar1 = null;
    target.orderpjWytv3 = null;
    target.ordpjStar2 = null;
    target.orderpjWytv4 = null;
    target.ordpjStar3 = null;
    target.orderpjWytv5 = null;
    target.ordpjStar4 = null;
    target.orderpjEdt = null;
    target.orderpjWytv6 = null;
    target.orderpjWytv7 = null;
    target.ordpjStar6 = null;
    target.orderpjWytv8 = null;
    target.ordpjStar7 = null;
    target.orderpjWytv9 = null;
    target.ordpjStar8 = null;
    target.orderpjWytv10 = null;
    target.ordpjStar9 = null;
    target.orderpjEdt2 = null;
    target.ordpjKefuimg = null;
    target.ordpjKefuname = null;
    target.tvOrderEvaluateSubmit = null;
    target.rcvAddPicture = null;

    // Removing the listener drops the anonymous class's reference to the final target captured in
    // the constructor.
    tvOrderEvaluateSubmitClickView.setOnClickListener(null);
    tvOrderEvaluateSubmitClickView = null;
  }
}
