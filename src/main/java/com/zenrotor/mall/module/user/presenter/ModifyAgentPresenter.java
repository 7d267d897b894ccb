/*
 * Sends a decision on an agent application for the signed-in member and reports it to a
 * ModifyAgentView. modifyAgent passes the member id, the application id, the remark and the
 * boolean state to ModuleUserApi.modifyAgent. Code 0 calls modifyAgentSuccess; any other code only
 * shows the server message as a toast.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.ModifyAgentView;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;

/**
 * com.zenrotor.mall.module.user.presenter
 * ModifyAgentPresenter
 */
public class ModifyAgentPresenter extends KBasePresenter<ModifyAgentView> {

    public ModifyAgentPresenter(ModifyAgentView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 修改经纪人申请
     * @param id 申请id
     * @param stateRemark 拒绝原因
     * @param state 处理类型
     */
    public void modifyAgent(String id,String stateRemark,boolean state){
        ModuleUserApi.modifyAgent(BQJSPUtils.getMemberId(view.getContext()),id,stateRemark,state,new JsonCallback<BQJResponse<Object>>(view.getContext()){
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                if(response.body().getCode() == 0){
                    view.modifyAgentSuccess();
                }else{
                    // On failure the view receives no callback, so it keeps its own state until a
                    // later success.
                    ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                }
            }
        });
    }
}
