// Stand-in for Sophix's PatchStatus codes, as reported to PatchLoadStatusListener.onLoad.
package com.taobao.sophix;

public final class PatchStatus {
    public static final int CODE_LOAD_SUCCESS = 1;
    public static final int CODE_LOAD_NO_PATCH = 3;
    public static final int CODE_LOAD_RELAUNCH = 2;

    private PatchStatus() {
    }
}
