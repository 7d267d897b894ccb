/*
 * Holds shared hex colour strings in #RRGGBB form; the fields are not final, so reassigning one
 * changes it for every reader.
 */
package com.zenrotor.mall.old.MyUtils;

/**
 * Description: 颜色字符串存储类
 */

public class ColorString {

    //颜色需要的字符串
    public static String color999999 = "#999999";
    public static String color333333 = "#333333";
    public static String colorD2101E = "#D2101E";
    public static String color666666 = "#666666";
    public static String baise = "#FFFFFF";
    //主题颜色
    public static String colormain = "#EB6F82";
}
