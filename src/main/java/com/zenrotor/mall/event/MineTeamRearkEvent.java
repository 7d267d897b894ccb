/*
 * Wraps one MineTeamBean.RowsBean row so it can be handed on as a single object; the reference is
 * stored as given and can be swapped through the setter.
 */
package com.zenrotor.mall.event;

import com.zenrotor.mall.module.user.entity.MineTeamBean;

public class MineTeamRearkEvent {
    private MineTeamBean.RowsBean mineTeamBean;

    public MineTeamRearkEvent(MineTeamBean.RowsBean mineTeamBean) {
        this.mineTeamBean = mineTeamBean;
    }

    public MineTeamBean.RowsBean getMineTeamBean() {
        return mineTeamBean;
    }

    public void setMineTeamBean(MineTeamBean.RowsBean mineTeamBean) {
        this.mineTeamBean = mineTeamBean;
    }
}
