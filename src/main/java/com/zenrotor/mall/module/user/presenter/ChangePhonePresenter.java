/*
 * Changes the member's phone number in two steps. getAuthCode requests a verification code for the
 * new number, then changePhone sends the number and code for the stored member id. Outcomes reach
 * ChangePhoneView only on response code 0; other codes show the server's message.
 */
package com.zenrotor.mall.module.user.presenter;

import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.ChangePhoneView;
import com.zenrotor.mall.module.user.entity.ModifyUserInfoBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;

public class ChangePhonePresenter extends KBasePresenter<ChangePhoneView> {

    public ChangePhonePresenter(ChangePhoneView v) {
        super(v);
    }

    @Override
    protected void init() {
    }

    /**
     * newPhone is sent with no local check here; the 11-character rule is applied only in
     * changePhone.
     */
    public void getAuthCode(String newPhone) {
        ModuleUserApi.getAuthCode(newPhone,
                new DialogCallback<BQJResponse<Object>>(view.getContext()) {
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

    public void changePhone(String newPhone, String authCode) {
        // A number that is null, empty, or not exactly 11 characters long is refused before the
        // code is checked.
        if (TextUtils.isEmpty(newPhone) || newPhone.length() != 11) {
            ToastUtils.showShortToast(view.getContext(), "请输入11位新手机号码");
            return;
        }
        if (TextUtils.isEmpty(authCode)) {
            ToastUtils.showShortToast(view.getContext(), "请输入验证码");
            return;
        }
        // Only mobile and code are set on the bean, and it is sent with the member id through
        // ModuleUserApi.modifyPassword.
        ModifyUserInfoBean modifyUserInfoBean = new ModifyUserInfoBean();
        modifyUserInfoBean.setMobile(newPhone);
        modifyUserInfoBean.setCode(authCode);
        ModuleUserApi.modifyPassword(BQJSPUtils.getMemberId(view.getContext()), modifyUserInfoBean,
                new DialogCallback<BQJResponse<Object>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<Object>> response) {
                        if (view == null) {
                            return;
                        }
                        if (response.body().getCode() == 0) {
                            // On success a fixed text is shown instead of the server's message,
                            // and then the view is told.
                            ToastUtils.showShortToast(view.getContext(), "手机号码更换成功，请重新登录！");
                            view.changePhoneSuccess();
                        } else {
                            ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                        }
                    }
                });
    }
}
