/*
 * Adds to IKBaseView one callback, with no arguments, reporting that an order goods change
 * succeeded.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface ChangeView extends IKBaseView {
    void orderChangeGoodsSuccess();
}
