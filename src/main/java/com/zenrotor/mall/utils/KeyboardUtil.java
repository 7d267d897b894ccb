/*
 * Helpers for the input method service: one reports whether it is active, the other hides the soft
 * keyboard for an Activity's window.
 */
package com.zenrotor.mall.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

    /**
     * 软键盘是否处于活动状态
     */
    public static boolean isShowSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The no-argument isActive() reports whether any view is served by the input method, which
        // is not the same as the keyboard being visible.
        return imm != null && imm.isActive();
    }

    /**
     * 隐藏页面的软键盘
     */
    public static void hideSoftInput(Context context) {
        // Only an Activity has a window to take a token from, so any other context is ignored.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        if (view == null) {
            // When nothing has focus, the decor view's window token still identifies this window
            // for hiding.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
