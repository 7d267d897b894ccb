package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Stand-in for OkGo 3.x's FileCallback, written from this app's callers: writes the body to
 * destFileDir/destFileName, reports downloadProgress on the main thread and returns the file.
 */
public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty body");
        }
        // A null destFileDir or destFileName throws here, whereas OkGo falls back to a default
        // download folder and a name taken from the response.
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        Handler handler = new Handler(Looper.getMainLooper());
        long total = body.contentLength();
        long done = 0;
        int lastPercent = -1;
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    postProgress(handler, percent / 100f);
                }
            }
        } finally {
            out.close();
            in.close();
        }
        if (lastPercent != 100) {
            postProgress(handler, 1f);
        }
        return file;
    }

    private void postProgress(Handler handler, float fraction) {
        final Progress progress = new Progress();
        progress.fraction = fraction;
        handler.post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        });
    }
}
