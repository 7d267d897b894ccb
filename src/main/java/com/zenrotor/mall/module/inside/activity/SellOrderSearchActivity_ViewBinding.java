/*
 * Stores the views of SellOrderSearchActivity's layout in its fields and sends clicks on the
 * search text, the back icon and the eye icon to the activity's onClick, which branches on view
 * id. Private references to those three views let unbind remove their listeners after it has
 * nulled the activity's fields. unbind may be called once; after that it throws.
 */
package com.zenrotor.mall.module.inside.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SellOrderSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live. unbind's null check on it stops a second unbind.
   */
  private SellOrderSearchActivity target;

  private View tvSearchView;

  private View imgSerachBackView;

  private View imgSellOrderSearchEyeView;

  /**
   * Searches from the decor view, so the activity's content view must already be set.
   */
  public SellOrderSearchActivity_ViewBinding(SellOrderSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id, or a view of the wrong type, fails at once with the
   * quoted field name in the message.
   */
  public SellOrderSearchActivity_ViewBinding(final SellOrderSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSerachKeyword = Utils.findRequiredViewAsType(source, R.id.et_serach_keyword, "field 'etSerachKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // The three click listeners all call the same target.onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcySeach = Utils.findRequiredViewAsType(source, R.id.rcy_seach, "field 'rcySeach'", RecyclerView.class);
    target.swrSearch = Utils.findRequiredViewAsType(source, R.id.swr_search, "field 'swrSearch'", SmartRefreshLayout.class);
    target.llOrderSearchContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_search_container, "field 'llOrderSearchContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_serach_back, "field 'imgSerachBack' and method 'onClick'");
    target.imgSerachBack = Utils.castView(view, R.id.img_serach_back, "field 'imgSerachBack'", ImageView.class);
    imgSerachBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sell_order_search_eye, "field 'imgSellOrderSearchEye' and method 'onClick'");
    target.imgSellOrderSearchEye = Utils.castView(view, R.id.img_sell_order_search_eye, "field 'imgSellOrderSearchEye'", ImageView.class);
    imgSellOrderSearchEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the target first, then its fields, then the three listeners. Each listener holds target,
   * so removing it lets the views release the activity.
   */
  @Override
  public void unbind() {
    SellOrderSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSerachKeyword = null;
    target.tvSearch = null;
    target.rcySeach = null;
    target.swrSearch = null;
    target.llOrderSearchContainer = null;
    target.imgSerachBack = null;
    target.imgSellOrderSearchEye = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    imgSerachBackView.setOnClickListener(null);
    imgSerachBackView = null;
    imgSellOrderSearchEyeView.setOnClickListener(null);
    imgSellOrderSearchEyeView = null;
  }
}
