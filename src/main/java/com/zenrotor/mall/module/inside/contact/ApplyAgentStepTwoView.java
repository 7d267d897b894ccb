/*
 * Callbacks for the second agent-application step: it receives the user's basic info, then is told
 * whether submitting or modifying that info succeeded.
 */
package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.inside.entity.ApplyAgentSubmitInfoBean;

public interface ApplyAgentStepTwoView extends IKBaseView {

    /**
     * 获取用户基础信息成功
     */
    void getAgentUserInfoSuccess(ApplyAgentSubmitInfoBean bean);

    /**
     * 提交用户基础信息
     */
    void submitUserInfoSuccess();

    /**
     * 修改用户基础信息
     */
    void modifyUserInfoSuccess();

}
