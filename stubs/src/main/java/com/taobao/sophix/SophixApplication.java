// Stand-in for Sophix's SophixApplication, the Application the manifest names. As Sophix does, it
// hands over to the real Application named by the nested @SophixEntry class: it creates it, attaches
// it to the same base context, makes it the package's Application (so getApplicationContext() of
// every context returns it) and runs its onCreate once. The host (Robolectric) records this stub as
// the Application and re-points the package to it on each activity launch, so the hand-over is
// renewed before each activity is created; the real app also shares the stub's activity lifecycle
// callbacks, since activities report to the Application the host gave them.
package com.taobao.sophix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SophixApplication extends Application {
    private Application realApplication;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            for (Class<?> nested : getClass().getDeclaredClasses()) {
                SophixEntry entry = nested.getAnnotation(SophixEntry.class);
                if (entry != null) {
                    realApplication = (Application) entry.value().newInstance();
                    Method attach = Application.class.getDeclaredMethod("attach", Context.class);
                    attach.setAccessible(true);
                    attach.invoke(realApplication, base);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot start the @SophixEntry application", e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (realApplication == null) {
            return;
        }
        setField(Application.class, realApplication, "mActivityLifecycleCallbacks",
                getField(Application.class, this, "mActivityLifecycleCallbacks"));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
                installRealApplication(activity);
            }

            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
        installRealApplication(getBaseContext());
        realApplication.onCreate();
    }

    @Override
    public Context getApplicationContext() {
        return realApplication != null ? realApplication : super.getApplicationContext();
    }

    /** Makes the real app the Application of the package that the context belongs to. */
    private void installRealApplication(Context context) {
        while (context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        Object loadedApk = getField(context.getClass(), context, "mPackageInfo");
        if (loadedApk != null) {
            setField(loadedApk.getClass(), loadedApk, "mApplication", realApplication);
        }
    }

    private static Object getField(Class<?> type, Object target, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (Exception e) {
            throw new IllegalStateException("cannot hand over to the real application", e);
        }
    }

    private static void setField(Class<?> type, Object target, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (Exception e) {
            throw new IllegalStateException("cannot hand over to the real application", e);
        }
    }
}
