// Stand-in for JCore's JCollectionAuth: whether the user allowed the SDK to collect data.
package cn.jiguang.api.utils;

import android.content.Context;
import android.util.Log;

public class JCollectionAuth {
    /**
     * Only logs here; JCore itself records the choice.
     */
    public static void setAuth(Context context, boolean auth) {
        Log.i("JCore", "data collection allowed: " + auth);
    }
}
