/*
 * Drives the withdrawal screen. It sends three kinds of withdrawal request through
 * ModuleInsideCenterApi: ordinary order rewards, team subsidy and shop balance. It also looks up
 * and caches the payout account, and runs a WeChat authorization through ShareSDK. Each network
 * call builds its DialogCallback from the view's context, so the view must be non-null when a
 * method is called. When the reply arrives, the callback returns early if the view is null, and
 * calls into WithDrawView only on code 0. The account lookups fill withDrawAccountBean, which the
 * screen can read back through the getter once binWithDrawAccountToUI has fired.
 */
package com.zenrotor.mall.module.inside.presenter;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.contact.WithDrawView;
import com.zenrotor.mall.module.inside.entity.WithDrawAccountBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

public class WithDrawPresenter extends KBasePresenter<WithDrawView> {

    /**
     * Filled by checkWithDrawAccount or checkWithDrawAccountShop on a code 0 reply. It stays null
     * until then.
     */
    private WithDrawAccountBean withDrawAccountBean;

    public WithDrawAccountBean getWithDrawAccountBean() {
        return withDrawAccountBean;
    }

    /**
     * Also called by both account lookups on a code 0 reply, so a value set here is replaced by
     * the next successful lookup.
     */
    public void setWithDrawAccountBean(WithDrawAccountBean withDrawAccountBean) {
        this.withDrawAccountBean = withDrawAccountBean;
    }

    /**
     * The view passed here is what every callback below reads as view, and what it checks for
     * null.
     */
    public WithDrawPresenter(WithDrawView view) {
        super(view);
    }

    /**
     * Does nothing; all work starts from the public request methods.
     */
    @Override
    protected void init() {

    }

    /**
     * 提现普通订单奖励
     */
    public void withDraw(String withDrawCash, String channel, String payPassword, String codeNumber) {
        // The member id is read through the view's context before the request goes out, so a null
        // view fails here rather than in the callback.
        ModuleInsideCenterApi.withDraw(BQJSPUtils.getMemberId(view.getContext())
                , withDrawCash, channel, payPassword,codeNumber,new DialogCallback<BQJResponse<Object>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<Object>> response) {
                        // The reply can arrive after the view is gone, so a null view ends the
                        // callback before any toast or view call.
                        if (view == null) return;
                        // The server message is toasted for success and failure alike, and only
                        // code 0 goes on to withDrawSuccess.
                        ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                        if (response.body().getCode() == 0) {
                            view.withDrawSuccess();
                        }
                    }
                });
    }

    /**
     * 提现团队补贴订单奖励
     */
    public void withDrawTeamSubsidy(String payPassword, String channel) {
        // Unlike withDraw, no member id or amount is sent, only the password and channel, but the
        // reply is handled in the same way.
        ModuleInsideCenterApi.teamSubsidyWithDraw(payPassword, channel, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) return;
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                if (response.body().getCode() == 0) {
                    view.withDrawSuccess();
                }
            }
        });
    }

    /**
     * 商家提现
     */
    public void withDrawShop(String payPassword) {
        // Only the pay password is sent, and the reply follows the same pattern as the other
        // withdrawals.
        ModuleInsideCenterApi.withDrawShop(payPassword, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) return;
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                if (response.body().getCode() == 0) {
                    view.withDrawSuccess();
                }
            }
        });
    }

    /**
     * 绑定微信
     */
    public void bindWechat() {
        // removeAccount(true) drops any WeChat account ShareSDK already holds, so the user goes
        // through authorization again instead of reusing it.
        final Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.removeAccount(true);
        wechat.SSOSetting(false);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The platform's stored "openid" entry is passed on as the union id, "nickname" as
                // the real name and "icon" as the picture URL.
                String unionId = platform.getDb().get("openid");
                String realName = platform.getDb().get("nickname");
                String picUrl = platform.getDb().get("icon");
                view.wxAuthSuccess(unionId, realName, picUrl);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Errors and cancels are only logged, so the view is never told and the screen
                // stays as it was.
                Logger.d(throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Logger.d(String.valueOf(i));
            }
        });
        // showUser starts the authorization, and the listener must already be set by this point so
        // that the result reaches it.
        wechat.showUser(null);
    }

    /**
     * 校验下提现账号
     */
    public void checkWithDrawAccount(String receiveType) {
        // Sends the member id and receiveType. On code 0 the returned account is cached and bound
        // to the screen; otherwise only the server message is toasted and the cache is untouched.
        ModuleInsideCenterApi.checkWithDrawAccount(BQJSPUtils.getMemberId(view.getContext())
                , receiveType, new DialogCallback<BQJResponse<WithDrawAccountBean>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<WithDrawAccountBean>> response) {
                        if (view == null) return;
                        if (response.body().getCode() == 0) {
                            //查询到该提现方式
                            setWithDrawAccountBean(response.body().getData());
                            view.binWithDrawAccountToUI(response.body().getData());
                        } else {
                            ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                        }
                    }
                });
    }

    /**
     * 校验下商家提现账号
     */
    public void checkWithDrawAccountShop() {
        // No member id or receive type is sent for the shop lookup. The reply is handled as in
        // checkWithDrawAccount.
        ModuleInsideCenterApi.checkWithDrawAccountShop(new DialogCallback<BQJResponse<WithDrawAccountBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<WithDrawAccountBean>> response) {
                if (view == null) return;
                if (response.body().getCode() == 0) {
                    //查询到该提现方式
                    setWithDrawAccountBean(response.body().getData());
                    view.binWithDrawAccountToUI(response.body().getData());
                } else {
                    // A non-zero code only shows the server message, and the cached account is
                    // left as it was.
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }
}
