package com.zenrotor.mall;

import android.os.Bundle;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.zenrotor.mall.utils.ActivityStackManager;

/**
 * 承载Flutter页面的容器
 */
public class BQJFlutterBoostActivity extends FlutterBoostActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getAppInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStackManager.getAppInstance().removeActivity(this);
    }
}
