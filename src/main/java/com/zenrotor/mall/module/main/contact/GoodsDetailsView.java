/*
 * Declares the callbacks a goods detail screen implements on top of IKBaseView, each handing over
 * ready-made data: recommended and review goods, an activity countdown, share info, banner or
 * video, description images, goods info, SKU stock results, suit goods ids and a super-group
 * notice. The interface fixes no call order.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.inside.entity.GoodsRecommendBean;
import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.zenrotor.mall.module.main.entity.GoodsSkuBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.ShareInfoBean;

import java.util.List;

/**
 * purchasePrice reaches getGoodsSpaceSuccess as an int, while GoodsClassView.snapUpSuccess passes
 * it as a double, so moving a value from one to the other needs an explicit cast.
 */
public interface GoodsDetailsView extends IKBaseView {

    /***智能推荐商品**/
    void bindSmartRecommendGoodsList(List<HomeGoodsBean.GoodsBean> datas);
    /***加载顶部活动倒计时**/
    void bindShiftOnCountDownDataToUI(long startTimeStamp,String startTimeStr,String endTimeStr,
                                      boolean activityStartFlag,String activityDesc);
    /***加载分享信息*/
    void bindShareInfoDataToUI(ShareInfoBean shareInfoBean);

    /***商品详情配图***/
    void setGoodsDetailsDesc(List<GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean> datas);

    /***设置商品信息数据**/
    void setGoodsInfoData(GoodsDetailsBean.GoodsDetailResultBean goodsDetailBean, int activityType, String activityId);


    /***设置视频或banner图**/
     void setGoodsBannerInfoData(boolean isShowVideo,String videoUrl,
                                        List<GoodsDetailsBean.GoodsDetailResultBean.BannerBean> datas);


    /***获取规格库存信息**/
    void getGoodsSpaceSuccess(GoodsSkuBean skuBean,int activityType,int snapUpStatus,boolean favoriteFlag,int purchasePrice);

    /**
     * Only a boolean crosses this call, so the implementation decides from isOnline alone how the
     * service link is shown.
     */
    void setLinkClientServiceVisable(boolean isOnline);

    /***组成功后，更新搭配列表**/
    void bindMatchSuitGoodsDataToUI(List<String> goodsIds);

    /*** 商品回顾**/
    void setRecommondData(List<GoodsRecommendBean> recommolist);

    void showJoinSuperGroupNotice(GoodsDetailsBean.MemberWithSuperTeamBean memberWithSuperTeamBean);
}
