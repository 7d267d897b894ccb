/*
 * Exposes postMessage to page script in a WebView, and that method shows a fixed toast using the
 * context given at construction.
 */
package com.zenrotor.mall.module.main.activity;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.zenrotor.mall.utils.ToastUtils;

public class ImagePickerInterface {
    Context mContext;

    /**
     * Package-private, so only classes in this package can create it.
     */
    ImagePickerInterface(Context c) {
        mContext = c;
    }

    @JavascriptInterface
    public void postMessage(){
        ToastUtils.showShortToast(mContext,"bbb选图片了");
    }
}
