/*
 * A confirm dialog configured through chained setters that store texts and options and return
 * this. onCreate reads those fields when the dialog is first shown. Setters called after that
 * first show therefore do not change what is on screen. The window is made transparent and 80% of
 * the screen width, so the rounded white layout forms the visible card.
 */
package com.zenrotor.mall.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.utils.ScreenUtils;
import com.zenrotor.mall.utils.ShapeUtils;

/**
 * 通用确认框：标题、内容、确定/取消按钮（setSingle(true)时只有确定按钮）。
 * 点击任一按钮先关闭对话框，再回调监听。
 */
public class BQJDialog extends Dialog {

    private String title;
    private String message;
    /**
     * Default button labels, replaced by setYes and setNo.
     */
    private String yes = "确定";
    private String no = "取消";
    /**
     * When true, the No button and the divider between the buttons are hidden.
     */
    private boolean single;
    private OnClickBottomListener onClickBottomListener;

    public interface OnClickBottomListener {
        void onYesClick();

        void onNoClick();
    }

    public BQJDialog(Context context) {
        super(context);
    }

    /**
     * An overload, not an override: a String argument picks this method, which fills
     * tv_bqj_dialog_title instead of setting the window title.
     */
    public BQJDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public BQJDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public BQJDialog setYes(String yes) {
        this.yes = yes;
        return this;
    }

    public BQJDialog setNo(String no) {
        this.no = no;
        return this;
    }

    public BQJDialog setSingle(boolean single) {
        this.single = single;
        return this;
    }

    public BQJDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bqj);
        // Only taps outside are ignored; the back key still cancels by default.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // ScreenUtils' screen width times 0.8; the height wraps the content.
        window.setLayout((int) (ScreenUtils.getScreenWidth(getContext()) * 0.8), android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        ShapeUtils.shapeColorWhiteRadiu10(findViewById(R.id.ll_bqj_dialog));

        TextView tvTitle = findViewById(R.id.tv_bqj_dialog_title);
        TextView tvMessage = findViewById(R.id.tv_bqj_dialog_message);
        TextView tvYes = findViewById(R.id.tv_bqj_dialog_yes);
        TextView tvNo = findViewById(R.id.tv_bqj_dialog_no);
        tvTitle.setText(title);
        // A null or empty title or message hides its view, so a message-only dialog shows no blank
        // title row.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvMessage.setText(message);
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        tvYes.setText(yes);
        tvNo.setText(no);
        tvNo.setVisibility(single ? View.GONE : View.VISIBLE);
        findViewById(R.id.view_bqj_dialog_divider).setVisibility(single ? View.GONE : View.VISIBLE);

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes first, so the listener runs with the dialog already dismissed.
                dismiss();
                // With no listener set, both buttons just close the dialog.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onYesClick();
                }
            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNoClick();
                }
            }
        });
    }
}
