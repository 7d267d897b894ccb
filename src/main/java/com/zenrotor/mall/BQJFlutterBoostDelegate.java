package com.zenrotor.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostDelegate;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.zenrotor.mall.utils.CacheUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * FlutterBoost路由：flutterroute:// 打开Flutter容器，native:// 打开对应的原生页面或执行对应操作
 */
public class BQJFlutterBoostDelegate implements FlutterBoostDelegate {

    @Override
    public void pushNativeRoute(FlutterBoostRouteOptions options) {
        Activity activity = FlutterBoost.instance().currentActivity();
        if (activity == null) {
            return;
        }
        Map<String, Object> args = options.arguments() == null ? new HashMap<String, Object>() : options.arguments();
        switch (options.pageName()) {
            case FlutterNativeRoutes.NATIVE_CLEARCAHE:
                CacheUtil.clearAllCache(activity);
                break;
            case FlutterNativeRoutes.NATIVE_GO_BACK:
                activity.finish();
                break;
            case FlutterNativeRoutes.NATIVE_CALL_PHONE:
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + string(args, "phone"))));
                break;
            default:
                break;
        }
    }

    @Override
    public void pushFlutterRoute(FlutterBoostRouteOptions options) {
        Context context = FlutterBoost.instance().currentActivity();
        if (context == null) {
            context = MyApplication.getContext();
        }
        context.startActivity(FlutterBoostActivity.intent(context, BQJFlutterBoostActivity.class,
                options.pageName(), options.arguments()));
    }

    private static String string(Map<String, Object> args, String key) {
        Object value = args.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
