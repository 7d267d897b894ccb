/*
 * Hosts a web chat page inside OnlineFragment. A non-empty url extra replaces the built-in
 * default, and the chosen URL reaches the fragment through its arguments bundle. The activity
 * registers with ActivityStackManager when created and unregisters when destroyed.
 */
package com.zenrotor.mall.module.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.fragment.OnlineFragment;
import com.zenrotor.mall.utils.ActivityStackManager;

public class V5ClientWebActivity extends AppCompatActivity {
    private static final String DEFAULT_URL = "https://webchat-sh.clink.cn/chat.html?accessId=YOUR_ACCESS_ID&language=zh_CN";
    /**
     * Keeps the default unless processIntent finds a non-empty url extra.
     */
    private String mUrl = DEFAULT_URL;

    public static void jumpV5ClientWebActivity(Context activity, String url) {
        Intent intent = new Intent(activity, V5ClientWebActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getAppInstance().addActivity(this);
        setContentView(R.layout.activity_v5_webview);

        processIntent(); //处理启动参数

        // On recreation the fragment manager restores the existing fragment, so adding another
        // would create a duplicate.
        if (savedInstanceState == null) {
            loadOnlineFragment();
        }
    }

    private void processIntent() {
        if(null != getIntent()){
            if (getIntent().hasExtra("url")) {
                String url = getIntent().getStringExtra("url");
                if (null != url  && !url.isEmpty()){
                    mUrl = url;
                }
            }
        }
    }

    private void loadOnlineFragment() {
        // Create new fragment and transaction
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        OnlineFragment fragment = new OnlineFragment();
        Bundle args = new Bundle();
        args.putString("url",mUrl);
        fragment.setArguments(args);
        // Add the fragment into the container
        transaction.add(R.id.tinetContent,fragment,getPackageName());
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStackManager.getAppInstance().removeActivity(this);
    }
}
