/*
 * Presenter for the order list view that only binds the view through KBasePresenter and sends no
 * requests.
 */
package com.zenrotor.mall.module.order.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.module.order.contact.OrderListView;

public class OrderListPresenter extends KBasePresenter<OrderListView> {
    @Override
    protected void init() {

    }

    public OrderListPresenter(OrderListView view) {
        super(view);
    }
}
