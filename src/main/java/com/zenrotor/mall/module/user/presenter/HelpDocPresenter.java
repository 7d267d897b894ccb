/*
 * Fetches the help document list and hands it to a HelpDocView. getHelpDoc sends the request
 * through ModuleUserApi with a DialogCallback built from the view's context. When the reply
 * arrives, the data is bound only if the view is still present and the body's code is 0; any other
 * code leaves the screen unchanged.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.HelpDocView;
import com.zenrotor.mall.module.user.entity.HelpDocBean;
import com.zenrotor.mall.net.DialogCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * com.zenrotor.mall.module.user.presenter
 * HelpDocPresenter 帮助文档
 */
public class HelpDocPresenter extends KBasePresenter<HelpDocView> {

    public HelpDocPresenter(HelpDocView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 帮助文档
     */
    public void getHelpDoc() {
        ModuleUserApi.getHelpDoc(new DialogCallback<BQJResponse<List<HelpDocBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<HelpDocBean>>> response) {
                // If the view reference is null by the time the asynchronous reply arrives,
                // nothing is bound.
                if (view == null) {
                    return;
                }
                //code 0 成功
                if (response.body().getCode() == 0) {
                    view.bindHelpDocDataToUI(response.body().getData());
                }
            }
        });
    }
}
