/*
 * Declares two methods that both use PerformanceTotalBean: one takes a single instance, the other
 * takes a list of them.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.user.entity.PerformanceTotalBean;

import java.util.List;

public interface MinePerformanceView extends IKBaseView {

    void bindPerformanceTotalDataToUI(PerformanceTotalBean result);

    void bindPerformanceListDataToUI(List<PerformanceTotalBean> result);
}
