/*
 * Filters rapid repeat taps on adapter items. A click reaches onNoDoubleClick only when more than
 * MIN_CLICK_DELAY_TIME milliseconds have passed since the last accepted click.
 */
package com.zenrotor.mall.utils;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Calendar;

public abstract class BQJOnItemClickListenner implements BaseQuickAdapter.OnItemClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * One value per listener instance, shared by all positions, so a tap on a different item
     * inside the window is dropped too. Starting at 0 lets the first click through.
     */
    long lastClickTime = 0;


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The comparison is strict. If a click was accepted at 5000, one at 5800 or at 6000 is
        // dropped and one at 6001 passes.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME){
            // The time is updated only for accepted clicks, so dropped taps do not extend the
            // window.
            lastClickTime = currentTime;
            onNoDoubleClick(adapter,view,position);
        }
    }

    protected abstract void onNoDoubleClick(BaseQuickAdapter adapter, View view, int position);
}
