/*
 * Carries a single ShoppingCartBean.RowsBean.GoodsListBean goods entry as its only state; the
 * constructor stores the reference as given and the accessor pair reads or replaces it.
 */
package com.zenrotor.mall.event;

import com.zenrotor.mall.module.main.entity.ShoppingCartBean;

public class RedeptionGoodsEvent {
    private ShoppingCartBean.RowsBean.GoodsListBean goodsListBean;

    public RedeptionGoodsEvent(ShoppingCartBean.RowsBean.GoodsListBean goodsListBean) {
        this.goodsListBean = goodsListBean;
    }

    public ShoppingCartBean.RowsBean.GoodsListBean getGoodsListBean() {
        return goodsListBean;
    }

    public void setGoodsListBean(ShoppingCartBean.RowsBean.GoodsListBean goodsListBean) {
        this.goodsListBean = goodsListBean;
    }
}
