/*
 * Changes the six-digit pay password and also handles a forgotten one. When both the phone and
 * authCode extras are non-empty, the old-password step is skipped and the new password is sent
 * with the phone and code; otherwise the user enters the old password, taps next, then enters the
 * new one. Both grid inputs write into one ModifyUserInfoBean that is passed to the presenter. On
 * success the phone verification screen is closed together with this one.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.contact.ModifyPayPasswordView;
import com.zenrotor.mall.module.user.entity.ModifyUserInfoBean;
import com.zenrotor.mall.module.user.presenter.ModifyPayPasswordPresenter;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.utils.KeyboardUtil;
import com.jungly.gridpasswordview.GridPasswordView;

/**
 * 修改支付密码
 * <p>
 * 忘记支付密码也重用页面
 */

public class ModifyPayPasswordActivity extends KBaseActivity<ModifyPayPasswordPresenter>
        implements ModifyPayPasswordView {
    @BindView(R.id.gpv_origin)
    GridPasswordView gpvOrigin;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.gpv_new)
    GridPasswordView gpvNew;
    @BindView(R.id.btn_modify_pay_password)
    Button btnModifyPayPassword;
    @BindView(R.id.ll_origin_pay_password)
    LinearLayout llOriginPayPassword;
    @BindView(R.id.ll_new_pay_password)
    LinearLayout llNewPayPassword;

    /**
     * Collects the old password, the new password and, in the forgot mode, the phone and code
     * across the steps until submit.
     */
    private ModifyUserInfoBean modifyUserInfoBean = new ModifyUserInfoBean();

    /**
     * Non-empty phone and authCode select the forgot mode; empty or null values select the modify
     * mode.
     */
    public static void jumpModifyPayPasswordActivity(Activity activity, String phone, String authCode) {
        Intent intent = new Intent(activity, ModifyPayPasswordActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("authCode", authCode);
        activity.startActivity(intent);
    }

    private String getPhone() {
        return getIntent().getStringExtra("phone");
    }

    private String getAuthCode() {
        return getIntent().getStringExtra("authCode");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_modify_pay_password;
    }

    @Override
    protected void initView() {
        // Both extras must be non-empty for the forgot mode; if either is missing, the
        // old-password step is shown first.
        if (!TextUtils.isEmpty(getPhone()) && !TextUtils.isEmpty(getAuthCode())) {
            initToolBar(true, "忘记支付密码");
            llOriginPayPassword.setVisibility(View.GONE);
            llNewPayPassword.setVisibility(View.VISIBLE);
        } else {
            initToolBar(true, "修改支付密码");
            llOriginPayPassword.setVisibility(View.VISIBLE);
            llNewPayPassword.setVisibility(View.GONE);
        }

        gpvOrigin.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                // Next is enabled only at exactly six digits; deleting one of six disables it
                // again.
                if (psw.length() == 6) {
                    btnNextStep.setEnabled(true);
                } else {
                    btnNextStep.setEnabled(false);
                }
            }

            @Override
            public void onInputFinish(String psw) {
                // The old password is stored only when the grid reports the input finished, not on
                // each keystroke.
                modifyUserInfoBean.setOriginalPassword(psw);
            }
        });


        gpvNew.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                if (psw.length() == 6) {
                    btnModifyPayPassword.setEnabled(true);
                } else {
                    btnModifyPayPassword.setEnabled(false);
                }
            }

            @Override
            public void onInputFinish(String psw) {
                // The new password likewise reaches the bean only once its grid reports the input
                // finished.
                modifyUserInfoBean.setPayPassword(psw);
            }
        });
    }

    @Override
    public ModifyPayPasswordPresenter initPresenter() {
        return new ModifyPayPasswordPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_next_step, R.id.btn_modify_pay_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next_step:
                // Next only swaps the panels; the old password is not checked here and is sent
                // later with the new one.
                llOriginPayPassword.setVisibility(View.GONE);
                llNewPayPassword.setVisibility(View.VISIBLE);
                KeyboardUtil.hideSoftInput(this);
                break;
            case R.id.btn_modify_pay_password:
                KeyboardUtil.hideSoftInput(this);
                // Same mode test as initView: the forgot mode adds code and mobile to the bean and
                // passes false, while the modify mode passes true with the old password already in
                // the bean.
                if (!TextUtils.isEmpty(getPhone()) && !TextUtils.isEmpty(getAuthCode())) {
                    modifyUserInfoBean.setCode(getAuthCode());
                    modifyUserInfoBean.setMobile(getPhone());
                    presenter.modifyPayPassword(modifyUserInfoBean, false);

                } else {
                    presenter.modifyPayPassword(modifyUserInfoBean, true);
                }
                break;
        }
    }

    @Override
    public void modifyPasswordSuccess() {
        // Also finishes VerificationPhoneActivity through the activity stack, so going back does
        // not return to it.
        ActivityStackManager.getAppInstance().finishActivity(VerificationPhoneActivity.class);
        finish();
    }
}
