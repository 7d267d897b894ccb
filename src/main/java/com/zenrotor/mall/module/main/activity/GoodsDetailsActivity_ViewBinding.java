/*
 * Binds GoodsDetailsActivity's views to its fields and undoes that, following ButterKnife's
 * Unbinder contract. The constructor looks up each view by id with Utils, casts it to the widget
 * type of the field and stores it in the activity. Clickable views are also kept in this class's
 * own view fields, each with a DebouncingOnClickListener that forwards to the activity's onClick
 * or onClickWithOutLogin. unbind clears every activity field and every listener, and it may run
 * only once, since a second call throws.
 */
package com.zenrotor.mall.module.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {

    /**
     * The bound activity. unbind nulls it, and a null value there marks the bindings as already
     * cleared.
     */
    private GoodsDetailsActivity target;

    /**
     * Each view field here keeps one clickable view, so unbind can still reach it and remove its
     * listener after the activity's own field has been nulled.
     */
    private View view7f0901c6;

    private View view7f0901c4;

    private View view7f0900a2;

    private View view7f0900a5;

    private View view7f0901b2;

    private View view7f0901c5;

    private View view7f0900b3;

    private View view7f0900b9;

    private View view7f0900ad;

    private View view7f09060f;

    private View view7f09052c;

    private View view7f090609;

    private View view7f090606;

    private View view7f0902d4;

    private View view7f0902b4;

    private View view7f0900b5;

    private View view7f0904ef;

    /**
     * Uses the window's decor view as the lookup root, so every required id must already be in the
     * activity's content; findRequiredView throws for any id it cannot find.
     */
    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root view, so the same lookups can run against a view other than the decor view.
     */
    public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds and casts in one step. The quoted field text only appears
        // in the exception message when the id is missing or the type does not match.
        target.alContent = Utils.findRequiredViewAsType(source, R.id.al_content, "field 'alContent'", RelativeLayout.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Clickable views are first found as a plain View and then cast, because the same
        // reference is also kept in a field here and given a listener.
        View view = Utils.findRequiredView(source, R.id.img_details_share, "field 'imgDetailsShare' and method 'onClick'");
        // castView throws if the found view is not an ImageView, so a layout change of widget type
        // breaks binding at start-up rather than at use.
        target.imgDetailsShare = Utils.castView(view, R.id.img_details_share, "field 'imgDetailsShare'", ImageView.class);
        // Kept so that unbind can clear this view's listener later.
        view7f0901c6 = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click
        // is still pending, so a fast double tap reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through, so the activity's single onClick can tell
                // the many buttons apart.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_details_carts, "field 'imgDetailsCarts' and method 'onClick'");
        target.imgDetailsCarts = Utils.castView(view, R.id.img_details_carts, "field 'imgDetailsCarts'", ImageView.class);
        view7f0901c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // No listener is attached; this view is only bound to its field.
        target.scrollerDetails = Utils.findRequiredViewAsType(source, R.id.scroller_details, "field 'scrollerDetails'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.btn_add_shop_cat_now, "field 'btnAddShopCatNow' and method 'onClick'");
        target.btnAddShopCatNow = Utils.castView(view, R.id.btn_add_shop_cat_now, "field 'btnAddShopCatNow'", Button.class);
        view7f0900a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buying_now, "field 'btnBuyingNow' and method 'onClick'");
        target.btnBuyingNow = Utils.castView(view, R.id.btn_buying_now, "field 'btnBuyingNow'", Button.class);
        view7f0900a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.allBuyingNow = Utils.findRequiredViewAsType(source, R.id.all_buying_now, "field 'allBuyingNow'", LinearLayout.class);
        // The back button goes to onClickWithOutLogin, as do the home icon and the client service
        // text below; every other clickable view here goes to onClick.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClickWithOutLogin'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        view7f0901b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWithOutLogin(p0);
            }
        });
        // Also routed to onClickWithOutLogin.
        view = Utils.findRequiredView(source, R.id.img_details_go_home, "field 'imgDetailsGoHome' and method 'onClickWithOutLogin'");
        target.imgDetailsGoHome = Utils.castView(view, R.id.img_details_go_home, "field 'imgDetailsGoHome'", ImageView.class);
        view7f0901c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWithOutLogin(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_one_team_buy, "field 'btnOneTeamBuy' and method 'onClick'");
        target.btnOneTeamBuy = Utils.castView(view, R.id.btn_one_team_buy, "field 'btnOneTeamBuy'", Button.class);
        view7f0900b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_redeption, "field 'btnRedeption' and method 'onClick'");
        target.btnRedeption = Utils.castView(view, R.id.btn_redeption, "field 'btnRedeption'", Button.class);
        view7f0900b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_match_buy, "field 'btnMatchBuy' and method 'onClick'");
        target.btnMatchBuy = Utils.castView(view, R.id.btn_match_buy, "field 'btnMatchBuy'", Button.class);
        view7f0900ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The sold-out label is clickable too and shares onClick with the buttons.
        view = Utils.findRequiredView(source, R.id.tv_sold_out, "field 'tvSoldOut' and method 'onClick'");
        target.tvSoldOut = Utils.castView(view, R.id.tv_sold_out, "field 'tvSoldOut'", TextView.class);
        view7f09060f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Also routed to onClickWithOutLogin. The field is named tvLinkService while the id is
        // tv_client_service, and the error text uses the field name.
        view = Utils.findRequiredView(source, R.id.tv_client_service, "field 'tvLinkService' and method 'onClickWithOutLogin'");
        target.tvLinkService = Utils.castView(view, R.id.tv_client_service, "field 'tvLinkService'", TextView.class);
        view7f09052c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWithOutLogin(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shopping_cart, "field 'tvCarts' and method 'onClick'");
        target.tvCarts = Utils.castView(view, R.id.tv_shopping_cart, "field 'tvCarts'", TextView.class);
        view7f090609 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        view7f090606 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llSuperGroupBuy is bound only, while llSuperGroup below takes clicks.
        target.llSuperGroupBuy = Utils.findRequiredViewAsType(source, R.id.ll_super_group_buy, "field 'llSuperGroupBuy'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_super_group, "field 'llSuperGroup' and method 'onClick'");
        target.llSuperGroup = Utils.castView(view, R.id.ll_super_group, "field 'llSuperGroup'", LinearLayout.class);
        view7f0902d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_origin_price_buy, "field 'llOriginPriceBuy' and method 'onClick'");
        target.llOriginPriceBuy = Utils.castView(view, R.id.ll_origin_price_buy, "field 'llOriginPriceBuy'", LinearLayout.class);
        view7f0902b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llBtnPanicBuying = Utils.findRequiredViewAsType(source, R.id.ll_btn_panic_buying, "field 'llBtnPanicBuying'", LinearLayout.class);
        // btnPanicBuying gets no listener, while the warn view after it is clickable.
        target.btnPanicBuying = Utils.findRequiredViewAsType(source, R.id.btn_panic_buying, "field 'btnPanicBuying'", Button.class);
        view = Utils.findRequiredView(source, R.id.btn_panic_buying_warn, "field 'btnPanicBuyingWarn' and method 'onClick'");
        // Cast to TextView despite the btn prefix, so any TextView, including a Button, satisfies
        // the check.
        target.btnPanicBuyingWarn = Utils.castView(view, R.id.btn_panic_buying_warn, "field 'btnPanicBuyingWarn'", TextView.class);
        view7f0900b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSuperGroupDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_super_group_discount_price, "field 'tvSuperGroupDiscountPrice'", TextView.class);
        target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_cart_now, "field 'tvAddCartNow' and method 'onClick'");
        target.tvAddCartNow = Utils.castView(view, R.id.tv_add_cart_now, "field 'tvAddCartNow'", TextView.class);
        view7f0904ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The last four views are display only and are bound without listeners.
        target.tvJoinSuperGroupNotice = Utils.findRequiredViewAsType(source, R.id.tv_join_super_group_notice, "field 'tvJoinSuperGroupNotice'", TextView.class);
        target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", TextView.class);
        target.tvDetailsCartCount = Utils.findRequiredViewAsType(source, R.id.tv_details_cart_count, "field 'tvDetailsCartCount'", TextView.class);
        target.imgMsgRedFlag = Utils.findRequiredViewAsType(source, R.id.img_msg_red_flag, "field 'imgMsgRedFlag'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local before being nulled, so the rest of the method can still
        // clear the activity's fields through it.
        GoodsDetailsActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each activity field is nulled, so the activity no longer holds these views after unbind.
        target.alContent = null;
        target.rlToolbar = null;
        target.tvTitle = null;
        target.imgDetailsShare = null;
        target.imgDetailsCarts = null;
        target.scrollerDetails = null;
        target.btnAddShopCatNow = null;
        target.btnBuyingNow = null;
        target.allBuyingNow = null;
        target.imgBack = null;
        target.imgDetailsGoHome = null;
        target.btnOneTeamBuy = null;
        target.btnRedeption = null;
        target.btnMatchBuy = null;
        target.tvSoldOut = null;
        target.tvLinkService = null;
        target.tvCarts = null;
        target.tvShare = null;
        target.llSuperGroupBuy = null;
        target.llSuperGroup = null;
        target.llOriginPriceBuy = null;
        target.llBtnPanicBuying = null;
        target.btnPanicBuying = null;
        target.btnPanicBuyingWarn = null;
        target.tvSuperGroupDiscountPrice = null;
        target.tvOriginPrice = null;
        target.tvAddCartNow = null;
        target.tvJoinSuperGroupNotice = null;
        target.tvCartCount = null;
        target.tvDetailsCartCount = null;
        target.imgMsgRedFlag = null;

        // Each anonymous listener captures the activity, so removing it stops the view from
        // keeping the activity reachable. The reference held here is the only one left for this,
        // since the activity fields are already null.
        view7f0901c6.setOnClickListener(null);
        view7f0901c6 = null;
        view7f0901c4.setOnClickListener(null);
        view7f0901c4 = null;
        view7f0900a2.setOnClickListener(null);
        view7f0900a2 = null;
        view7f0900a5.setOnClickListener(null);
        view7f0900a5 = null;
        view7f0901b2.setOnClickListener(null);
        view7f0901b2 = null;
        view7f0901c5.setOnClickListener(null);
        view7f0901c5 = null;
        view7f0900b3.setOnClickListener(null);
        view7f0900b3 = null;
        view7f0900b9.setOnClickListener(null);
        view7f0900b9 = null;
        view7f0900ad.setOnClickListener(null);
        view7f0900ad = null;
        view7f09060f.setOnClickListener(null);
        view7f09060f = null;
        view7f09052c.setOnClickListener(null);
        view7f09052c = null;
        view7f090609.setOnClickListener(null);
        view7f090609 = null;
        view7f090606.setOnClickListener(null);
        view7f090606 = null;
        view7f0902d4.setOnClickListener(null);
        view7f0902d4 = null;
        view7f0902b4.setOnClickListener(null);
        view7f0902b4 = null;
        view7f0900b5.setOnClickListener(null);
        view7f0900b5 = null;
        // Each stored view is nulled after its listener is removed, so this binding holds no views
        // afterwards.
        view7f0904ef.setOnClickListener(null);
        view7f0904ef = null;
    }
}
