/*
 * Declares one no-argument method that reports a password modification succeeded.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface ModifyPayPasswordView extends IKBaseView {

    void modifyPasswordSuccess();
}
