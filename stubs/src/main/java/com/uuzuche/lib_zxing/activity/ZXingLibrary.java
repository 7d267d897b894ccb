// Stand-in for lib_zxing's ZXingLibrary. Its init sizes the camera scanner to the screen; there is
// no camera here, so the scanner never opens and there is nothing to size.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    public static void initDisplayOpinion(Context context) {
    }
}
