/*
 * Looks up the order-confirmation screen's views by resource id, stores them in fields of
 * OrderConfirmActivity, and sends clicks on thirteen container views to the activity's single
 * onClick method. The two-argument constructor does all lookups in one pass over a given root
 * view, and the one-argument form supplies the activity window's decor view as that root.
 * Clickable views are also kept in this object's own fields. That way unbind can later detach
 * their listeners after it has nulled every activity field the constructor filled. The object is
 * single-use: construct once, unbind once.
 */
package com.zenrotor.mall.module.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.zenrotor.mall.view.MediumTextView;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it as the "already cleared" flag, so a
     * second unbind call fails instead of silently doing nothing.
     */
    private OrderConfirmActivity target;

    /**
     * Each of these thirteen fields holds one view that received a click listener in the
     * constructor; they exist only so unbind can remove those listeners, and each is assigned
     * exactly once.
     */
    private View view7f0902d9;
    private View view7f090414;
    private View view7f090287;
    private View view7f0902d0;
    private View view7f090286;
    private View view7f090299;
    private View view7f0902d8;
    private View view7f0902b9;
    private View view7f09027d;
    private View view7f0902d4;
    private View view7f090423;
    private View view7f0902d3;
    private View view7f0902b8;

    /**
     * Uses the activity's decor view as the search root, so every lookup covers the whole window;
     * the layout must already be set on the activity, otherwise the first required lookup throws.
     */
    public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fills each target field from source in turn; if any id is absent from source, or the view
     * found is not of the requested class, the library throws and the remaining fields stay unset.
     */
    public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it holds the raw lookup result so the same instance can
        // be both cast into a typed field and given a listener.
        View view;
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsc_container, "field 'nestedScrollView'", NestedScrollView.class);
        target.imgAddressFlag = Utils.findRequiredViewAsType(source, R.id.img_address_flag, "field 'imgAddressFlag'", ImageView.class);
        // Clickable views use findRequiredView plus castView, rather than findRequiredViewAsType,
        // because the uncast View is still needed afterwards for the listener and for the field
        // unbind reads.
        view = Utils.findRequiredView(source, R.id.ll_top_address, "field 'llTopAddress' and method 'onClick'");
        target.llTopAddress = Utils.castView(view, R.id.ll_top_address, "field 'llTopAddress'", LinearLayout.class);
        view7f0902d9 = view;
        // DebouncingOnClickListener ignores a click that arrives while the library's shared enable
        // flag is off; the flag is turned off by a click and turned back on by a task posted to
        // the main thread. Two quick taps on this or any other debounced view therefore run
        // onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable container forwards to this same method with the tapped view as
                // p0, so onClick has to tell the sources apart itself, for example by p0.getId().
                target.onClick(p0);
            }
        });
        target.tvTopAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_top_address_info, "field 'tvTopAddressInfo'", TextView.class);
        target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
        target.llAddressInfo = Utils.findRequiredViewAsType(source, R.id.ll_address_info, "field 'llAddressInfo'", LinearLayout.class);
        target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
        target.tvEmptyAddress = Utils.findRequiredViewAsType(source, R.id.tv_empty_address, "field 'tvEmptyAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
        target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        view7f090414 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rcvGoodsList = Utils.findRequiredViewAsType(source, R.id.rcv_goods_list, "field 'rcvGoodsList'", RecyclerView.class);
        // findRequiredViewAsType casts to MediumTextView, so the layout element with this id must
        // be that class or a subclass; a plain TextView there makes binding throw.
        target.tvDistribution = Utils.findRequiredViewAsType(source, R.id.tv_distribution, "field 'tvDistribution'", MediumTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_distribution, "field 'llDistribution' and method 'onClick'");
        target.llDistribution = Utils.castView(view, R.id.ll_distribution, "field 'llDistribution'", LinearLayout.class);
        view7f090287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The quoted description only names the field in the exception text when lookup or cast
        // fails; it has no effect on which view is bound.
        target.tvConcessionsAmount = Utils.findRequiredViewAsType(source, R.id.tv_concessions_amount, "field 'tvConcessionsAmount'", MediumTextView.class);
        target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_store_concessions, "field 'llStoreConcessions' and method 'onClick'");
        target.llStoreConcessions = Utils.castView(view, R.id.ll_store_concessions, "field 'llStoreConcessions'", LinearLayout.class);
        view7f0902d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'", MediumTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_discount, "field 'llDiscount' and method 'onClick'");
        target.llDiscount = Utils.castView(view, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
        view7f090286 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDeliveryDesc = Utils.findRequiredViewAsType(source, R.id.tv_delivery_desc, "field 'tvDeliveryDesc'", MediumTextView.class);
        // Only stored, with no listener, unlike the neighbouring discount and integral rows, so
        // taps on this row are not routed to onClick from here.
        target.llDeliveryDesc = Utils.findRequiredViewAsType(source, R.id.ll_delivery_desc, "field 'llDeliveryDesc'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_integral, "field 'llIntegral' and method 'onClick'");
        target.llIntegral = Utils.castView(view, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
        view7f090299 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Order of lookups does not matter for correctness, since each call searches source
        // independently; it only decides which missing view is reported first.
        target.tvIntegralGet = Utils.findRequiredViewAsType(source, R.id.tv_integral_get, "field 'tvIntegralGet'", MediumTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_time_limit_discount, "field 'llTimeLimitDiscount' and method 'onClick'");
        target.llTimeLimitDiscount = Utils.castView(view, R.id.ll_time_limit_discount, "field 'llTimeLimitDiscount'", LinearLayout.class);
        view7f0902d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTimeLimitAmount = Utils.findRequiredViewAsType(source, R.id.tv_time_limit_amount, "field 'tvTimeLimitAmount'", MediumTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_points_reduction, "field 'llPointsReduction' and method 'onClick'");
        target.llPointsReduction = Utils.castView(view, R.id.ll_points_reduction, "field 'llPointsReduction'", LinearLayout.class);
        view7f0902b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPointsReduction = Utils.findRequiredViewAsType(source, R.id.tv_points_reduction, "field 'tvPointsReduction'", MediumTextView.class);
        target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", MediumTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onClick'");
        target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
        view7f09027d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field name and the id differ in spelling; the description string follows the field
        // name, so a rename of the field has to update this string too for error messages to stay
        // accurate.
        target.tvSuperGroupDiscoutPrice = Utils.findRequiredViewAsType(source, R.id.tv_super_group_discount_price, "field 'tvSuperGroupDiscoutPrice'", MediumTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_super_group, "field 'llSuperGroup' and method 'onClick'");
        target.llSuperGroup = Utils.castView(view, R.id.ll_super_group, "field 'llSuperGroup'", LinearLayout.class);
        view7f0902d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These totals, the submit button and the lists below are bound as plain references; any
        // listeners or adapters they carry are not set up here.
        target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.tvTotalDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_discount_amount, "field 'tvTotalDiscountAmount'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.btnSubmitOrder = Utils.findRequiredViewAsType(source, R.id.btn_submit_order, "field 'btnSubmitOrder'", Button.class);
        target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'llBottomBtn'", LinearLayout.class);
        target.rcvRedemptionGoods = Utils.findRequiredViewAsType(source, R.id.rcv_redemption_goods, "field 'rcvRedemptionGoods'", RecyclerView.class);
        target.llRedeptionGoods = Utils.findRequiredViewAsType(source, R.id.ll_redeption_goods, "field 'llRedeptionGoods'", LinearLayout.class);
        target.rcvSuggestedMatch = Utils.findRequiredViewAsType(source, R.id.rcv_suggested_match, "field 'rcvSuggestedMatch'", RecyclerView.class);
        target.llSuggestedMatch = Utils.findRequiredViewAsType(source, R.id.ll_suggested_match, "field 'llSuggestedMatch'", LinearLayout.class);
        target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_see_more, "field 'tvSeeMore'", TextView.class);
        target.imgSeeMoreArrow = Utils.findRequiredViewAsType(source, R.id.img_see_more_arrow, "field 'imgSeeMoreArrow'", ImageView.class);
        // Only the container row is made clickable here; tvSeeMore and imgSeeMoreArrow above are
        // plain references with no listener of their own.
        view = Utils.findRequiredView(source, R.id.rl_suggested_match, "field 'rlSuggestedMatch' and method 'onClick'");
        target.rlSuggestedMatch = Utils.castView(view, R.id.rl_suggested_match, "field 'rlSuggestedMatch'", RelativeLayout.class);
        view7f090423 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvJoinSuperGroupNotice = Utils.findRequiredViewAsType(source, R.id.tv_join_super_group_notice, "field 'tvJoinSuperGroupNotice'", TextView.class);
        target.llWxScoreBuy = Utils.findRequiredViewAsType(source, R.id.ll_wx_score_buy, "field 'llWxScoreBuy'", LinearLayout.class);
        target.tvUnAvaiableReason = Utils.findRequiredViewAsType(source, R.id.tv_unAvaiable_reason, "field 'tvUnAvaiableReason'", TextView.class);
        target.tvWxScoreBuyDesc = Utils.findRequiredViewAsType(source, R.id.tv_wx_score_buy_desc, "field 'tvWxScoreBuyDesc'", TextView.class);
        // The check box is stored without a listener, so its checked-state changes are not routed
        // through onClick by this class.
        target.cbCheckWxScore = Utils.findRequiredViewAsType(source, R.id.cb_check_wx_score, "field 'cbCheckWxScore'", CheckBox.class);
        target.tvSuitDiscount = Utils.findRequiredViewAsType(source, R.id.tv_suit_discount, "field 'tvSuitDiscount'", MediumTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_suit_discount, "field 'llSuitDiscount' and method 'onClick'");
        target.llSuitDiscount = Utils.castView(view, R.id.ll_suit_discount, "field 'llSuitDiscount'", LinearLayout.class);
        view7f0902d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPointsExchange = Utils.findRequiredViewAsType(source, R.id.tv_points_exchange, "field 'tvPointsExchange'", MediumTextView.class);
        // As with the super-group price field, the field spelling differs from the id and the
        // description string follows the field.
        view = Utils.findRequiredView(source, R.id.ll_points_exchange, "field 'llPointsExchnage' and method 'onClick'");
        target.llPointsExchnage = Utils.castView(view, R.id.ll_points_exchange, "field 'llPointsExchnage'", LinearLayout.class);
        view7f0902b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both radio groups are bound as references only; no checked-change listener is attached
        // by this constructor.
        target.rgAssignExpress = Utils.findRequiredViewAsType(source, R.id.rg_assign_express, "field 'rgAssignExpress'", RadioGroup.class);
        target.rgPhonePrivacyProtect = Utils.findRequiredViewAsType(source, R.id.rg_phone_privacy_protect, "field 'rgPhonePrivacyProtect'", RadioGroup.class);
    }

    /**
     * Precondition: called at most once per instance, and only after the constructor has
     * completed, since it reads every field that the constructor assigns.
     */
    @Override
    public void unbind() {
        OrderConfirmActivity target = this.target;
        // A second call lands here because target was nulled by the first; the exception makes a
        // double unbind visible instead of a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below are touched, so even if a later step throws, this
        // instance already counts as unbound.
        this.target = null;

        // After this block the activity's view fields are all null, so any activity code still
        // running after unbind, such as a late callback, has to cope with null fields.
        target.nestedScrollView = null;
        target.imgAddressFlag = null;
        target.llTopAddress = null;
        target.tvTopAddressInfo = null;
        target.tvReceiverName = null;
        target.llAddressInfo = null;
        target.tvReceiverAddress = null;
        target.tvEmptyAddress = null;
        target.rlAddress = null;
        target.rcvGoodsList = null;
        target.tvDistribution = null;
        target.llDistribution = null;
        target.tvConcessionsAmount = null;
        target.tvActivityName = null;
        target.llStoreConcessions = null;
        target.tvDiscountAmount = null;
        target.llDiscount = null;
        target.tvDeliveryDesc = null;
        target.llDeliveryDesc = null;
        target.llIntegral = null;
        target.tvIntegralGet = null;
        target.llTimeLimitDiscount = null;
        target.tvTimeLimitAmount = null;
        target.llPointsReduction = null;
        target.tvPointsReduction = null;
        target.tvCouponAmount = null;
        target.llCoupon = null;
        target.tvSuperGroupDiscoutPrice = null;
        target.llSuperGroup = null;
        target.tvGoodsCount = null;
        target.tvTotalMoney = null;
        target.tvTotalDiscountAmount = null;
        target.tvTotalAmount = null;
        target.btnSubmitOrder = null;
        target.llBottomBtn = null;
        target.rcvRedemptionGoods = null;
        target.llRedeptionGoods = null;
        target.rcvSuggestedMatch = null;
        target.llSuggestedMatch = null;
        target.tvSeeMore = null;
        target.imgSeeMoreArrow = null;
        target.rlSuggestedMatch = null;
        target.tvJoinSuperGroupNotice = null;
        target.llWxScoreBuy = null;
        target.tvUnAvaiableReason = null;
        target.tvWxScoreBuyDesc = null;
        target.cbCheckWxScore = null;
        target.tvSuitDiscount = null;
        target.llSuitDiscount = null;
        target.tvPointsExchange = null;
        target.llPointsExchnage = null;
        target.rgAssignExpress = null;
        target.rgPhonePrivacyProtect = null;

        // Each stored view is non-null here because the constructor either assigned it or threw.
        // Removing the listener drops the anonymous listener, which captures target, so the view
        // no longer keeps the activity reachable through it.
        view7f0902d9.setOnClickListener(null);
        // Nulling the stored view lets this binding object stop referencing the layout once
        // unbound.
        view7f0902d9 = null;
        view7f090414.setOnClickListener(null);
        view7f090414 = null;
        view7f090287.setOnClickListener(null);
        view7f090287 = null;
        view7f0902d0.setOnClickListener(null);
        view7f0902d0 = null;
        view7f090286.setOnClickListener(null);
        view7f090286 = null;
        view7f090299.setOnClickListener(null);
        view7f090299 = null;
        view7f0902d8.setOnClickListener(null);
        view7f0902d8 = null;
        view7f0902b9.setOnClickListener(null);
        view7f0902b9 = null;
        view7f09027d.setOnClickListener(null);
        view7f09027d = null;
        view7f0902d4.setOnClickListener(null);
        view7f0902d4 = null;
        view7f090423.setOnClickListener(null);
        view7f090423 = null;
        view7f0902d3.setOnClickListener(null);
        view7f0902d3 = null;
        view7f0902b8.setOnClickListener(null);
        // After the last pair the instance holds no references to the activity or its views and
        // cannot be reused.
        view7f0902b8 = null;
    }
}
