/*
 * Hosts a web chat page in a WebView and answers the page's requests for files, photos, videos,
 * microphone and camera through the chrome client. The page asks through OnWebChromeListener; the
 * fragment either shows an options sheet or asks for runtime permissions, and every path ends by
 * handing the chrome client one or more Uris, a null upload, or an audio grant decision.
 * Permission answers come back through TPermissionUtil as granted, denied or setting callbacks
 * without a request code, so the code being waited on is kept in pendingRequest. The photo or
 * video target Uri is kept in cameraUri between launching the camera app and reading its result.
 */
package com.zenrotor.mall.module.main.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.PermissionRequest;
import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zenrotor.mall.R;
import com.zenrotor.mall.utils.TDownloadUtil;
import com.zenrotor.mall.utils.TPermissionUtil;
import com.zenrotor.mall.utils.TWebChromeClient;
import com.zenrotor.mall.utils.TWebViewUtils;

import java.util.Arrays;

/**
 * Customer-service chat page: loads the "url" argument in a WebView with the tinetWebviewApi JS
 * bridge, and serves the page's file choosers, camera, microphone and downloads.
 */
public class OnlineFragment extends Fragment implements TWebChromeClient.OnWebChromeListener, TPermissionUtil.PermissionCallback {
    /**
     * Action codes share one int space with the TPermissionUtil camera request codes: Action.run
     * treats any value other than these three as a permission request code, so those camera codes
     * must differ from 1, 2 and 3.
     */
    private static final int PICK_IMAGE = 1;
    private static final int PICK_FILE = 2;
    private static final int CANCEL = 3;

    private WebView webView;
    /**
     * Created in onCreateView; every result path (launchers, permission answers, cancel) reports
     * back through it, so those paths assume the view has been created.
     */
    private TWebChromeClient chromeClient;
    /**
     * Code of the permission request waiting for its answer, 0 when none; the first answer wins.
     */
    private int pendingRequest;
    /**
     * Where the camera app writes the photo or video being taken.
     */
    private Uri cameraUri;

