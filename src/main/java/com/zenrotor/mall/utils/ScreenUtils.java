/*
 * Reads screen size from the display metrics of the context's resources and leaves status bar
 * height to CommonUtils.
 */
package com.zenrotor.mall.utils;

import android.content.Context;

public class ScreenUtils {

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        // These metrics describe the app's display area, so they can leave out system bar regions
        // and be smaller than the physical screen.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度（px）
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度（px）
     */
    public static int getStatusHeight(Context context) {
        return CommonUtils.getStatusBarHeight(context);
    }
}
