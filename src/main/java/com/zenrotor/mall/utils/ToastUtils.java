/*
 * A single guard point for short toasts, skipping null contexts and blank messages.
 */
package com.zenrotor.mall.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /**
     * 短时提示，context为null或内容为空时不提示
     */
    public static void showShortToast(Context context, String msg) {
        if (context == null || EmptyUtils.isEmpty(msg)) {
            return;
        }
        // Using the application context means the toast holds no reference to an Activity that
        // might finish while the toast is still showing.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
