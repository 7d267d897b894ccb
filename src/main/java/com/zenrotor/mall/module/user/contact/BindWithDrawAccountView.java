/*
 * Declares two no-argument success methods: auth code sent, and withdraw account bound.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface BindWithDrawAccountView extends IKBaseView {
    void sendAuthCodeSuccess();

    void bindWithDrawAccountSuccess();

}
