/*
 * Shows a centered popup from `dialog_search_egg_out` whose only wired control is a close image
 * that dismisses it. `SearchEggAnimPopupWindow` opens it when its code is 30039.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.lxj.xpopup.core.CenterPopupView;

public class SearchEggOutPopupWindow extends CenterPopupView {
    @BindView(R.id.img_close)
    ImageView imgClose;

    public SearchEggOutPopupWindow(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding is needed here only so the `@OnClick` handler gets attached to `img_close`.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.img_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_search_egg_out;
    }
}
