/*
 * Declares a single no-argument method that signals an agent modification succeeded.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface ModifyAgentView extends IKBaseView {

    void modifyAgentSuccess();
}
