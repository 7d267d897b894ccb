/*
 * Declares one method that delivers MineTeamBean.RowsBean rows, the same row type that
 * TeamProxySearchView receives.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.user.entity.MineTeamBean;

import java.util.List;

public interface MineTeamFragmentView extends IKBaseView {

    void bindTeamDataToUI(List<MineTeamBean.RowsBean> result);
}
