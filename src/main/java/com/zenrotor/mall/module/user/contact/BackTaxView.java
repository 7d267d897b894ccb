/*
 * Declares one method that hands an implementer a whole BQJListResponse of BackTaxBean, not a bare
 * list.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.module.user.entity.BackTaxBean;

public interface BackTaxView extends IKBaseView {

    void bindBackTaxListDataToUI(BQJListResponse<BackTaxBean> result);
}
