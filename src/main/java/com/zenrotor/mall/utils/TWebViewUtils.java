/*
 * Static helpers that prepare a WebView and handle the native side of its uploads.
 * initializeWebView installs a plain WebViewClient, applies settings and tags the user agent. It
 * also exposes a JavaScript bridge whose redirect opens a Flutter goods page through FlutterBoost.
 * The picker helpers launch gallery intents, build FileProvider URIs for camera output, and turn
 * an ActivityResult into one or several URIs for an UploadCallback. showFileOptionsDialog offers
 * camera or file picking in a bottom sheet.
 */
package com.zenrotor.mall.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import com.zenrotor.mall.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TWebViewUtils {

    /**
     * Receives a picker result: onUpload gets one URI or null when nothing was chosen, and
     * onUploadMultiple gets a non-empty array.
     */
    public interface UploadCallback{
        void onUpload(Uri uri);
        void onUploadMultiple(Uri[] uris);
    }

    public static void initializeWebView(WebView mWebView, Context context) {
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());
        configureWebView(mWebView);
        setUserAgent(mWebView);
        addJavascriptInterface(mWebView, context);
    }

    public static void configureWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Local file and content URLs may load, but pages opened from file URLs get no access to
        // other files or origins.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // HTTPS pages will not load HTTP sub-resources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Lets page script start media playback without a user tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
    }

    public static void setUserAgent(WebView webView) {
        String userAgent = webView.getSettings().getUserAgentString();
        // Pages can detect the app by the " native_android" suffix on the system UA. Calling this
        // twice appends the suffix twice.
        String customizedUA = userAgent + " native_android";
        webView.getSettings().setUserAgentString(customizedUA);
    }

    public static void addJavascriptInterface(WebView webView, final Context context) {
        // Page script calls these methods as tinetWebviewApi.name(...). They run on a WebView
        // background thread, not the UI thread.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void back() {
                // Only an Activity context can be finished; with any other context, back does
                // nothing.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }

            @JavascriptInterface
            public void sendNotification(String jsonParams) {
            }

            @JavascriptInterface
            public void redirect(String jsonParams) {
                try {
                    // Expects a JSON array whose first element is an object with a goodsId string,
                    // e.g. [{"goodsId":"123"}]. An empty array or a non-object first element
                    // returns without opening anything.
                    JSONArray jsonArray = new JSONArray(jsonParams);
                    JSONObject jsonObject = jsonArray.optJSONObject(0);
                    if (jsonObject == null) {
                        return;
                    }
                    // getString throws JSONException when goodsId is absent, so control goes to
                    // the catch and no page opens.
                    String goodsId = jsonObject.getString("goodsId");
                    Map<String, Object> senTma = new HashMap<>();
                    senTma.put("goodsId", goodsId);
                    senTma.put("accessEntrance", 999);
                    FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                            .pageName("flutterroute://mall/index/goods_details_page")
                            .arguments(senTma)
                            .build();
                    FlutterBoost.instance().open(options);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, "tinetWebviewApi");
    }

    public static void setupDownloadListener(WebView webView, DownloadListener downloadListener) {
        webView.setDownloadListener(downloadListener);
    }

    public static void handleGalleryResult(ActivityResult result, UploadCallback uploadCallback) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // A single selection arrives in getData(). Multi-select pickers leave it null and fill
            // ClipData instead, so the single URI is checked first.
            Uri singleUri = result.getData().getData();
            if (singleUri != null) {
                uploadCallback.onUpload(singleUri);
                return;
            }


            try {
                ClipData clipData = result.getData().getClipData();
                if (clipData != null && clipData.getItemCount() > 0) {
                    List<Uri> uriList = new ArrayList<>();
                    // Items without a URI are skipped. If none remain, control falls through to
                    // onUpload(null).
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        if (item != null && item.getUri() != null) {
                            uriList.add(item.getUri());
                        }
                    }
                    if (!uriList.isEmpty()) {
                        uploadCallback.onUploadMultiple(uriList.toArray(new Uri[0]));
                        return;
                    }
                }
            } catch (Exception e) {
            }

            // Reached when the result was OK but neither data nor ClipData held a URI, so the
            // caller still gets exactly one callback.
            uploadCallback.onUpload(null);
        } else {
            // A cancelled or empty result also reports null, so every launch ends in exactly one
            // callback.
            uploadCallback.onUpload(null);
        }
    }

    public static void loadImageFromPhoto(Activity activity, ActivityResultLauncher<Intent> galleryLauncher) {
        Intent intent = new Intent();
        // Two device brands get ACTION_GET_CONTENT instead of ACTION_PICK. Both paths are limited
        // to images and a single selection.
        if (Build.BRAND.equalsIgnoreCase("vivo") || Build.BRAND.equalsIgnoreCase("oppo")) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
        } else {
            intent.setAction(Intent.ACTION_PICK);
        }
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        galleryLauncher.launch(intent);
    }


    private static String getFileProviderAuthority(Context context) {
        // getUriForFile throws IllegalArgumentException unless a FileProvider is registered under
        // this authority with a path that covers the file.
        return context.getPackageName() + ".provider";
    }

    public static Uri createTempFileForPhoto(Activity activity) {
        // Only builds a path under the app's external Pictures directory and returns its content
        // URI; no file is created here. The random UUID keeps each name unique.
        File tempFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + UUID.randomUUID().toString() + ".jpg");
        return FileProvider.getUriForFile(activity, getFileProviderAuthority(activity), tempFile);
    }

    public static Uri createTempFileForVideo(Activity activity) {
        File tempFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "VID_" + UUID.randomUUID().toString() + ".mp4");
        return FileProvider.getUriForFile(activity, getFileProviderAuthority(activity), tempFile);
    }

    /**
     * All three runnables must be non-null. Choosing camera or file dismisses the sheet, then runs
     * its action; the cancel button runs cancel, then dismisses.
     */
    public static void showFileOptionsDialog(Activity activity, boolean isRecord, Runnable onOpenCamera, Runnable onOpenFileManager, Runnable cancel) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_file_options, null);

        TextView btnRecordVideo = view.findViewById(R.id.btn_record_video);
        // isRecord only picks the label, for video recording or photo taking. Both choices run
        // onOpenCamera.
        btnRecordVideo.setText(isRecord ? "录制" : "拍照");
        btnRecordVideo.setOnClickListener(v -> {
            dialog.dismiss();
            onOpenCamera.run();
        });

        view.findViewById(R.id.btn_select_file).setOnClickListener(v -> {
            dialog.dismiss();
            onOpenFileManager.run();
        });

        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            cancel.run();
            dialog.dismiss();
        });


        dialog.setContentView(view);
        // Back press or an outside tap cancels the sheet and runs cancel. dismiss() from the
        // buttons does not trigger this listener, so cancel is not run twice.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancel.run();
            }
        });
        dialog.show();
    }


}
