/*
 * Three callbacks push goods-detail changes to a listener: the goods with its SKU index, channel,
 * matching suit goods and icon; a flag with an address; and fetched goods ids with a suit template
 * id.
 */
package com.zenrotor.mall.module.interfaces;

import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.order.entity.AddressBean;

import java.util.List;

public interface GoodsInfoDataChangedListenner {
    void onGoodsInfoDataChanged(GoodsDetailsBean.GoodsDetailResultBean goodsDetailResultBean, int skuIndex, String channel, List<HomeGoodsBean.GoodsBean> canMatchSuitGoodsList, String icon);

    void onGoodsDrdInfoDataChanged(int isDrd, AddressBean address);

    void onMatchSuitGoodsDataChanged(List<String> fetchGoodsIdsList, int suitTemplateId);
}
