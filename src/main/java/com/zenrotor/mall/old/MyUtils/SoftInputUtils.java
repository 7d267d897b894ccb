/*
 * Two static helpers for closing the soft keyboard. hideInputMethod asks the InputMethodManager to
 * hide the keyboard for the activity's decor window and then for the given view's window.
 * isShouldHideInput decides from a touch event whether the touch landed outside the given
 * EditText, so callers can pair the two to close the keyboard when the user taps elsewhere.
 */
package com.zenrotor.mall.old.MyUtils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Description:对APP通用方法的处理
 */

public class SoftInputUtils {

    /**
     * 隐藏软键盘
     *
     * @param context
     * @param v
     * @param activity
     * @return
     */
    public static Boolean hideInputMethod(Context context, View v, Activity activity) {
        // getSystemService may return null, yet imm is used on the next line before the null
        // check, so the check only guards the second call.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides against the window's decor view first, so the keyboard closes even if v has no
        // window token.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0); //强制隐藏键盘
        //隐藏软键盘
        if (imm != null) {
            // The returned value reflects only this second hide request for v's own window.
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    /**
     * 判断点击位置是否在EditText之外
     *
     * @param v
     * @param event
     * @return
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // Anything that is not an EditText, including null, counts as a touch to ignore.
        if (v != null && (v instanceof EditText)) {
            // getLocationInWindow fills this pair with the view's left and top edges in window
            // coordinates.
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            // For example, a field at (40, 200) sized 300 by 80 spans x 40 to 340 and y 200 to
            // 280. A touch at (100, 250) is inside and returns false, while (100, 300) returns
            // true.
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are strict, so a touch exactly on an edge counts as outside. The event's X/Y
            // are relative to the view that received it, so the comparison matches window
            // coordinates only when that view fills the window.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                // True tells the caller that the touch fell outside the field, so the keyboard can
                // be hidden.
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }
}
