/*
 * Downloads one URL with a plain HTTP GET on a new thread, streams the body to a file and reports
 * back through DownloadCallbacks on the UI thread. startDownloading first hands out an id that is
 * unique within the process. download() then picks the file name and folder, copies the stream
 * while posting progress once per whole percent, and ends with either the saved path or an error
 * message. A failed download deletes its partial file.
 */
package com.garrania.flutter_file_downloader.core;

import android.app.Activity;
import android.os.Environment;
import android.webkit.URLUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Downloads one URL into the app's Downloads folder on a background thread. The callbacks get an
 * id, the progress in percent (when the size is known), then the saved path or an error; all of
 * them run on the UI thread.
 */
public class DownloadTask {
    /**
     * Shared by all tasks; ids start at 1 and are never reused while the process lives.
     */
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final Activity activity;
    private final String url;
    private final String name;
    private final DownloadCallbacks callbacks;

    public DownloadTask(Activity activity, String url, String name, DownloadCallbacks callbacks) {
        this.activity = activity;
        this.url = url;
        this.name = name;
        // A null callbacks argument is replaced by a fresh DownloadCallbacks, so nothing below
        // checks for null.
        this.callbacks = callbacks != null ? callbacks : new DownloadCallbacks();
    }

    public void startDownloading() {
        final long id = NEXT_ID.getAndIncrement();
        // This is queued before the worker thread starts, so the id reaches the UI thread ahead of
        // any progress, completion or error callback from this task.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callbacks.onIDReceived(id);
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }).start();
    }

    private void download() {
        HttpURLConnection connection = null;
        File file = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            int code = connection.getResponseCode();
            // Any status outside 200 to 299 fails before a file is chosen; for example, a 404
            // reports "HTTP 404".
            if (code / 100 != 2) {
                throw new Exception("HTTP " + code);
            }
            // A non-empty name passed in wins; otherwise the name is guessed from the URL, the
            // Content-Disposition header and the MIME type.
            String fileName = name != null && !name.isEmpty() ? name
                    : URLUtil.guessFileName(url, connection.getHeaderField("Content-Disposition"), connection.getContentType());
            File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // getExternalFilesDir returns null when shared storage is unavailable, so a Downloads
            // folder under the internal files directory is used instead.
            if (dir == null) {
                dir = new File(activity.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
            }
            if (!dir.exists() && !dir.mkdirs()) {
                throw new Exception("Cannot create " + dir);
            }
            // An existing file with the same name is overwritten by the FileOutputStream below.
            file = new File(dir, fileName);
            final String shownName = fileName;
            // getContentLength gives -1 when the server sends no length, and with total at 0 or
            // below no progress is ever posted.
            long total = connection.getContentLength();
            long done = 0;
            int lastPercent = -1;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // Reported once per whole percent, so the UI thread is not flooded.
                    if (total > 0 && (int) (done * 100 / total) != lastPercent) {
                        // Example with total 200000 and 8192-byte reads: the first read gives
                        // 819200 / 200000 = 4 and posts 4.096, the second posts 8. Percents
                        // skipped inside one read are never posted.
                        lastPercent = (int) (done * 100 / total);
                        // The posted value is the exact fraction, not the whole percent used for
                        // throttling.
                        final double progress = done * 100.0 / total;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callbacks.onProgress(progress);
                                callbacks.onProgress(shownName, progress);
                            }
                        });
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            final String path = file.getAbsolutePath();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callbacks.onDownloadCompleted(path);
                }
            });
        } catch (final Exception e) {
            // file is only set once the target is known, so failures before that point (bad URL,
            // HTTP status, folder creation) delete nothing.
            if (file != null) {
                file.delete();
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // String.valueOf turns a null message into the text "null".
                    callbacks.onDownloadError(String.valueOf(e.getMessage()));
                }
            });
        } finally {
            if (connection != null) {
                // Runs on success and on failure alike, so the connection is always released.
                connection.disconnect();
            }
        }
    }
}
