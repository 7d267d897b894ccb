/*
 * Binds IpDiaryLookAuthPopupWindow's three icon views and three clickable rows from source,
 * forwarding each row click to the popup's onClick through a debounced listener. Row views are
 * also kept in fields here so unbind can detach their listeners. Icon views need no such
 * reference, because they get no listener. unbind clears every bound field on the popup and can
 * run only once.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class IpDiaryLookAuthPopupWindow_ViewBinding implements Unbinder {
    private IpDiaryLookAuthPopupWindow target;

    private View ipfbPprl1View;
    private View ipfbPprl2View;
    private View ipfbPprl3View;

    public IpDiaryLookAuthPopupWindow_ViewBinding(IpDiaryLookAuthPopupWindow target) {
        this(target, target);
    }

    public IpDiaryLookAuthPopupWindow_ViewBinding(final IpDiaryLookAuthPopupWindow target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one step, throwing if the id is missing or the
        // view has a different type.
        target.ipfbPpimg1 = Utils.findRequiredViewAsType(source, R.id.ipfb_ppimg1, "field 'ipfbPpimg1'", ImageView.class);
        // Rows are found and cast in separate steps because the raw view is also needed to attach
        // the listener.
        view = Utils.findRequiredView(source, R.id.ipfb_pprl1, "field 'ipfbPprl1' and method 'onClick'");
        target.ipfbPprl1 = Utils.castView(view, R.id.ipfb_pprl1, "field 'ipfbPprl1'", RelativeLayout.class);
        ipfbPprl1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ipfbPpimg2 = Utils.findRequiredViewAsType(source, R.id.ipfb_ppimg2, "field 'ipfbPpimg2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ipfb_pprl2, "field 'ipfbPprl2' and method 'onClick'");
        target.ipfbPprl2 = Utils.castView(view, R.id.ipfb_pprl2, "field 'ipfbPprl2'", RelativeLayout.class);
        ipfbPprl2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ipfbPpimg3 = Utils.findRequiredViewAsType(source, R.id.ipfb_ppimg3, "field 'ipfbPpimg3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ipfb_pprl3, "field 'ipfbPprl3' and method 'onClick'");
        target.ipfbPprl3 = Utils.castView(view, R.id.ipfb_pprl3, "field 'ipfbPprl3'", RelativeLayout.class);
        ipfbPprl3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IpDiaryLookAuthPopupWindow target = this.target;
        // Because target is cleared first, a second unbind throws here before it reaches the view
        // fields, which are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ipfbPpimg1 = null;
        target.ipfbPprl1 = null;
        target.ipfbPpimg2 = null;
        target.ipfbPprl2 = null;
        target.ipfbPpimg3 = null;
        target.ipfbPprl3 = null;

        // Detaching the listeners drops their hold on the popup through the captured final target.
        ipfbPprl1View.setOnClickListener(null);
        ipfbPprl1View = null;
        ipfbPprl2View.setOnClickListener(null);
        ipfbPprl2View = null;
        ipfbPprl3View.setOnClickListener(null);
        ipfbPprl3View = null;
    }
}
