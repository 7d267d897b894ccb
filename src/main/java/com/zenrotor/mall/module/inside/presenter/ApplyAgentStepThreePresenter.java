/*
 * Drives the third step of an agent application: reading the application's progress and letting
 * the member cancel it. Both calls send the member id from BQJSPUtils, and cancellation also sends
 * the application id. Cancel toasts the server message whatever the code and tells the view only
 * on code 0. The progress load updates the view on code 0 and ignores other codes without a toast.
 */
package com.zenrotor.mall.module.inside.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.contact.ApplyAgentStepThreeView;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.entity.AgentProcessBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;

public class ApplyAgentStepThreePresenter extends KBasePresenter<ApplyAgentStepThreeView> {
    public ApplyAgentStepThreePresenter(ApplyAgentStepThreeView view) {
        super(view);
    }

    /**
     * 取消申请代理
     *  @param applyId 申请id
     */
    public void applyAgentCancel(String applyId) {
        // view.getContext() is read before the request is sent, so the view must be attached when
        // this method is called.
        ModuleInsideCenterApi.cancelApplyAgent(BQJSPUtils.getMemberId(view.getContext()), applyId,
                new DialogCallback<BQJResponse<Object>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<Object>> response) {
                        if (view == null) return;
                        // The message is shown before the code check, so the member sees the
                        // server's text on failure as well as on success.
                        ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                        if (response.body().getCode() == 0) {
                            view.cancelApplyAgentSuccess();
                        }
                    }
                });
    }
    /**
     * 获取代理申请的进度
     */
    public void getAgentProcess(){
        // Failures here produce no toast; only a code 0 reply reaches the view.
        ModuleUserApi.agentProcess(BQJSPUtils.getMemberId(view.getContext()),
                new JsonCallback<BQJResponse<AgentProcessBean>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<AgentProcessBean>> response) {
                        if (view == null) return;
                        if (response.body().getCode() == 0){
                            view.bindAgentProcessDataToUI(response.body().getData());
                        }
                    }
                });
    }

    /**
     * init loads nothing, so the screen must call getAgentProcess itself.
     */
    @Override
    protected void init() {

    }
}
