/*
 * A dialog with the dialog_loading layout whose window has a transparent background and no
 * dimming, so only the layout's own content appears over the screen. The text line can be changed
 * before or while showing with setLoadingText.
 */
package com.zenrotor.mall.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.zenrotor.mall.R;

/**
 * 加载中对话框：转圈加一行文字，背景不变暗
 */
public class LoadingDialog extends Dialog {

    private final TextView tvLoadingText;

    public LoadingDialog(Context context) {
        super(context);
        // Must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setDimAmount(0f);
        tvLoadingText = findViewById(R.id.tv_loading_text);
    }

    public void setLoadingText(String text) {
        tvLoadingText.setText(text);
    }
}
