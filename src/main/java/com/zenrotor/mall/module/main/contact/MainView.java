/*
 * Declares the main screen's callbacks on top of IKBaseView: the diary message dot, a
 * read-acknowledged signal and the short-video dialog.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.DiaryReadBean;

public interface MainView extends IKBaseView {

    /**
     * Receives the whole DiaryReadBean, so both cartCount and readDiaryFlag are available here.
     */
    void setIPDiaryMsgDotVisiable(DiaryReadBean diaryReadBean);
    /**处理完弹框后，设置已经读取过**/
    void diaryReadSuccess();
    /***点击发布短视频后，如果有审核中的视频则弹框提示**/
    void openShortVideoDialogFragment();
}
