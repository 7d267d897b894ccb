/*
 * Decides the splash screen's next step from the launch advert request: show a picture or video
 * advert, or go straight to the main page. Every answer, including a network error, ends in
 * exactly one view call while the view is still attached.
 */
package com.zenrotor.mall.module.main.presenter;

import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.contact.SplashView;
import com.zenrotor.mall.module.main.entity.AdvInfoBean;
import com.zenrotor.mall.net.JsonCallback;
import com.lzy.okgo.model.Response;

public class SplashPresenter extends KBasePresenter<SplashView> {
    /**
     * Set only when an advert is shown, so getAdvInfoBean returns null when the splash jumped
     * straight to the main page.
     */
    private AdvInfoBean advInfoBean;

    public SplashPresenter(SplashView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 获取启动页广告，没有广告或请求失败时直接进入首页
     *
     * @param firstEnter 是否首次进入 0是 1否
     */
    public void getAdvInfo(int firstEnter) {
        ModuleMainApiManager.getAdvInfo(String.valueOf(firstEnter), new JsonCallback<BQJResponse<AdvInfoBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<AdvInfoBean>> response) {
                if (view == null) {
                    return;
                }
                AdvInfoBean bean = response.body().getData();
                // A nonzero code, no data or an empty resource Url all count as "no advert".
                if (response.body().getCode() != 0 || bean == null || TextUtils.isEmpty(bean.getResourceUrl())) {
                    view.jumpToMainActivityPage();
                    return;
                }
                advInfoBean = bean;
                // Only resource type 2 plays as video with its duration; every other type is shown
                // as a picture.
                if (bean.getResourceType() == 2) {
                    view.showAdvVideo(bean.getResourceUrl(), bean.getDuration());
                } else {
                    view.showAdvPicture(bean.getResourceUrl());
                }
            }

            @Override
            public void onError(Response<BQJResponse<AdvInfoBean>> response) {
                super.onError(response);
                if (view != null) {
                    view.jumpToMainActivityPage();
                }
            }
        });
    }

    public AdvInfoBean getAdvInfoBean() {
        return advInfoBean;
    }
}
