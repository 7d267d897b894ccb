/*
 * Lets a listener receive new banner data in one call: the banner list, a flag, a count, two
 * prices and a type code.
 */
package com.zenrotor.mall.module.interfaces;

import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;

import java.util.List;

public interface BannerFragmentDataChangedListenner {
    void onDataChanged(boolean isBanner, String remainBuyCount, List<GoodsDetailsBean.GoodsDetailResultBean.BannerBean> banners
            , double goodsPrice, double goodsOriginPrice, int type);
}
