/*
 * Fills ShowSkuChooseDialog's view fields by id from a source view and sends close-icon clicks
 * through a debouncing listener to its onClick. unbind clears those fields and the listener and
 * can run only once.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.zenrotor.mall.R;
import com.wuhenzhizao.sku.view.SkuSelectScrollView;

public class ShowSkuChooseDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which relies on that null to detect a second
   * call.
   */
  private ShowSkuChooseDialog target;

  /**
   * Kept so unbind can detach the click listener from the close icon.
   */
  private View imgCloseView;

  /**
   * Uses the dialog itself as the root view for the lookups.
   */
  public ShowSkuChooseDialog_ViewBinding(ShowSkuChooseDialog target) {
    this(target, target);
  }

  /**
   * Each required lookup throws with the given field description if the id is missing or has the
   * wrong view type.
   */
  public ShowSkuChooseDialog_ViewBinding(final ShowSkuChooseDialog target, View source) {
    this.target = target;

    target.imgGoodsPic = Utils.findRequiredViewAsType(source, R.id.img_goods_pic, "field 'imgGoodsPic'", YLCircleImageView.class);
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'imgLayout'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.scrollSkuList = Utils.findRequiredViewAsType(source, R.id.scroll_sku_list, "field 'scrollSkuList'", SkuSelectScrollView.class);
  }

  @Override
  public void unbind() {
    ShowSkuChooseDialog target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoodsPic = null;
    target.imgLayout = null;
    target.imgClose = null;
    target.tvPrice = null;
    target.scrollSkuList = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
