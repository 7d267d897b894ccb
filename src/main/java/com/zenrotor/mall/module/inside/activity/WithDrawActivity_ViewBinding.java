/*
 * Connects WithDrawActivity's annotated fields to their views by resource id, and forwards clicks
 * on seven of them to the activity's onClick. The constructor looks up every view in the given
 * source view, casts it to the field's type and stores it on the target. For the clickable views
 * it also keeps its own reference, so that unbind can remove the listeners. unbind clears every
 * field on the target along with those listeners, and may run only once per binding.
 */
package com.zenrotor.mall.module.inside.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WithDrawActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private WithDrawActivity target;

  private View imgWithDrawDeclareView;
  private View tvPayServiceView;
  private View btnWithDrawView;
  private View llWithDrawAccountView;
  private View llBackTaxView;
  private View llBlockRewardAmountView;
  private View llBlockCampusRewardAmountView;

  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    // Looks up views from the window's decor view, so the activity's content layout must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw with the quoted field description when an id is missing from
    // the layout or its view has an unexpected type, so layout and field types must stay in step.
    target.tvWithDrawDesc = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_desc, "field 'tvWithDrawDesc'", TextView.class);
    // Views that are both a field and a click target are fetched once, then cast for the field and
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.img_with_draw_declare, "field 'imgWithDrawDeclare' and method 'onClick'");
    target.imgWithDrawDeclare = Utils.castView(view, R.id.img_with_draw_declare, "field 'imgWithDrawDeclare'", ImageView.class);
    imgWithDrawDeclareView = view;
    // The debouncing listener drops rapid repeat taps before calling the shared onClick, which
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgRightArrow = Utils.findRequiredViewAsType(source, R.id.img_right_arrow, "field 'imgRightArrow'", ImageView.class);
    target.imgHeadPic = Utils.findRequiredViewAsType(source, R.id.img_head_pic, "field 'imgHeadPic'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvWithDrawAmount = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_amount, "field 'tvWithDrawAmount'", TextView.class);
    target.tvActureAmount = Utils.findRequiredViewAsType(source, R.id.tv_acture_amount, "field 'tvActureAmount'", TextView.class);
    target.cbPayPrivacy = Utils.findRequiredViewAsType(source, R.id.cb_pay_privacy, "field 'cbPayPrivacy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_service, "field 'tvPayService' and method 'onClick'");
    target.tvPayService = Utils.castView(view, R.id.tv_pay_service, "field 'tvPayService'", TextView.class);
    tvPayServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_with_draw, "field 'btnWithDraw' and method 'onClick'");
    target.btnWithDraw = Utils.castView(view, R.id.btn_with_draw, "field 'btnWithDraw'", Button.class);
    btnWithDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_with_draw_account, "field 'llWithDrawAccount' and method 'onClick'");
    target.llWithDrawAccount = Utils.castView(view, R.id.ll_with_draw_account, "field 'llWithDrawAccount'", LinearLayout.class);
    llWithDrawAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBackTaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_back_tax_amount, "field 'tvBackTaxAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_tax, "field 'llBackTax' and method 'onClick'");
    target.llBackTax = Utils.castView(view, R.id.ll_back_tax, "field 'llBackTax'", LinearLayout.class);
    llBackTaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBackTaxAmmount = Utils.findRequiredViewAsType(source, R.id.ll_back_tax_ammount, "field 'llBackTaxAmmount'", LinearLayout.class);
    // No cast here, since the field is declared as a plain View.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    view = Utils.findRequiredView(source, R.id.ll_block_reward_amount, "field 'llBlockRewardAmount' and method 'onClick'");
    target.llBlockRewardAmount = Utils.castView(view, R.id.ll_block_reward_amount, "field 'llBlockRewardAmount'", LinearLayout.class);
    llBlockRewardAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBlockRewardAmount = Utils.findRequiredViewAsType(source, R.id.tv_block_reward_amount, "field 'tvBlockRewardAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_block_campus_reward_amount, "field 'llBlockCampusRewardAmount' and method 'onClick'");
    target.llBlockCampusRewardAmount = Utils.castView(view, R.id.ll_block_campus_reward_amount, "field 'llBlockCampusRewardAmount'", LinearLayout.class);
    llBlockCampusRewardAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBlockCampusRewardAmount = Utils.findRequiredViewAsType(source, R.id.tv_block_campus_reward_amount, "field 'tvBlockCampusRewardAmount'", TextView.class);
    target.llWalletWithDraw = Utils.findRequiredViewAsType(source, R.id.ll_wallet_with_draw, "field 'llWalletWithDraw'", LinearLayout.class);
    target.rbWallet = Utils.findRequiredViewAsType(source, R.id.rb_wallet, "field 'rbWallet'", RadioButton.class);
    target.rbWechatWallet = Utils.findRequiredViewAsType(source, R.id.rb_wechat_wallet, "field 'rbWechatWallet'", RadioButton.class);
  }

  @Override
  public void unbind() {
    WithDrawActivity target = this.target;
    // Guards against double unbinding; target is cleared before the fields so a failure partway
    // does not leave the binding reusable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWithDrawDesc = null;
    target.imgWithDrawDeclare = null;
    target.imgRightArrow = null;
    target.imgHeadPic = null;
    target.tvNickName = null;
    target.tvWithDrawAmount = null;
    target.tvActureAmount = null;
    target.cbPayPrivacy = null;
    target.tvPayService = null;
    target.btnWithDraw = null;
    target.llWithDrawAccount = null;
    target.tvBackTaxAmount = null;
    target.llBackTax = null;
    target.llBackTaxAmmount = null;
    target.viewDivider = null;
    target.llBlockRewardAmount = null;
    target.tvBlockRewardAmount = null;
    target.llBlockCampusRewardAmount = null;
    target.tvBlockCampusRewardAmount = null;
    target.llWalletWithDraw = null;
    target.rbWallet = null;
    target.rbWechatWallet = null;

    // Listeners are removed so the views no longer hold anonymous classes that reference the
    // activity through target.
    imgWithDrawDeclareView.setOnClickListener(null);
    imgWithDrawDeclareView = null;
    tvPayServiceView.setOnClickListener(null);
    tvPayServiceView = null;
    btnWithDrawView.setOnClickListener(null);
    btnWithDrawView = null;
    llWithDrawAccountView.setOnClickListener(null);
    llWithDrawAccountView = null;
    llBackTaxView.setOnClickListener(null);
    llBackTaxView = null;
    llBlockRewardAmountView.setOnClickListener(null);
    llBlockRewardAmountView = null;
    llBlockCampusRewardAmountView.setOnClickListener(null);
    llBlockCampusRewardAmountView = null;
  }
}
