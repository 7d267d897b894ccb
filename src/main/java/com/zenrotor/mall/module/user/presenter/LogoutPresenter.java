/*
 * Submits an account cancellation with a user-supplied reason and reports the outcome to a
 * LogoutView. userLogout sends the request through a DialogCallback. A code of 0 calls
 * logoutSuccess. Any other code shows the server message as a toast and passes the returned list
 * of LogoutFailBean items to logoutFail.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.LogoutView;
import com.zenrotor.mall.module.user.entity.LogoutFailBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * com.zenrotor.mall.module.user.presenter
 * LogoutPresenter 注销账号
 */
public class LogoutPresenter extends KBasePresenter<LogoutView> {

    public LogoutPresenter(LogoutView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void userLogout(String reason) {
        ModuleUserApi.userLogout(reason, new DialogCallback<BQJResponse<List<LogoutFailBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<LogoutFailBean>>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.logoutSuccess();
                } else {
                    // A failure both shows the server message and hands the data list to the view,
                    // so the view does not need to display the message itself.
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                    view.logoutFail(response.body().getData());
                }
            }
        });
    }
}
