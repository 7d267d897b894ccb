/*
 * Runs the runtime-permission flow for camera and audio. requestPermissions keeps only the
 * permissions not yet granted; if any remain, it shows a non-cancelable explanation dialog whose
 * confirm button asks the system, either through a fragment in R.id.tinetContent or through the
 * activity. The system result reaches that fragment's or activity's onRequestPermissionsResult,
 * which has to pass it to handlePermissionResult. That method turns the result into a
 * PermissionCallback call: granted, denied, or a settings dialog. Below Android 6.0 every check
 * reports granted and no dialog is shown.
 */
package com.zenrotor.mall.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zenrotor.mall.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 权限处理工具类
 */
public class TPermissionUtil {

    /**
     * handlePermissionResult accepts only these three codes; results with any other code are
     * ignored without calling the callback.
     */
    public static final int PERMISSION_REQUEST_CAMERA_PHOTO = 2001;
    public static final int PERMISSION_REQUEST_CAMERA_VIDEO = 2002;
    public static final int PERMISSION_REQUEST_AUDIO = 2003;

    // 权限对应的提示信息
    private static final Map<String, String> PERMISSION_MESSAGES = new HashMap<String, String>() {{
        put(Manifest.permission.CAMERA, "需要相机权限来拍摄照片或录制视频");
        put(Manifest.permission.RECORD_AUDIO, "需要录音权限来进行语音录制");
    }};

