// Stand-in for MobSDK: keeps the application context that ShareSDK's platforms use.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void submitPolicyGrantResult(boolean granted) {
        // Only logged here; MobSDK records the grant.
        android.util.Log.i("MobSDK", "privacy policy granted: " + granted);
    }

    public static Context getContext() {
        return context;
    }
}
