/*
 * Drives the phone verification step. getAuthCode asks the server to send a code, and
 * checkAuthCode checks the code the user entered. getRadomInviteCode fetches an invite code and
 * stores it for getInviteCode. Each request runs asynchronously through ModuleUserApi. Every
 * success handler first returns if view is now null, then treats body code 0 as success and
 * reports it to the view.
 */
package com.zenrotor.mall.module.user.presenter;

import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.VerificationView;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;

/**
 * 验证码校验界面的presenter
 */
public class VerificationPresenter extends KBasePresenter<VerificationView> {

    /**
     * Stays null until getRadomInviteCode gets a code-0 reply or setInviteCode is called.
     */
    private String inviteCode;//邀请人邀请码

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    /**
     * 随机生成1个邀请人邀请码
     */
    public void getRadomInviteCode(String mobile) {
        // Uses the no-argument JsonCallback, so no dialog is shown and a failed request shows no
        // toast; a non-zero code leaves inviteCode unchanged.
        ModuleUserApi.getRegisterInviteCode(mobile, new JsonCallback<BQJResponse<String>>() {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    setInviteCode(response.body().getData());
                }
            }
        });
    }

    public VerificationPresenter(VerificationView view) {
        super(view);
    }

    /**
     * 验证验证码
     */
    public void checkAuthCode(final String phone, final String authCode) {
        // An empty code is rejected with a toast and no request; view must be non-null here
        // because its context is read first.
        if (TextUtils.isEmpty(authCode)) {
            ToastUtils.showShortToast(view.getContext(), "请输入验证码");
            return;
        }
        // Transport and server exceptions are toasted by JsonCallback.onError, while a reply with
        // a non-zero code shows the server's own message.
        ModuleUserApi.checkAuthCode(phone, authCode, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.checkAuthCodeSuccess(authCode);
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 获取验证码接口
     */
    public void getAuthCode(String mobile) {
        // Only the length is checked, so any 11-character string passes and a 10-character one is
        // rejected.
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
            ToastUtils.showShortToast(view.getContext(), "请输入11位手机号码");
            return;
        }
        ModuleUserApi.getAuthCode(mobile, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.sendAuthCodeSuccess();
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    @Override
    protected void init() {

    }
}
