/*
 * Runs the order confirmation screen: it loads discounts, the default address, postage and coupons
 * from the server, keeps them in fields, works out the amount to pay and passes each result to
 * OrderConfirmView. getDiscountAndActivity stores the discount bean and postage bean before it
 * calls calculateAmount, which reads them back through the getters; until then every discount and
 * postage term counts as zero. orderConfirm sends the order to the agent or the normal endpoint,
 * and a successful reply is stored so wxScorePayQueryResult can return it to the view. Each
 * response callback that uses the view first returns if view is null.
 */
package com.zenrotor.mall.module.order.presenter;

import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.GoodsSkuBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.contact.OrderConfirmView;
import com.zenrotor.mall.module.order.entity.DiscountsAndActivityBean;
import com.zenrotor.mall.module.order.entity.OrderConfirmBean;
import com.zenrotor.mall.module.order.entity.PostFeeBean;
import com.zenrotor.mall.module.order.entity.RedeptionGoodsBean;
import com.zenrotor.mall.module.order.entity.ReqDiscountsGoodsInfoBean;
import com.zenrotor.mall.module.order.entity.ReqOrderConfirmBean;
import com.zenrotor.mall.module.order.entity.WxpayScoreBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.entity.MineCouponBean;
import com.lzy.okgo.model.Response;

import java.util.List;

public class OrderConfirmPresenter extends KBasePresenter<OrderConfirmView> {

    /**
     * The last successful discount and activity response, read by calculateAmount for most of its
     * discount terms; null until getDiscountAndActivity succeeds.
     */
    DiscountsAndActivityBean discountsAndActivityBean;
    /**
     * The postage part of the last discount response; calculateAmount takes the post fee and the
     * delivery description from it.
     */
    PostFeeBean postFeeBean;
    //默认地址是否为空
    private boolean defalutAddressEmpty = false;

    /**
     * Starts as an empty string rather than null, so callers of getRemark get a non-null value
     * until a setter passes null.
     */
    private String remark = "";

    //推荐的搭配商品
    private List<HomeGoodsBean.GoodsBean> suggestedMatchGoodsList;

    /**
     * Set only by a successful submit; wxScorePayQueryResult gives it to the view on a CREATED
     * state, so it is null if no submit has succeeded yet.
     */
    private OrderConfirmBean orderConfirmBean;

    /**
     * Payable amount from the last calculateAmount run: goods total plus postage minus every
     * discount.
     */
    private double totalAmount;
    /**
     * Valid coupons from the last discount response, replaced each time that request succeeds.
     */
    private List<MineCouponBean> mineCouponBeanList;
    /**
     * Starts with the label "开启"; this class only stores and returns it.
     */
    private String phonePrivacyProtect = "开启";
    /**
     * Order points from the last successful discount response, stored after they are bound to the
     * view.
     */
    private int orderPoint;

    public OrderConfirmPresenter(OrderConfirmView view) {
        super(view);
    }

    public String getPhonePrivacyProtect() {
        return phonePrivacyProtect;
    }

