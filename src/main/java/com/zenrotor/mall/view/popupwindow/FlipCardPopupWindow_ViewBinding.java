/*
 * Binds the flip-card popup's eight child views by id into its fields, and routes clicks on the
 * flip button and the close image to the popup's onClick(View). The constructor does all of the
 * work. unbind clears the fields and both click listeners, and may run only once.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.zenrotor.mall.view.FlipCardView;

public class FlipCardPopupWindow_ViewBinding implements Unbinder {
    private FlipCardPopupWindow target;

    private View view96b;
    private View view3e3;

    /**
     * The popup is its own root view, so every id is searched inside it.
     */
    public FlipCardPopupWindow_ViewBinding(FlipCardPopupWindow target) {
        this(target, target);
    }

    public FlipCardPopupWindow_ViewBinding(final FlipCardPopupWindow target, View source) {
        this.target = target;

        View view;
        target.imgWelfareType = Utils.findRequiredViewAsType(source, R.id.img_welfare_type, "field 'imgWelfareType'", ImageView.class);
        // One lookup serves both the field and the click handler, and the description names both
        // uses, so the error message for a missing id covers each of them.
        view = Utils.findRequiredView(source, R.id.img_btn_flip_card, "field 'imgBtnFlipCard' and method 'onClick'");
        target.imgBtnFlipCard = Utils.castView(view, R.id.img_btn_flip_card, "field 'imgBtnFlipCard'", ImageView.class);
        // view96b and view3e3 hold the two clickable views so that unbind can detach their
        // listeners after the target's fields are cleared.
        view96b = view;
        // DebouncingOnClickListener filters quick repeat taps, so a double tap on the flip button
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        view3e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three card ids must resolve to FlipCardView instances; findRequiredViewAsType throws
        // IllegalStateException when an id is missing or the view has another type.
        target.fcCardOne = Utils.findRequiredViewAsType(source, R.id.fc_card_one, "field 'fcCardOne'", FlipCardView.class);
        target.fcCardTwo = Utils.findRequiredViewAsType(source, R.id.fc_card_two, "field 'fcCardTwo'", FlipCardView.class);
        target.fcCardThree = Utils.findRequiredViewAsType(source, R.id.fc_card_three, "field 'fcCardThree'", FlipCardView.class);
        target.tvRedPackageLocation = Utils.findRequiredViewAsType(source, R.id.tv_red_package_location, "field 'tvRedPackageLocation'", TextView.class);
    }

    @Override
    public void unbind() {
        FlipCardPopupWindow target = this.target;
        // A second unbind throws here rather than failing later on the already-nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgWelfareType = null;
        target.imgBtnFlipCard = null;
        target.tvCouponCount = null;
        target.imgClose = null;
        target.fcCardOne = null;
        target.fcCardTwo = null;
        target.fcCardThree = null;
        target.tvRedPackageLocation = null;

        // Removing the listeners means these views no longer reach the popup through them.
        view96b.setOnClickListener(null);
        view96b = null;
        view3e3.setOnClickListener(null);
        view3e3 = null;
    }
}
