/*
 * Single callback handing the screen a plain list of withdrawal detail entries rather than a paged
 * response.
 */
package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.inside.entity.WithDrawDetailsBean;

import java.util.List;

public interface WithDrawDetailsView extends IKBaseView {
    /**
     * 绑定提现明细列表
     */
    void bindWithDrawDetailsListDataToUI(List<WithDrawDetailsBean> list);
}
