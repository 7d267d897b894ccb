/*
 * Declares the callbacks a goods-category screen implements on top of IKBaseView: one receives a
 * goods list to show, the other the result of a successful snap-up claim.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.GoodsSkuBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;

import java.util.List;

public interface GoodsClassView extends IKBaseView {
    /***加载商品列表数据**/
    void bindGoodsListDataToUI(List<HomeGoodsBean.GoodsBean> datas);
    /***领取立即疯抢**/
    void snapUpSuccess(GoodsSkuBean skuBean,String actId,String goodsId,
                       double purchasePrice,int inventoryAmount,int snapUpType,String groupTeamId);
}
