/*
 * Static request builders for the user-centre screens: agent application (conditions, submit, read
 * back, modify, cancel), evaluation, sales orders and totals, goods recommendations, and
 * withdrawals for users, shops and team allowance. Each method fills a URL template from
 * UrlConfig, usually formatting the user id into it, attaches query, form or JSON body parameters,
 * and hands the OkGo request straight to the caller's callback, which receives the parsed
 * BQJResponse asynchronously. No state is kept between calls. The agent-application info URL is
 * shared: GET reads the saved application, POST submits it as form fields, and PUT replaces it
 * with a JSON body.
 */
package com.zenrotor.mall.module.inside.api;

import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.entity.ApplyAgentConditionBean;
import com.zenrotor.mall.module.inside.entity.ApplyAgentSubmitInfoBean;
import com.zenrotor.mall.module.inside.entity.GoodsRecommendBean;
import com.zenrotor.mall.module.inside.entity.MineEvaluateBean;
import com.zenrotor.mall.module.inside.entity.SellAmountBean;
import com.zenrotor.mall.module.inside.entity.SellOrderBean;
import com.zenrotor.mall.module.inside.entity.ShopWithDrawBean;
import com.zenrotor.mall.module.inside.entity.WithDrawAccountBean;
import com.zenrotor.mall.module.inside.entity.WithDrawDetailsBean;
import com.zenrotor.mall.module.inside.entity.WithDrawListBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.net.UrlConfig;
import com.zenrotor.mall.old.MyUtils.StringUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ModuleInsideCenterApi {

    /**
     * 取消申请代理商
     *
     * @param userId
     * @param applyAgentId
     * @param callback
     */
    public static void cancelApplyAgent(String userId, String applyAgentId, DialogCallback<BQJResponse<Object>> callback) {
        // The body is a fresh bean holding only the application id; Gson omits null fields by
        // default, so unset fields do not appear in the JSON body.
        ApplyAgentSubmitInfoBean applyAgentSubmitInfoBean = new ApplyAgentSubmitInfoBean();
        applyAgentSubmitInfoBean.setApplyId(applyAgentId);
        // The %s in the cancel URL template is filled with userId, and StringUtils.JSON is passed
        // as the body's media type.
        PutRequest<BQJResponse<Object>> request = OkGo.<BQJResponse<Object>>put(String.format(UrlConfig.APPLY_AGENT_CANCEL, userId))
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(applyAgentSubmitInfoBean)));
        request.execute(callback);
    }

    /**
     * 代理商申请 填写用户信息
     *
     * @param userId
     * @param callback
     */
    public static void applyAgentSubmitInfo(String userId, ApplyAgentSubmitInfoBean applyAgentSubmitInfoBean, DialogCallback<BQJResponse<Object>> callback) {
        // The first submission goes out as form parameters rather than JSON, so the picture list
        // is flattened into a single JSON string under idCardPic.
        Map<String, String> params = new HashMap<>();
        params.put("realName", applyAgentSubmitInfoBean.getRealName());
        params.put("gender", applyAgentSubmitInfoBean.getGender());
        params.put("idCard", applyAgentSubmitInfoBean.getIdCard());
        params.put("mobile", applyAgentSubmitInfoBean.getMobile());
        // String.valueOf turns the marriage flag into its text form, e.g. true becomes "true".
        params.put("isMarry", String.valueOf(applyAgentSubmitInfoBean.isMarry()));
        params.put("education", applyAgentSubmitInfoBean.getEducation());
        params.put("job", applyAgentSubmitInfoBean.getJob());
        params.put("location", applyAgentSubmitInfoBean.getLocation());
        params.put("idCardPic", new Gson().toJson(applyAgentSubmitInfoBean.getIdCardPic()));
        PostRequest<BQJResponse<Object>> request = OkGo.<BQJResponse<Object>>post(String.format(UrlConfig.APPLY_AGENT_SUBMIT_INFO, userId))
                .params(params);
        request.execute(callback);
    }

    /**
     * 代理商申请 获取用户申请信息状态
     *
     * @param userId
     */
    public static void getApplyAgentInfo(String userId, DialogCallback<BQJResponse<ApplyAgentSubmitInfoBean>> callback) {
        // Same URL as the submit call; the GET verb alone selects reading the stored application.
        GetRequest request = OkGo.<BQJResponse<ApplyAgentSubmitInfoBean>>get(String.format(UrlConfig.APPLY_AGENT_SUBMIT_INFO, userId));
        request.execute(callback);
    }

    /**
     * 代理商重新申请 修改用户信息
     *
     * @param userId
     * @param callback
     */
    public static void applyAgentModifyInfo(String userId, ApplyAgentSubmitInfoBean applyAgentSubmitInfoBean, DialogCallback<BQJResponse<Object>> callback) {
        // Serialises the whole bean, then strips the picture, agent flag, failed time, apply time
        // and status keys, so the PUT body carries only the remaining user fields.
        String jsonStr = new Gson().toJson(applyAgentSubmitInfoBean);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // isNull is true for a missing key or a JSON null, so each key is removed only when it
            // holds a value; Gson's default already leaves null fields out.
            if (!jsonObject.isNull("idCardPic")) {
                jsonObject.remove("idCardPic");
            }
            if (!jsonObject.isNull("agentFlag")) {
                jsonObject.remove("agentFlag");
            }
            if (!jsonObject.isNull("failedTime")) {
                jsonObject.remove("failedTime");
            }
            if (!jsonObject.isNull("applyTime")) {
                jsonObject.remove("applyTime");
            }
            if (!jsonObject.isNull("status")) {
                jsonObject.remove("status");
            }
            jsonStr = null;
            jsonStr = jsonObject.toString();
        } catch (JSONException e) {
            // On a parse failure the unstripped Gson string is still sent, because jsonStr keeps
            // its first value when the JSONObject constructor throws.
            e.printStackTrace();
        }


        PutRequest<BQJResponse<Object>> request = OkGo.<BQJResponse<Object>>put(String.format(UrlConfig.APPLY_AGENT_SUBMIT_INFO, userId))
                .upRequestBody(RequestBody.create(StringUtils.JSON, jsonStr));
        request.execute(callback);
    }

    /**
     * 获取申请代理商条件
     *
     * @param userId
     */
    public static void applyAgent(String userId, DialogCallback<BQJResponse<ApplyAgentConditionBean>> callback) {
        // Only reads the application conditions for this user; nothing is submitted.
        GetRequest request = OkGo.<BQJResponse<ApplyAgentConditionBean>>get(String.format(UrlConfig.APPLY_AGENT, userId));
        request.execute(callback);
    }

    /**
     * 我的评估
     *
     * @param userId
     * @param callback
     */
    public static void getMineEvaluate(String userId, JsonCallback<BQJResponse<MineEvaluateBean>> callback) {
        GetRequest request = OkGo.<BQJResponse<MineEvaluateBean>>get(String.format(UrlConfig.MINE_EALUATE, userId));
        request.execute(callback);
    }

    /**
     * 销售订单搜索
     *
     * @param userId
     * @param jsonCallback
     */
    public static void sellOrderSearch(String userId, String keyWord, int page, JsonCallback<BQJResponse<BQJListResponse<SellOrderBean>>> jsonCallback) {
        // Search shares the sales-order URL with getSellOrderList but fixes the commission level
        // at 3 and adds the keyword; pages hold 20 rows.
        Map<String, String> map = new HashMap<>();
        map.put("keyWord", keyWord);
        map.put("pageIndex", String.valueOf(page));
        map.put("pageSize", String.valueOf(20));
        map.put("commissionLevel", String.valueOf(3));
        GetRequest<BQJResponse<BQJListResponse<SellOrderBean>>> request = OkGo
                .<BQJResponse<BQJListResponse<SellOrderBean>>>get(String.format(UrlConfig.SELL_ORDER, userId))
                .params(map);
        request.execute(jsonCallback);
    }

    /**
     * 销售订单列表
     *
     * @param userId
     * @param pageIndex
     * @param saleDate
     * @param callback
     */
    public static void getSellOrderList(String userId, int pageIndex, String type, String saleDate, JsonCallback<BQJResponse<BQJListResponse<SellOrderBean>>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", String.valueOf(pageIndex));
        // The type argument is sent as the commission level filter, so callers pass the level as
        // text.
        map.put("commissionLevel", type);
        map.put("pageSize", String.valueOf(20));
        map.put("saleDate", saleDate);
        GetRequest<BQJResponse<BQJListResponse<SellOrderBean>>> request = OkGo
                .<BQJResponse<BQJListResponse<SellOrderBean>>>get(String.format(UrlConfig.SELL_ORDER, userId))
                .params(map);
        request.execute(callback);
    }

    /**
     * 获取销售总额
     *
     * @param userId
     * @param filterDate
     * @param callback
     */
    public static void getSellAmounts(String userId, String filterDate, JsonCallback<BQJResponse<SellAmountBean>> callback) {
        // filterDate is sent under the saleDate key, the same key the order list uses.
        GetRequest<BQJResponse<SellAmountBean>> request = OkGo
                .<BQJResponse<SellAmountBean>>get(String.format(UrlConfig.SELL_ORDER_AMOUNT, userId))
                .params("saleDate", filterDate);
        request.execute(callback);
    }

    /**
     * 商品推荐
     *
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public static void goodsRecommend(int pageIndex, int pageSize, JsonCallback<BQJResponse<BQJListResponse<GoodsRecommendBean>>> callback) {
        // Not tied to a user: the URL has no id, and the page size comes from the caller instead
        // of the fixed 20 used elsewhere.
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        GetRequest<BQJResponse<BQJListResponse<GoodsRecommendBean>>> request = OkGo
                .<BQJResponse<BQJListResponse<GoodsRecommendBean>>>get(UrlConfig.GOODS_RECOMMEND)
                .params(params);
        request.execute(callback);
    }

    /**
     * 提现
     *
     * @param userId
     * @param storeIncome
     * @param transferType
     * @param payPassword
     */
    public static void withDraw(String userId, String storeIncome, String transferType, String payPassword, String blindBoxIncome, DialogCallback<BQJResponse<Object>> callback) {
        // storeIncome is sent as amount and blindBoxIncome as transferedAmount; the cash-out
        // channel is always wechat, whatever transferType is.
        Map<String, String> map = new HashMap<>();
        map.put("amount", storeIncome);
        map.put("type", transferType);
        map.put("cashWay", "wechat");
        map.put("cashPwd", payPassword);
        map.put("transferedAmount", blindBoxIncome);
        PostRequest<BQJResponse<Object>> request = OkGo
                .<BQJResponse<Object>>post(String.format(UrlConfig.WITH_DRAW, userId))
                .params(map);
        request.execute(callback);
    }

    /**
     * 店铺提现
     *
     * @param payPassword
     * @param callback
     */
    public static void withDrawShop(String payPassword, DialogCallback<BQJResponse<Object>> callback) {
        // Shop withdrawal sends only the password; the URL carries no user id.
        Map<String, String> params = new HashMap<>();
        params.put("cashPwd", payPassword);
        PostRequest<BQJResponse<Object>> request = OkGo.<BQJResponse<Object>>post(UrlConfig.WITH_DRAW_SHOP)
                .params(params);
        request.execute(callback);
    }

    /**
     * 团队津贴提现，to_balance 转入余额，with_drawal 提现
     *
     * @param payPassword
     * @param callback
     */
    public static void teamSubsidyWithDraw(String payPassword, String transferType, DialogCallback<BQJResponse<Object>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("cashPwd", payPassword);
        // Maps caller codes to server types: to_balance passes through, with_drawal becomes
        // team_subsidy_withdrawal, and any other value leaves type out of the request entirely.
        if ("to_balance".equals(transferType)) {
            params.put("type", "to_balance");
        } else if ("with_drawal".equals(transferType)) {
            params.put("type", "team_subsidy_withdrawal");
        }
        PostRequest<BQJResponse<Object>> request = OkGo.<BQJResponse<Object>>post(UrlConfig.TEAM_SUBSIDY_WITH_DRAW)
                .params(params);
        request.execute(callback);
    }

    /**
     * 检查是否有未提现的收益
     *
     * @param userId
     * @param dialogCallback
     */
    public static void checkWithDrawAccount(String userId, String type, DialogCallback<BQJResponse<WithDrawAccountBean>> dialogCallback) {
        // A POST with the type as a form parameter, unlike the shop variant, which is a GET with
        // no parameters.
        PostRequest<BQJResponse<WithDrawAccountBean>> request = OkGo
                .<BQJResponse<WithDrawAccountBean>>post(String.format(UrlConfig.CHECK_WITH_DRAW_ACCOUNT, userId))
                .params("type", type);
        request.execute(dialogCallback);
    }

    /**
     * 店铺检查是否有未提现的收益
     *
     * @param callback
     */
    public static void checkWithDrawAccountShop(DialogCallback<BQJResponse<WithDrawAccountBean>> callback) {

        GetRequest<BQJResponse<WithDrawAccountBean>> request = OkGo
                .<BQJResponse<WithDrawAccountBean>>get(UrlConfig.CHECK_WITH_DRAW_ACCOUNT_SHOP);
        request.execute(callback);
    }

    /**
     * 提现列表
     *
     * @param userId
     * @param cashStatus
     * @param pageNum
     */
    public static void getWithDrawList(String userId, String cashStatus, int pageNum, JsonCallback<BQJResponse<WithDrawListBean>> dialogCallback) {
        // cashStatus filters the list; pages hold 20 records.
        Map<String, String> params = new HashMap<>();
        params.put("cashStatus", cashStatus);
        params.put("pageIndex", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(20));
        GetRequest<BQJResponse<WithDrawListBean>> request = OkGo.<BQJResponse<WithDrawListBean>>get(String.format(UrlConfig.WITHDRAW_LIST, userId))
                .params(params);
        request.execute(dialogCallback);
    }

    /**
     * 店铺提现记录列表
     *
     * @param pageIndex
     * @param callback
     */
    public static void getShopWithDrawList(String keywords, String cashStatus, int pageIndex, JsonCallback<BQJResponse<BQJListResponse<ShopWithDrawBean>>> callback) {
        // The status filter goes out under storeStatus rather than cashStatus, and the keywords
        // under keyWord.
        Map<String, String> params = new HashMap<>();
        params.put("keyWord", keywords);
        params.put("storeStatus", cashStatus);
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(20));

        GetRequest<BQJResponse<BQJListResponse<ShopWithDrawBean>>> request = OkGo.<BQJResponse<BQJListResponse<ShopWithDrawBean>>>get(UrlConfig.STORE_WITH_DRAW_DETAILS)
                .params(params);
        request.execute(callback);
    }

    /**
     * 提现详情
     *
     * @param pageNum
     * @param dialogCallback
     */
    public static void getWithDrawDetails(String withDrawId, String userId, int pageNum, JsonCallback<BQJResponse<BQJListResponse<WithDrawDetailsBean>>> dialogCallback) {

        // The withdrawal id is sent as exchangeId while the user id goes into the URL; pageNum is
        // sent as pageIndex with 20 rows per page.
        Map<String, String> params = new HashMap<>();
        params.put("exchangeId", withDrawId);
        params.put("pageIndex", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(20));
        GetRequest<BQJResponse<BQJListResponse<WithDrawDetailsBean>>> request = OkGo.<BQJResponse<BQJListResponse<WithDrawDetailsBean>>>get(String.format(UrlConfig.WITHDRAW_DETAILS, userId))
                .params(params);
        request.execute(dialogCallback);
    }
}
