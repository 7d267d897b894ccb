/*
 * Callbacks for the third agent-application step, receiving the review-progress data, the stored
 * user info, and notice that cancelling succeeded.
 */
package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.inside.entity.ApplyAgentSubmitInfoBean;
import com.zenrotor.mall.module.user.entity.AgentProcessBean;

public interface ApplyAgentStepThreeView extends IKBaseView {

    /**
     * 绑定获取代理审核进度数据到UI
     */
    void bindAgentProcessDataToUI(AgentProcessBean bean);

    /**
     * 获取用户基础信息成功
     */
    void getAgentUserInfoSuccess(ApplyAgentSubmitInfoBean bean);

    /**
     * Carries no data, so the implementation decides what to show after the cancellation.
     */
    void cancelApplyAgentSuccess();
}
