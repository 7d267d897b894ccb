/*
 * Declares one method that takes the four counts MineTeamBean carries under the same names.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface MineTeamView extends IKBaseView {

    void bindMineTeamDataToUI(int firstAgentCount,int firstMemberCount, int secondAgentCount,int secondMemberCount);
}
