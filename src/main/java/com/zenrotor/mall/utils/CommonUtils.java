/*
 * Stateless static helpers that don't depend on each other. They cover hashing, reading manifest
 * meta-data, JSON and query-string parsing, masking and shortening display text, bitmap
 * conversion, a download path, and launching system screens. The JSON helpers use fastjson, the
 * string helpers use EmptyUtils for blank checks, and the Flutter check reads the activity list of
 * the ActivityStackManager singleton.
 */
package com.zenrotor.mall.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.List;

public class CommonUtils {

    /**
     * MD5摘要，32位小写十六进制
     */
    public static String MD5(String str) {
        try {
            // Any failure, including a null str (NullPointerException from getBytes), is caught
            // below and rethrown unchecked as IllegalStateException.
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0..255 so that -1 prints as "ff" and not as
                // a sign-extended value. %02x pads 0x0a to "0a", which keeps the result at exactly
                // 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 渠道名，取自清单中application的meta-data "JPUSH_CHANNEL"，没有时为""
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("JPUSH_CHANNEL") != null) {
                // Meta-data values that look numeric are stored as Integer, so the value is read
                // with get and String.valueOf and not with getString.
                return String.valueOf(info.metaData.get("JPUSH_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is only logged, and the method then returns the empty string
            // below.
            e.printStackTrace();
        }
        return "";
    }

    /**
     * json字符串转JSONObject
     */
    public static JSONObject jsonToJsonObject(String json) {
        JSONObject jsonObject = JSON.parseObject(json);
        // A null result from parseObject becomes an empty object, so callers never receive null.
        // Malformed JSON still throws.
        return jsonObject == null ? new JSONObject() : jsonObject;
    }

    /**
     * 表单字符串 "a=1&b=2" 转JSONObject，值保持原样（不解码）
     */
    public static JSONObject strToMap(String str) {
        JSONObject jsonObject = new JSONObject();
        if (EmptyUtils.isEmpty(str)) {
            return jsonObject;
        }
        // "a=1&=x&b&c=d=e&&" gives a:"1", b:"", c:"d=e". "=x" is dropped because its key would be
        // empty, and the empty pieces are skipped. For a repeated key, the later value overwrites
        // the earlier one.
        for (String pair : str.split("&")) {
            int index = pair.indexOf("=");
            if (index > 0) {
                jsonObject.put(pair.substring(0, index), pair.substring(index + 1));
            } else if (pair.length() > 0) {
                jsonObject.put(pair, "");
            }
        }
        return jsonObject;
    }

    /**
     * 手机号中间四位打码：13812345678 -> 138****5678
     */
    public static String getStarMobile(String mobile) {
        // Only strings of exactly 11 characters are masked. Null and any other length are returned
        // unchanged.
        if (mobile == null || mobile.length() != 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /**
     * 昵称打码，保留首尾：ab -> a*，abc -> a***c
     */
    public static String nikeNameIphertext(String nickName) {
        if (EmptyUtils.isEmpty(nickName)) {
            return "";
        }
        if (nickName.length() == 1) {
            return nickName;
        }
        if (nickName.length() == 2) {
            return nickName.substring(0, 1) + "*";
        }
        // Three or more characters always become the first character, three stars and the last
        // character, so the real length is hidden: "abcdef" gives "a***f".
        return nickName.substring(0, 1) + "***" + nickName.substring(nickName.length() - 1);
    }

    /**
     * 分享文案中的昵称，只保留首字：abc -> a**
     */
    public static String nikeNameIphertextShare(String nickName) {
        if (EmptyUtils.isEmpty(nickName)) {
            return "";
        }
        // Every non-blank name becomes its first character plus two stars, whatever its length. A
        // one-character name "a" gives "a**".
        return nickName.substring(0, 1) + "**";
    }

    /**
     * 人数显示，满一万显示为 "1.2万"（保留一位小数，舍去）
     */
    public static String countTranslate(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // Divides by 10000 to one decimal, rounding toward zero: 12345 gives "1.2万" and 99999
        // gives "9.9万". Negative counts take the plain branch above.
        return new BigDecimal(count).divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN).toPlainString() + "万";
    }

    /**
     * 金额显示，保留两位小数，满一万显示为 "1.23万"
     */
    public static String amountTranslate(double amount) {
        BigDecimal value = BigDecimal.valueOf(amount);
        // The check uses the raw double, so 9999.999 stays on this branch and rounds half up to
        // "10000.00", with no 万.
        if (amount < 10000) {
            return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        }
        // 12345.678 / 10000 = 1.2345678, which rounds half up to "1.23万". BigDecimal.valueOf goes
        // through Double.toString, so the digits match the printed double and not its binary
        // expansion.
        return value.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP).toPlainString() + "万";
    }

    /**
     * Joins the items with commas and no spaces. An empty list gives "", and a null list throws on
     * size().
     */
    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect. The bitmap is recycled only
        // after it is compressed, and the caller must not use it again when needRecycle is true.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    public static Bitmap getBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * 下载文件存放目录（应用私有的Download目录）
     */
    public static String createPrivatePath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            // getExternalFilesDir returns null when shared storage isn't available. In that case
            // the path falls back to a Download folder under the internal files directory.
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Looks up the platform dimen by name and returns 0 when no such resource id is found.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 指定包名的进程是否在运行
     */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Only a process whose name equals packageName exactly counts, so a process named
                // like "pkg:remote" doesn't match.
                if (packageName.equals(info.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 页面栈中是否有Flutter页面
     */
    public static boolean isExsitFlutterBoostActivity(Context context) {
        // The context argument isn't used. The answer comes only from the activities list kept by
        // ActivityStackManager.
        for (Activity activity : ActivityStackManager.getAppInstance().activities) {
            if (activity instanceof FlutterBoostActivity) {
                return true;
            }
        }
        return false;
    }

    /**
     * 打开本应用的通知设置页
     */
    public static void openNotificationSettingsForApp(Activity activity) {
        Intent intent;
        // From Android 8.0 there is a notification settings screen keyed by package name. Older
        // versions open the app's details page instead, addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }
}
