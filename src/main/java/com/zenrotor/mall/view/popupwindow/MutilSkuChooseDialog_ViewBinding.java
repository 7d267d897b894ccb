/*
 * ButterKnife binding for MutilSkuChooseDialog. The constructor resolves every bound view by id
 * under the source view and stores it in the dialog's field. Eight of those views also get a
 * debounced listener that forwards to the dialog's single OnClick, which receives the tapped view.
 * unbind clears all fields and listeners and can run only once.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.zenrotor.mall.R;
import com.wuhenzhizao.sku.view.SkuSelectScrollView;

public class MutilSkuChooseDialog_ViewBinding implements Unbinder {
  private MutilSkuChooseDialog target;

  /**
   * Each ClickView field keeps a view that carries a listener, so unbind can detach it; views
   * bound without a listener need no such field.
   */
  private View gwcppImgClickView;

  private View gwcppGobackClickView;

  private View gwcppAddClickView;

  private View gwcppDeleteClickView;

  private View btnGoodsSubscribeClickView;

  private View btnSkuSubscribeClickView;

  private View tvWxScoreBuyClickView;

  private View tvCommonBuyClickView;

  public MutilSkuChooseDialog_ViewBinding(MutilSkuChooseDialog target) {
    // The one-argument form searches the dialog itself, so the dialog must be a View that contains
    // every id looked up below.
    this(target, target);
  }

  public MutilSkuChooseDialog_ViewBinding(final MutilSkuChooseDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, and
    // castView fails in the same way if the view has another type. A layout change that drops or
    // retypes one of these views therefore breaks at bind time.
    view = Utils.findRequiredView(source, R.id.gwcpp_img, "field 'gwcppImg' and method 'OnClick'");
    target.gwcppImg = Utils.castView(view, R.id.gwcpp_img, "field 'gwcppImg'", YLCircleImageView.class);
    gwcppImgClickView = view;
    // Debounced, so a burst of taps reaches OnClick once; p0 is the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gwcpp_goback, "field 'gwcppGoback' and method 'OnClick'");
    target.gwcppGoback = Utils.castView(view, R.id.gwcpp_goback, "field 'gwcppGoback'", ImageView.class);
    gwcppGobackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These views are bound as plain fields and get no click handling here.
    target.tvPriceFlag = Utils.findRequiredViewAsType(source, R.id.tv_price_flag, "field 'tvPriceFlag'", TextView.class);
    target.gwcppPrice = Utils.findRequiredViewAsType(source, R.id.gwcpp_price, "field 'gwcppPrice'", TextView.class);
    target.tvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'tvInventory'", TextView.class);
    target.tvBarCode = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'tvBarCode'", TextView.class);
    target.gwcppXuanze = Utils.findRequiredViewAsType(source, R.id.gwcpp_xuanze, "field 'gwcppXuanze'", TextView.class);
    target.gwcppRl1 = Utils.findRequiredViewAsType(source, R.id.gwcpp_rl1, "field 'gwcppRl1'", RelativeLayout.class);
    // Lookup order only decides which absent id is reported first; gwcppAdd and gwcppDelete are
    // bound on either side of gwcppEdt.
    view = Utils.findRequiredView(source, R.id.gwcpp_add, "field 'gwcppAdd' and method 'OnClick'");
    target.gwcppAdd = Utils.castView(view, R.id.gwcpp_add, "field 'gwcppAdd'", TextView.class);
    gwcppAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.gwcppEdt = Utils.findRequiredViewAsType(source, R.id.gwcpp_edt, "field 'gwcppEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.gwcpp_delete, "field 'gwcppDelete' and method 'OnClick'");
    target.gwcppDelete = Utils.castView(view, R.id.gwcpp_delete, "field 'gwcppDelete'", TextView.class);
    gwcppDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.gwcppWywy = Utils.findRequiredViewAsType(source, R.id.gwcpp_wywy, "field 'gwcppWywy'", RelativeLayout.class);
    // Bound as a plain View, so no type check applies to this id.
    target.viewCountDownDivider = Utils.findRequiredView(source, R.id.view_count_down_divider, "field 'viewCountDownDivider'");
    target.gwcppBtn = Utils.findRequiredViewAsType(source, R.id.gwcpp_btn, "field 'gwcppBtn'", Button.class);
    target.gwcppBc = Utils.findRequiredViewAsType(source, R.id.gwcpp_bc, "field 'gwcppBc'", LinearLayout.class);
    // SkuSelectScrollView comes from the sku selection library; binding fails if the layout uses a
    // different class for this id.
    target.scrollSkuList = Utils.findRequiredViewAsType(source, R.id.scroll_sku_list, "field 'scrollSkuList'", SkuSelectScrollView.class);
    target.tvActivityDetails = Utils.findRequiredViewAsType(source, R.id.tv_acitivity_details, "field 'tvActivityDetails'", TextView.class);
    target.llSubscribeNotice = Utils.findRequiredViewAsType(source, R.id.ll_subscribe_notice, "field 'llSubscribeNotice'", LinearLayout.class);
    // The two subscribe buttons and the two buy text views all forward to the same OnClick as the
    // header views.
    view = Utils.findRequiredView(source, R.id.btn_goods_subscribe, "field 'btnGoodsSubscribe' and method 'OnClick'");
    target.btnGoodsSubscribe = Utils.castView(view, R.id.btn_goods_subscribe, "field 'btnGoodsSubscribe'", Button.class);
    btnGoodsSubscribeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sku_subscribe, "field 'btnSkuSubscribe' and method 'OnClick'");
    target.btnSkuSubscribe = Utils.castView(view, R.id.btn_sku_subscribe, "field 'btnSkuSubscribe'", Button.class);
    btnSkuSubscribeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_score_buy, "field 'tvWxScoreBuy' and method 'OnClick'");
    target.tvWxScoreBuy = Utils.castView(view, R.id.tv_wx_score_buy, "field 'tvWxScoreBuy'", TextView.class);
    tvWxScoreBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_buy, "field 'tvCommonBuy' and method 'OnClick'");
    target.tvCommonBuy = Utils.castView(view, R.id.tv_common_buy, "field 'tvCommonBuy'", TextView.class);
    tvCommonBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llBuyType = Utils.findRequiredViewAsType(source, R.id.ll_buy_type, "field 'llBuyType'", LinearLayout.class);
    // After this last lookup, every field cleared in unbind holds a view.
    target.tvSecondZero = Utils.findRequiredViewAsType(source, R.id.tv_second_zero, "field 'tvSecondZero'", TextView.class);
  }

  @Override
  public void unbind() {
    MutilSkuChooseDialog target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field is nulled so the dialog drops its references; reading one afterwards gives
    // a NullPointerException.
    target.gwcppImg = null;
    target.gwcppGoback = null;
    target.tvPriceFlag = null;
    target.gwcppPrice = null;
    target.tvInventory = null;
    target.tvBarCode = null;
    target.gwcppXuanze = null;
    target.gwcppRl1 = null;
    target.gwcppAdd = null;
    target.gwcppEdt = null;
    target.gwcppDelete = null;
    target.gwcppWywy = null;
    target.viewCountDownDivider = null;
    target.gwcppBtn = null;
    target.gwcppBc = null;
    target.scrollSkuList = null;
    target.tvActivityDetails = null;
    target.llSubscribeNotice = null;
    target.btnGoodsSubscribe = null;
    target.btnSkuSubscribe = null;
    target.tvWxScoreBuy = null;
    target.tvCommonBuy = null;
    target.llBuyType = null;
    target.tvSecondZero = null;

    // Listeners are removed before the stored views are dropped, so those views no longer call
    // into the dialog.
    gwcppImgClickView.setOnClickListener(null);
    gwcppImgClickView = null;
    gwcppGobackClickView.setOnClickListener(null);
    gwcppGobackClickView = null;
    gwcppAddClickView.setOnClickListener(null);
    gwcppAddClickView = null;
    gwcppDeleteClickView.setOnClickListener(null);
    gwcppDeleteClickView = null;
    btnGoodsSubscribeClickView.setOnClickListener(null);
    btnGoodsSubscribeClickView = null;
    btnSkuSubscribeClickView.setOnClickListener(null);
    btnSkuSubscribeClickView = null;
    tvWxScoreBuyClickView.setOnClickListener(null);
    tvWxScoreBuyClickView = null;
    tvCommonBuyClickView.setOnClickListener(null);
    tvCommonBuyClickView = null;
  }
}
