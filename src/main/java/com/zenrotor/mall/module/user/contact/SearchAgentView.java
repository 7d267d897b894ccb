/*
 * Declares one method that passes a list of MineEvaluateBean.CommentContentBean.RowsBean entries
 * and a separate MineEvaluateBean.CommentScoreBean in the same call.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.inside.entity.MineEvaluateBean;

import java.util.List;

public interface SearchAgentView extends IKBaseView {

    void bindAgentEvaluateDataToUI( List<MineEvaluateBean.CommentContentBean.RowsBean> evaluateList, MineEvaluateBean.CommentScoreBean commentScore);
}
