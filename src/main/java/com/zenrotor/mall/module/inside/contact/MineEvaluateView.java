/*
 * Callbacks for the user's own review screen, taking the review rows and the score summary, both
 * typed as nested classes of MineEvaluateBean.
 */
package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.inside.entity.MineEvaluateBean;

import java.util.List;

public interface MineEvaluateView extends IKBaseView {

    /**
     * 绑定我的评价数据到UI
     */
    void bindMineEvaluateDataToUI(List<MineEvaluateBean.CommentContentBean.RowsBean> list);

    /**
     * 绑定评价评分数据到UI
     */
    void bindCommentScoreDataToUI(MineEvaluateBean.CommentScoreBean commentScoreBean);
}
