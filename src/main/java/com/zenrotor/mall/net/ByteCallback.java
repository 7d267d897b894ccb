/*
 * Reads an HTTP response as a raw byte array, optionally showing a non-cancelable loading dialog
 * from request start to finish, and leaves success handling to subclasses.
 */
package com.zenrotor.mall.net;

import android.content.Context;

import com.zenrotor.mall.view.dialog.LoadingDialog;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class ByteCallback extends AbsCallback<byte[]> {
    private boolean mShowLoading = false;
    private LoadingDialog dialog;
    private Context mContext;
    /**
     * When showLoading is false no dialog is created, so the null checks in onStart and onFinish
     * skip it.
     */
    public ByteCallback(Context context, boolean showLoading){
        this.mContext = context;
        this.mShowLoading = showLoading;
        if(showLoading){
            initDialog(context);
        }
    }
    private void initDialog(Context activity) {
        dialog = new LoadingDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setLoadingText("正在下载");
    }

    @Override
    public void onStart(Request<byte[], ? extends Request> request) {
        super.onStart(request);
        if(dialog!=null && !dialog.isShowing()){
            dialog.show();
        }
    }

    @Override
    public byte[] convertResponse(Response response) throws Throwable {
        ResponseBody responseBody = response.body();
        // A response without a body yields null instead of an empty array.
        if (responseBody == null) {
            return null;
        }
        // Reads the whole body into memory in one call.
        return responseBody.bytes();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if(dialog!=null && dialog.isShowing()){
            dialog.dismiss();
        }
    }


}
