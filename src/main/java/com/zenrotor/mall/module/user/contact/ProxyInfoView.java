/*
 * Declares one method that hands an implementer the MineTeamBean.RowsBean whose remark setting
 * succeeded.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.user.entity.MineTeamBean;

public interface ProxyInfoView extends IKBaseView {

    void remarkSettingSuccess(MineTeamBean.RowsBean proxy);
}
