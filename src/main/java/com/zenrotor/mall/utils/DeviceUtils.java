/*
 * Launches other apps from an Activity and shows a toast when the target is missing, so callers
 * get no return value.
 */
package com.zenrotor.mall.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class DeviceUtils {

    /**
     * 打开微信，未安装时提示
     */
    public static void openWechatApp(Activity activity) {
        // getLaunchIntentForPackage returns null when the package isn't installed or has no
        // launcher activity. That null is how a missing app is detected.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            ToastUtils.showShortToast(activity, "您还没有安装微信");
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * 打开应用市场中本应用的详情页，没有应用市场时提示
     */
    public static void openMarcoApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        // NEW_TASK opens the store in its own task. When no app handles market: URIs,
        // startActivity throws ActivityNotFoundException, which the catch below turns into a
        // toast.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShortToast(activity, "您的手机没有安装应用市场");
        }
    }
}
