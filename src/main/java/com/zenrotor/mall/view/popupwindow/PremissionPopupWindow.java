/*
 * Shows a centred popup with a caller-given title and text and two actions. The base popup
 * inflates the layout named by getImplLayoutId before onCreate runs, which is why the views can be
 * looked up there. Title and text are fixed at construction, and each button ends by dismissing
 * the popup.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenrotor.mall.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 权限说明弹框: why a permission is needed (title and text), shown after it was denied. "去设置"
 * opens this app's settings page, where the permission can be granted; "取消" only closes.
 */
public class PremissionPopupWindow extends CenterPopupView {

    /**
     * Fixed at construction and written into the layout once, in onCreate.
     */
    private final String title;
    private final String content;

    public PremissionPopupWindow(@NonNull Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_premission;
    }

    @Override
    protected void onCreate() {
        // The base class must finish its own setup first, because the lookups below assume the
        // layout is already inflated.
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_go_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The data URI has the form package:<app package>, which the settings action needs
                // in order to open this app's page.
                getContext().startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getContext().getPackageName(), null)));
                dismiss();
            }
        });
    }
}
