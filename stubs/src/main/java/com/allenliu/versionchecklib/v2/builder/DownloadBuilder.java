// Stand-in for CheckVersionLib v2's DownloadBuilder. executeMission sends the version request (GET
// with the query parameters); the app's listener turns the answer into UIData, and when it offers an
// update the app's custom dialog is shown. Its views are found by the library's id names: the cancel
// button dismisses it; a commit button, if the layout has one, dismisses it and downloads the
// package into the cache directory (again only when forceRedownload or not yet there).
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadBuilder {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final RequestVersionBuilder request;
    private final RequestVersionListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CustomVersionDialogListener dialogListener;
    private boolean forceRedownload;

    DownloadBuilder(RequestVersionBuilder request, RequestVersionListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener dialogListener) {
        this.dialogListener = dialogListener;
        return this;
    }

    /**
     * The flag is ignored in this stub, unlike CheckVersionLib, where a silent download fetches
     * the package in the background before the user is asked.
     */
    public DownloadBuilder setSilentDownload(boolean silentDownload) {
        return this;
    }

    /**
     * The flag is ignored in this stub, which shows no notification, unlike CheckVersionLib, which
     * by default shows download progress in one.
     */
    public DownloadBuilder setShowNotification(boolean showNotification) {
        return this;
    }

    public void executeMission(final Context context) {
        HttpUrl url = request.url == null ? null : HttpUrl.parse(request.url);
        if (url == null) {
            listener.onRequestVersionFailure("bad version request url: " + request.url);
            return;
        }
        HttpUrl.Builder builder = url.newBuilder();
        if (request.params != null) {
            for (Map.Entry<String, Object> param : request.params.entrySet()) {
                builder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        CLIENT.newCall(new Request.Builder().url(builder.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onRequestVersionFailure(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String body = response.body().string();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            showDialog(context, listener.onRequestVersionSuccess(DownloadBuilder.this, body));
                        } else {
                            listener.onRequestVersionFailure("HTTP " + response.code());
                        }
                    }
                });
            }
        });
    }

    private void showDialog(final Context context, final UIData uiData) {
        if (uiData == null || dialogListener == null) {
            return;
        }
        final Dialog dialog = dialogListener.getCustomVersionDialog(context, uiData);
        View cancel = findByName(context, dialog, "versionchecklib_version_dialog_cancel");
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        View commit = findByName(context, dialog, "versionchecklib_version_dialog_commit");
        if (commit != null) {
            commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The package goes to the app's cache directory in this stub, while
                    // CheckVersionLib saves it into its own download folder.
                    download(context.getCacheDir(), uiData.getDownloadUrl());
                }
            });
        }
        dialog.show();
    }

    private static View findByName(Context context, Dialog dialog, String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : dialog.findViewById(id);
    }

    private void download(File dir, String url) {
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        final File file = new File(dir, name == null ? "update.apk" : name);
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null || (file.exists() && !forceRedownload)) {
            Log.i("VersionChecker", "no download: " + (httpUrl == null ? "bad download url " + url : file + " is there"));
            return;
        }
        CLIENT.newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w("VersionChecker", "download failed", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream in = response.body().byteStream();
                OutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                }
                out.close();
                in.close();
                // The stub stops once the file is saved, while CheckVersionLib goes on to start
                // the package install.
                Log.i("VersionChecker", "downloaded " + file);
            }
        });
    }
}
