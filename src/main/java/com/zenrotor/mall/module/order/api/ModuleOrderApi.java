/*
 * Static helpers for the order module's HTTP calls. Each method builds one OkGo request, executes
 * it asynchronously and returns at once, so the result reaches the caller only through the
 * supplied callback. Data reaches the server in three ways: named params, JSON bodies, and IDs
 * placed in the URL with String.format or string joins. The JSON bodies are either beans
 * serialized with Gson or JSON strings the caller builds, and are sent with the StringUtils.JSON
 * media type. The class keeps no state, so calls are independent and may be made in any order.
 */
package com.zenrotor.mall.module.order.api;

import android.text.TextUtils;

import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.entity.AddCartBean;
import com.zenrotor.mall.module.order.entity.AliPayBean;
import com.zenrotor.mall.module.order.entity.DeliveryInfoBean;
import com.zenrotor.mall.module.order.entity.DiscountsAndActivityBean;
import com.zenrotor.mall.module.order.entity.OrderAddCartBean;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.entity.OrderConfirmBean;
import com.zenrotor.mall.module.order.entity.OrderFilterConditionBean;
import com.zenrotor.mall.module.order.entity.PreRefundInfoBean;
import com.zenrotor.mall.module.order.entity.ReqDiscountsGoodsInfoBean;
import com.zenrotor.mall.module.order.entity.ReqOrderConfirmBean;
import com.zenrotor.mall.module.order.entity.UpdateAddressResultBean;
import com.zenrotor.mall.module.order.entity.UploadFileBean;
import com.zenrotor.mall.module.order.entity.WalletBalancePayBean;
import com.zenrotor.mall.module.order.entity.WalletPayResultBean;
import com.zenrotor.mall.module.order.entity.WechatPayBean;
import com.zenrotor.mall.module.order.entity.WxpayScoreBean;
import com.zenrotor.mall.module.user.entity.BackTaxBean;
import com.zenrotor.mall.module.user.entity.BigPackCouponList;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.net.UrlConfig;
import com.zenrotor.mall.old.MyUtils.StringUtils;
import com.zenrotor.mall.old.bean.PatchOrderBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Has no fields, so no instance is needed. Each method's type argument on the OkGo call matches
 * its callback's type, which fixes what the response is parsed into.
 */
public class ModuleOrderApi {

    /**
     * 微信预约扣款查询
     *
     * @param queryId  采购单ID
     * @param callback 扣款信息
     */
    public static void wxPayQuery(String queryId, JsonCallback<BQJResponse<WxpayScoreBean>> callback) {
        // queryId goes as a request parameter rather than in the path.
        OkGo.<BQJResponse<WxpayScoreBean>>get(UrlConfig.WXPAY_QUERY)
                .params("queryId", queryId)
                .execute(callback);
    }

    /**
     * 获取快递公司列表
     *
     * @param jsonCallback
     */
    public static void getExpressList(JsonCallback<BQJResponse<List<String>>> jsonCallback) {
        OkGo.<BQJResponse<List<String>>>get(UrlConfig.EXPRESS_LIST)
                .execute(jsonCallback);
    }

    /**
     * 获取订单筛选条件
     */
    public static void getOrderFilterCondition(JsonCallback<BQJResponse<List<OrderFilterConditionBean>>> jsonCallback) {
        OkGo.<BQJResponse<List<OrderFilterConditionBean>>>get(UrlConfig.ORDER_FILTER_CONDITION)
                .execute(jsonCallback);
    }

    /**
     * 获取大礼包
     *
     * @param jsonCallback                 callback
     * @param bigPackage
     */
    public static void getBigPack(String bigPackage, JsonCallback<BQJResponse<BigPackCouponList>> jsonCallback) {
        // bigPackage is sent under the name activityId. channelType is always the fixed text app.
        OkGo.<BQJResponse<BigPackCouponList>>post(UrlConfig.GET_BIG_PACK)
                .params("activityId", bigPackage)
                .params("channelType", "app")
                .execute(jsonCallback);
    }

