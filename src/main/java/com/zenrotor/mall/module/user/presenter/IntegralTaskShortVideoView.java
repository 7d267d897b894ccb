package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.GoodsShortVideoBean;

import java.util.List;

/**
 * com.zenrotor.mall.module.user.presenter
 * IntegralTaskShortVideoView 积分任务
 */
public interface IntegralTaskShortVideoView extends IKBaseView {
    /**
     * 积分任务
     */
    void bindIntegralTaskDataToUI(int points, int pointName, boolean pointSwitch, boolean completeFlag,
                                  int seconds,
                                  int rewardPoint, boolean pointPayStartFlag);

    /**
     * 绑定视频数据
     *
     * @param rows        视频列表
     * @param hasNextPage 是否有下一页
     */
    void bindShortVideoDataToUI(List<GoodsShortVideoBean> rows, boolean hasNextPage);
}
