/*
 * Wraps another OnClickListener and holds one timestamp per instance, so a single instance shared
 * by several views throttles all of them together.
 */
package com.zenrotor.mall.utils;

import android.view.View;

/**
 * 防止重复点击：距上次有效点击不超过1秒的点击被丢弃。
 */
public class BQJClickListenner implements View.OnClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private final View.OnClickListener listener;
    private long lastClickTime = 0;

    public BQJClickListenner(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Dropped clicks don't move lastClickTime, so the window counts from the last click that
        // was passed on. Clicks at 0, 600 and 1100 ms forward only the first and the third.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            listener.onClick(v);
        }
    }
}
