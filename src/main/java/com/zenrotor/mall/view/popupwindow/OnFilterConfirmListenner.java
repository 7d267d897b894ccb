/*
 * Single-method callback that hands one OrderFilterConditionBean to its implementer.
 */
package com.zenrotor.mall.view.popupwindow;

import com.zenrotor.mall.module.order.entity.OrderFilterConditionBean;

public interface OnFilterConfirmListenner {
    void onConfirm(OrderFilterConditionBean filterConditionBean);
}
