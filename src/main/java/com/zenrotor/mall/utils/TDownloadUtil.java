/*
 * Starts a system DownloadManager download into the public Downloads folder and shows a toast when
 * that download's completion broadcast arrives. downloadFile() builds the request first, then
 * fetches the activity from a weak reference; if the activity has been collected, nothing is
 * enqueued. After enqueueing, a receiver tied to the returned id is registered on the activity,
 * and it unregisters itself once it handles a broadcast.
 */
package com.zenrotor.mall.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class TDownloadUtil {
    private WeakReference<Activity> activityWeakReference;
    private String url;
    private String contentDisposition;
    private String mimetype;

    public TDownloadUtil(Activity activity, String url, String contentDisposition, String mimetype) {
        this.activityWeakReference = new WeakReference<>(activity);
        this.url = url;
        this.contentDisposition = contentDisposition;
        this.mimetype = mimetype;
    }

    public void downloadFile() {

        // DownloadManager.Request accepts only http and https URIs and throws
        // IllegalArgumentException for any other scheme.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // 设置为可被媒体扫描器找到
        request.allowScanningByMediaScanner();
        // 下载进行时显示通知
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setAllowedOverMetered(true);
        // 在系统下载界面中可见
        request.setVisibleInDownloadsUi(true);
        // 允许漫游时下载
        request.setAllowedOverRoaming(true);
        //设置允许使用的网络类型，这里是移动网络和wifi都可以
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        // guessFileName combines url, contentDisposition and mimetype. For example, a url ending
        // in /files/report.pdf with no Content-Disposition gives "report.pdf".
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

        // The request is built before this check, so a collected activity simply discards it.
        Activity activity = activityWeakReference.get();

        if (activity == null) {
            return;
        }

        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager == null) {
            return;
        }

        // 加入下载队列
        long downloadId = downloadManager.enqueue(request);
        Log.d("downloadId", String.valueOf(downloadId));
        // 注册广播接收者，监听下载状态
        DownloadCompleteReceiver receiver = new DownloadCompleteReceiver(activity, downloadId);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        activity.registerReceiver(receiver, intentFilter);
    }


    //广播接受者，接收下载状态
    private class DownloadCompleteReceiver extends BroadcastReceiver {
        private long downloadId;

        public DownloadCompleteReceiver(Activity activity, long downloadId) {
            // This writes the outer class's field, so the shared weak reference now points at the
            // activity passed here.
            TDownloadUtil.this.activityWeakReference = new WeakReference<>(activity);
            this.downloadId = downloadId;
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            Activity activity = activityWeakReference.get();

            if (activity == null) {
                return;
            }

            if (intent != null && DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                // -1 is returned when the broadcast carries no download id extra.
                long completeDownLoadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                Log.d("downloadId", String.valueOf(completeDownLoadId));
                // Completions of other downloads return here before reaching unregisterReceiver,
                // so the receiver keeps listening for its own id.
                if (downloadId != completeDownLoadId) {
                    return;
                }
                // 获取DownloadManager
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                if (downloadManager == null) {
                    return;
                }
                // The file name shown is guessed again from the same three fields rather than read
                // back from DownloadManager.
                Toast.makeText(context, "下载成功 " + URLUtil.guessFileName(url, contentDisposition, mimetype), Toast.LENGTH_SHORT).show();
            }

            // Reached after the matching completion, and also for a null intent or a different
            // action, so the receiver is removed in those cases too.
            activity.unregisterReceiver(this);
        }
    }

}
