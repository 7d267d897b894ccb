/*
 * Shows a non-cancelable loading dialog while a JSON request runs and attaches the stored token as
 * the Authorization header.
 */
package com.zenrotor.mall.net;

import android.content.Context;

import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.view.dialog.LoadingDialog;
import com.lzy.okgo.request.base.Request;

/**
 * 加载对话框callback
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {

    private LoadingDialog dialog;
    private Context mContext;

    private void initDialog(Context activity) {
        dialog = new LoadingDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setLoadingText("努力加载中");
    }

    public DialogCallback(Context context) {
        // Passing the context on lets JsonCallback.onError toast failures.
        super(context);
        this.mContext = context;
        initDialog(context);
    }


    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // Overrides JsonCallback.onStart without calling it, so the header is set only here and is
        // left out when mContext is null.
        if(mContext != null){
            request.headers("Authorization", BQJSPUtils.getToken(mContext));
        }
        if(dialog!=null && !dialog.isShowing()){
            dialog.show();
        }
    }


    @Override
    public void onFinish() {
        if(dialog!=null && dialog.isShowing()){
            dialog.dismiss();
        }
    }


}
