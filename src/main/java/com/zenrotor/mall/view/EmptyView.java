/*
 * Placeholder view for empty lists that shows a logo, an optional title, a description and an
 * action button from the view_empty layout. The inflated layout fills this RelativeLayout. The
 * setters only show a text element when given non-empty text; otherwise the layout's default
 * visibility applies. Button taps go to an optional OnBtnClickListenner, and Builder chains the
 * setters on one instance.
 */
package com.zenrotor.mall.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrotor.mall.R;

public class EmptyView extends RelativeLayout {
    private Context mContext;
    private OnBtnClickListenner onBtnClickListenner;
    private ImageView imgEmpty;
    private TextView tvTitle;
    private TextView tvDesc;
    private TextView btnJump;


    public EmptyView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflating with a null parent drops the root's layout attributes, so explicit
        // MATCH_PARENT params are set before addView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_empty, null);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        imgEmpty = view.findViewById(R.id.img_empty);
        tvTitle = view.findViewById(R.id.tv_title);
        tvDesc = view.findViewById(R.id.tv_desc);
        btnJump = view.findViewById(R.id.btn_empty);
        btnJump.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it can be set before or after the view is
                // built.
                if (onBtnClickListenner != null) {
                    onBtnClickListenner.onClick();
                }
            }
        });
        addView(view);
    }

    public void setEmptyLogo(int logo) {
        imgEmpty.setImageResource(logo);
    }

    public void setTitle(String title) {
        // Null or empty text leaves the title as it was instead of hiding it. A title, once shown,
        // stays visible.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
    }

    public void setDesc(String desc) {
        // Same rule as setTitle: an empty description changes nothing.
        if (!TextUtils.isEmpty(desc)) {
            tvDesc.setText(desc);
            tvDesc.setVisibility(View.VISIBLE);
        }
    }

    public void setBtnJump(String btnText) {
        // Empty button text leaves the button's text, visibility and enabled state unchanged.
        if (!TextUtils.isEmpty(btnText)) {
            btnJump.setText(btnText);
            btnJump.setVisibility(View.VISIBLE);
            btnJump.setEnabled(true);
        }
    }

    public void setOnBtnClickListenner(OnBtnClickListenner onBtnClickListenner) {
        this.onBtnClickListenner = onBtnClickListenner;
    }

    public interface OnBtnClickListenner {
        void onClick();
    }


    /**
     * Every builder method acts on the single EmptyView made in the constructor. build() returns
     * that same instance each time it is called.
     */
    public static class Builder {
        private EmptyView emptyView;

        public Builder(Context context) {
            emptyView = new EmptyView(context);
        }

        public Builder logo(int logo) {
            emptyView.setEmptyLogo(logo);
            return this;
        }

        public Builder title(String title) {
            emptyView.setTitle(title);
            return this;
        }

        public Builder desc(String desc) {
            emptyView.setDesc(desc);
            return this;
        }

        public Builder btnText(String btnText) {
            emptyView.setBtnJump(btnText);
            return this;
        }

        public Builder btnClick(OnBtnClickListenner onBtnClickListenner) {
            emptyView.setOnBtnClickListenner(onBtnClickListenner);
            return this;
        }

        public EmptyView build() {
            return emptyView;
        }
    }
}
