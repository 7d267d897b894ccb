/*
 * Shows a bottom sheet with a single comment field whose hint comes from the caller, and returns
 * the typed text through OnSubmitResult when submit is tapped.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.utils.ShapeUtils;
import com.lxj.xpopup.core.BottomPopupView;

public class CommentPopupWindow extends BottomPopupView {

    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    private String mHintText;
    private OnSubmitResult mOnSubmitResult;

    public CommentPopupWindow(@NonNull Context context, String hintText, OnSubmitResult onSubmitResult) {
        super(context);
        mHintText = hintText;
        mOnSubmitResult = onSubmitResult;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // An empty hint falls back to the built-in prompt. isEmpty is called on the hint, so it
        // must not be null.
        etComment.setHint(mHintText.isEmpty() ? "请输入您的评论" : mHintText);
        // Gives the edit area a filled background with radius 20.
        ShapeUtils.shapeFillet(llEdit,20,R.color.coloreeeeee);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_comment;
    }

    @OnClick({R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // The sheet is dismissed before the callback runs. The text is passed as typed,
                // even when empty.
                dismiss();
                mOnSubmitResult.onSubmit(etComment.getText().toString());
                break;
        }
    }

    public interface OnSubmitResult {
        void onSubmit(String content);
    }
}