    /**
     * Gallery and document picks both land here; handleGalleryResult decides between one Uri and
     * several, and each form goes to the matching chrome client upload method.
     */
    private final ActivityResultLauncher<Intent> fileLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    TWebViewUtils.handleGalleryResult(result, new TWebViewUtils.UploadCallback() {
                        @Override
                        public void onUpload(Uri uri) {
                            chromeClient.uploadFile(uri);
                        }

                        @Override
                        public void onUploadMultiple(Uri[] uris) {
                            chromeClient.uploadFiles(uris);
                        }
                    });
                }
            });

    private final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Any result other than RESULT_OK, such as the user backing out of the camera,
                    // uploads null instead of the prepared Uri.
                    chromeClient.uploadFile(result.getResultCode() == Activity.RESULT_OK ? cameraUri : null);
                }
            });

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout root is the WebView itself, so it is cast directly and returned as
        // the fragment's view.
        webView = (WebView) inflater.inflate(R.layout.fragment_online, container, false);
        TWebViewUtils.initializeWebView(webView, requireActivity());
        // The listener is set before the client is attached, so page callbacks that arrive during
        // loading already reach this fragment.
        chromeClient = new TWebChromeClient();
        chromeClient.setListener(this);
        webView.setWebChromeClient(chromeClient);
        TWebViewUtils.setupDownloadListener(webView, new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                new TDownloadUtil(requireActivity(), url, contentDisposition, mimetype).downloadFile();
            }
        });
        // Back walks the page history first, then leaves the chat.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    // Disabling first is required: onBackPressed dispatches to enabled callbacks
                    // again, so leaving this one enabled would call it in a loop instead of
                    // letting the activity handle back.
                    setEnabled(false);
                    requireActivity().onBackPressed();
                }
            }
        });
        // With no arguments or no "url" entry, the WebView stays blank.
        String url = getArguments() != null ? getArguments().getString("url") : null;
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super so the fragment finishes its own view teardown before the WebView
        // releases its resources.
        webView.destroy();
    }

    @Override
    public void requestAudioPermission(String[] resources) {
        // The camera permission is added only when the page also asks for video; for example,
        // resources holding only RESOURCE_AUDIO_CAPTURE request RECORD_AUDIO alone.
        String[] permissions = Arrays.asList(resources).contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)
                ? new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}
                : new String[]{Manifest.permission.RECORD_AUDIO};
        askPermissions(permissions, TPermissionUtil.PERMISSION_REQUEST_AUDIO);
    }

    @Override
    public void loadImage() {
        // The photo sheet pairs the photo camera code with PICK_IMAGE; loadFile pairs the video
        // camera code with PICK_FILE.
        TWebViewUtils.showFileOptionsDialog(requireActivity(), false, new Action(TPermissionUtil.PERMISSION_REQUEST_CAMERA_PHOTO),
                new Action(PICK_IMAGE), new Action(CANCEL));
    }

    @Override
    public void loadFile() {
        TWebViewUtils.showFileOptionsDialog(requireActivity(), true, new Action(TPermissionUtil.PERMISSION_REQUEST_CAMERA_VIDEO),
                new Action(PICK_FILE), new Action(CANCEL));
    }

    @Override
    public void startCamera() {
        askPermissions(TPermissionUtil.CAMERA_PERMISSIONS, TPermissionUtil.PERMISSION_REQUEST_CAMERA_PHOTO);
    }

    /**
     * The code is stored before the request starts because the PermissionCallback answers carry no
     * code; a second request started before the first is answered overwrites it.
     */
    private void askPermissions(String[] permissions, int requestCode) {
        pendingRequest = requestCode;
        TPermissionUtil.requestPermissions(requireActivity(), permissions,
                TPermissionUtil.getPermissionGroupMessage(permissions), requestCode, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // TPermissionUtil turns the raw result into exactly one of the three callbacks below.
        TPermissionUtil.handlePermissionResult(requireActivity(), requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionGranted() {
        finishRequest(true);
    }

    @Override
    public void onPermissionDenied() {
        finishRequest(false);
    }

    @Override
    public void onPermissionEnterSetting() {
        // Sending the user to the settings screen counts as a denial for the waiting request.
        finishRequest(false);
    }

    private void finishRequest(boolean granted) {
        // The code is read and reset to 0 before acting, so a repeated answer finds 0 and does
        // nothing. For example, with PERMISSION_REQUEST_CAMERA_VIDEO pending, a grant opens the
        // video camera and a later duplicate callback is ignored.
        int requestCode = pendingRequest;
        pendingRequest = 0;
        if (requestCode == TPermissionUtil.PERMISSION_REQUEST_AUDIO) {
            chromeClient.grantAudioPermission(granted);
        } else if (requestCode != 0) {
            // Any nonzero code other than audio here is one of the camera codes, so a denial still
            // answers the page with an empty upload.
            if (granted) {
                openCamera(requestCode == TPermissionUtil.PERMISSION_REQUEST_CAMERA_VIDEO);
            } else {
                chromeClient.uploadFile(null);
            }
        }
    }

    private void openCamera(boolean video) {
        try {
            // The Uri is stored before launching because cameraLauncher's result carries no data
            // and reads cameraUri back.
            cameraUri = video ? TWebViewUtils.createTempFileForVideo(requireActivity()) : TWebViewUtils.createTempFileForPhoto(requireActivity());
            Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            // The camera app needs write access to store the capture at EXTRA_OUTPUT, and read
            // access is granted with it.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cameraLauncher.launch(intent);
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            // No file provider path or no camera app: the page gets an empty choice.
            chromeClient.uploadFile(null);
        }
    }

    /**
     * One choice of the file options sheet.
     */
    private class Action implements Runnable {
        /**
         * Either PICK_IMAGE, PICK_FILE, CANCEL or a camera permission request code.
         */
        private final int what;

        Action(int what) {
            this.what = what;
        }

        @Override
        public void run() {
            try {
                if (what == PICK_IMAGE) {
                    TWebViewUtils.loadImageFromPhoto(requireActivity(), fileLauncher);
                } else if (what == PICK_FILE) {
                    fileLauncher.launch(new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"));
                } else if (what == CANCEL) {
                    chromeClient.uploadFile(null);
                } else {
                    // Camera choices go through the permission request first; finishRequest opens
                    // the camera once the answer arrives.
                    askPermissions(TPermissionUtil.CAMERA_PERMISSIONS, what);
                }
            } catch (ActivityNotFoundException e) {
                chromeClient.uploadFile(null);
            }
        }
    }
}