    public void setPhonePrivacyProtect(String phonePrivacyProtect) {
        this.phonePrivacyProtect = phonePrivacyProtect;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public OrderConfirmBean getOrderConfirmBean() {
        return orderConfirmBean;
    }

    public void setOrderConfirmBean(OrderConfirmBean orderConfirmBean) {
        this.orderConfirmBean = orderConfirmBean;
    }

    public PostFeeBean getPostFeeBean() {
        return postFeeBean;
    }

    public void setPostFeeBean(PostFeeBean postFeeBean) {
        this.postFeeBean = postFeeBean;
    }

    public List<HomeGoodsBean.GoodsBean> getSuggestedMatchGoodsList() {
        return suggestedMatchGoodsList;
    }

    public void setSuggestedMatchGoodsList(List<HomeGoodsBean.GoodsBean> suggestedMatchGoodsList) {
        this.suggestedMatchGoodsList = suggestedMatchGoodsList;
    }

    public DiscountsAndActivityBean getDiscountsAndActivityBean() {
        return discountsAndActivityBean;
    }

    public void setDiscountsAndActivityBean(DiscountsAndActivityBean discountsAndActivityBean) {
        this.discountsAndActivityBean = discountsAndActivityBean;
    }

    public boolean isDefalutAddressEmpty() {
        return defalutAddressEmpty;
    }

    public void setDefalutAddressEmpty(boolean defalutAddressEmpty) {
        this.defalutAddressEmpty = defalutAddressEmpty;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<MineCouponBean> getMineCouponBeanList() {
        return mineCouponBeanList;
    }

    public void setMineCouponBeanList(List<MineCouponBean> mineCouponBeanList) {
        this.mineCouponBeanList = mineCouponBeanList;
    }

    /**
     * Does nothing; all state here is filled later by the request callbacks.
     */
    @Override
    protected void init() {

    }

    /**
     * 请求抢兑商品或搭配商品的sku
     *
     * @param redeptionGoodsBean    当前需要购买的抢兑商品
     * @param suggestedGoodsBean    当前需要购买的搭配商品
     */
    public void getGoodsSspace(RedeptionGoodsBean redeptionGoodsBean, HomeGoodsBean.GoodsBean suggestedGoodsBean,final int type) {
        // The goods id is the redemption goods id when only that bean is given, and the suggested
        // goods id when only that one is given; if both are null or both are set, an empty string
        // is sent.
        ModuleMainApiManager.goodsSku(
                redeptionGoodsBean != null && suggestedGoodsBean == null ? redeptionGoodsBean.getMainGoodsId() :
                        (redeptionGoodsBean == null && suggestedGoodsBean != null ? suggestedGoodsBean.getMainGoodsId() : ""),
                BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<GoodsSkuBean>>() {
                    @Override
                    public void onSuccess(Response<BQJResponse<GoodsSkuBean>> response) {
                        if(view == null)
                            return;
                        // Success needs both code 0 and status 200; any other reply is dropped
                        // with no toast. The type and both beans are passed back unchanged, so the
                        // view can tell which item the SKU data belongs to.
                        if (response.body().getCode() == 0 && response.body().getStatus() == 200){
                            ((OrderConfirmView)view).getGoodsSpaceSuccess(response.body().getData(),type,redeptionGoodsBean,suggestedGoodsBean);
                        }
                    }
                });
    }

    /**
     * 从购物车删除成功的商品
     * @param goodsIdArr
     */
    public void deleteGoodsFromShoppingCart(List<String> goodsIdArr){
        // List.toString gives "[a, b]"; removing the brackets and spaces leaves "a,b". An empty
        // list becomes "", and any space or bracket inside an id is removed as well.
        String goodsIds = goodsIdArr.toString().replace("[","").replace("]","").replace(" ","");
        // The reply is ignored, so the view gets no signal whether the delete worked.
        ModuleMainApiManager.shoppingCartDelete(BQJSPUtils.getMemberId(view.getContext()), goodsIds, new JsonCallback<BQJResponse<Object>>() {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {

            }
        });
    }

    /**
     * 订单提交，入口为51时走代下单
     *
     */
    public void orderConfirm(ReqOrderConfirmBean orderConfirmBean, int accessEntrance) {
        // Entrance 51 goes to the agent submit; every other value uses the normal order submit.
        if (accessEntrance == 51) {
            agentOrderSubmit(orderConfirmBean);
        } else {
            orderSubmit(orderConfirmBean);
        }

    }

    /**
     * 代下单确定订单提交
     *
     * @param orderConfirmBean
     */
    private void agentOrderSubmit(ReqOrderConfirmBean orderConfirmBean) {
        // Same reply handling as orderSubmit, but it calls the agent order endpoint.
        ModuleOrderApi.agentOrderConfirm(orderConfirmBean, new DialogCallback<BQJResponse<OrderConfirmBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<OrderConfirmBean>> response) {
                if (view == null)
                    return;
                // On code 0 the returned bean is stored before the view is told, so a later
                // payment query can hand it back; any other code shows the server message as a
                // short toast.
                if (response.body().getCode() == 0) {
                    setOrderConfirmBean(response.body().getData());
                    ((OrderConfirmView) view).orderConfirmSuccess(response.body().getData());
                } else {
                    ToastUtils.showShortToast(((OrderConfirmView) view).getContext(),
                            response.body().getMessage());
                }
            }
        });
    }

