/*
 * Declares two methods: one for auth code sent, and one for auth code checked, which passes the
 * code back.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface VerificationView extends IKBaseView {

    void sendAuthCodeSuccess();

    void checkAuthCodeSuccess(String authCode);
}
