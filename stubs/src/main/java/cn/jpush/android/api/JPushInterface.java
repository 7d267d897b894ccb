// Stand-in for JPush's JPushInterface. The push service is not there: the device never registers
// (the registration ID stays ""), aliases are not sent anywhere, and only the stopped/resumed state
// is kept.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static boolean stopped;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        Log.i("JPush", "push service not available: no registration");
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    /**
     * Only logs here; JPush sends the alias to its push service and reports the outcome back to
     * the app.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        Log.i("JPush", "setAlias " + alias + " not sent: push service not available");
    }

    public static void deleteAlias(Context context, int sequence) {
        Log.i("JPush", "deleteAlias not sent: push service not available");
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }
}
