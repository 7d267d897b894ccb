/*
 * Adds fixed client headers to outgoing requests and signs POST and PUT bodies. To sign, it sorts
 * the parameter names, joins them as name=value& pairs, appends secret=<secret>, and takes the MD5
 * of that string as sign. JSON bodies get sign as an extra field. Form bodies get it as an extra
 * pair, with the secret pair removed. Other methods only get the headers. POST or PUT bodies with
 * any other content type pass through with no change.
 */
package com.zenrotor.mall.net;

import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.zenrotor.mall.MyApplication;
import com.zenrotor.mall.utils.CommonUtils;
import com.lzy.okgo.model.HttpMethod;

import java.io.IOException;
import java.util.Arrays;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        //添加共同的头部
        final String secret = "YOUR_SIGN_SECRET";
        Request request = chain.request();
        if (request.method().equals(HttpMethod.POST.toString()) || request.method().equals(HttpMethod.PUT.toString())) {
            RequestBody requestBody = request.body();
            // Copies the body into a buffer and reads it as UTF-8 so it can be parsed and
            // replaced.
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            String requestBodyStr = buffer.readUtf8();

            RequestBody requestNewBody = null;
            // Exact string match, so a different charset spelling or letter case falls into
            // neither branch.
            if (requestBody.contentType().toString().equals("application/json; charset=utf-8")) {
                JSONObject jsonObject = CommonUtils.jsonToJsonObject(requestBodyStr);
                Set<String> keys = jsonObject.keySet();
                // String sorting compares char values, so upper-case names sort before lower-case
                // ones, e.g. "B" before "a".
                String[] sortKey = keys.toArray(new String[keys.size()]);
                //数组默认是字典排序,所以直接对数组排序即可
                Arrays.sort(sortKey);
                StringBuilder sortData = new StringBuilder();
                for (String key : sortKey) {
                    sortData.append(key).append("=").append(jsonObject.getString(key)).append("&");
                }
                // The secret pair always comes last: for {"b":2,"a":1} the string is
                // "a=1&b=2&secret=" followed by the secret.
                sortData.append("secret").append("=").append(secret);
                //加密
                String sign = CommonUtils.MD5(sortData.toString());
                // Added after hashing, so sign is not part of its own input; an incoming sign
                // field would be hashed, then overwritten.
                jsonObject.put("sign", sign);

                Headers headers = request.headers();
                requestNewBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
                // removeHeader then addHeader replaces User-Agent, while addHeader for the other
                // names appends beside any copy already present.
                request = request.newBuilder()
                        .headers(headers)
                        .removeHeader("User-Agent")
                        .addHeader("fromType", "Android")
                        .addHeader("Accept", "application/json;charset=UTF-8")
                        .addHeader("User-Agent", "okhttp/3.12.13" )
                        .addHeader("appVersion", "1.9.7" )
                        .addHeader("channel", CommonUtils.getChannel(MyApplication.getContext()))
                        .method(request.method(),requestNewBody).build();
            } else if (requestBody.contentType().toString().equals("application/x-www-form-urlencoded")) {
                JSONObject jsonObject = CommonUtils.strToMap(requestBodyStr);
                Set<String> keys = jsonObject.keySet();
                String[] sortKey = keys.toArray(new String[keys.size()]);
                //数组默认是字典排序,所以直接对数组排序即可
                Arrays.sort(sortKey);
                StringBuilder sortData = new StringBuilder();
                for (String key : sortKey) {
                    sortData.append(key).append("=").append(jsonObject.getString(key)).append("&");
                }
                sortData.append("secret").append("=").append(secret);
                String sourceValue = sortData.toString();
                //加密
                String sign = CommonUtils.MD5(Uri.decode(sourceValue));
                sortData.append("&")
                        .append("sign")
                        .append("=")
                        .append(sign);

                Headers headers = request.headers();
                // The leading "&" lets the replace find the secret pair even with no fields:
                // "a=1&b=2&secret=S&sign=X" becomes "a=1&b=2&sign=X", and with no fields only
                // "sign=X" remains.
                requestNewBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), ("&" + sortData).replace("&secret=" + secret, "").substring(1).trim());
                request = request.newBuilder()
                        .headers(headers)
                        .removeHeader("User-Agent")
                        .addHeader("fromType", "Android")
                        .addHeader("Accept", "application/json;charset=UTF-8")
                        .addHeader("User-Agent", "okhttp/3.12.13" )
                        .addHeader("appVersion", "1.9.7" )
                        .addHeader("channel", CommonUtils.getChannel(MyApplication.getContext()))
                        .method(request.method(),requestNewBody).build();
            }



        }else{
            // Methods other than POST and PUT are sent unsigned with only the common headers.
            request = request.newBuilder()
                .headers(request.headers())
                .removeHeader("User-Agent")
                .addHeader("fromType", "Android")
                .addHeader("Accept", "application/json;charset=UTF-8")
                .addHeader("User-Agent", "okhttp/3.12.13" )
                .addHeader("appVersion", "1.9.7" )
                .addHeader("channel", CommonUtils.getChannel(MyApplication.getContext()))
                .build();
        }
        return chain.proceed(request);
    }
}
