/*
 * Shows a centered text popup with a title, a body and an optional close image. The text comes
 * either from a DeclareEnum or from two strings passed in. initView chooses between them once,
 * during onCreate, and applies the showClose flag at the same time.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.emun.DeclareEnum;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * description：文档协议说明等弹框
 */
public class DeclarePopupWindow extends CenterPopupView {
    private Context mContext;
    private DeclareEnum declareEnum;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_close)
    ImageView imgClose;

    private String title;
    private String content;

    /**
     * Read only in initView, so setShowClose must be called before the popup is created; a later
     * call leaves the close image unchanged. The default of false hides it.
     */
    private boolean showClose = false;

    /**
     * With this constructor the title and content stay null, so initView takes both texts from
     * declareEnum.
     */
    public DeclarePopupWindow(Context context, DeclareEnum declareEnum) {
        super(context);
        this.mContext = context;
        this.declareEnum = declareEnum;
    }

    /**
     * With this constructor declareEnum stays null, so initView shows these strings as given, even
     * when they are empty.
     */
    public DeclarePopupWindow(Context context, String title, String content) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (showClose) {
            imgClose.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden close image takes up no layout space.
            imgClose.setVisibility(View.GONE);
        }

        // If either string is empty, both texts come from declareEnum when one was given;
        // otherwise the given title and content are shown as they are.
        if (declareEnum != null && (TextUtils.isEmpty(title) || TextUtils.isEmpty(content))) {
            tvTitle.setText(declareEnum.getTitle());
            tvContent.setText(declareEnum.getContent());
        } else {
            tvTitle.setText(title);
            tvContent.setText(content);
        }
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.help_popupwindow;
    }

    /**
     * Only img_close is registered, so this switch handles a single id.
     */
    @OnClick({R.id.img_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
        }
    }
}
