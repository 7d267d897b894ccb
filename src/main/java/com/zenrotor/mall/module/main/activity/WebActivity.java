/*
 * Shows one web page in a WebView under a toolbar. jumpWebActivity puts the title and URL into the
 * intent extras; initView reads the title and sets up the WebView, and initData loads the URL.
 * Back presses first step through the page history, and the WebView is destroyed with the
 * activity.
 */
package com.zenrotor.mall.module.main.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.BasePresenter;
import com.zenrotor.mall.base.KBaseActivity;

/**
 * H5 page (agreements, policies) under a toolbar carrying the given title; links open in the same view.
 */
public class WebActivity extends KBaseActivity<BasePresenter> {
    private WebView webView;

    /**
     * The extras "title" and "url" are the only input; no FLAG_ACTIVITY_NEW_TASK is added, so
     * context is expected to be an Activity.
     */
    public static void jumpWebActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        // A missing "title" extra passes null to the toolbar.
        initToolBar(true, getIntent().getStringExtra("title"));
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing each link to another app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        // With no "url" extra nothing is loaded and the page stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public BasePresenter initPresenter() {
        // This page has no presenter, so it returns null.
        return null;
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first; only when there is none left does the activity
        // close.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is destroyed before super.onDestroy, and the null check covers an
            // activity that closes before initView assigned it.
            webView.destroy();
        }
        super.onDestroy();
    }
}
