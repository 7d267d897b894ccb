/*
 * Bottom popup with three exclusive options keyed all, agent_auth and member_auth, shown as rows
 * where sex1 marks the chosen icon and sex2 the others. The constructor's key picks the starting
 * icons in initView. A row tap re-marks the icons, passes the listener a display name with its
 * key, then dismisses.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.lxj.xpopup.core.BottomPopupView;

public class IpDiaryLookAuthPopupWindow extends BottomPopupView {

    @BindView(R.id.ipfb_ppimg1)
    ImageView ipfbPpimg1;
    @BindView(R.id.ipfb_pprl1)
    RelativeLayout ipfbPprl1;
    @BindView(R.id.ipfb_ppimg2)
    ImageView ipfbPpimg2;
    @BindView(R.id.ipfb_pprl2)
    RelativeLayout ipfbPprl2;
    @BindView(R.id.ipfb_ppimg3)
    ImageView ipfbPpimg3;
    @BindView(R.id.ipfb_pprl3)
    RelativeLayout ipfbPprl3;
    private onAuthChangedListenner onAuthChangedListenner;
    /**
     * Holds the constructor's key, which initView matches against the same strings the listener
     * receives.
     */
    private String defaultChoosed;

    public IpDiaryLookAuthPopupWindow(Context context, String defaultChoose, onAuthChangedListenner onAuthChangedListenner) {
        super(context);
        this.onAuthChangedListenner = onAuthChangedListenner;
        this.defaultChoosed = defaultChoose;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_ip_diary_auth_look;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // defaultChoosed must not be null, because a switch on a null String throws
        // NullPointerException; any key other than the three leaves the icons as the layout
        // defines them.
        switch (defaultChoosed) {
            case "all":
                ipfbPpimg1.setImageResource(R.drawable.sex1);
                ipfbPpimg2.setImageResource(R.drawable.sex2);
                ipfbPpimg3.setImageResource(R.drawable.sex2);
                break;
            case "agent_auth":
                ipfbPpimg1.setImageResource(R.drawable.sex2);
                ipfbPpimg2.setImageResource(R.drawable.sex1);
                ipfbPpimg3.setImageResource(R.drawable.sex2);
                break;
            case "member_auth":
                ipfbPpimg1.setImageResource(R.drawable.sex2);
                ipfbPpimg2.setImageResource(R.drawable.sex2);
                ipfbPpimg3.setImageResource(R.drawable.sex1);
                break;
        }
    }


    @OnClick({R.id.ipfb_pprl1, R.id.ipfb_pprl2, R.id.ipfb_pprl3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ipfb_pprl1:
                ipfbPpimg1.setImageResource(R.drawable.sex1);
                ipfbPpimg2.setImageResource(R.drawable.sex2);
                ipfbPpimg3.setImageResource(R.drawable.sex2);
                // The first argument is a display name and the second the key that initView
                // matches, so passing this key back to the constructor marks this row again.
                onAuthChangedListenner.onChanged("全部", "all");
                dismiss();
                break;
            case R.id.ipfb_pprl2:
                ipfbPpimg1.setImageResource(R.drawable.sex2);
                ipfbPpimg2.setImageResource(R.drawable.sex1);
                ipfbPpimg3.setImageResource(R.drawable.sex2);
                onAuthChangedListenner.onChanged("代理", "agent_auth");
                dismiss();
                break;
            case R.id.ipfb_pprl3:
                ipfbPpimg1.setImageResource(R.drawable.sex2);
                ipfbPpimg2.setImageResource(R.drawable.sex2);
                ipfbPpimg3.setImageResource(R.drawable.sex1);
                onAuthChangedListenner.onChanged("会员", "member_auth");
                dismiss();
                break;
        }
    }

    /**
     * onChanged gets the name and key of the tapped row; it must be set, because every row tap
     * calls it without a check.
     */
    public interface onAuthChangedListenner {
        void onChanged(String authName, String authType);
    }
}
