/*
 * Centered two-button popup. Giving up closes the popup and finishes the hosting Activity, while
 * the other button only closes the popup.
 */
package com.zenrotor.mall.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.lxj.xpopup.core.CenterPopupView;

public class CancelPayPopupWindow extends CenterPopupView {

    @BindView(R.id.tv_give_up)
    TextView tvGiveUp;

    @BindView(R.id.tv_own_at_once)
    TextView tvOwnAtOnce;

    public CancelPayPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_give_up, R.id.tv_own_at_once})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_give_up:
                // Dismisses first, then finishes the Activity. The cast requires the popup to be
                // built with an Activity context, or a ClassCastException is thrown.
                dismiss();
                ((Activity) getContext()).finish();
                break;
            case R.id.tv_own_at_once:
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_cancel_pay;
    }
}
