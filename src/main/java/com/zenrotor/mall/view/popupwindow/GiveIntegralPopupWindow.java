/*
 * Shows a centred popup that plays an animated image from app resources and closes when its one
 * button image is tapped; ButterKnife binds both image views in onCreate before Glide loads the
 * animation into imgGoldGif.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;

public class GiveIntegralPopupWindow extends CenterPopupView {

    @BindView(R.id.img_gold_gif)
    ImageView imgGoldGif;
    @BindView(R.id.img_know)
    ImageView imgKnow;

    public GiveIntegralPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_present_integral;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before the Glide call, because imgGoldGif stays null until ButterKnife
        // sets it.
        ButterKnife.bind(this);
        Glide.with(this).load(R.mipmap.gif_presented_integral).into(imgGoldGif);
    }

    @OnClick(R.id.img_know)
    public void onClick(View view) {
        if (view.getId() == R.id.img_know) {
            dismiss();
        }
    }
}
