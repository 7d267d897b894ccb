/*
 * Declares the callbacks a cashier view implements, on top of IKBaseView, each receiving the
 * result of one payment step: WeChat or Alipay preparation, a wallet payment, an Alipay non-secret
 * payment success, or Alipay discount data.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.order.entity.AliPayBean;
import com.zenrotor.mall.module.order.entity.WalletBalancePayBean;
import com.zenrotor.mall.module.order.entity.WalletPayResultBean;
import com.zenrotor.mall.module.order.entity.WechatPayBean;

public interface CashierDeskView extends IKBaseView {

    void wechatPayPrepareFinished(WechatPayBean wechatPayBean);

    void aliPayPrepareFinished(AliPayBean aliPayBean);

    void walletPayFinished(WalletPayResultBean result);

    void aliNonSecretPaySuccess();

    void bindAliPayDiscountMsgDataToUI(WalletBalancePayBean walletBalancePayBean);
}
