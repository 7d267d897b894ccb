/*
 * Binds SearchAgentActivity's keyword input, search text, result list, back icon, refresh layout
 * and toolbar from its window. Taps on the search text and the back icon go to one onClick(View)
 * that receives the tapped view. Those two views are also held here, so unbind() can take their
 * listeners off after nulling the activity's fields. Build this once the layout is set; unbind()
 * runs once.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds SearchAgentActivity's annotated views, looked up in the activity's content (the window's
 * decor view), and sends debounced clicks on tv_search, img_serach_back to onClick(). Every id is
 * required: a missing one throws here.
 */
public class SearchAgentActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run, and a second call then throws.
   */
  private SearchAgentActivity target;

  /**
   * The same instance as target.tvSearch, kept for unbind().
   */
  private View tvSearchView;

  /**
   * The same instance as target.imgSerachBack, kept for unbind().
   */
  private View imgSerachBackView;

  @UiThread
  public SearchAgentActivity_ViewBinding(SearchAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAgentActivity_ViewBinding(final SearchAgentActivity target, View source) {
    this.target = target;

    target.etSerachKeyword = Utils.findRequiredViewAsType(source, R.id.et_serach_keyword, "field 'etSerachKeyword'", EditText.class);
    View view;
    // One lookup gives the view for both the TextView field and its listener. The text names the
    // field and the method for the error if tv_search is missing.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onClick tell the search text from the back icon.
        target.onClick(p0);
      }
    });
    // The list is bound between the two clickable views. The order only decides which missing id
    // is reported first.
    target.rcySeach = Utils.findRequiredViewAsType(source, R.id.rcy_seach, "field 'rcySeach'", RecyclerView.class);
    // img_serach_back gets the same onClick as tv_search.
    view = Utils.findRequiredView(source, R.id.img_serach_back, "field 'imgSerachBack' and method 'onClick'");
    target.imgSerachBack = Utils.castView(view, R.id.img_serach_back, "field 'imgSerachBack'", ImageView.class);
    imgSerachBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swrSearch = Utils.findRequiredViewAsType(source, R.id.swr_search, "field 'swrSearch'", SmartRefreshLayout.class);
    target.searchToolbar = Utils.findRequiredViewAsType(source, R.id.search_toolbar, "field 'searchToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SearchAgentActivity target = this.target;
    // Guards against a repeated unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSerachKeyword = null;
    target.tvSearch = null;
    target.rcySeach = null;
    target.imgSerachBack = null;
    target.swrSearch = null;
    target.searchToolbar = null;

    // Listeners come off last, through the views held here, because the activity's references are
    // already null.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    imgSerachBackView.setOnClickListener(null);
    imgSerachBackView = null;
  }
}
