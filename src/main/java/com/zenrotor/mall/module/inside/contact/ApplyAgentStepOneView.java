/*
 * Callback contract through which the first agent-application step learns that both front and back
 * identity uploads succeeded.
 */
package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface ApplyAgentStepOneView extends IKBaseView {
    /**
     * 上传身份证成功
     */
    void uploadIdentitySuccess(String front_identity, String back_identity);
}