    public static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA
    };

    /**
     * 获取权限对应的提示信息
     */
    public static String getPermissionMessage(String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // getOrDefault exists from API 24. On N and above an unmapped permission gets the
            // generic text, while below N it gets null.
            return PERMISSION_MESSAGES.getOrDefault(permission, "需要相关权限才能继续操作");
        } else {
            // 兼容旧版本
            return PERMISSION_MESSAGES.get(permission);
        }
    }

    /**
     * 获取权限组对应的提示信息
     */
    public static String getPermissionGroupMessage(String[] permissions) {
        // A null or empty array returns the generic text at once. Otherwise only the first
        // permission's message is used, so {CAMERA, RECORD_AUDIO} yields the camera text.
        if (permissions == null || permissions.length == 0) {
            return "需要相关权限才能继续操作";
        }

        // 返回第一个权限的提示信息
        return getPermissionMessage(permissions[0]);
    }

    /**
     * 检查权限是否被授予
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true; // Android 6.0以下默认已授权
        }

        // Every permission must be granted. An empty array passes the loop untouched and returns
        // true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检查是否应该显示权限说明
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false; // Android 6.0以下不需要处理
        }

        // Returns true as soon as any one permission warrants a rationale.
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 显示权限说明对话框
     */
    public static void showPermissionRationaleDialog(Activity activity,
                                                    String[] permissions,
                                                    String message,
                                                    int requestCode,
                                                    PermissionCallback callback) {

        // setCancelable(false) means back press or an outside tap cannot dismiss the dialog, so
        // one of its two buttons always runs. The confirm button reports nothing to the callback;
        // the outcome arrives later through onRequestPermissionsResult.
        new AlertDialog.Builder(activity)
                .setTitle("权限说明")
                .setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> {
                    // 根据Activity类型选择请求权限的方式
                    requestSystemPermissions(activity, permissions, requestCode);
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (callback != null) {
                        callback.onPermissionDenied();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * 请求系统权限 - 根据Activity类型选择正确的方式
     */
    private static void requestSystemPermissions(Activity activity, String[] permissions, int requestCode) {
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            // 如果是FragmentActivity，尝试使用Fragment的requestPermissions
            Fragment fragment = fragmentActivity.getSupportFragmentManager()
                    .findFragmentById(R.id.tinetContent);
            // When a fragment sits in R.id.tinetContent, the system delivers the result to that
            // fragment's onRequestPermissionsResult rather than the activity's, so
            // handlePermissionResult has to be called from there.
            if (fragment != null) {
                fragment.requestPermissions(permissions, requestCode);
                return;
            }
        }
        // 默认使用Activity的权限请求
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * 请求权限
     */
    public static void requestPermissions(Activity activity,
                                         String[] permissions,
                                         String message,
                                         int requestCode,
                                         PermissionCallback callback) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Android 6.0以下直接回调成功
            if (callback != null) {
                callback.onPermissionGranted();
            }
            return;
        }

        // 过滤出需要请求的权限
        List<String> permissionsToRequest = new ArrayList<>();
        // Already-granted permissions are dropped; for example, {CAMERA, RECORD_AUDIO} with camera
        // granted requests only RECORD_AUDIO. The dialog appears whenever anything is missing,
        // whatever shouldShowRequestPermissionRationale would say.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission);
            }
        }

        if (!permissionsToRequest.isEmpty()) {
            showPermissionRationaleDialog(activity,
                    permissionsToRequest.toArray(new String[0]),
                    message,
                    requestCode,
                    callback);
        } else {
            // 权限已经授予

            if (callback != null) {
                callback.onPermissionGranted();
            }
        }
    }

    /**
     * 处理权限请求结果
     */
    public static void handlePermissionResult(Activity activity,
                                             int requestCode,
                                             String[] permissions,
                                             int[] grantResults,
                                             PermissionCallback callback) {

        // 检查是否是我们定义的请求码
        if (requestCode != PERMISSION_REQUEST_CAMERA_PHOTO &&
                requestCode != PERMISSION_REQUEST_CAMERA_VIDEO &&
                requestCode != PERMISSION_REQUEST_AUDIO) {
            return;
        }

        // 检查权限结果
        boolean allGranted = true;
        // An empty grantResults array means the request was interrupted, so report denied.
        if (grantResults == null || grantResults.length == 0) {
            if (callback != null) {
                callback.onPermissionDenied();
            }
            return;
        }
        // A single non-granted result makes the whole request count as denied.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }

        // On denial, shouldShowRequestPermissionRationale picks the branch. True means the system
        // will still prompt, so the callback just gets onPermissionDenied. False after a denial
        // means the system will not prompt again, so the settings dialog is shown.
        if (allGranted) {

            if (callback != null) {
                callback.onPermissionGranted();
            }
        } else {
            // 权限被拒绝
            if (shouldShowRequestPermissionRationale(activity, permissions)) {
                // 用户拒绝但可以再次请求

                if (callback != null) {
                    callback.onPermissionDenied();
                }
            } else {
                // 用户永久拒绝，引导用户去设置

                showSettingsDialog(activity, requestCode, callback);
                // This fires right after the settings dialog appears, before the user picks a
                // button. If the user then taps 取消, onPermissionDenied follows, so one result can
                // trigger both callbacks.
                if (callback != null) {
                    callback.onPermissionEnterSetting();
                }
            }
        }
    }

    /**
     * 显示设置对话框
     */
    private static void showSettingsDialog(Activity activity, int requestCode,PermissionCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle("权限设置")
                .setMessage("您已拒绝权限，请在设置中手动开启权限")
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    // Returning from the settings screen lands in onActivityResult with the same
                    // requestCode. No callback fires at that point, so the grant state has to be
                    // read again there, for example with hasPermissions.
                    activity.startActivityForResult(intent, requestCode);
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (callback != null) {
                        callback.onPermissionDenied();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * 权限回调接口
     */
    public interface PermissionCallback {
        /**
         * Called when every requested permission is granted, when none was missing, and always
         * below Android 6.0.
         */
        void onPermissionGranted();

        /**
         * Called on 取消 in either dialog, on an empty result array, or when a denied permission can
         * still be asked again.
         */
        void onPermissionDenied();

        /**
         * Called as soon as the settings dialog is shown.
         */
        void onPermissionEnterSetting();
    }
}
