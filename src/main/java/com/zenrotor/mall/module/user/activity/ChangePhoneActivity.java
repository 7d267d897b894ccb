/*
 * Lets a signed-in user replace their phone number: they type a new 11-digit number, request a
 * verification code, type the code, and submit both. Text watchers keep the submit button enabled
 * only while both fields hold text. The presenter does the network work and calls back
 * sendAuthCodeSuccess, which starts a countdown on the code button, and changePhoneSuccess once
 * the change is accepted. Success ends the session: stored preferences are wiped, the Flutter side
 * is told the token is invalid, and the user is sent to the login page.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.BQJMethodChannel;
import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.contact.ChangePhoneView;
import com.zenrotor.mall.module.user.presenter.ChangePhonePresenter;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.utils.CountDownTimeUtils;
import com.zenrotor.mall.utils.KeyboardUtil;
import com.zenrotor.mall.utils.LoginManager;
import com.zenrotor.mall.utils.ToastUtils;

public class ChangePhoneActivity extends KBaseActivity<ChangePhonePresenter> implements ChangePhoneView {

    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.tv_get_auth_code)
    TextView tvGetAuthCode;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Created only when a code send succeeds, so it stays null until then. onDestroy cancels it so
     * the countdown stops with the screen.
     */
    CountDownTimeUtils mCountDownTimerUtils;

    /**
     * Static entry point; it puts no extras on the intent because this screen reads nothing from
     * it.
     */
    public static void jumpChangePhoneActivity(Activity activity) {
        Intent mIntent = new Intent(activity, ChangePhoneActivity.class);
        activity.startActivity(mIntent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_change_phone;
    }

    /**
     * Drives the submit button's background and enabled state from the field contents. With a new
     * phone and a code both typed, it switches to yuanjiaobtn1 and enables the button; if either
     * is empty, it switches to yuanjiaobtn2 and disables it. Only emptiness is checked, so a
     * 5-digit phone with any code still enables the button; the 11-digit rule appears only when
     * requesting a code.
     */
    private void btnStatusChanged() {
        String authCode = etAuthCode.getText().toString();
        String imgAuthCode = etAuthCode.getText().toString();
        String phone = etNewPhone.getText().toString();
        if (!"".equals(authCode) && !"".equals(imgAuthCode) &&!"".equals(phone)) {
            btnNext.setBackgroundResource(R.drawable.yuanjiaobtn1);
            btnNext.setEnabled(true);
        }else if("".equals(authCode) || "".equals(imgAuthCode) ||"".equals(phone)){
            btnNext.setBackgroundResource(R.drawable.yuanjiaobtn2);
            btnNext.setEnabled(false);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        initToolBar(true, "更改手机号");
        // Hides the keyboard whenever either field loses focus. It uses the decor view's window
        // token, so it does not depend on which view held input.
        etAuthCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });
        etNewPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });
        // Each edit re-evaluates the button from both callbacks; the check reads only the current
        // text, so running it twice gives the same result.
        etAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnStatusChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                btnStatusChanged();
            }
        });
        etNewPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnStatusChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                btnStatusChanged();
            }
        });
    }

    @Override
    public ChangePhonePresenter initPresenter() {
        return new ChangePhonePresenter(this);
    }

    @OnClick({R.id.tv_get_auth_code, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            // 发送验证码
            case R.id.tv_get_auth_code:
                String phone = etNewPhone.getText().toString();
                // Rejects empty input or any length other than 11; for example, a 10-digit number
                // shows the toast and no request is sent. Characters are not checked for digits
                // here.
                if(TextUtils.isEmpty(phone) || phone.length() != 11){
                    ToastUtils.showShortToast(this, "请输入11位手机号码");
                    return;
                }
                presenter.getAuthCode(phone);
                break;
            case R.id.btn_next:
                // Closes the soft keyboard first if it is open, then passes both raw field strings
                // to the presenter.
                if (KeyboardUtil.isShowSoftInput(this))
                    KeyboardUtil.hideSoftInput(this);
                presenter.changePhone(etNewPhone.getText().toString(),etAuthCode.getText().toString());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
    }

    @Override
    public void sendAuthCodeSuccess() {
        // The countdown starts only from this presenter callback, not on tap, so a request that
        // never succeeds does not start the timer.
        mCountDownTimerUtils = new CountDownTimeUtils(tvGetAuthCode, 60000, 1000);
        mCountDownTimerUtils.start();
    }

    @Override
    public void changePhoneSuccess() {
        // Changing the phone ends the current login: other activities are finished, all stored
        // preferences are cleared, Flutter is notified that the token is no longer valid, and the
        // login page is opened.
        ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
        SharedPreferencesHelper.getInstance(this).clear();
        BQJMethodChannel.getInstance().nativeInvokeFlutterInvalidToken();
        LoginManager.jumpLoginPage(this);
    }
}
