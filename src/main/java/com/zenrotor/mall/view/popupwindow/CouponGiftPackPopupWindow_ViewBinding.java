/*
 * Binds the coupon gift-pack popup's four child views by id into its fields, and routes clicks on
 * the two clickable images to the popup's onClick(View). The constructor does all of the binding.
 * unbind reverses it once: it drops the view references and detaches both listeners, and a second
 * call fails.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class CouponGiftPackPopupWindow_ViewBinding implements Unbinder {
    private CouponGiftPackPopupWindow target;

    private View view923;
    private View view3e3;

    /**
     * The popup is itself a View, so it serves as the root in which every id is searched.
     */
    public CouponGiftPackPopupWindow_ViewBinding(CouponGiftPackPopupWindow target) {
        this(target, target);
    }

    public CouponGiftPackPopupWindow_ViewBinding(final CouponGiftPackPopupWindow target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the
        // id is missing from the layout or the view has another type, so the layout and the fields
        // must change together.
        target.imgCouponPack = Utils.findRequiredViewAsType(source, R.id.img_coupon_pack, "field 'imgCouponPack'", ImageView.class);
        target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_get_big_pack, "field 'imgGetBigPack' and method 'onClick'");
        target.imgGetBigPack = Utils.castView(view, R.id.img_get_big_pack, "field 'imgGetBigPack'", ImageView.class);
        // The clickable view is kept here so that unbind can remove its listener after the
        // target's field has been cleared.
        view923 = view;
        // DebouncingOnClickListener filters rapid repeat taps, so a burst of taps reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        view3e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CouponGiftPackPopupWindow target = this.target;
        // Stops a second unbind here, before the already-nulled view fields would be dereferenced.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgCouponPack = null;
        target.tvCouponAmount = null;
        target.imgGetBigPack = null;
        target.imgClose = null;

        view923.setOnClickListener(null);
        view923 = null;
        view3e3.setOnClickListener(null);
        view3e3 = null;
    }
}
