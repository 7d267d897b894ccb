/*
 * Declares two no-argument success methods: auth code sent, and phone changed.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface ChangePhoneView extends IKBaseView {

    void sendAuthCodeSuccess();

    void changePhoneSuccess();
}
