/*
 * Wires a CashierDeskActivity to its layout and tears that link down again. The two-argument
 * constructor looks up each view by id under the given root and stores it in the matching field of
 * the activity. The pay button and the fold row both forward clicks to the activity's onClick
 * through debounced listeners. unbind reverses all of this: it nulls every field, detaches both
 * listeners, and may run only once.
 */
package com.zenrotor.mall.module.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.zenrotor.mall.R;

public class CashierDeskActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which makes a second unbind throw instead of running on a cleared
   * activity.
   */
  private CashierDeskActivity target;

  /**
   * The view that got a click listener is kept so unbind can remove the listener later.
   */
  private View btnPayClickView;

  private View llFoldClickView;

  public CashierDeskActivity_ViewBinding(CashierDeskActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the activity's whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public CashierDeskActivity_ViewBinding(final CashierDeskActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of a different type. The
    // quoted field name is used in that error message.
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.tvPayResiduTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_residue_time, "field 'tvPayResiduTime'", TextView.class);
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.count_down_view, "field 'countDownView'", CountdownView.class);
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    target.llAlipay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    target.llAlipayNonSecret = Utils.findRequiredViewAsType(source, R.id.ll_alipay_non_secret, "field 'llAlipayNonSecret'", LinearLayout.class);
    target.rbAlipayNonSecret = Utils.findRequiredViewAsType(source, R.id.rb_alipay_non_secret, "field 'rbAlipayNonSecret'", RadioButton.class);
    target.rbWechatPay = Utils.findRequiredViewAsType(source, R.id.rb_wechat_pay, "field 'rbWechatPay'", RadioButton.class);
    target.llWechatPay = Utils.findRequiredViewAsType(source, R.id.ll_wechat_pay, "field 'llWechatPay'", LinearLayout.class);
    View view;
    // A view that needs both a field and a listener is looked up once, then cast, so one reference
    // serves both.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayClickView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap on pay reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAlipayDiscountMsg = Utils.findRequiredViewAsType(source, R.id.ll_alipay_discount_msg, "field 'llAlipayDiscountMsg'", LinearLayout.class);
    target.tvAlipayDiscountMsg = Utils.findRequiredViewAsType(source, R.id.tv_alipay_discount_msg, "field 'tvAlipayDiscountMsg'", TextView.class);
    target.llWalletPay = Utils.findRequiredViewAsType(source, R.id.ll_wallet_pay, "field 'llWalletPay'", LinearLayout.class);
    target.tvWalletBlanceAmount = Utils.findRequiredViewAsType(source, R.id.tv_wallet_blance_amount, "field 'tvWalletBlanceAmount'", TextView.class);
    target.rbWalletPay = Utils.findRequiredViewAsType(source, R.id.rb_wallet_pay, "field 'rbWalletPay'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_fold, "field 'llFold' and method 'onClick'");
    target.llFold = Utils.castView(view, R.id.ll_fold, "field 'llFold'", LinearLayout.class);
    llFoldClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgFold = Utils.findRequiredViewAsType(source, R.id.img_fold, "field 'imgFold'", ImageView.class);
    target.tvFoldTitle = Utils.findRequiredViewAsType(source, R.id.tv_fold_title, "field 'tvFoldTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CashierDeskActivity target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayAmount = null;
    target.tvPayResiduTime = null;
    target.countDownView = null;
    target.rbAlipay = null;
    target.llAlipay = null;
    target.llAlipayNonSecret = null;
    target.rbAlipayNonSecret = null;
    target.rbWechatPay = null;
    target.llWechatPay = null;
    target.btnPay = null;
    target.llAlipayDiscountMsg = null;
    target.tvAlipayDiscountMsg = null;
    target.llWalletPay = null;
    target.tvWalletBlanceAmount = null;
    target.rbWalletPay = null;
    target.llFold = null;
    target.imgFold = null;
    target.tvFoldTitle = null;

    // Listeners are removed after the fields are nulled, because the anonymous listeners hold the
    // activity and would otherwise stay attached to the views.
    btnPayClickView.setOnClickListener(null);
    btnPayClickView = null;
    llFoldClickView.setOnClickListener(null);
    llFoldClickView = null;
  }
}
