/*
 * Sets up a withdrawal account in two steps. First the user enters an SMS code and a real name and
 * agrees to a personal-information notice; then the user enters a six-digit payment password and
 * submits. The openId, nickname, avatar and phone arrive as intent extras from the jump method and
 * are read back by the private getters. The two steps are two layouts switched by visibility, and
 * onBackPressed goes back from step two to step one before it leaves the screen. The presenter
 * sends the code and binds the account, then calls back either to start a 60-second resend
 * countdown or to finish the screen.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.contact.BindWithDrawAccountView;
import com.zenrotor.mall.module.user.presenter.BindWithDrawAccountPresenter;
import com.zenrotor.mall.utils.CommonUtils;
import com.zenrotor.mall.utils.CountDownTimeUtils;
import com.zenrotor.mall.utils.KeyboardUtil;
import com.zenrotor.mall.view.popupwindow.ReminderPopupWindow;
import com.jungly.gridpasswordview.GridPasswordView;
import com.lxj.xpopup.XPopup;

public class BindWithDrawAccountActivity extends KBaseActivity<BindWithDrawAccountPresenter>  implements BindWithDrawAccountView {
    @BindView(R.id.tv_current_phone)
    TextView tvCurrentPhone;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.tv_get_auth_code)
    TextView tvGetAuthCode;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.gpv_pay_password)
    GridPasswordView gpvPayPassword;
    @BindView(R.id.btn_bind_with_draw_account)
    Button btnBindWithDrawAccount;
    @BindView(R.id.ll_auth_code_and_real_name)
    LinearLayout llAuthCodeAndRealName;
    @BindView(R.id.ll_pay_password)
    LinearLayout llPayPassword;
    /**
     * Holds the password only after the grid reports that input is finished; it starts empty.
     */
    private String payPassword = "";

    /**
     * Countdown shown on the get-code text; a new one is created for each successful send and
     * cancelled in onDestroy.
     */
    CountDownTimeUtils mCountDownTimerUtils;

    /**
     * The extra keys here must match the ones the getters below read, including the spelling
     * "nikeName".
     */
    public static void jumpBindWithDrawAccountActivity(Activity activity, String openId, String nickName,
                                                       String wechatAvator, String phone) {
        Intent intent = new Intent(activity, BindWithDrawAccountActivity.class);
        intent.putExtra("openId", openId);
        intent.putExtra("nikeName", nickName);
        intent.putExtra("wechatAvator", wechatAvator);
        intent.putExtra("phone", phone);
        activity.startActivity(intent);
    }


    private String getOpenId() {
        return getIntent().getStringExtra("openId");
    }

    private String getNickName() {
        return getIntent().getStringExtra("nikeName");
    }

    private String getWechatAcator() {
        return getIntent().getStringExtra("wechatAvator");
    }

    private String getPhone() {
        return getIntent().getStringExtra("phone");
    }


    /**
     * Enables Next only when both the code and the name are non-empty; for example, a code with a
     * blank name keeps it disabled. The else-if branch covers every other case.
     */
    private void btnStatusChanged() {
        String authCode = etAuthCode.getText().toString();
        String realName = etRealName.getText().toString();
        if (!"".equals(authCode) && !"".equals(realName)) {
            btnNext.setEnabled(true);
        } else if ("".equals(authCode) || "".equals(realName)) {
            btnNext.setEnabled(false);
        }
    }

    @Override
    protected void initView() {
        initToolBar(true, "设置提现账户");
        // Shows the phone number from the intent in starred form through
        // CommonUtils.getStarMobile.
        tvCurrentPhone.setText(CommonUtils.getStarMobile(getPhone()));
        etAuthCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Hides the soft keyboard when this field loses focus.
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView()
                            .getWindowToken(), 0);
                }
            }
        });

        etRealName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView()
                            .getWindowToken(), 0);
                }
            }
        });

        // Both watchers check the Next button again on each edit, so it follows the current
        // contents of the fields.
        etRealName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnStatusChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                btnStatusChanged();
            }
        });

        etAuthCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnStatusChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                btnStatusChanged();
            }
        });

        gpvPayPassword.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                // The submit button is enabled at exactly six characters only; deleting down to
                // five or fewer disables it again.
                if (psw.length() == 6) {
                    btnBindWithDrawAccount.setEnabled(true);
                } else {
                    btnBindWithDrawAccount.setEnabled(false);
                }
            }

            @Override
            public void onInputFinish(String psw) {
                // Stores the finished password for the submit call.
                payPassword = psw;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bind_with_draw;
    }

    @Override
    public BindWithDrawAccountPresenter initPresenter() {
        return new BindWithDrawAccountPresenter(this);
    }

    @OnClick({R.id.tv_get_auth_code, R.id.btn_next, R.id.btn_bind_with_draw_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_auth_code:
                // Requests a code for the phone number from the intent, not a number typed on this
                // screen.
                presenter.getAuthCode(getPhone());
                break;
            case R.id.btn_next:
                // Closes the keyboard before the notice popup appears.
                if (KeyboardUtil.isShowSoftInput(BindWithDrawAccountActivity.this)) {
                    KeyboardUtil.hideSoftInput(BindWithDrawAccountActivity.this);
                }
                ReminderPopupWindow popupWindow = new ReminderPopupWindow(BindWithDrawAccountActivity.this, "个人信息收集使用说明", getResources().getString(R.string.user_info_reminder_with_draw), new ReminderPopupWindow.OnAgreementListener() {
                    @Override
                    public void onAgree() {
                        // Switches from step one to the password step once the notice is accepted.
                        llAuthCodeAndRealName.setVisibility(View.GONE);
                        llPayPassword.setVisibility(View.VISIBLE);
                    }
                });
                // The notice cannot be closed by tapping outside it or pressing back, so step two
                // can only be reached through onAgree.
                new XPopup.Builder(BindWithDrawAccountActivity.this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(popupWindow).show();
                break;
            case R.id.btn_bind_with_draw_account:
                // Sends all the inputs together with the account details passed in through the
                // intent.
                presenter.bindWithDrawAccount(getPhone(), etAuthCode.getText().toString(), etRealName.getText().toString(), payPassword, getOpenId(), getWechatAcator(), getNickName());
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // From step one, back leaves the screen; from step two, it returns to step one and stays
        // here. super.onBackPressed is not called.
        if (llAuthCodeAndRealName.getVisibility() == View.VISIBLE && llPayPassword.getVisibility() == View.GONE) {
            finish();
        } else if (llAuthCodeAndRealName.getVisibility() == View.GONE && llPayPassword.getVisibility() == View.VISIBLE) {
            llPayPassword.setVisibility(View.GONE);
            llAuthCodeAndRealName.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void sendAuthCodeSuccess() {
        // Counts 60000 ms in 1000 ms steps, which is a 60-second countdown on the get-code text.
        mCountDownTimerUtils = new CountDownTimeUtils(tvGetAuthCode, 60000L, 1000L);
        mCountDownTimerUtils.start();
    }

    @Override
    public void bindWithDrawAccountSuccess() {
        // Closes the screen once the presenter reports that the account is bound.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so it stops updating the text after the screen is destroyed.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
    }
}
