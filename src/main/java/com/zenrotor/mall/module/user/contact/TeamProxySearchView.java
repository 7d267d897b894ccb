/*
 * Declares one method that delivers MineTeamBean.RowsBean rows, with the same shape
 * MineTeamFragmentView uses for its team list.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.user.entity.MineTeamBean;

import java.util.List;

public interface TeamProxySearchView extends IKBaseView {

    void bindTeamDataToUI(List<MineTeamBean.RowsBean> rowsBeans);
}
