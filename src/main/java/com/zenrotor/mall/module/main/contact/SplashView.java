/*
 * Declares the splash screen's callbacks on top of IKBaseView: show an image ad, show a video ad
 * with a time value, or move on to the main page.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface SplashView extends IKBaseView {
    /***
     * tip：显示广告图片
     */
    void showAdvPicture(String advUrl);

    /***
     * tip：显示视频广告
     */
    void showAdvVideo(String videoAdvUrl, int time);

    void jumpToMainActivityPage();
}