    /**
     * 订单确认提交
     *
     * @param orderConfirmBean
     */
    private void orderSubmit(ReqOrderConfirmBean orderConfirmBean) {
        // Normal order submit; a successful reply replaces the stored OrderConfirmBean.
        ModuleOrderApi.orderConfirm(orderConfirmBean, new DialogCallback<BQJResponse<OrderConfirmBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<OrderConfirmBean>> response) {
                if (view == null)
                    return;
                if (response.body().getCode() == 0) {
                    setOrderConfirmBean(response.body().getData());
                    ((OrderConfirmView) view).orderConfirmSuccess(response.body().getData());
                } else {
                    ToastUtils.showShortToast(((OrderConfirmView) view).getContext(),
                            response.body().getMessage());
                }
            }

            @Override
            public void onError(Response<BQJResponse<OrderConfirmBean>> response) {
                // Only delegates to the parent callback; nothing is reported to the view here.
                super.onError(response);
            }
        });
    }

    /**
     * 免密支付查询，支付结果返回
     *
     * @param queryId
     */
    public void wxScorePayQueryResult(String queryId) {
        // Looks up the payment state for the given query id and maps it to a success or failure
        // call on the view.
        ModuleOrderApi.wxPayQuery(queryId, new JsonCallback<BQJResponse<WxpayScoreBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<WxpayScoreBean>> response) {
                if (view == null)
                    return;
                // Needs code 0 and non-null data; any other reply is ignored without a toast.
                if (response.body().getCode() == 0 && response.body().getData() != null) {
                    // DOING counts as success and passes the order id; CREATED counts as failure
                    // and passes the stored order bean; any other state produces no view call.
                    if ("DOING".equals(response.body().getData().getState())) {
                        ((OrderConfirmView) view).wxScorePaySuccess(response.body().getData().getOrderId());
                    } else if ("CREATED".equals(response.body().getData().getState())) {
                        ((OrderConfirmView) view).wxScorePayFailed(getOrderConfirmBean());
                    }
                }
            }
        });
    }

    /**
     * 获取优惠和活动
     *
     * @param reqDiscountsGoodsInfoBean
     */
    public void getDiscountAndActivity(ReqDiscountsGoodsInfoBean reqDiscountsGoodsInfoBean, MineCouponBean chooseCoupon) {
        // The chosen coupon is not sent; it is only passed on to calculateAmount once the reply
        // arrives.
        ModuleOrderApi.getDiscountAndActivity(BQJSPUtils.getMemberId(view.getContext()),
                reqDiscountsGoodsInfoBean, new DialogCallback<BQJResponse<DiscountsAndActivityBean>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<DiscountsAndActivityBean>> response) {
                        if (view == null)
                            return;
                        if (response.body().getCode() == 0 && response.body().getData() != null) {
                            // A present address clears the empty flag and is bound; a missing one
                            // sets the flag and binds null, so the view can show its no-address
                            // state.
                            if (response.body().getData().getAddressResult() != null) {
                                setDefalutAddressEmpty(false);
                                ((OrderConfirmView) view).bindDefalutAddressToUI(response.body().getData().getAddressResult());
                            } else {
                                setDefalutAddressEmpty(true);
                                ((OrderConfirmView) view).bindDefalutAddressToUI(null);
                            }

                            // These three setters must run before calculateAmount, which reads the
                            // postage and discount beans through the getters; calling it first
                            // would price the order with the previous reply's values.
                            setMineCouponBeanList(response.body().getData().getValidCouponList());
                            setPostFeeBean(response.body().getData().getPostFeeResultV2());
                            setDiscountsAndActivityBean(response.body().getData());
                            calculateAmount(response.body().getData().getTotalPrice(),chooseCoupon);

                            // Only a non-empty match list replaces the stored list and is bound;
                            // an empty or null list leaves the earlier list and UI unchanged.
                            if (response.body().getData().getMatchGoodsList() != null &&
                                    response.body().getData().getMatchGoodsList().size() > 0) {
                                setSuggestedMatchGoodsList(response.body().getData().getMatchGoodsList());
                                ((OrderConfirmView) view).bindSuggestedGoodsDataToUI(response.body().getData().getMatchGoodsList());
                            }
                            // The suggestion dialog opens only when the option list has items and
                            // the saved preference from BQJSPUtils allows it.
                            if (response.body().getData().getGoodsGroupOptList() != null &&
                                    response.body().getData().getGoodsGroupOptList().size() > 0 &&
                                    BQJSPUtils.getShowSuggestedMatchDialog(((OrderConfirmView) view).getContext())) {
                                ((OrderConfirmView) view).showSuggestedMatchDialog(response.body().getData().getGoodsGroupOptList());
                            }
                            if (response.body().getData().getExchangeGoodsList() != null &&
                                    response.body().getData().getExchangeGoodsList().size() > 0) {
                                ((OrderConfirmView) view).bindRedeptionGoodsDataToUI(response.body().getData().getExchangeGoodsList());
                            }
                            // The super-team notice is shown only when the reply carries that
                            // member data.
                            if (response.body().getData().getMemberWithSuperTeam() != null) {
                                ((OrderConfirmView) view).showJoinSuperGroupNotice(response.body().getData().getMemberWithSuperTeam());
                            }
                            ((OrderConfirmView) view).bindPointsExchangeDataToUI(response.body().getData().getPointsExchangeTotal(),
                                    response.body().getData().getTotalPrice());
                            ((OrderConfirmView) view).bindOrderIntegralGetDataToUI(response.body().getData().getOrderPoints());
                            // Stored after both point bindings, so getOrderPoint reflects the
                            // newest successful reply.
                            setOrderPoint(response.body().getData().getOrderPoints());
                        } else {
                            // On failure the server message is shown and no field is changed.
                            ToastUtils.showShortToast(((OrderConfirmView) view).getContext(),
                                    response.body().getMessage());
                        }
                    }
                });
    }

    /**
     * 计算金额
     */
    public void calculateAmount(double goodsTotalPrice,MineCouponBean mineCouponBean) {
        // Every term starts at zero or empty, so a missing discount or postage bean simply drops
        // its terms from the total.
        double activityFee = 0.0;
        String activityName = "";
        double commission = 0.0;
        double superTeamDiscountPrice = 0.0;
        double pointsReductionFee = 0.0;
        String pointsReductionStatus = "";
        double goodsDiscountFee = 0.0;
        double postFee = 0.0;
        double couponFee = 0.0;
        double groupDiscountPrice = 0.0;
        if (!EmptyUtils.isEmpty(getDiscountsAndActivityBean())) {
            // Activity, super-team and goods discounts are used only when greater than zero; zero
            // or below counts as no discount.
            if (getDiscountsAndActivityBean().getDiscountPrice() > 0) {
                activityFee = getDiscountsAndActivityBean().getDiscountPrice();
            }
            // Commission and group discount are taken whenever EmptyUtils finds them non-empty,
            // rather than being gated on being greater than zero.
            if (!EmptyUtils.isEmpty(getDiscountsAndActivityBean().getCommission())) {
                commission = getDiscountsAndActivityBean().getCommission();
            }
            if (!EmptyUtils.isEmpty(getDiscountsAndActivityBean().getGroupDiscountPrice())) {
                groupDiscountPrice = getDiscountsAndActivityBean().getGroupDiscountPrice();
            }
            if (getDiscountsAndActivityBean().getSuperTeamDiscountPrice() > 0) {
                superTeamDiscountPrice = getDiscountsAndActivityBean().getSuperTeamDiscountPrice();
            }
            // The points deduction applies only when the flag is set: a fee above zero, such as
            // 5.0, deducts that amount and gives the label "-¥5.0", while zero or less gives the
            // label "积分不足" and deducts nothing. With the flag off the label stays empty.
            if (getDiscountsAndActivityBean().isPointsReductionFlag()) {
                if (getDiscountsAndActivityBean().getPointsReductionFee() > 0) {
                    pointsReductionFee = getDiscountsAndActivityBean().getPointsReductionFee();
                    pointsReductionStatus = "-¥"+getDiscountsAndActivityBean().getPointsReductionFee();
                }else {
                    pointsReductionStatus = "积分不足";
                }
            }
            if (getDiscountsAndActivityBean().getGoodsDiscountFee() > 0) {
                goodsDiscountFee = getDiscountsAndActivityBean().getGoodsDiscountFee();
            }
        }
        // Any non-zero post fee is added, and the delivery description below is used only when it
        // is non-empty.
        if (getPostFeeBean() != null && getPostFeeBean().getPostFee() != 0){
            postFee = getPostFeeBean().getPostFee();
        }
        String deliveryDesc = "";
        if (getPostFeeBean() != null && !TextUtils.isEmpty(getPostFeeBean().getDeliveryDesc())){
            deliveryDesc = getPostFeeBean().getDeliveryDesc();
        }

        // The coupon count comes from the discount bean's own valid list, not from the
        // mineCouponBeanList field, and is zero when the bean or the list is empty.
        int validCouponSize = 0;
        if(!EmptyUtils.isEmpty(getDiscountsAndActivityBean()) && !EmptyUtils.isEmpty(getDiscountsAndActivityBean().getValidCouponList())){
            validCouponSize = getDiscountsAndActivityBean().getValidCouponList().size();
        }

        if (!EmptyUtils.isEmpty(getDiscountsAndActivityBean())){
            activityName = getDiscountsAndActivityBean().getActivityName();
        }

        // A null coupon adds nothing; otherwise its discounted price is converted to a double.
        if (mineCouponBean != null){
            couponFee = mineCouponBean.getDiscountedPrice().doubleValue();
        }

        // All seven deductions are summed into one figure that is both subtracted and reported to
        // the view.
        double allDiscountFee = commission + activityFee + couponFee + superTeamDiscountPrice + pointsReductionFee
                + goodsDiscountFee + groupDiscountPrice;

        // Total = goods + postage − discounts, done with DoubleArith; for example goods 100,
        // postage 10, coupon 20 and activity 5 give 100 + 10 − 25 = 85.
        double totalPrice = DoubleArith.sub(DoubleArith.add(goodsTotalPrice, postFee), allDiscountFee);
        setTotalAmount(totalPrice);
        // Every figure goes to the view in a single call, and the two text values are sent as they
        // are, so an empty label means that line has nothing to show.
        view.bindCalculateAmountToUI(activityName,activityFee,commission, postFee,
                validCouponSize,couponFee,allDiscountFee,superTeamDiscountPrice,totalPrice,
                pointsReductionFee,goodsDiscountFee,pointsReductionStatus,deliveryDesc,groupDiscountPrice);
    }

    public int getOrderPoint() {
        return orderPoint;
    }

    public void setOrderPoint(int orderPoint) {
        this.orderPoint = orderPoint;
    }
}
