/*
 * Keeps one process-wide list of live activities in creation order and uses it as a stack: callers
 * add on create and remove on destroy, and the last entry is the current page. The finish methods
 * remove entries before calling finish and loop over copies, so removal does not disturb the
 * iteration. The list has no locking, so every call must come from one thread.
 */
package com.zenrotor.mall.utils;

import android.app.Activity;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 原生页面栈管理：页面在创建时加入、销毁时移除，最后加入的是当前页面。
 */
public class ActivityStackManager {

    private static final ActivityStackManager instance = new ActivityStackManager();

    final List<Activity> activities = new ArrayList<>();

    public static ActivityStackManager getAppInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // Duplicate adds are ignored, so a re-added activity keeps its old position instead of
        // moving to the top.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 当前（栈顶）页面，栈为空时为null
     */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * 关闭当前页面
     */
    public void finishActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            activities.remove(activity);
            activity.finish();
        }
    }

    /**
     * 关闭指定类的所有页面
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            // The class must match exactly, so subclasses of cls are not finished.
            if (activity.getClass().equals(cls)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * 关闭除Flutter页面外的所有原生页面
     */
    public void finishAllActivityExcludeFlutterPage() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!(activity instanceof FlutterBoostActivity)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有页面并结束进程
     */
    public void exitApp() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
        // Killing the process ends it at once, so the finishing pages may never run their later
        // lifecycle callbacks.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
