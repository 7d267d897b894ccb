/*
 * A single static check with no state. When either condition holds, the process ends at once, with
 * no callbacks or cleanup.
 */
package com.zenrotor.mall.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;

/**
 * 防调试：发布包不带debuggable标记，若运行时带有该标记（被重打包）或挂上了调试器，则结束进程。
 */
public class DebugUtils {

    public static void checkDebuggableInNotDebugModel(Context context) {
        // Reads the flag from the installed ApplicationInfo at run time, so it follows the
        // manifest's android:debuggable. A debug build therefore also exits here.
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        if (debuggable || Debug.isDebuggerConnected()) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
