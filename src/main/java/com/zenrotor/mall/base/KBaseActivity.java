/*
 * Base for activities that follow one fixed setup order in onCreate: optional fullscreen flags,
 * the layout, ButterKnife binding, the presenter, and then initView() and initData(). This order
 * lets both hooks use the bound views and the presenter. Every instance is registered with
 * ActivityStackManager on create and removed on destroy. On destroy the presenter is also detached
 * and the view bindings are released.
 */
package com.zenrotor.mall.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zenrotor.mall.R;
import com.zenrotor.mall.utils.ActivityStackManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity基类：设置布局、绑定控件、创建Presenter，然后调用initView()和initData()
 */
public abstract class KBaseActivity<P extends BasePresenter> extends AppCompatActivity {
    protected P presenter;
    protected Context mContext;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityStackManager.getAppInstance().addActivity(this);
        // Fullscreen has to be set before setContentView. From API 21 the layout also extends
        // under the status bar while keeping stable insets.
        if (isUseFullScreenMode()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= 21) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
        setContentView(setLayoutId());
        // Binding has to follow setContentView, because ButterKnife looks up views in the layout
        // that was just set.
        unbinder = ButterKnife.bind(this);
        // initPresenter may return null for pages that have no presenter; onDestroy checks for
        // that.
        presenter = initPresenter();
        initView();
        initData();
    }

    /**
     * 是否使用全屏模式
     */
    protected boolean isUseFullScreenMode() {
        return false;
    }

    protected abstract int setLayoutId();

    protected abstract void initView();

    protected void initData() {
    }

    public abstract P initPresenter();

    public Context getContext() {
        return this;
    }

    /**
     * 初始化标题栏
     *
     * @param showBack 是否显示返回按钮
     * @param title    标题
     */
    protected void initToolBar(boolean showBack, String title) {
        // Both views are optional; a layout without tv_title or tool_bar is simply skipped here.
        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        Toolbar toolbar = findViewById(R.id.tool_bar);
        if (toolbar != null) {
            // The toolbar's own title is emptied so that only the tv_title text shows.
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(showBack);
            }
            // The navigation (back) icon closes this page.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        ActivityStackManager.getAppInstance().removeActivity(this);
    }
}
