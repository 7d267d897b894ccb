/*
 * Converts sizes in dp to device pixels for the chooser views.
 */
package com.wuhenzhizao.sku.utils;

import android.content.Context;

/**
 * Size conversions for the SKU views.
 */
public class ScreenUtils {

    /**
     * Converts dp to whole pixels, rounded to the nearest pixel.
     */
    public static int dp2PxInt(Context context, float dp) {
        // Example: 10dp at density 2.625 is 26.25; adding 0.5 and truncating gives 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
