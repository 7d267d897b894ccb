/*
 * Adds to IKBaseView a refund success callback and one that receives the pre-refund information
 * bean.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.order.entity.PreRefundInfoBean;

public interface RefundView extends IKBaseView {
    void orderRefundSuccess();

    void getPreRefundSuccess(PreRefundInfoBean body);
}
