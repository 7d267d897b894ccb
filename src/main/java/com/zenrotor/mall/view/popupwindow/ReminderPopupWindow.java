/*
 * Shows a centered agree or disagree popup with a title and content supplied by the caller. Its
 * button labels are set in code to Chinese "disagree" and "agree". Agree calls the listener and
 * then dismisses the popup, while disagree only dismisses it. The buttons get rounded backgrounds
 * in one accent color, and the popup is 80% of the screen width and 300 to 400 dp high.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.utils.DisplayUtils;
import com.zenrotor.mall.utils.ScreenUtils;
import com.zenrotor.mall.utils.ShapeUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class ReminderPopupWindow extends CenterPopupView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cacel)
    TextView tvCacel;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    private String content;

    private String title;

    //同意用户协议
    private OnAgreementListener onAgreementListener;

    /**
     * Despite its name, this holds any `Context`; it is used only for the size calculations.
     */
    private Context activity;

    public interface OnAgreementListener {
        void onAgree();
    }

    public ReminderPopupWindow(@NonNull Context context, String title, String content, OnAgreementListener onAgreementListener) {
        super(context);
        this.activity = context;
        this.title = title;
        this.content = content;
        this.onAgreementListener = onAgreementListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // These labels replace any text the layout gives the two buttons.
        tvCacel.setText("不同意");
        tvOpen.setText("同意");
        initView();
    }

    /**
     * ButterKnife attaches this handler to both ids during `bind` in `onCreate`. Disagree does not
     * notify the listener, so a caller learns of that choice only through the dismissal.
     */
    @OnClick({R.id.tv_cacel, R.id.tv_open})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cacel:
                dismiss();
                break;
            case R.id.tv_open:
                onAgreementListener.onAgree();
                dismiss();
                break;
        }
    }

    private void initView() {
        tvTitle.setText(title);
        tvContent.setText(content);
        // The disagree button gets a white fill with a thin stroke in the accent color, and the
        // agree button gets a solid fill in that color; both use a corner value of 13.
        ShapeUtils.shapeFilletStroke(tvCacel, 13, R.color.white, 1, R.color.coloreb6f82);

        ShapeUtils.shapeFillet(tvOpen, 13, R.color.coloreb6f82);
    }


    @Override
    protected int getMaxWidth() {
        return (int) (ScreenUtils.getScreenWidth(activity) * 0.8);
    }

    @Override
    protected int getMaxHeight() {
        return DisplayUtils.dip2px(activity, 400);
    }

    @Override
    public int getMinimumHeight() {
        // Together with `getMaxHeight`, this keeps the popup between 300 and 400 dp high.
        return DisplayUtils.dip2px(activity, 300);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_reminder;
    }
}
