/*
 * Builds a Toast whose view is a single TextView made in code: white 14sp text, dp padding and a
 * rounded fill, centred on screen. Callers set the text with setShowText and then show it with the
 * usual Toast calls.
 */
package com.zenrotor.mall.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 提示用的Toast：屏幕中间一块半透明黑底白字
 */
public class AlarmDailog extends Toast {

    private final TextView tvShowText;

    public AlarmDailog(Context context) {
        super(context);
        // Converts the dp padding and corner radius to pixels for this context.
        float density = context.getResources().getDisplayMetrics().density;
        tvShowText = new TextView(context);
        tvShowText.setTextColor(Color.WHITE);
        // setTextSize with no unit takes the size in sp.
        tvShowText.setTextSize(14);
        tvShowText.setPadding((int) (16 * density), (int) (10 * density), (int) (16 * density), (int) (10 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#B3000000"));
        background.setCornerRadius(6 * density);
        tvShowText.setBackground(background);
        setView(tvShowText);
        setGravity(Gravity.CENTER, 0, 0);
    }

    public void setShowText(String text) {
        tvShowText.setText(text);
    }
}
