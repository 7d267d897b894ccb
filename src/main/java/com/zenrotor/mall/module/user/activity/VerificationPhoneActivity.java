/*
 * Verifies the user's phone by SMS code before a pay-password reset or a phone change; the "type"
 * extra chooses the header text and the next screen. The presenter sends the code and checks it,
 * then calls back sendAuthCodeSuccess, which starts a 60-second countdown, or
 * checkAuthCodeSuccess, which navigates onward. Two radio buttons set hasInviteCode, which decides
 * whether the Next button needs a typed code; picking "none" also asks the presenter for a random
 * invite code.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.contact.VerificationView;
import com.zenrotor.mall.module.user.presenter.VerificationPresenter;
import com.zenrotor.mall.utils.CommonUtils;
import com.zenrotor.mall.utils.CountDownTimeUtils;
import com.zenrotor.mall.utils.KeyboardUtil;

public class VerificationPhoneActivity extends KBaseActivity<VerificationPresenter> implements VerificationView {

    /**
     * While true, Next is enabled only when the code field is non-empty; while false, Next is
     * always enabled.
     */
    private boolean hasInviteCode = true;

    /**
     * These are the two type values compared in initView and checkAuthCodeSuccess.
     */
    public static final String RESET_PAY_PASSWORD = "reset_pay_password";
    public static final String CHANGE_PHONE = "change_phone";

    /**
     * The phone and type travel as extras and are read back from the intent on every access, never
     * cached.
     */
    public static void jumpVerificationPhoneActivity(Activity activity, String phone, String type) {
        Intent intent = new Intent(activity, VerificationPhoneActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    private String getPhone() {
        return getIntent().getStringExtra("phone");
    }

    private String getType() {
        return getIntent().getStringExtra("type");
    }

    @BindView(R.id.tv_left_title)
    TextView tvLeftTitle;
    @BindView(R.id.tv_current_phone)
    TextView tvCurrentPhone;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.tv_get_auth_code)
    TextView tvGetAuthCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.rg_invite_code)
    RadioGroup rgInviteCode;
    @BindView(R.id.rb_invite_code)
    RadioButton rbInviteCode;
    @BindView(R.id.rb_none_invite_code)
    RadioButton rbNoneInviteCode;
    @BindView(R.id.ll_invite_code)
    LinearLayout llInviteCode;
    @BindView(R.id.view_invite_code_bottom_line)
    View viewInviteCodeBottomLine;

    CountDownTimeUtils mCountDownTimerUtils;

    @Override
    protected void initView() {
        // Both known types hide the radio group (INVISIBLE keeps its space) and show the masked
        // phone with a different prefix; any other type leaves the header untouched.
        switch (getType()) {
            case RESET_PAY_PASSWORD:
                initToolBar(true,"验证手机");
                rgInviteCode.setVisibility(View.INVISIBLE);
                tvCurrentPhone.setText("您的账户手机号码：" + CommonUtils.getStarMobile(getPhone()));
                break;
            case CHANGE_PHONE:
                initToolBar(true,"验证手机");
                rgInviteCode.setVisibility(View.INVISIBLE);
                tvCurrentPhone.setText("您正在更换手机号：" + CommonUtils.getStarMobile(getPhone()));
                break;
        }

        // The soft keyboard is hidden whenever the code field loses focus.
        etAuthCode.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                // 此处为失去焦点时的处理内容
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        });

        // The Next button state is recomputed on every edit of the code field.
        etAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {
                changeButtonStatus();

            }
        });

        // The two radio buttons are made exclusive by hand: each unchecks the other. Only the
        // isChecked branch does work, so the callback fired by setChecked(false) on the other
        // button does nothing.
        rbInviteCode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    hasInviteCode = true;
                    rbNoneInviteCode.setChecked(false);
                    llInviteCode.setVisibility(View.VISIBLE);
                    viewInviteCodeBottomLine.setVisibility(View.VISIBLE);
                    changeButtonStatus();
                }
            }
        });

        rbNoneInviteCode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    hasInviteCode = false;
                    rbInviteCode.setChecked(false);
                    llInviteCode.setVisibility(View.GONE);
                    viewInviteCodeBottomLine.setVisibility(View.GONE);
                    // Requests a random invite code for this phone whenever "none" is chosen.
                    presenter.getRadomInviteCode(getPhone());
                    changeButtonStatus();
                }
            }
        });
    }

    @Override
    public VerificationPresenter initPresenter() {
        return new VerificationPresenter(this);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_verification_phone;
    }

    @OnClick({ R.id.tv_get_auth_code, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_auth_code:// 获取验证码
                // The countdown starts only when the presenter reports that the code was sent.
                presenter.getAuthCode(getPhone());
                break;
            case R.id.btn_next: // 下一步
                presenter.checkAuthCode(getPhone(), etAuthCode.getText().toString());
                break;
        }
    }

    @Override
    public void sendAuthCodeSuccess() {
        // The countdown runs 60000 ms in 1000 ms ticks, which is 60 one-second steps, and is tied
        // to the get-code text view.
        mCountDownTimerUtils = new CountDownTimeUtils(tvGetAuthCode, 60000, 1000);
        mCountDownTimerUtils.start();
    }


    @Override
    public void checkAuthCodeSuccess(String atuhCode) {
        // The keyboard is hidden before leaving the screen. Only the pay-password route receives
        // the verified code, and an unrecognised type navigates nowhere.
        if (KeyboardUtil.isShowSoftInput(this)) {
            KeyboardUtil.hideSoftInput(this);
        }

        if (CHANGE_PHONE.equals(getType())) {
            ChangePhoneActivity.jumpChangePhoneActivity(this);
        } else if (RESET_PAY_PASSWORD.equals(getType())) {
            ModifyPayPasswordActivity.jumpModifyPayPasswordActivity(this, getPhone(), atuhCode);
        }
    }

    /**
     * For example, with hasInviteCode true and an empty field, Next is disabled with yuanjiaobtn2;
     * after typing "1234" it is enabled with yuanjiaobtn1; with hasInviteCode false it is enabled
     * regardless of the text.
     */
    private void changeButtonStatus() {
        if (hasInviteCode) {
            if ("".equals(etAuthCode.getText().toString())) {
                btnNext.setBackgroundResource(R.drawable.yuanjiaobtn2);
                btnNext.setEnabled(false);
            } else {
                btnNext.setBackgroundResource(R.drawable.yuanjiaobtn1);
                btnNext.setEnabled(true);
            }

        } else {
            btnNext.setBackgroundResource(R.drawable.yuanjiaobtn1);
            btnNext.setEnabled(true);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown and drops the reference when the screen is destroyed.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
    }
}
