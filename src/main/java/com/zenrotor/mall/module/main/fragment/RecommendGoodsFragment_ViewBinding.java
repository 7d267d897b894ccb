/*
 * Connects the fragment's annotated fields to views found in the inflated layout and sends clicks
 * on the two see-more views to the fragment's onClick. The constructor looks up each view by id
 * and fails if a required one is missing or has the wrong type. unbind reverses all of this: it
 * nulls every field and listener, and it may run only once.
 */
package com.zenrotor.mall.module.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class RecommendGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private RecommendGoodsFragment target;

  /**
   * The clickable views are also kept here, so unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  private View llRecommendMoreView;

  private View tvSeeMoreSmartRecommendView;

  public RecommendGoodsFragment_ViewBinding(final RecommendGoodsFragment target, View source) {
    this.target = target;

    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    View view;
    // The view is found as a plain View first, so the same reference serves both the cast into the
    // fragment field and the click listener.
    view = Utils.findRequiredView(source, R.id.ll_recommend_more, "field 'llRecommendMore' and method 'onClick'");
    target.llRecommendMore = Utils.castView(view, R.id.ll_recommend_more, "field 'llRecommendMore'", LinearLayout.class);
    llRecommendMoreView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before passing the view to the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcyRecommend = Utils.findRequiredViewAsType(source, R.id.rcy_recommend, "field 'rcyRecommend'", RecyclerView.class);
    target.rcvDetailsDesc = Utils.findRequiredViewAsType(source, R.id.rcv_details_desc, "field 'rcvDetailsDesc'", RecyclerView.class);
    target.rcvSmartRecommend = Utils.findRequiredViewAsType(source, R.id.rcv_smart_recommend, "field 'rcvSmartRecommend'", RecyclerView.class);
    target.llGoodsDesc = Utils.findRequiredViewAsType(source, R.id.ll_goods_desc, "field 'llGoodsDesc'", LinearLayout.class);
    target.llGoodsDescTitle = Utils.findRequiredViewAsType(source, R.id.ll_goods_desc_title, "field 'llGoodsDescTitle'", LinearLayout.class);
    target.imgDetailsSmartRecommend = Utils.findRequiredViewAsType(source, R.id.img_details_smart_recommend, "field 'imgDetailsSmartRecommend'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_more_smart_recommend, "field 'tvSeeMoreSmartRecommend' and method 'onClick'");
    target.tvSeeMoreSmartRecommend = Utils.castView(view, R.id.tv_see_more_smart_recommend, "field 'tvSeeMoreSmartRecommend'", TextView.class);
    tvSeeMoreSmartRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendGoodsFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRecommend = null;
    target.llRecommendMore = null;
    target.rcyRecommend = null;
    target.rcvDetailsDesc = null;
    target.rcvSmartRecommend = null;
    target.llGoodsDesc = null;
    target.llGoodsDescTitle = null;
    target.imgDetailsSmartRecommend = null;
    target.tvSeeMoreSmartRecommend = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous click
    // handlers.
    llRecommendMoreView.setOnClickListener(null);
    llRecommendMoreView = null;
    tvSeeMoreSmartRecommendView.setOnClickListener(null);
    tvSeeMoreSmartRecommendView = null;
  }
}
