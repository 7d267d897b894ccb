/*
 * Centered popup that shows a coupon amount as text ending in 元优惠券, inside a container with a
 * stroked, filleted shape. The amount is passed to the constructor and applied in onCreate, after
 * ButterKnife has bound the views. The close icon dismisses the popup.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.utils.ShapeUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class BirthdayWarnPopupWindow extends CenterPopupView {
    @BindView(R.id.fl_coupon_container)
    FrameLayout flCouponContainer;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_coupon_amount)
    TextView tvCouponAmount;

    private String couponAmount;

    public BirthdayWarnPopupWindow(Context context,String couponAmount) {
        super(context);
        this.couponAmount=couponAmount;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Uses plain string concatenation, so "20" becomes 20元优惠券 and a null amount shows as
        // null元优惠券.
        tvCouponAmount.setText(couponAmount+"元优惠券");
        ShapeUtils.shapeFilletStroke(flCouponContainer,0, R.color.colorffeecf,1,R.color.coloreeca9f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_birthday_warn;
    }

    @OnClick({R.id.img_close})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_close) {
            dismiss();
        }
    }
}
