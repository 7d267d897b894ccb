/*
 * Bottom popup with a single acknowledgement text button: onCreate binds it and gives it a
 * rounded, outlined background. Tapping it calls BQJSPUtils.setSubscibeNotice with the popup's
 * context and then dismisses.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ShapeUtils;
import com.lxj.xpopup.core.BottomPopupView;

public class GoodsSubscribeNoticePopupWindow extends BottomPopupView {

    @BindView(R.id.tv_subscribe_know)
    TextView tvSubscribeKnow;

    public GoodsSubscribeNoticePopupWindow(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_goods_subscribe_notice;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Draws a rounded outline with a white stroke on a transparent fill; it runs after bind,
        // so tvSubscribeKnow is already set.
        ShapeUtils.shapeFilletStroke(tvSubscribeKnow, 15, R.color.transparent, 1, R.color.white);
    }

    @OnClick(R.id.tv_subscribe_know)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_subscribe_know) {
            BQJSPUtils.setSubscibeNotice(getContext());
            dismiss();
        }
    }
}
