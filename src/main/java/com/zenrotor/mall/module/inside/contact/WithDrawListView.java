/*
 * Single callback receiving only the rows of a WithDrawListBean, so paging fields such as
 * hasNextPage are not passed along.
 */
package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.inside.entity.WithDrawListBean;

import java.util.List;

public interface WithDrawListView extends IKBaseView {

    /**
     * 绑定账户余额提现列表
     */
    void bindWithDrawListDataToUI(List<WithDrawListBean.RowsBean> list);
}
