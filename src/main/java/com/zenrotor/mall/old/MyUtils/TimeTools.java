/*
 * Formats a millisecond count as a zero-padded hours:minutes:seconds countdown string, dropping
 * any remainder below one second.
 */
package com.zenrotor.mall.old.MyUtils;

/**
 * Description: 倒计时通用类
 */

public class TimeTools {

    /**
     * 根据传入的时间（毫秒）返回时间的格式
     * 格式 01:00:01 时:分:秒
     *
     * @param finishTime 毫秒
     * @return
     */
    public static String getCountTimeByLong(long finishTime) {

        int totalTime = (int) (finishTime / 1000);//秒
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Example: 3,725,000 ms gives 3725 s, then 1 hour leaving 125 s, then 2 minutes leaving 5
        // s, so the result is "01:02:05".
        if (3600 <= totalTime) {
            hour = totalTime / 3600;
            totalTime = totalTime - 3600 * hour;
        }
        if (60 <= totalTime) {
            minute = totalTime / 60;
            totalTime = totalTime - 60 * minute;
        }
        if (0 <= totalTime) {
            second = totalTime;
        }
        //组装
        StringBuilder sb = new StringBuilder();
        // Hours are never wrapped at 24, so 100 hours prints as "100:00:00"; padding is added only
        // below 10.
        if (hour < 10) {
            sb.append("0").append(hour).append(":");
        } else {
            sb.append(hour).append(":");
        }
        if (minute < 10) {
            sb.append("0").append(minute).append(":");
        } else {
            sb.append(minute).append(":");
        }
        if (second < 10) {
            sb.append("0").append(second);
        } else {
            sb.append(second);
        }
        return sb.toString();
    }
}
