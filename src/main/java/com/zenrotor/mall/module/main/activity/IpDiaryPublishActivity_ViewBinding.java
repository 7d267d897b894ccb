/*
 * Connects IpDiaryPublishActivity to its layout. The constructor fills each annotated field from
 * the source view and sends every listed click to the activity's single onClick(View). For each
 * clickable view it keeps a reference, so that unbind can later null the activity's fields and
 * detach those listeners. The constructor and unbind each run once, in that order; a second unbind
 * throws.
 */
package com.zenrotor.mall.module.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds IpDiaryPublishActivity's annotated views, looked up in the activity's content (the window's
 * decor view), and sends debounced clicks on tv_publish, img_share_picture_add, img_auth_push,
 * ll_auth_comment, ll_auth_look, tv_auth_look, ll_choose_goods to onClick(). Every id is required:
 * a missing one throws here.
 */
public class IpDiaryPublishActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. A null value marks the binding as already cleared, which is the guard
   * unbind relies on.
   */
  private IpDiaryPublishActivity target;

  /**
   * These view fields exist only so unbind can reach the clickable views again and remove their
   * listeners; views without listeners are not kept here.
   */
  private View tvPublishView;

  private View imgSharePictureAddView;

  private View imgAuthPushView;

  private View llAuthCommentView;

  private View llAuthLookView;

  private View tvAuthLookView;

  private View llChooseGoodsView;

  @UiThread
  public IpDiaryPublishActivity_ViewBinding(IpDiaryPublishActivity target) {
    // Looks views up under the window's decor view, so it must run after the activity's content
    // view is set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IpDiaryPublishActivity_ViewBinding(final IpDiaryPublishActivity target, View source) {
    // Stored before any lookup so unbind can later find the activity, even though the listeners
    // capture the final parameter directly.
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method when the id is
    // absent from source, and castView throws if the view is not a TextView; either failure stops
    // the binding partway.
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClick'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
    // The debouncing listener ignores further clicks until the main thread has run its posted
    // re-enable, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views call the same onClick(View), which therefore has to tell them
        // apart by the view it receives, such as its id.
        target.onClick(p0);
      }
    });
    // Views bound with findRequiredViewAsType have no listener, so they need no saved reference
    // for unbind.
    target.rcvAddPicture = Utils.findRequiredViewAsType(source, R.id.rcv_add_picture, "field 'rcvAddPicture'", RecyclerView.class);
    target.etShareTitle = Utils.findRequiredViewAsType(source, R.id.et_share_title, "field 'etShareTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_share_picture_add, "field 'imgSharePictureAdd' and method 'onClick'");
    target.imgSharePictureAdd = Utils.castView(view, R.id.img_share_picture_add, "field 'imgSharePictureAdd'", ImageView.class);
    imgSharePictureAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The field names differ from the ids: fl_type fills flowLayout and fl_label fills
    // flowLayoutLabel, so search the layout by the id, not the field.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.fl_type, "field 'flowLayout'", TagFlowLayout.class);
    target.flowLayoutLabel = Utils.findRequiredViewAsType(source, R.id.fl_label, "field 'flowLayoutLabel'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.img_auth_push, "field 'imgAuthPush' and method 'onClick'");
    target.imgAuthPush = Utils.castView(view, R.id.img_auth_push, "field 'imgAuthPush'", ImageView.class);
    imgAuthPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAuthPush = Utils.findRequiredViewAsType(source, R.id.ll_auth_push, "field 'llAuthPush'", LinearLayout.class);
    target.tvAuthComment = Utils.findRequiredViewAsType(source, R.id.tv_auth_comment, "field 'tvAuthComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_auth_comment, "field 'llAuthComment' and method 'onClick'");
    target.llAuthComment = Utils.castView(view, R.id.ll_auth_comment, "field 'llAuthComment'", LinearLayout.class);
    llAuthCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auth_look, "field 'llAuthLook' and method 'onClick'");
    target.llAuthLook = Utils.castView(view, R.id.ll_auth_look, "field 'llAuthLook'", LinearLayout.class);
    llAuthLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth_look, "field 'tvAuthLook' and method 'onClick'");
    target.tvAuthLook = Utils.castView(view, R.id.tv_auth_look, "field 'tvAuthLook'", TextView.class);
    tvAuthLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcvChooseGoods = Utils.findRequiredViewAsType(source, R.id.rcv_choose_goods, "field 'rcvChooseGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_goods, "field 'llChooseGoods' and method 'onClick'");
    target.llChooseGoods = Utils.castView(view, R.id.ll_choose_goods, "field 'llChooseGoods'", LinearLayout.class);
    llChooseGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scroll view is bound last; if an earlier lookup throws, this field and every later one
    // stay unassigned.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nes_scroller, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    IpDiaryPublishActivity target = this.target;
    // A second unbind, or one after a failed clear, throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call hit the guard above.
    this.target = null;

    // Nulling the fields lets the activity drop its views after unbind; code that reads them
    // afterwards sees null.
    target.tvPublish = null;
    target.rcvAddPicture = null;
    target.etShareTitle = null;
    target.imgSharePictureAdd = null;
    target.etContent = null;
    target.flowLayout = null;
    target.flowLayoutLabel = null;
    target.imgAuthPush = null;
    target.llAuthPush = null;
    target.tvAuthComment = null;
    target.llAuthComment = null;
    target.llAuthLook = null;
    target.tvAuthLook = null;
    target.rcvChooseGoods = null;
    target.llChooseGoods = null;
    target.nestedScrollView = null;

    // Each anonymous listener holds the activity, so removing it from the view breaks that link;
    // the saved view references are then dropped too.
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    imgSharePictureAddView.setOnClickListener(null);
    imgSharePictureAddView = null;
    imgAuthPushView.setOnClickListener(null);
    imgAuthPushView = null;
    llAuthCommentView.setOnClickListener(null);
    llAuthCommentView = null;
    llAuthLookView.setOnClickListener(null);
    llAuthLookView = null;
    tvAuthLookView.setOnClickListener(null);
    tvAuthLookView = null;
    llChooseGoodsView.setOnClickListener(null);
    llChooseGoodsView = null;
  }
}
