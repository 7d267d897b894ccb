/*
 * Counts null, blank text and any Number equal to zero as empty; every other object, including an
 * empty collection, is not empty.
 */
package com.zenrotor.mall.old.MyUtils;

/**
 * Description: 判空，null、空字符串（含只有空白）和数值0为空
 */
public class IsEmpty {

    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return obj.toString().trim().length() == 0;
        }
        if (obj instanceof Number) {
            return ((Number) obj).doubleValue() == 0;
        }
        return false;
    }
}
