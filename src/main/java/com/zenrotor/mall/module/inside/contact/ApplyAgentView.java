/*
 * Single callback through which the agent-application entry screen receives the requirement and
 * progress data to display.
 */
package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.inside.entity.ApplyAgentConditionBean;

public interface ApplyAgentView extends IKBaseView {

    /**
     * 绑定获取代理申请条件数据到UI
     */
    void bindAgentConditionDataToUI(ApplyAgentConditionBean bean);

}
