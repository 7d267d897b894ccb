/*
 * Connects SearchEggPopupWindow to its layout. Each field is looked up by id in a source view and
 * cast to its declared type. Each of the five clickable ids gets a debouncing listener that
 * forwards to target.onClick. The views that carry listeners are kept so unbind can detach them.
 * unbind then clears every target field, and it can run only once.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class SearchEggPopupWindow_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null also marks the bindings as cleared, which makes a second
     * unbind throw.
     */
    private SearchEggPopupWindow target;

    /**
     * These five references exist only so unbind can remove their click listeners later.
     */
    private View imgCloseView;
    private View imgSearchEggCloseView;
    private View imgSearchEggStartView;
    private View imgFinishStrokeView;
    private View imgCoaxBackView;

    /**
     * The popup is itself a View, so it serves as both the object whose fields are set and the
     * root searched for ids.
     */
    public SearchEggPopupWindow_ViewBinding(SearchEggPopupWindow target) {
        this(target, target);
    }

    public SearchEggPopupWindow_ViewBinding(final SearchEggPopupWindow target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source; the description string names
        // the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        imgCloseView = view;
        // The debouncing listener drops a click that arrives while an earlier click from any
        // debounced view is still being handled in the same main-thread pass. A quick double tap
        // on a request button therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // fl_search_egg has no click handler, so it is only looked up and cast, and no view
        // reference is kept for unbind.
        target.flSearchEgg = Utils.findRequiredViewAsType(source, R.id.fl_search_egg, "field 'flSearchEgg'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.img_search_egg_close, "field 'imgSearchEggClose' and method 'onClick'");
        target.imgSearchEggClose = Utils.castView(view, R.id.img_search_egg_close, "field 'imgSearchEggClose'", ImageView.class);
        imgSearchEggCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_search_egg_start, "field 'imgSearchEggStart' and method 'onClick'");
        target.imgSearchEggStart = Utils.castView(view, R.id.img_search_egg_start, "field 'imgSearchEggStart'", ImageView.class);
        imgSearchEggStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These two are plain typed lookups with no listener; a missing id or wrong view type
        // raises an error here.
        target.llSearchEggGiveUp = Utils.findRequiredViewAsType(source, R.id.ll_search_egg_give_up, "field 'llSearchEggGiveUp'", LinearLayout.class);
        target.imgSearchEggGiveUp = Utils.findRequiredViewAsType(source, R.id.img_search_egg_give_up, "field 'imgSearchEggGiveUp'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_finish_stroke, "field 'imgFinishStroke' and method 'onClick'");
        target.imgFinishStroke = Utils.castView(view, R.id.img_finish_stroke, "field 'imgFinishStroke'", ImageView.class);
        imgFinishStrokeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_coax_back, "field 'imgCoaxBack' and method 'onClick'");
        target.imgCoaxBack = Utils.castView(view, R.id.img_coax_back, "field 'imgCoaxBack'", ImageView.class);
        imgCoaxBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchEggPopupWindow target = this.target;
        // A second call fails instead of dereferencing the already-cleared references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgClose = null;
        target.flSearchEgg = null;
        target.imgSearchEggClose = null;
        target.imgSearchEggStart = null;
        target.llSearchEggGiveUp = null;
        target.imgSearchEggGiveUp = null;
        target.imgFinishStroke = null;
        target.imgCoaxBack = null;

        // The anonymous listeners capture target, so detaching them stops the views from keeping
        // the popup reachable after unbind.
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        imgSearchEggCloseView.setOnClickListener(null);
        imgSearchEggCloseView = null;
        imgSearchEggStartView.setOnClickListener(null);
        imgSearchEggStartView = null;
        imgFinishStrokeView.setOnClickListener(null);
        imgFinishStrokeView = null;
        imgCoaxBackView.setOnClickListener(null);
        imgCoaxBackView = null;
    }
}
