/*
 * Bottom popup offering a yes or no choice, where the sex1 icon marks the chosen row and sex2 the
 * other. initView sets the icons from the constructor's boolean. Tapping a row updates the icons,
 * reports the choice to the listener and dismisses.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.lxj.xpopup.core.BottomPopupView;

public class IpDiaryCommentAuthPopupWindow extends BottomPopupView {

    @BindView(R.id.img_yes)
    ImageView imgYes;
    @BindView(R.id.img_no)
    ImageView imgNo;
    @BindView(R.id.rl_yes)
    LinearLayout rlYes;
    @BindView(R.id.rl_no)
    LinearLayout rlNo;
    /**
     * Must not be null, because both row taps call it without a check.
     */
    private onAuthChangedListenner onAuthChangedListenner;
    private boolean defaultChoose = true;


    public IpDiaryCommentAuthPopupWindow(Context context, boolean defaultChoosed, onAuthChangedListenner onAuthChangedListenner) {
        super(context);
        this.onAuthChangedListenner = onAuthChangedListenner;
        this.defaultChoose = defaultChoosed;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_ip_diary_auth_commnet;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Runs once from onCreate, after binding: true marks the yes row and false the no row.
        if (defaultChoose) {
            imgYes.setImageResource(R.drawable.sex1);
            imgNo.setImageResource(R.drawable.sex2);
        }else {
            imgYes.setImageResource(R.drawable.sex2);
            imgNo.setImageResource(R.drawable.sex1);
        }
    }

    @OnClick({R.id.rl_yes, R.id.rl_no})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_yes:
                imgYes.setImageResource(R.drawable.sex1);
                imgNo.setImageResource(R.drawable.sex2);
                // The listener runs before dismiss, getting true for the yes row and false for the
                // no row while the popup is still showing.
                onAuthChangedListenner.onChanged(true);
                dismiss();
                break;
            case R.id.rl_no:
                imgYes.setImageResource(R.drawable.sex2);
                imgNo.setImageResource(R.drawable.sex1);
                onAuthChangedListenner.onChanged(false);
                dismiss();
                break;
        }
    }

    public interface onAuthChangedListenner{
        void onChanged(boolean isChoose);
    }
}
