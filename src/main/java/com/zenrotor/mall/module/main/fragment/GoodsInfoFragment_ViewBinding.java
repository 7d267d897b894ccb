/*
 * Connects GoodsInfoFragment to its view tree. The constructor fills every annotated field from
 * the given source view and sends clicks on six views to the fragment's single onClick(View),
 * keeping those six views so that unbind can detach their listeners. unbind clears the target,
 * nulls every field and then removes the listeners; calling it twice throws. There is no
 * one-argument constructor, so the caller must supply the root view.
 */
package com.zenrotor.mall.module.main.fragment;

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
import com.android.library.YLCircleImageView;
import com.zenrotor.mall.view.MediumTextView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds GoodsInfoFragment's annotated views, looked up in the fragment's root view, and sends
 * debounced clicks on ll_attention, ll_goods_evaluate, ll_address_info, rl_one_team_count_and_rule,
 * tv_match_suit_buy, img_eye to onClick(). Every id is required: a missing one throws here.
 */
public class GoodsInfoFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; a null value marks the binding as cleared and makes any later unbind
   * throw.
   */
  private GoodsInfoFragment target;

  /**
   * Only the six clickable views are kept, because unbind needs them to remove their listeners;
   * plain bound views are reached only through the fragment's fields.
   */
  private View llAttentionView;

  private View llGoodsEvaluateView;

  private View llAddressInfoView;

  private View rlOneTeamCountAndRuleView;

  private View tvMatchSuitBuyView;

  private View imgEyeView;

  /**
   * source must be the fragment's inflated root containing every listed id; any missing id or
   * wrong view type throws before later fields are assigned.
   */
  @UiThread
  public GoodsInfoFragment_ViewBinding(final GoodsInfoFragment target, View source) {
    // Saved first so unbind can find the fragment; the listeners capture the final parameter
    // instead.
    this.target = target;

    // findRequiredViewAsType both finds the view and checks its class, so a layout change of type,
    // for example TextView to a plain View, throws here.
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
    // tv_goods_name must be a MediumTextView, not just any TextView.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", MediumTextView.class);
    target.llWxPayScore = Utils.findRequiredViewAsType(source, R.id.ll_wx_pay_score, "field 'llWxPayScore'", LinearLayout.class);
    target.tvPayScoreDesc = Utils.findRequiredViewAsType(source, R.id.tv_pay_score_desc, "field 'tvPayScoreDesc'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvCouponUsedPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_used_price, "field 'tvCouponUsedPrice'", TextView.class);
    target.tvExpressPrice = Utils.findRequiredViewAsType(source, R.id.tv_express_price, "field 'tvExpressPrice'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.imgAttention = Utils.findRequiredViewAsType(source, R.id.img_attention, "field 'imgAttention'", ImageView.class);
    // The evaluating user's avatar must be a CircleImageView, while the match-suit images further
    // down use YLCircleImageView; the two types are not interchangeable here.
    target.imgEvaluateUserAvator = Utils.findRequiredViewAsType(source, R.id.img_evaluate_user_avator, "field 'imgEvaluateUserAvator'", CircleImageView.class);
    target.tvEvaluateUser = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_user, "field 'tvEvaluateUser'", TextView.class);
    target.tvEvaluateContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_content, "field 'tvEvaluateContent'", TextView.class);
    target.llEvaluateUser = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_user, "field 'llEvaluateUser'", LinearLayout.class);
    target.tvEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_count, "field 'tvEvaluateCount'", TextView.class);
    // view is reused for each clickable lookup, so each saved field must be copied from it before
    // the next lookup overwrites it.
    View view;
    // For views with a click method, findRequiredView runs first and castView checks the type
    // afterwards; either step throws an error that names the field.
    view = Utils.findRequiredView(source, R.id.ll_attention, "field 'llAttention' and method 'onClick'");
    target.llAttention = Utils.castView(view, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
    llAttentionView = view;
    // The debouncing listener ignores further clicks until the main thread runs its posted
    // re-enable, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call the same onClick(View), which must tell them apart by the
        // view it receives, such as its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_evaluate, "field 'llGoodsEvaluate' and method 'onClick'");
    target.llGoodsEvaluate = Utils.castView(view, R.id.ll_goods_evaluate, "field 'llGoodsEvaluate'", LinearLayout.class);
    llGoodsEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llMatchSuit and llMatchSuitGoods are separate ids bound to separate fields; they are not the
    // same view.
    target.llMatchSuit = Utils.findRequiredViewAsType(source, R.id.ll_match_suit, "field 'llMatchSuit'", LinearLayout.class);
    target.llBottomActivityPrice = Utils.findRequiredViewAsType(source, R.id.ll_bottom_activity_price, "field 'llBottomActivityPrice'", LinearLayout.class);
    // The id is ll_bottom_ohter_brand_price while the field is llBottomOtherBrandPrice, so search
    // the layout by the id exactly as spelled.
    target.llBottomOtherBrandPrice = Utils.findRequiredViewAsType(source, R.id.ll_bottom_ohter_brand_price, "field 'llBottomOtherBrandPrice'", LinearLayout.class);
    target.llPriceRightOtherBrandPrice = Utils.findRequiredViewAsType(source, R.id.ll_price_right_other_brand_price, "field 'llPriceRightOtherBrandPrice'", LinearLayout.class);
    // The price-right and bottom groups each have their own cut-money and other-brand-price views;
    // both sets are required even if only one is shown.
    target.tvPriceRightCutMoney = Utils.findRequiredViewAsType(source, R.id.tv_price_right_cut_money, "field 'tvPriceRightCutMoney'", TextView.class);
    target.tvPriceRightOtherBrandPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_right_other_brand_price, "field 'tvPriceRightOtherBrandPrice'", TextView.class);
    target.tvBottomCutMoney = Utils.findRequiredViewAsType(source, R.id.tv_bottom_cut_money, "field 'tvBottomCutMoney'", TextView.class);
    target.tvBottomOtherBrandPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_other_brand_price, "field 'tvBottomOtherBrandPrice'", TextView.class);
    target.imgTodayArrive = Utils.findRequiredViewAsType(source, R.id.img_today_arrive, "field 'imgTodayArrive'", ImageView.class);
    // The address row is clickable, while tv_address_info, bound at the very end, is a plain field
    // without a listener.
    view = Utils.findRequiredView(source, R.id.ll_address_info, "field 'llAddressInfo' and method 'onClick'");
    target.llAddressInfo = Utils.castView(view, R.id.ll_address_info, "field 'llAddressInfo'", LinearLayout.class);
    llAddressInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The model-style area uses three required views: rcv_model_style, rl_model_style and
    // ll_model_style, bound at different points.
    target.rcvModelStyle = Utils.findRequiredViewAsType(source, R.id.rcv_model_style, "field 'rcvModelStyle'", RecyclerView.class);
    target.rlModelStyle = Utils.findRequiredViewAsType(source, R.id.rl_model_style, "field 'rlModelStyle'", RelativeLayout.class);
    target.tvBottomSuperGroup = Utils.findRequiredViewAsType(source, R.id.tv_bottom_super_group, "field 'tvBottomSuperGroup'", TextView.class);
    target.tvPriceRightSuperGroup = Utils.findRequiredViewAsType(source, R.id.tv_price_right_super_group, "field 'tvPriceRightSuperGroup'", TextView.class);
    // The one-team row is clickable as a whole; its count and rule text views are bound separately
    // just below and have no listeners.
    view = Utils.findRequiredView(source, R.id.rl_one_team_count_and_rule, "field 'rlOneTeamCountAndRule' and method 'onClick'");
    target.rlOneTeamCountAndRule = Utils.castView(view, R.id.rl_one_team_count_and_rule, "field 'rlOneTeamCountAndRule'", RelativeLayout.class);
    rlOneTeamCountAndRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOneTeamCount = Utils.findRequiredViewAsType(source, R.id.tv_one_team_count, "field 'tvOneTeamCount'", TextView.class);
    target.tvOneTeamRule = Utils.findRequiredViewAsType(source, R.id.tv_one_team_rule, "field 'tvOneTeamRule'", TextView.class);
    target.llModelStyle = Utils.findRequiredViewAsType(source, R.id.ll_model_style, "field 'llModelStyle'", LinearLayout.class);
    target.llMatchSuitGoods = Utils.findRequiredViewAsType(source, R.id.ll_match_suit_goods, "field 'llMatchSuitGoods'", LinearLayout.class);
    // The three match-suit images must each be a YLCircleImageView; a different view type throws.
    target.imgMatchSuitOne = Utils.findRequiredViewAsType(source, R.id.img_match_suit_one, "field 'imgMatchSuitOne'", YLCircleImageView.class);
    target.imgMatchSuitTwo = Utils.findRequiredViewAsType(source, R.id.img_match_suit_two, "field 'imgMatchSuitTwo'", YLCircleImageView.class);
    target.imgMatchSuitThree = Utils.findRequiredViewAsType(source, R.id.img_match_suit_three, "field 'imgMatchSuitThree'", YLCircleImageView.class);
    target.tvAddThree = Utils.findRequiredViewAsType(source, R.id.tv_add_three, "field 'tvAddThree'", TextView.class);
    target.tvMatchSuitCount = Utils.findRequiredViewAsType(source, R.id.tv_match_suit_count, "field 'tvMatchSuitCount'", TextView.class);
    // Clicks on tv_match_suit_buy go to the shared onClick, the same as the other five clickable
    // views.
    view = Utils.findRequiredView(source, R.id.tv_match_suit_buy, "field 'tvMatchSuitBuy' and method 'onClick'");
    target.tvMatchSuitBuy = Utils.castView(view, R.id.tv_match_suit_buy, "field 'tvMatchSuitBuy'", TextView.class);
    tvMatchSuitBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_eye is the last clickable view; if any earlier lookup threw, it has no listener.
    view = Utils.findRequiredView(source, R.id.img_eye, "field 'imgEye' and method 'onClick'");
    target.imgEye = Utils.castView(view, R.id.img_eye, "field 'imgEye'", ImageView.class);
    imgEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last, so any earlier failure leaves this field unassigned.
    target.tvAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_address_info, "field 'tvAddressInfo'", TextView.class);
  }

  /**
   * After unbind every field is null, so fragment code that touches views afterwards must check
   * for null first.
   */
  @Override
  public void unbind() {
    GoodsInfoFragment target = this.target;
    // A second call throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated call hit the guard.
    this.target = null;

    // Every field the constructor assigned is nulled here; a field added to the constructor must
    // also be added to this list.
    target.tvActivity = null;
    target.tvGoodsName = null;
    target.llWxPayScore = null;
    target.tvPayScoreDesc = null;
    target.tvGoodsPrice = null;
    target.tvCouponUsedPrice = null;
    target.tvExpressPrice = null;
    target.tvSales = null;
    target.tvStock = null;
    target.imgAttention = null;
    target.imgEvaluateUserAvator = null;
    target.tvEvaluateUser = null;
    target.tvEvaluateContent = null;
    target.llEvaluateUser = null;
    target.tvEvaluateCount = null;
    target.llAttention = null;
    target.llGoodsEvaluate = null;
    target.llMatchSuit = null;
    target.llBottomActivityPrice = null;
    target.llBottomOtherBrandPrice = null;
    target.llPriceRightOtherBrandPrice = null;
    target.tvPriceRightCutMoney = null;
    target.tvPriceRightOtherBrandPrice = null;
    target.tvBottomCutMoney = null;
    target.tvBottomOtherBrandPrice = null;
    target.imgTodayArrive = null;
    target.llAddressInfo = null;
    target.rcvModelStyle = null;
    target.rlModelStyle = null;
    target.tvBottomSuperGroup = null;
    target.tvPriceRightSuperGroup = null;
    target.rlOneTeamCountAndRule = null;
    target.tvOneTeamCount = null;
    target.tvOneTeamRule = null;
    target.llModelStyle = null;
    target.llMatchSuitGoods = null;
    target.imgMatchSuitOne = null;
    target.imgMatchSuitTwo = null;
    target.imgMatchSuitThree = null;
    target.tvAddThree = null;
    target.tvMatchSuitCount = null;
    target.tvMatchSuitBuy = null;
    target.imgEye = null;
    target.tvAddressInfo = null;

    // Each listener captured the fragment, so removing it from its view breaks that link; the six
    // saved view references are then dropped.
    llAttentionView.setOnClickListener(null);
    llAttentionView = null;
    llGoodsEvaluateView.setOnClickListener(null);
    llGoodsEvaluateView = null;
    llAddressInfoView.setOnClickListener(null);
    llAddressInfoView = null;
    rlOneTeamCountAndRuleView.setOnClickListener(null);
    rlOneTeamCountAndRuleView = null;
    tvMatchSuitBuyView.setOnClickListener(null);
    tvMatchSuitBuyView = null;
    imgEyeView.setOnClickListener(null);
    imgEyeView = null;
  }
}
