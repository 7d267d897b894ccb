/*
 * JavaScript bridge for a WebView: postMessage, exposed to page scripts by @JavascriptInterface,
 * only shows a short toast using the stored context.
 */
package com.zenrotor.mall.module.main.activity;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.zenrotor.mall.utils.ToastUtils;

public class VideoPickerInterface {
    Context mContext;

    /** Instantiate the interface and set the context */
    VideoPickerInterface(Context c) {
        mContext = c;
    }

    @JavascriptInterface
    public void postMessage() {
        ToastUtils.showShortToast(mContext, "bbb选图片了");
    }

}
