// Stand-in for FlutterBoost 3.x's container activity FlutterBoostActivity. It stands for a Flutter
// page: it shows the page's url and arguments as plain text, and while it is on top the engine's
// plugins are attached to it, as they are to the real container. Open it with intent(...).
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.idlefish.flutterboost.FlutterBoost;

import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterBoostActivity extends AppCompatActivity {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_URL_PARAM = "url_param";

    public static Intent intent(Context context, String url, Map<String, Object> urlParams) {
        return intent(context, FlutterBoostActivity.class, url, urlParams);
    }

    /** An intent that opens the given container class for the Flutter page url with its arguments. */
    public static Intent intent(Context context, Class<? extends FlutterBoostActivity> container,
                                String url, Map<String, Object> urlParams) {
        Intent intent = new Intent(context, container)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_URL_PARAM, urlParams == null ? new HashMap<String, Object>() : new HashMap<>(urlParams));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText("Flutter page: " + getUrl() + "\narguments: " + getUrlParams());
        setContentView(text);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FlutterEngine engine = FlutterBoost.instance().getEngine();
        if (engine != null) {
            engine.getPlugins().attachToActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        FlutterEngine engine = FlutterBoost.instance().getEngine();
        if (engine != null) {
            engine.getPlugins().detachFromActivity(this);
        }
        super.onDestroy();
    }

    public String getUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getUrlParams() {
        Map<String, Object> params = (Map<String, Object>) getIntent().getSerializableExtra(EXTRA_URL_PARAM);
        return params == null ? new HashMap<String, Object>() : params;
    }
}
