/*
 * Drives a cashier screen's payment requests and hands each server reply back to CashierDeskView.
 * getAliPayDiscountMsg fetches payment-option data and caches its Ali sign flag in aliSignFlag;
 * pay then picks one of four private requests from the Alipay and blind-box flags, and walletPay
 * sends a password-based wallet payment. Every callback returns early when view is null, then acts
 * only on response code 0: WeChat replies pass prepare data to the view, and Alipay replies either
 * report a completed signed payment or pass order data for launching Alipay. Most non-zero replies
 * toast the server message.
 */
package com.zenrotor.mall.module.order.presenter;

import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.contact.CashierDeskView;
import com.zenrotor.mall.module.order.entity.AliPayBean;
import com.zenrotor.mall.module.order.entity.WalletBalancePayBean;
import com.zenrotor.mall.module.order.entity.WalletPayResultBean;
import com.zenrotor.mall.module.order.entity.WechatPayBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;

public class CashierDeskPresenter extends KBasePresenter<CashierDeskView> {

    /**
     * Package-private cache of the last getAliPayDiscountMsg reply; it stays false until that
     * request returns code 0.
     */
    boolean aliSignFlag;

    public boolean isAliSignFlag() {
        return aliSignFlag;
    }

    public void setAliSignFlag(boolean aliSignFlag) {
        this.aliSignFlag = aliSignFlag;
    }

    public CashierDeskPresenter(CashierDeskView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 从服务端获取支付宝签约标记及优惠提示等数据
     */
    public void getAliPayDiscountMsg() {
        // The member id is read from view's context when the request is issued, so view must be
        // non-null here; the callback checks view again because the reply arrives later.
        ModuleOrderApi.getAliPayDiscountMsg(BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<WalletBalancePayBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<WalletBalancePayBean>> response) {
                if (view == null) {
                    return;
                }
                // Only code 0 updates the flag and the UI; any other code is dropped silently,
                // unlike the pay calls, which toast the server message.
                if (response.body().getCode() == 0) {
                    setAliSignFlag(response.body().getData().isAliSignFlag());
                    view.bindAliPayDiscountMsgDataToUI(response.body().getData());
                }
            }
        });
    }


    /**
     * @param orderUserId  订单id
     * @param isAliPay     是否是支付宝支付
     * @param isBlindOrder 是否是盲盒订单
     * @param isAliSignPay 是否是签约支付
     */
    public void pay(String orderUserId, boolean isAliPay, boolean isBlindOrder, boolean isAliSignPay) {
        // Two flags select one of four requests, e.g. isAliPay true and isBlindOrder false goes to
        // aliPay; isAliSignPay is passed only on the two Alipay routes.
        if (isAliPay) {
            if (isBlindOrder) {//支付宝支付-盲盒订单
                blindBoxOrderAliPay(orderUserId, isAliSignPay);
            } else {
                aliPay(orderUserId, isAliSignPay);//支付宝支付-普通订单
            }

        } else {
            if (isBlindOrder) {//微信支付-盲盒订单

                blindBoxOrderWechat(orderUserId);
            } else {
                wechatPay(orderUserId);//微信支付-普通订单
            }
        }
    }

    /**
     * 微信支付
     */
    private void wechatPay(String orderUserId) {
        // On code 0 with null data nothing happens and no message is shown; only a non-zero code
        // toasts.
        ModuleOrderApi.wechatPay(orderUserId, BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<WechatPayBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<WechatPayBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    if (response.body().getData() != null) {
                        //去支付
                        view.wechatPayPrepareFinished(response.body().getData());
                    }
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void aliPay(String orderUserId, boolean isAliSignPay) {
        // Sends the order id, member id and sign-pay flag together, and uses a DialogCallback
        // rather than the JsonCallback of wechatPay.
        ModuleOrderApi.aliPay(orderUserId, BQJSPUtils.getMemberId(view.getContext()), isAliSignPay, new DialogCallback<BQJResponse<AliPayBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<AliPayBean>> response) {
                if (view == null) {
                    return;
                }
                // AliSignPay is a String matched against the literals "true" and "false", so any
                // other value, including null, leaves the view untouched.
                if (response.body().getCode() == 0) {
                    if (response.body().getData() != null) {
                        //如果字段 “AliSignPay”为true,说明是签约支付，支付成功后，通知界面的UI，不然调起支付宝
                        if ("true".equals(response.body().getData().getAliSignPay())) {
                            view.aliNonSecretPaySuccess();
                        } else if ("false".equals(response.body().getData().getAliSignPay())) {
                            // A "false" reply whose AliPay string is null or empty also does
                            // nothing, so aliPayPrepareFinished only receives beans with a
                            // non-empty AliPay string.
                            if (!TextUtils.isEmpty(response.body().getData().getAliPay())) {
                                //去支付
                                view.aliPayPrepareFinished(response.body().getData());
                            }
                        }
                    }
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 钱包支付
     */
    public void walletPay(String orderUserId, String payPassword) {
        // The member id is the first argument here, before orderUserId, while wechatPay and aliPay
        // pass orderUserId first.
        ModuleOrderApi.walletPay(BQJSPUtils.getMemberId(view.getContext()),
                orderUserId, payPassword, new JsonCallback<BQJResponse<WalletPayResultBean>>() {
                    @Override
                    public void onSuccess(Response<BQJResponse<WalletPayResultBean>> response) {
                        if (view == null) {
                            return;
                        }
                        // Success needs both code 0 and non-null data; a code-0 reply with null
                        // data falls into the toast branch with the server message.
                        if (response.body().getCode() == 0 && response.body().getData() != null) {
                            view.walletPayFinished(response.body().getData());
                        } else {
                            ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                        }
                    }
                });
    }

    //--------------------------------------------盲盒订单--------------------------------------------------

    /**
     * 当前订单为盲盒订单，支付宝支付
     */
    private void blindBoxOrderAliPay(String orderUserId, boolean isAliSignPay) {
        // The blind-box Alipay request carries only the order id and sign flag, with no member id;
        // its reply is handled exactly like aliPay's.
        ModuleOrderApi.blindBoxOrderPayByAli(orderUserId, isAliSignPay, new JsonCallback<BQJResponse<AliPayBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<AliPayBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    if (response.body().getData() != null) {

                        //如果字段 “AliSignPay”为true,说明是签约支付，支付成功后，通知界面的UI，不然调起支付宝
                        if ("true".equals(response.body().getData().getAliSignPay())) {
                            view.aliNonSecretPaySuccess();
                        } else if ("false".equals(response.body().getData().getAliSignPay())) {
                            if (!TextUtils.isEmpty(response.body().getData().getAliPay())) {
                                //去支付
                                view.aliPayPrepareFinished(response.body().getData());
                            }
                        }
                    }
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }


    /**
     * 当前订单为盲盒订单，微信支付
     */
    private void blindBoxOrderWechat(String orderUserId) {
        // Same reply handling as wechatPay, but the request sends no member id and the callback is
        // built without a context.
        ModuleOrderApi.blindBoxOrderPayWechat(orderUserId, new JsonCallback<BQJResponse<WechatPayBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<WechatPayBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    if (response.body().getData() != null) {

                        //去支付
                        view.wechatPayPrepareFinished(response.body().getData());
                    }
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }
}
