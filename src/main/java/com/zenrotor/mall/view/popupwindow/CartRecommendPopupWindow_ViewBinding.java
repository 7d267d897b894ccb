/*
 * Connects the six view fields of CartRecommendPopupWindow to views found by id under a root, and
 * forwards taps on the close icon and the cart button to the popup's onClick. Only those two views
 * get listeners, so only they are kept here for removal. unbind nulls all six fields and detaches
 * both listeners, and it may run only once.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class CartRecommendPopupWindow_ViewBinding implements Unbinder {
  private CartRecommendPopupWindow target;

  private View imgCloseView;
  private View tvJumpShopCartView;

  public CartRecommendPopupWindow_ViewBinding(CartRecommendPopupWindow target) {
    // The popup itself serves as the root view to search.
    this(target, target);
  }

  public CartRecommendPopupWindow_ViewBinding(final CartRecommendPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not stored in this class.
    target.rcvRecommend = Utils.findRequiredViewAsType(source, R.id.rcv_recommend, "field 'rcvRecommend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_jump_shop_cart, "field 'tvJumpShopCart' and method 'onClick'");
    target.tvJumpShopCart = Utils.castView(view, R.id.tv_jump_shop_cart, "field 'tvJumpShopCart'", TextView.class);
    tvJumpShopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgStatusFlag = Utils.findRequiredViewAsType(source, R.id.img_status_flag, "field 'imgStatusFlag'", ImageView.class);
    target.tvFaildDesc = Utils.findRequiredViewAsType(source, R.id.tv_faild_desc, "field 'tvFaildDesc'", TextView.class);
    target.tvAddCartSuccess = Utils.findRequiredViewAsType(source, R.id.tv_add_cart_success, "field 'tvAddCartSuccess'", TextView.class);
  }

  @Override
  public void unbind() {
    CartRecommendPopupWindow target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.rcvRecommend = null;
    target.tvJumpShopCart = null;
    target.imgStatusFlag = null;
    target.tvFaildDesc = null;
    target.tvAddCartSuccess = null;

    // Listeners are removed so the views stop referencing the popup.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvJumpShopCartView.setOnClickListener(null);
    tvJumpShopCartView = null;
  }
}
