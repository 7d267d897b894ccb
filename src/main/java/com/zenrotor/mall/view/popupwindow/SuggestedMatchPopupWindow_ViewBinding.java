/*
 * Connects SuggestedMatchPopupWindow's fields to views in its inflated layout. It also routes
 * clicks on the close icon, the not-notice link and the buy button to the popup's onClick. The
 * constructor finds each view by id, casts it, and keeps the three clickable views so that unbind
 * can detach their listeners. unbind clears every bound field on the popup and removes those
 * listeners, and it works only once.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.youth.banner.Banner;

public class SuggestedMatchPopupWindow_ViewBinding implements Unbinder {
  private SuggestedMatchPopupWindow target;

  private View imgCloseClickView;

  private View tvNotNoticeClickView;

  private View tvBuyClickView;

  public SuggestedMatchPopupWindow_ViewBinding(SuggestedMatchPopupWindow target) {
    // The popup is itself the view tree, so it is passed as both the target and the root to
    // search.
    this(target, target);
  }

  public SuggestedMatchPopupWindow_ViewBinding(final SuggestedMatchPopupWindow target, View source) {
    this.target = target;

    target.rlDialogContainer = Utils.findRequiredViewAsType(source, R.id.ll_dialog_container, "field 'rlDialogContainer'", LinearLayout.class);
    // A required lookup throws if the id is absent from the layout; the quoted description is used
    // only to name the field and method in that error.
    View view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseClickView = view;
    // The debouncing listener filters rapid repeat taps, then passes the view to onClick, which
    // tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The banner is bound with its library type Banner, matching the field's declared type.
    target.vpMatchSuit = Utils.findRequiredViewAsType(source, R.id.vp_match_suit, "field 'vpMatchSuit'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_not_notice, "field 'tvNotNotice' and method 'onClick'");
    target.tvNotNotice = Utils.castView(view, R.id.tv_not_notice, "field 'tvNotNotice'", TextView.class);
    tvNotNoticeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvScroll = Utils.findRequiredViewAsType(source, R.id.tv_scroll, "field 'tvScroll'", TextView.class);
    target.rcvPageIndicator = Utils.findRequiredViewAsType(source, R.id.rcv_page_indicator, "field 'rcvPageIndicator'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SuggestedMatchPopupWindow target = this.target;
    // Because target is set to null at this point, a second unbind throws instead of clearing
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlDialogContainer = null;
    target.imgClose = null;
    target.vpMatchSuit = null;
    target.tvNotNotice = null;
    target.tvBuy = null;
    target.tvScroll = null;
    target.rcvPageIndicator = null;

    // The listeners are removed from the kept views so that they no longer reference the popup.
    imgCloseClickView.setOnClickListener(null);
    imgCloseClickView = null;
    tvNotNoticeClickView.setOnClickListener(null);
    tvNotNoticeClickView = null;
    tvBuyClickView.setOnClickListener(null);
    tvBuyClickView = null;
  }
}
