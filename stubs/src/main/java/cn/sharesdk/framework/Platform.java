// Stand-in for ShareSDK's Platform (WeChat, WeChat Moments, QQ). Sharing and sign-in need the
// platform's app, and none is installed here: every action reports onError with a
// "client not installed" error (on the main thread, as the app's listeners show toasts), never
// onComplete. The account store (getDb) therefore stays empty.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.HashMap;
import java.util.Map;

public class Platform {
    public static final int SHARE_WXMINIPROGRAM = 11;
    private static final int ACTION_USER_INFO = 8;
    private static final int ACTION_SHARE = 9;
    private final String name;
    private final Db db = new Db();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void removeAccount(boolean removeCookie) {
        db.values.clear();
    }

    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        fail(ACTION_USER_INFO);
    }

    public void share(ShareParams params) {
        fail(ACTION_SHARE);
    }

    public Db getDb() {
        return db;
    }

    /** Whether the platform's app is installed on the device. */
    private boolean isClientValid() {
        Context context = MobSDK.getContext();
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(name.startsWith("QQ") ? "com.tencent.mobileqq" : "com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Every action ends here in onError, posted to the main looper, and with no listener set
     * nothing happens at all; ShareSDK's Platform instead opens the platform's app or sign-in and
     * calls onComplete when it succeeds.
     */
    private void fail(final int action) {
        final PlatformActionListener target = listener;
        if (target == null) {
            return;
        }
        final String why = isClientValid() ? name + ": ShareSDK service is not available"
                : name + ": client not installed";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onError(Platform.this, action, new Throwable(why));
            }
        });
    }

    public static class ShareParams {
        private int shareType;
        private String wxPath;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setWxPath(String wxPath) {
            this.wxPath = wxPath;
        }

        @Override
        public String toString() {
            return "shareType=" + shareType + " wxPath=" + wxPath;
        }
    }

    /** The platform's stored account: what a sign-in left there (nothing here). */
    public static class Db {
        private final Map<String, String> values = new HashMap<>();

        public String get(String key) {
            return values.get(key);
        }

        public String getUserId() {
            return values.get("userID");
        }

        public String getUserName() {
            return values.get("nickname");
        }
    }
}
