/*
 * Validates and submits a new payment password for the signed-in member. modifyPayPassword checks
 * lengths locally and sends the request only when they pass. The server reply then leads either to
 * a success toast plus modifyPasswordSuccess, or to a toast of the server message.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.ModifyPayPasswordView;
import com.zenrotor.mall.module.user.entity.ModifyUserInfoBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;

/**
 * 修改支付密码
 */
public class ModifyPayPasswordPresenter extends KBasePresenter<ModifyPayPasswordView> {

    public ModifyPayPasswordPresenter(ModifyPayPasswordView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void modifyPayPassword(ModifyUserInfoBean modifyUserInfoBean, boolean isModify) {
        // When isModify is true, the original password must be exactly 6 characters; otherwise
        // this check is skipped. Example: isModify true with an original of length 5 shows the
        // first toast and sends nothing.
        if (isModify && modifyUserInfoBean.getOriginalPassword().length() != 6) {
            ToastUtils.showShortToast(view.getContext(), "\u8bf7\u8f93\u5165\u539f\u652f\u4ed8\u5bc6\u7801");
        } else if (modifyUserInfoBean.getPayPassword().length() != 6) {
            ToastUtils.showShortToast(view.getContext(), "\u8bf7\u8f93\u51656\u4f4d\u65b0\u652f\u4ed8\u5bc6\u7801");
        } else {
            ModuleUserApi.modifyPassword(BQJSPUtils.getMemberId(view.getContext()), modifyUserInfoBean, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
                @Override
                public void onSuccess(Response<BQJResponse<Object>> response) {
                    if (view == null) {
                        return;
                    }
                    if (response.body().getCode() == 0) {
                        // isModify selects which of two success messages is shown before the view
                        // is notified.
                        ToastUtils.showShortToast(view.getContext(), isModify ? "\u652f\u4ed8\u5bc6\u7801\u4fee\u6539\u6210\u529f" : "\u652f\u4ed8\u5bc6\u7801\u8bbe\u7f6e\u6210\u529f");
                        view.modifyPasswordSuccess();
                    } else {
                        ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                    }
                }
            });
        }

    }
}
