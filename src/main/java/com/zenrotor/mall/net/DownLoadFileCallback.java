/*
 * Downloads a response into a file through FileCallback. While it runs, a dialog shows the percent
 * done. When the download ends, a completion toast appears unless onError ran. The mFailed flag
 * carries that outcome from onError to onFinish.
 */
package com.zenrotor.mall.net;

import android.content.Context;

import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.dialog.LoadingDialog;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;

/**
 * 文件下载，带进度对话框
 */
public abstract class DownLoadFileCallback extends FileCallback {
    private LoadingDialog dialog;
    private Context mContext;
    /**
     * Set by onError and read by onFinish; onStart clears it, so a reused callback does not keep
     * an earlier failure.
     */
    private boolean mFailed;

    private void initDialog(Context activity) {
        dialog = new LoadingDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setLoadingText("正在下载");
    }

    public DownLoadFileCallback(Context context, String destDir, String fileName) {
        super(destDir, fileName);
        this.mContext = context;
        initDialog(context);
    }


    @Override
    public void onStart(Request<File, ? extends Request> request) {
        super.onStart(request);
        mFailed = false;
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void downloadProgress(Progress progress) {
        super.downloadProgress(progress);
        // fraction runs from 0 to 1 and the cast truncates, so a fraction of 0.456 shows as 45%.
        int n = (int) (progress.fraction * 100);
        dialog.setLoadingText("下载中" + n + "%");
    }

    @Override
    public void onError(Response<File> response) {
        super.onError(response);
        // Only flags the failure; this class shows no error toast of its own.
        mFailed = true;

    }

    /**
     * onFinish runs after errors too, so the "download complete" toast is only shown when
     * onError was not called.
     */
    @Override
    public void onFinish() {
        super.onFinish();
        if (mContext != null && !mFailed) {
            ToastUtils.showShortToast(mContext, "下载完成");
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
