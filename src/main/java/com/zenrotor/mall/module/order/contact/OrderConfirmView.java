/*
 * Lists the callbacks an order confirmation view implements beyond IKBaseView. They deliver the
 * confirmed order, the default address, points exchange totals, redemption and suggested goods
 * lists, and SKU data. Others report the WeChat score payment outcome and pass an integral amount,
 * a super team notice, calculated amounts and the goods groups for a suggested match dialog.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.zenrotor.mall.module.main.entity.GoodsSkuBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.order.entity.AddressBean;
import com.zenrotor.mall.module.order.entity.DiscountsAndActivityBean;
import com.zenrotor.mall.module.order.entity.OrderConfirmBean;
import com.zenrotor.mall.module.order.entity.RedeptionGoodsBean;

import java.util.List;

public interface OrderConfirmView extends IKBaseView {
    void orderConfirmSuccess(OrderConfirmBean orderConfirmBean);

    void bindDefalutAddressToUI(AddressBean addressBean);

    void bindPointsExchangeDataToUI(int pointsTotal, double pointsMoney);

    void bindRedeptionGoodsDataToUI(List<RedeptionGoodsBean> redeptionGoodsList);

    void bindSuggestedGoodsDataToUI(List<HomeGoodsBean.GoodsBean> goodsList);

    /**
     * Passes the fetched SKU bean and a count together with a redemption bean and a suggested
     * goods bean, so the implementer gets the goods context alongside the SKU data in one call.
     */
    void getGoodsSpaceSuccess(GoodsSkuBean body, int spaceCount, RedeptionGoodsBean redeptionGoodsBean, HomeGoodsBean.GoodsBean mSuggestedMatchGoodsBean);

    void wxScorePayFailed(OrderConfirmBean orderConfirmBean);

    void wxScorePaySuccess(String mOrderId);

    void bindOrderIntegralGetDataToUI(int amount);

    void showJoinSuperGroupNotice(GoodsDetailsBean.MemberWithSuperTeamBean superTeamBean);

    /**
     * Delivers every computed figure of the order in one call. Discount, post fee, score-amount
     * and level values arrive as doubles and availableScore as an int. The option id, safe flag
     * and stair price arrive as Strings.
     */
    void bindCalculateAmountToUI(String orderGoodsOptId, double discountsAmount, double discountsAddrAmount, double calculatePostFee, int availableScore, double availableScoreAmount, double cusLevelDiscount, double svipLevelDiscount, double discountCoupon
            , double overActAmount, double discDropAmount, String safeFlag, String stairPrice, double stairReach);

    void showSuggestedMatchDialog(List<DiscountsAndActivityBean.GoodsGroupOptBean> goodsGroupOpt);
}
