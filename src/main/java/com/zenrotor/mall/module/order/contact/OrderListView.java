/*
 * Declares no methods of its own, so implementing it needs only IKBaseView's members.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface OrderListView extends IKBaseView {
}
