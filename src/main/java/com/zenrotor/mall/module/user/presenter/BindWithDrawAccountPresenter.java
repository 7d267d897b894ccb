/*
 * Binds a withdrawal account for the stored member id. It sends a phone number, verification code,
 * real name, payment password and WeChat profile fields to the server, and it can also request a
 * verification code for a phone number. The bind runs local checks first and tells
 * BindWithDrawAccountView of success only on response code 0.
 */
package com.zenrotor.mall.module.user.presenter;

import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.BindWithDrawAccountView;
import com.zenrotor.mall.module.user.entity.ModifyUserInfoBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;

public class BindWithDrawAccountPresenter extends KBasePresenter<BindWithDrawAccountView> {

    public BindWithDrawAccountPresenter(BindWithDrawAccountView v) {
        super(v);
    }

    @Override
    protected void init() {
    }

    /**
     * 绑定提现账户
     *
     * @param bindPhone   手机号
     * @param authCode    验证码
     * @param realName    真实姓名
     * @param bindPwd     支付密码
     * @param wxOpendId   微信openId
     * @param wxHeadImg   微信头像
     * @param wxNickName  微信昵称
     */
    public void bindWithDrawAccount(String bindPhone, String authCode, String realName, String bindPwd, String wxOpendId, String wxHeadImg, String wxNickName) {
        // Checks run in the order code, name, then password, and stop at the first failure.
        // bindPhone and the three WeChat values are not checked and are sent as given.
        if (TextUtils.isEmpty(authCode)) {
            ToastUtils.showShortToast(view.getContext(), "请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.showShortToast(view.getContext(), "请输入真实姓名");
            return;
        }

        // Only the length is checked, so exactly six characters of any kind pass. Null or empty
        // input fails before the length is read.
        if (TextUtils.isEmpty(bindPwd) || bindPwd.length() != 6) {
            ToastUtils.showShortToast(view.getContext(), "请输入6位数字支付密码");
            return;
        }

        // The bind reuses ModifyUserInfoBean and fills only the fields set here.
        ModifyUserInfoBean bean = new ModifyUserInfoBean();
        bean.setMobile(bindPhone);
        bean.setCode(authCode);
        bean.setRealname(realName);
        bean.setPayPassword(bindPwd);
        bean.setWeixin(wxOpendId);
        bean.setImgWechat(wxHeadImg);
        bean.setNicknameWechat(wxNickName);
        ModuleUserApi.bindWithDrawAccount(BQJSPUtils.getMemberId(view.getContext()), bean,
                new DialogCallback<BQJResponse<Object>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<Object>> response) {
                        if (view == null) {
                            return;
                        }
                        // The server's message is shown for every response, and only code 0 moves
                        // the view on.
                        ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                        if (response.body().getCode() == 0) {
                            view.bindWithDrawAccountSuccess();
                        }
                    }
                });
    }

    /**
     * 获取验证码
     *
     * @param mobile 手机号
     */
    public void getAuthCode(String mobile) {
        // The mobile number is sent with no local check. A nonzero code shows no message and
        // leaves the view uncalled.
        ModuleUserApi.getAuthCode(mobile,
                new DialogCallback<BQJResponse<Object>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<Object>> response) {
                        if (view == null) {
                            return;
                        }
                        if (response.body().getCode() == 0) {
                            view.sendAuthCodeSuccess();
                        }
                    }
                });
    }
}
