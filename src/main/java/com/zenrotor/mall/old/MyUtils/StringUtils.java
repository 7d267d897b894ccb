/*
 * Holds request constants, namely an API prefix copied from UrlConfig.BASE_URL when this class
 * initialises, a JSON media type and the Authorization header name, plus a counter of substring
 * occurrences.
 */
package com.zenrotor.mall.old.MyUtils;

import com.zenrotor.mall.net.UrlConfig;

import okhttp3.MediaType;

/**
 * Description:字符串处理工具类
 */

public class StringUtils {

    //接口请求用到的前缀
    public static String jiekouqianzui = UrlConfig.BASE_URL;
    //精选圈用到的前缀
    public static String urlFine = "http://backend.shop.example//";

    //JSON数据提交
    public static MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    //头部需要的关键字
    public static String head = "Authorization";

    /**
     * 获取字符串中查询元素的个数
     *
     * @param parent 父字符串
     * @param key    查询的字符串
     * @return
     */
    public static int getKeyTime(String parent, String key) {
        int times = 0;
        int start = 0;

        // Each search resumes after the whole key, so matches never overlap: "aaaa" with key "aa"
        // counts 2, not 3.
        while ((start = parent.indexOf(key, start)) != -1) {
            start += key.length();
            times++;
        }
        return times;
    }

}
