// Stand-in for Sophix's SophixManager. The hot-fix service is not there: initialize and
// queryAndLoadNewPatch find no patch and report that through the PatchLoadStatusListener.
package com.taobao.sophix;

import android.app.Application;
import android.util.Log;

import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();
    private String appVersion;
    private PatchLoadStatusListener listener;

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    /**
     * The application, AES key and debug flags are ignored, as no patch is fetched or decrypted,
     * unlike Sophix.
     */
    public SophixManager setContext(Application application) {
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public SophixManager setAesKey(String aesKey) {
        return this;
    }

    public SophixManager setEnableDebug(boolean enableDebug) {
        return this;
    }

    public SophixManager setEnableFullLog() {
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    public void initialize() {
        reportNoPatch();
    }

    public void queryAndLoadNewPatch() {
        reportNoPatch();
    }

    private void reportNoPatch() {
        Log.i("Sophix", "no patch for app version " + appVersion + ": the hot-fix service is not available");
        if (listener != null) {
            listener.onLoad(0, PatchStatus.CODE_LOAD_NO_PATCH, "no patch: hot-fix service not available", 0);
        }
    }
}
