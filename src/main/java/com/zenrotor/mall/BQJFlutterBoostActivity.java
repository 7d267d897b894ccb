/*
 * Flutter page container that keeps itself registered in ActivityStackManager from onCreate to
 * onDestroy and passes permission results on to EasyPermissions.
 */
package com.zenrotor.mall;

import android.os.Bundle;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.zenrotor.mall.utils.ActivityStackManager;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 承载Flutter页面的容器
 */
public class BQJFlutterBoostActivity extends FlutterBoostActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getAppInstance().addActivity(this);
    }

    /**
     * 权限申请结果交给EasyPermissions，授予后由它再调用插件中@AfterPermissionGranted的方法（定位）
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The plugin is looked up from the FlutterBoost engine on every result rather than held in
        // a field, and it is the receiver whose annotated methods EasyPermissions runs.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,
                FlutterBoost.instance().getEngine().getPlugins().get(BQJCommonMethodPlugin.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStackManager.getAppInstance().removeActivity(this);
    }
}
