/*
 * Formats millisecond timestamps and compares months, always in the device's default time zone and
 * locale.
 */
package com.zenrotor.mall.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 时间戳（毫秒）转 "yyyy-MM-dd HH:mm:ss"
     */
    public static String convertToString(long time) {
        return convertToString(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 时间戳（毫秒）按指定格式转字符串
     */
    public static String convertToString(long time, String pattern) {
        return dateToString(new Date(time), pattern);
    }

    public static String dateToString(Date date, String pattern) {
        // Creates a new SimpleDateFormat on every call because the class keeps mutable state and
        // isn't thread-safe. An invalid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 两个时间戳（毫秒）是否在同一年的同一月
     */
    public static boolean isSameMonth(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        // The year must match as well, so the same month in two different years is not the same.
        // MONTH is 0-based, but it is only compared here.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH);
    }
}
