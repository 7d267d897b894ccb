/*
 * Looks up the share popup's views with ButterKnife's Utils, assigns them to the target's fields,
 * and sends clicks on five of them to the target's single onClick through debouncing listeners.
 * The constructor does every lookup at once. unbind undoes it: it nulls the target's fields, then
 * detaches the five listeners. unbind may run only once, because it clears the stored target
 * before anything else and a second call then throws.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.zenrotor.mall.R;

public class ShareGoodsPopupWindow_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards; unbind relies on that null to
   * detect a repeated call.
   */
  private ShareGoodsPopupWindow target;

  /**
   * The clickable views are kept in their own fields so unbind can still reach them and remove
   * their listeners after the target's fields are nulled.
   */
  private View llShareWxView;

  private View llSaveScreenShotView;

  private View llCopyLinkView;

  private View tvCancelView;

  private View tvSaveQRCodeView;

  /**
   * Passing target as the View source compiles only because the popup is itself a View, so lookups
   * search the popup's own hierarchy.
   */
  public ShareGoodsPopupWindow_ViewBinding(ShareGoodsPopupWindow target) {
    this(target, target);
  }

  /**
   * Each required lookup throws if the id is absent or the view has a different type, and the
   * quoted string names the field in that error. A throw partway through leaves the fields set
   * before it assigned.
   */
  public ShareGoodsPopupWindow_ViewBinding(final ShareGoodsPopupWindow target, View source) {
    this.target = target;

    target.llGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_info, "field 'llGoodsInfo'", LinearLayout.class);
    target.imgGoodsPic = Utils.findRequiredViewAsType(source, R.id.img_goods_pic, "field 'imgGoodsPic'", YLCircleImageView.class);
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'imgLayout'", ConstraintLayout.class);
    target.imgGoodsQrCode = Utils.findRequiredViewAsType(source, R.id.img_goods_qr_code, "field 'imgGoodsQrCode'", ImageView.class);
    target.llQrCode = Utils.findRequiredViewAsType(source, R.id.ll_qr_code, "field 'llQrCode'", LinearLayout.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvSalesCount = Utils.findRequiredViewAsType(source, R.id.tv_sales_count, "field 'tvSalesCount'", TextView.class);
    // Clickable views use findRequiredView and then castView instead of the combined call, so the
    // raw View can be kept and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_share_wx, "field 'llShareWx' and method 'onClick'");
    target.llShareWx = Utils.castView(view, R.id.ll_share_wx, "field 'llShareWx'", LinearLayout.class);
    llShareWxView = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // released, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views share this handler, so target.onClick has to tell them apart by the
        // clicked view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_screen_shot, "field 'llSaveScreenShot' and method 'onClick'");
    target.llSaveScreenShot = Utils.castView(view, R.id.ll_save_screen_shot, "field 'llSaveScreenShot'", LinearLayout.class);
    llSaveScreenShotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_copy_link, "field 'llCopyLink' and method 'onClick'");
    target.llCopyLink = Utils.castView(view, R.id.ll_copy_link, "field 'llCopyLink'", LinearLayout.class);
    llCopyLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_qr_code, "field 'tvSaveQRCode' and method 'onClick'");
    target.tvSaveQRCode = Utils.castView(view, R.id.tv_save_qr_code, "field 'tvSaveQRCode'", TextView.class);
    tvSaveQRCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These remaining views get no listener, so binding them needs only the lookup and cast.
    target.cslShareCache = Utils.findRequiredViewAsType(source, R.id.csl_share_cache, "field 'cslShareCache'", ConstraintLayout.class);
    target.imgCacheGoodsPic = Utils.findRequiredViewAsType(source, R.id.img_cache_goods_pic, "field 'imgCacheGoodsPic'", YLCircleImageView.class);
    target.tvSuperisePriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_suprise_price_title, "field 'tvSuperisePriceTitle'", TextView.class);
    target.tvSuperisePrice = Utils.findRequiredViewAsType(source, R.id.tv_suprise_price, "field 'tvSuperisePrice'", TextView.class);
    target.tvRunOn = Utils.findRequiredViewAsType(source, R.id.tv_run_on, "field 'tvRunOn'", TextView.class);
    target.tvInsuranceFreight = Utils.findRequiredViewAsType(source, R.id.tv_insuranceFreight, "field 'tvInsuranceFreight'", TextView.class);
    target.imgVideoFlag = Utils.findRequiredViewAsType(source, R.id.img_video_flag, "field 'imgVideoFlag'", ImageView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before any other work, so a second unbind finds
    // null and throws instead of touching the views again.
    ShareGoodsPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llGoodsInfo = null;
    target.imgGoodsPic = null;
    target.imgLayout = null;
    target.imgGoodsQrCode = null;
    target.llQrCode = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.llPrice = null;
    target.tvSalesCount = null;
    target.llShareWx = null;
    target.llSaveScreenShot = null;
    target.llCopyLink = null;
    target.tvCancel = null;
    target.tvSaveQRCode = null;
    target.cslShareCache = null;
    target.imgCacheGoodsPic = null;
    target.tvSuperisePriceTitle = null;
    target.tvSuperisePrice = null;
    target.tvRunOn = null;
    target.tvInsuranceFreight = null;
    target.imgVideoFlag = null;
    target.tvMarketPrice = null;

    // The anonymous listeners capture the final target, so removing them stops the views from
    // keeping the popup reachable.
    llShareWxView.setOnClickListener(null);
    llShareWxView = null;
    llSaveScreenShotView.setOnClickListener(null);
    llSaveScreenShotView = null;
    llCopyLinkView.setOnClickListener(null);
    llCopyLinkView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSaveQRCodeView.setOnClickListener(null);
    tvSaveQRCodeView = null;
  }
}
