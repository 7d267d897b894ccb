/*
 * Connects the WebView's file-chooser and permission prompts to the host through
 * OnWebChromeListener, and holds each pending callback or request until the host answers.
 * onShowFileChooser stores the page's callback and asks the listener to open the camera, an image
 * picker or a generic file picker. The host then calls uploadFile or uploadFiles, which deliver
 * the result once. onPermissionRequest keeps the request in the same way, so grantAudioPermission
 * can grant or deny it after the host's own check.
 */
package com.zenrotor.mall.utils;

import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class TWebChromeClient extends WebChromeClient {
    private OnWebChromeListener listener;
    /**
     * Holds the latest pending web permission request. A newer request replaces it, and it is not
     * cleared after grant or deny.
     */
    private PermissionRequest request;
    // 添加ValueCallback<Uri[]>变量用于处理文件上传
    private ValueCallback<Uri[]> uploadFiles;

    public TWebChromeClient() {
        super();
    }

    public void setListener(OnWebChromeListener listener) {
        this.listener = listener;
    }

    public interface OnWebChromeListener {
        void requestAudioPermission(String[] resources);

        void loadFile();

        void loadImage();

        void startCamera();
    }


    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // The stored callback must later receive exactly one value, possibly null, through
        // uploadFiles.
        this.uploadFiles = filePathCallback;
        openFileChooseProcess(fileChooserParams);
        // Returning true tells WebView the chooser is handled here, so the page waits for
        // filePathCallback.
        return true;
    }

    private void openFileChooseProcess(FileChooserParams fileChooserParams) {
        if (fileChooserParams != null) {
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            if (acceptTypes != null && acceptTypes.length > 0) {
                String mimeType = acceptTypes[0];
                if (mimeType.contains("image/")) {
                    if (fileChooserParams.isCaptureEnabled()) {
                        if (null != listener) listener.startCamera();
                    } else {
                        if (null != listener) listener.loadImage();
                    }
                    return;
                }
            }
        }
        if (null != listener) {
            listener.loadFile();
        }
    }

    public void uploadFile(Uri uri) {
        if (uri == null) {
            uploadFiles(null);
        } else {
            uploadFiles(new Uri[]{uri});
        }
    }

    public void uploadFiles(Uri[] uris) {
        if (uploadFiles != null) {
            uploadFiles.onReceiveValue(uris);
            // Cleared after delivery, so a second result such as a late cancel is dropped instead
            // of invoking the used callback again.
            uploadFiles = null;
        }
    }

    public void grantAudioPermission(boolean isGranted) {
        if (this.request != null) {
            if (isGranted) {
                this.request.grant(this.request.getResources());
            } else {
                this.request.deny();
            }
        }
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        this.request = request;
        if (null != listener) listener.requestAudioPermission(request.getResources());
    }

}
