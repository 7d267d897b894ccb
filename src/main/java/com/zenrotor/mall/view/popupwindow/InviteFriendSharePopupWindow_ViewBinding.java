/*
 * Connects InviteFriendSharePopupWindow to its three share-sheet views. The constructor finds each
 * required view in source, casts it into the popup's field and attaches a click listener that
 * forwards to the popup's onClick. It keeps its own reference to each view so unbind can detach
 * the listener. The one-argument constructor uses the popup itself as the source.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class InviteFriendSharePopupWindow_ViewBinding implements Unbinder {
    private InviteFriendSharePopupWindow target;

    private View llShareWeixinView;
    private View llShareWeixinCircleView;
    private View btnCancelView;

    public InviteFriendSharePopupWindow_ViewBinding(InviteFriendSharePopupWindow target) {
        this(target, target);
    }

    public InviteFriendSharePopupWindow_ViewBinding(final InviteFriendSharePopupWindow target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found in source; the description string names
        // the field and method for that error.
        view = Utils.findRequiredView(source, R.id.ll_share_weixin, "field 'llShareWeixin' and method 'onClick'");
        target.llShareWeixin = Utils.castView(view, R.id.ll_share_weixin, "field 'llShareWeixin'", LinearLayout.class);
        llShareWeixinView = view;
        // DebouncingOnClickListener ignores a rapid repeat click, so a quick double tap starts one
        // share.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_weixin_circle, "field 'llShareWeixinCircle' and method 'onClick'");
        target.llShareWeixinCircle = Utils.castView(view, R.id.ll_share_weixin_circle, "field 'llShareWeixinCircle'", LinearLayout.class);
        llShareWeixinCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InviteFriendSharePopupWindow target = this.target;
        // A second unbind throws instead of passing silently, because the first call cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llShareWeixin = null;
        target.llShareWeixinCircle = null;
        target.btnCancel = null;

        // Listeners are removed through the saved views, not through target's fields, which were
        // just set to null.
        llShareWeixinView.setOnClickListener(null);
        llShareWeixinView = null;
        llShareWeixinCircleView.setOnClickListener(null);
        llShareWeixinCircleView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
    }
}
