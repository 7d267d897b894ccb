/*
 * Bottom popup whose title and content are fixed at construction and written to the views in
 * onCreate. Both the confirm button and the close icon only dismiss it.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 底部弹窗，展示标题和说明内容
 */
public class OrderConfirmDescPopupWindow extends BottomPopupView {
    private String mTitle;
    private String mContent;

    public OrderConfirmDescPopupWindow(Context context, String title, String content) {
        super(context);
        this.mTitle = title;
        this.mContent = content;
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_i_know)
    Button btnIKnow;
    @BindView(R.id.img_close)
    ImageView imgClose;

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before initView, which writes to tvTitle and tvContent.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.btn_i_know, R.id.img_close})
    public void onClick() {
        dismiss();
    }


    private void initView() {
        tvTitle.setText(mTitle);
        tvContent.setText(mContent);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_post_fee_desc;
    }
}
