/*
 * Lets a single constructor call choose both the theme resource and the content layout resource.
 */
package com.zenrotor.mall.view.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 指定主题和布局的通用对话框，创建后即可 findViewById
 */
public class BQJBaseDialog extends Dialog {

    public BQJBaseDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }
}
