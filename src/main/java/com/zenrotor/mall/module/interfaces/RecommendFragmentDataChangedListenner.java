/*
 * Two callbacks for a listener: one delivers recommended goods with a power info string, the other
 * the goods description image list.
 */
package com.zenrotor.mall.module.interfaces;

import com.zenrotor.mall.module.inside.entity.GoodsRecommendBean;
import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;

import java.util.List;

public interface RecommendFragmentDataChangedListenner {
    void onDataChanged(List<GoodsRecommendBean> recommendedList, String powerInfo);

    void onGoodsDescDataChanged(List<GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean> goodsDescImgs);
}
