// Stand-in for JVerification's JVerificationInterface. One-key login is not available here: the
// check says the network does not support it, and pre-login and login report a failure code (never
// 6000) with an "unavailable" message, on the main thread.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    private static final int CODE_UNAVAILABLE = -1;
    private static final String UNAVAILABLE = "one-key login unavailable";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /**
     * Always false here, where JVerification's check depends on the device's SIM card and mobile
     * network.
     */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_UNAVAILABLE, UNAVAILABLE, null);
            }
        });
    }

    public static void loginAuth(Context context, boolean autoFinish, final VerifyListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_UNAVAILABLE, UNAVAILABLE, "", null);
            }
        });
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void dismissLoginAuthActivity() {
    }

    public static void clearPreLoginCache() {
    }
}