    /**
     * 获取退款/售后订单列表
     *
     * @param orderCode
     * @param status    退款进度类型
     * @param page
     */
    public static void getRefundOrderByStatus(String orderCode, int status, int page, JsonCallback<BQJResponse<OrderBean>> dialogCallback) {
        // The page size is fixed at 20 here, as in getOrderByStatus and orderSearch; only the page
        // number varies per request.
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(page));
        params.put("pageSize", String.valueOf(20));
        // TextUtils.isEmpty is true for both null and an empty string, so either one leaves
        // orderId out of the query entirely.
        if (!TextUtils.isEmpty(orderCode)) {
            params.put("orderId", orderCode);
        }
        // status is always the text refund_applied here. The caller's int status goes instead into
        // refundProgressType, so a status of 2 is sent as refundProgressType=2.
        params.put("status", "refund_applied");
        params.put("refundProgressType", String.valueOf(status));
        OkGo.<BQJResponse<OrderBean>>get(UrlConfig.ORDER)
                .params(params)
                .execute(dialogCallback);
    }

    /**
     * 支付宝接口获取优惠金额
     *
     * @param subUserId
     * @param jsonCallback
     */
    public static void getAliPayDiscountMsg(String subUserId,JsonCallback<BQJResponse<WalletBalancePayBean>>  jsonCallback) {
        // subUserId is sent as memberId to SYSTEM_BALANCE, and the reply parses as
        // WalletBalancePayBean.
        OkGo.<BQJResponse<WalletBalancePayBean>>get(UrlConfig.SYSTEM_BALANCE)
                .params("memberId", subUserId)
                .execute(jsonCallback);
    }

    /**
     * 微信支付
     *
     * @param orderCode    订单编号
     * @param subUserId    子账户ID
     * @param jsonCallback
     */
    public static void wechatPay(String orderCode, String subUserId, JsonCallback<BQJResponse<WechatPayBean>> jsonCallback) {
        // String.format puts subUserId into the ORDER_WECHAT_PAY template, so it appears in the
        // URL only where the template has a placeholder for it. orderCode travels as the orderId
        // field.
        OkGo.<BQJResponse<WechatPayBean>>post(String.format(UrlConfig.ORDER_WECHAT_PAY, subUserId))
                .params("orderId", orderCode)
                .execute(jsonCallback);
    }

    /**
     * Ali支付
     *
     * @param orderCode    订单编号
     * @param subUserId    子账户ID
     * @param jsonCallback
     */
    public static void aliPay(String orderCode, String subUserId, boolean aliSignFlag,
                              DialogCallback<BQJResponse<AliPayBean>> jsonCallback) {
        // aliSignFlag is added as a boolean param, which OkGo sends as its text form, true or
        // false.
        OkGo.<BQJResponse<AliPayBean>>post(String.format(UrlConfig.ORDER_ALIPAY, subUserId))
                .params("orderId", orderCode)
                .params("aliSignFlag", aliSignFlag)
                .execute(jsonCallback);
    }

    /**
     * 盲盒 Ali支付
     *
     * @param boxOrderId   订单编号
     * @param jsonCallback
     */
    public static void blindBoxOrderPayByAli(String boxOrderId, boolean aliSignFlag, JsonCallback<BQJResponse<AliPayBean>> jsonCallback) {
        // Shares BLIND_BOX_ORDER_PAY with blindBoxOrderPayWechat, and payType alipay selects this
        // branch. Only this variant sends aliSignFlag.
        OkGo.<BQJResponse<AliPayBean>>post(UrlConfig.BLIND_BOX_ORDER_PAY)
                .params("boxOrderId", boxOrderId)
                .params("payType", "alipay")
                .params("aliSignFlag", aliSignFlag)
                .execute(jsonCallback);
    }

    /**
     * 钱包支付
     *
     * @param subUserId
     * @param orderCode
     */
    public static void walletPay(String subUserId, String orderCode, String cashPwd,
                                 JsonCallback<BQJResponse<WalletPayResultBean>> jsonCallback) {
        // cashPwd is passed on as given in a form field. The sub-account ID fills the WALLETPAY
        // template, as in wechatPay.
        OkGo.<BQJResponse<WalletPayResultBean>>post(String.format(UrlConfig.WALLETPAY, subUserId))
                .params("orderId", orderCode)
                .params("cashPwd", cashPwd)
                .execute(jsonCallback);
    }

    /**
     * 盲盒微信支付
     *
     * @param boxOrderId   订单ID
     * @param jsonCallback
     */
    public static void blindBoxOrderPayWechat(String boxOrderId, JsonCallback<BQJResponse<WechatPayBean>> jsonCallback) {
        // Same endpoint as blindBoxOrderPayByAli, but with payType wechat and no aliSignFlag. The
        // reply parses as WechatPayBean rather than AliPayBean.
        OkGo.<BQJResponse<WechatPayBean>>post(UrlConfig.BLIND_BOX_ORDER_PAY)
                .params("boxOrderId", boxOrderId)
                .params("payType", "wechat")
                .execute(jsonCallback);
    }

    /**
     * 获取订单优惠及活动
     *
     * @param subUserId
     * @param reqDiscountsGoodsInfoBean 购物车已选商品
     * @param dialogCallback            优惠结果及活动结果
     */
    public static void getDiscountAndActivity(String subUserId, ReqDiscountsGoodsInfoBean reqDiscountsGoodsInfoBean,
                                          JsonCallback<BQJResponse<DiscountsAndActivityBean>> dialogCallback) {
        // A new Gson instance turns the bean into JSON on each call, so the bean's field names
        // become the JSON keys. The JSON is sent as the raw request body.
        OkGo.<BQJResponse<DiscountsAndActivityBean>>post(String.format(UrlConfig.DISCOUNTS_AND_ACTIVITY, subUserId))
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(reqDiscountsGoodsInfoBean)))
                .execute(dialogCallback);
    }

    /**
     * 获取退税订单列表
     *
     * @param memberId
     * @param pageIdex
     * @param pageSize
     */
    public static void getBackTaxOrderList(String memberId, int pageIdex, int pageSize,
                                           JsonCallback<BQJResponse<BQJListResponse<BackTaxBean>>> jsonCallback) {
        // Unlike the other order list calls, the page size comes from the caller. Both numbers are
        // sent as text, and memberId is formatted into the path.
        OkGo.<BQJResponse<BQJListResponse<BackTaxBean>>>get(String.format(UrlConfig.GET_BACK_TAX_ORDER_LIST, memberId))
                .params("pageIndex", String.valueOf(pageIdex))
                .params("pageSize", String.valueOf(pageSize))
                .execute(jsonCallback);
    }

    /**
     * 退款申请详情
     *
     * @param goodsId        商品ID
     * @param dialogCallback 退款申请信息
     */
    public static void orderRefundGoodsInfo(String goodsId,
                                         JsonCallback<BQJResponse<PreRefundInfoBean>> dialogCallback) {
        // goodsId is placed into the URL by String.format, and no params are sent.
        OkGo.<BQJResponse<PreRefundInfoBean>>get(String.format(UrlConfig.ORDER_REFUND_GOODS_INFO, goodsId))
                .execute(dialogCallback);
    }


    /**
     * 根据快递单号获取快递公司名称
     */
    public static void getExpressCompany(String expNo,
                                         JsonCallback<BQJResponse<String>> jsonCallback) {
        // The tracking number is sent as code, and the reply body is a bare string.
        OkGo.<BQJResponse<String>>get(UrlConfig.GET_EXPRESS_COMPANY_NAME)
                .params("code", expNo)
                .execute(jsonCallback);
    }


    /**
     * Posts with no body to a path joined from its parts; userid u1 and orderCode 99 give APPLY +
     * /u1/99/receive.
     */
    public static void receive(String userid, String orderCode, JsonCallback<BQJResponse<Object>> callback) {
        // String concatenation turns a null argument into the text null inside the path.
        OkGo.<BQJResponse<Object>>post(UrlConfig.APPLY
                + "/" + userid + "/" + orderCode + "/receive")
                .execute(callback);
    }

    /**
     * Sends a PUT to APPLY/{userid}/writeExpress. body is used unchanged as the JSON payload, so
     * the caller must build valid JSON.
     */
    public static void writeExpress(String userid, String body, DialogCallback<BQJResponse<Object>> callback) {
        OkGo.<BQJResponse<Object>>put(UrlConfig.APPLY
                + "/" + userid + "/writeExpress")
                .upRequestBody(RequestBody.create(StringUtils.JSON, body))
                .execute(callback);
    }

    /**
     * Sends a PUT to APPLY/{saaId}/cancelReturned with a JSON body the caller builds.
     */
    public static void cancleAfterMarket(String saaId, String body, DialogCallback<BQJResponse<Object>> callback) {
        // isSpliceUrl(true) makes OkGo also append any params to the URL even though a body is
        // set. No params are added in this call.
        OkGo.<BQJResponse<Object>>put(UrlConfig.APPLY
                + "/" + saaId + "/cancelReturned")
                .isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, body))
                .execute(callback);
    }

    /**
     * 根据订单状态获取订单列表
     *
     * @param status
     * @param orderTime
     * @param orderCode
     * @param page
     */
    public static void getOrderByStatus(String status, String orderTime, String orderCode, int page, JsonCallback<BQJResponse<OrderBean>> dialogCallback) {
        // Each filter is added only when non-empty, so null or empty values for all three filters
        // send just pageIndex and pageSize.
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(page));
        params.put("pageSize", String.valueOf(20));
        if (!TextUtils.isEmpty(orderTime)) {
            params.put("orderTime", orderTime);
        }
        if (!TextUtils.isEmpty(orderCode)) {
            params.put("orderId", orderCode);
        }
        if (!TextUtils.isEmpty(status)) {
            params.put("status", status);
        }
        OkGo.<BQJResponse<OrderBean>>get(UrlConfig.ORDER)
                .params(params)
                .execute(dialogCallback);
    }

    /**
     * Issues an HTTP DELETE to ORDER/{orderCode}/delete with no params or body.
     */
    public static void orderDelete(String orderCode, DialogCallback<BQJResponse<Object>> callback) {
        OkGo.<BQJResponse<Object>>delete(UrlConfig.ORDER + "/" + orderCode + "/delete")
                .execute(callback);
    }

    /**
     * Copies the token and the receiver and address fields of patchOrderBean into form params,
     * then posts them to ORDER_UPDATE.
     */
    public static void orderUpdate(String token, PatchOrderBean patchOrderBean, DialogCallback<BQJResponse<UpdateAddressResultBean>> dialogCallback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("orderId", patchOrderBean.getOrderId());
        params.put("province", patchOrderBean.getProvince());
        params.put("city", patchOrderBean.getCity());
        params.put("area", patchOrderBean.getArea());
        params.put("houseNumber", patchOrderBean.getHouseNumber());
        params.put("receiverName", patchOrderBean.getReceiverName());
        params.put("province", patchOrderBean.getProvince());
        params.put("receiverPhone", patchOrderBean.getReceiverPhone());
        // The boolean is turned into the text true or false before it goes into the string map.
        params.put("zzSendFlag", String.valueOf(patchOrderBean.isZzSendFlag()));
        OkGo.<BQJResponse<UpdateAddressResultBean>>post(UrlConfig.ORDER_UPDATE)
                .params(params)
                .execute(dialogCallback);
    }

    /**
     * Posts only the orderId field to ORDER_WARN.
     */
    public static void orderRemind(String orderCode, DialogCallback<BQJResponse<Object>> callback) {
        OkGo.<BQJResponse<Object>>post(UrlConfig.ORDER_WARN)
                .params("orderId", orderCode)
                .execute(callback);
    }

    /**
     * Sends orderId and reason as form fields to ORDER_CANCEL.
     */
    public static void orderCancle(String orderCode, String reason, DialogCallback<BQJResponse<Object>> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderId", orderCode);
        params.put("reason", reason);
        OkGo.<BQJResponse<Object>>post(UrlConfig.ORDER_CANCEL)
                .params(params)
                .execute(callback);
    }

    /**
     * 购物车结算获取订单优惠及活动
     *
     * @param reqOrderConfirmBean 购物车已选商品
     * @param dialogCallback      优惠结果及活动结果
     */
    public static void orderConfirm(ReqOrderConfirmBean reqOrderConfirmBean,
                                    DialogCallback<BQJResponse<OrderConfirmBean>> dialogCallback) {
        // The request is serialized the same way as in getDiscountAndActivity, and the reply
        // parses as OrderConfirmBean.
        OkGo.<BQJResponse<OrderConfirmBean>>post(UrlConfig.ORDER_CONFIRM)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(reqOrderConfirmBean)))
                .execute(dialogCallback);
    }

    /**
     * 购物车结算获取订单优惠及活动
     *
     * @param reqOrderConfirmBean 购物车已选商品
     * @param dialogCallback      优惠结果及活动结果
     */
    public static void agentOrderConfirm(ReqOrderConfirmBean reqOrderConfirmBean,
                                    DialogCallback<BQJResponse<OrderConfirmBean>> dialogCallback) {
        // Same body and response type as orderConfirm; only the endpoint differs.
        OkGo.<BQJResponse<OrderConfirmBean>>post(UrlConfig.AGENT_GOODS_ORDER_CONFIRM)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(reqOrderConfirmBean)))
                .execute(dialogCallback);
    }

    /**
     * Posts to ORDER_RECEIVER: it confirms receipt. extendReceive is sent as delayed, the text
     * "true" or "false".
     */
    public static void confirmReceipt(String orderId, boolean extendReceive, DialogCallback<BQJResponse<Object>> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderId", orderId);
        params.put("delayed", String.valueOf(extendReceive));
        OkGo.<BQJResponse<Object>>post(UrlConfig.ORDER_RECEIVER)
                .params(params)
                .execute(callback);
    }

    /**
     * The keyword is sent as code with the same fixed page size of 20. Unlike the filters in
     * getOrderByStatus, code is sent even when empty.
     */
    public static void orderSearch(int page, String keyword, DialogCallback<BQJResponse<OrderBean>> dialogCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(page));
        params.put("pageSize", String.valueOf(20));
        params.put("code", keyword);
        OkGo.<BQJResponse<OrderBean>>get(UrlConfig.ORDER_SEARCH)
                .params(params)
                .execute(dialogCallback);
    }

    /**
     * 物流信息
     *
     * @param orderId
     * @param userId
     * @param jsonCallback
     */
    public static void getDeliveryInfo(String orderId, String userId,
                                       JsonCallback<BQJResponse<DeliveryInfoBean>> jsonCallback) {
        // orderId is appended directly after DELIVERYINFO with no separator, then a slash and
        // userId, so orderId 123 and userId u1 give DELIVERYINFO + 123/u1.
        OkGo.<BQJResponse<DeliveryInfoBean>>get(UrlConfig.DELIVERYINFO + orderId + "/" + userId)
                .execute(jsonCallback);
    }

    /**
     * 物流信息
     *
     * @param orderId
     * @param userId
     * @param jsonCallback
     */
    public static void getDeliveryInfo(String orderId, String userId, String orderGoodsId,
                                       JsonCallback<BQJResponse<DeliveryInfoBean>> jsonCallback) {
        // Builds the same path as the three-argument overload and adds orderGoodsId as a param.
        OkGo.<BQJResponse<DeliveryInfoBean>>get(UrlConfig.DELIVERYINFO + orderId + "/" + userId)
                .params("orderGoodsId", orderGoodsId)
                .execute(jsonCallback);
    }

    /**
     * Posts a JSON body the caller builds to the ORDER_EVALUATE template, with userid formatted
     * into the URL.
     */
    public static void orderEvaluate(String userid, String body, JsonCallback<BQJResponse<Object>> dialogCallback) {
        OkGo.<BQJResponse<Object>>post(String.format(UrlConfig.ORDER_EVALUATE, userid))
                .upRequestBody(RequestBody.create(StringUtils.JSON, body))
                .execute(dialogCallback);
    }


    /**
     * subUserId fills the ORDER_ADD_CART template. The bean is serialized with Gson as the JSON
     * body, and the reply parses as AddCartBean.
     */
    public static void orderAddCart(String subUserId, OrderAddCartBean orderAddCartBean, JsonCallback<BQJResponse<AddCartBean>> jsonCallback) {
        OkGo.<BQJResponse<AddCartBean>>post(String.format(UrlConfig.ORDER_ADD_CART, subUserId))
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(orderAddCartBean)))
                .execute(jsonCallback);
    }

    /**
     * Uploads every file in a single multipart request, repeating the field name files for each
     * one.
     */
    public static void mutilyImageUpload(List<File> files, DialogCallback<BQJResponse<List<UploadFileBean>>> dialogCallback) {
        // Unlike the other calls, this one does not use UrlConfig. Its base address is read from
        // the mall.base_url system property on each call, falls back to a built-in default when
        // the property is unset, and has the upload path appended to it.
        OkGo.<BQJResponse<List<UploadFileBean>>>post(System.getProperty("mall.base_url", "https://backend.mall.example/backend") + "/system/filesUploadForMany")
                .addFileParams("files", files)
                .execute(dialogCallback);
    }

    /**
     * Sends a PUT with a JSON body the caller builds to the ORDER_CHANGE_GOODS template, with
     * userId formatted into the path.
     */
    public static void orderChangeGoods(String userId, String json, JsonCallback<BQJResponse<Object>> jsonCallback) {
        OkGo.<BQJResponse<Object>>put(String.format(UrlConfig.ORDER_CHANGE_GOODS, userId))
                .upRequestBody(RequestBody.create(StringUtils.JSON, json))
                .execute(jsonCallback);
    }
}
