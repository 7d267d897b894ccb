/*
 * Loads the conditions for opening an agent shop and hands them to the view. init sends the stored
 * member id to the agent-application endpoint. The callback forwards the returned condition bean
 * only when the response code is 0.
 */
package com.zenrotor.mall.module.inside.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.contact.ApplyAgentView;
import com.zenrotor.mall.module.inside.entity.ApplyAgentConditionBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

public class ApplyAgentPresenter extends KBasePresenter<ApplyAgentView> {
    public ApplyAgentPresenter(ApplyAgentView view) {
        super(view);
    }

    /**
     * 获取开店的条件
     */
    @Override
    protected void init() {
        ModuleInsideCenterApi.applyAgent(BQJSPUtils.getMemberId(view.getContext()), new DialogCallback<BQJResponse<ApplyAgentConditionBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<ApplyAgentConditionBean>> response) {
                // The reply is handled in a callback, so a null view ends it before any UI call.
                if (view == null) {
                    return;
                }
                // Any non-zero code is dropped with no toast and no view call, so the screen just
                // keeps what it had.
                if (response.body().getCode() == 0){
                    view.bindAgentConditionDataToUI(response.body().getData());
                }
            }
        });
    }
}
