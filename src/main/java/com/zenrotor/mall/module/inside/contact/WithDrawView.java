/*
 * Callbacks for the withdrawal screen: account and balance info, an authorization result, and a
 * signal that the withdrawal succeeded.
 */
package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.inside.entity.WithDrawAccountBean;

public interface WithDrawView extends IKBaseView {

    /**
     * 绑定账户余额账户信息到UI
     */
    void binWithDrawAccountToUI(WithDrawAccountBean bean);

    /**
     * Receives openId, unionId and username once the authorization step succeeds.
     */
    void wxAuthSuccess(String openId,String unionId,String username);

    /**
     * Carries no payload; it only signals that the withdrawal request completed.
     */
    void withDrawSuccess();


}
