/*
 * Static wrappers around OkGo requests for home, goods, diary, video, share and cart endpoints.
 * Each method builds its query, form or JSON body from its arguments, then hands the request to
 * the caller's callback, which receives the result when the request completes. The class holds no
 * fields, so calls share no state and need no order. Most URLs are constants; some get a user id
 * put in by String.format, or a goods id or path segment appended. Other methods serialize a map
 * or bean to JSON with Gson.
 */
package com.zenrotor.mall.module.main.api;

import android.content.Context;
import android.text.TextUtils;

import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.entity.AdvInfoBean;
import com.zenrotor.mall.module.main.entity.CategoryBean;
import com.zenrotor.mall.module.main.entity.DiaryConfigBean;
import com.zenrotor.mall.module.main.entity.DiaryReadBean;
import com.zenrotor.mall.module.main.entity.DiaryShareUrlBean;
import com.zenrotor.mall.module.main.entity.GoodsAddressDrdBean;
import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.zenrotor.mall.module.main.entity.GoodsFilterBean;
import com.zenrotor.mall.module.main.entity.GoodsShortVideoBean;
import com.zenrotor.mall.module.main.entity.GoodsSkuBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.MediaGoodsBannerBean;
import com.zenrotor.mall.module.main.entity.PointsTaskVideoBean;
import com.zenrotor.mall.module.main.entity.PreSaleBean;
import com.zenrotor.mall.module.main.entity.ShareInfoBean;
import com.zenrotor.mall.module.main.entity.ShortVideoResponseBean;
import com.zenrotor.mall.module.main.entity.TianRunUrlBean;
import com.zenrotor.mall.module.main.entity.V5InfoBean;
import com.zenrotor.mall.module.user.entity.BigPackCouponList;
import com.zenrotor.mall.net.ByteCallback;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.net.UrlConfig;
import com.zenrotor.mall.old.MyUtils.StringUtils;
import com.zenrotor.mall.old.bean.PutIpFbBean;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.view.entity.AddCartsBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Holds only static methods and is never instantiated by the code shown here.
 */
public class ModuleMainApiManager {

    /**
     * 主页-预售商品
     *
     * @param memberId
     * @param jsonCallback
     */
    public static void getPreSale(String memberId, JsonCallback<BQJResponse<PreSaleBean>> jsonCallback) {
        // currentDay and sourceType are fixed at 1; only memberId varies.
        OkGo.<BQJResponse<PreSaleBean>>get(UrlConfig.HOEM_PRESALE)
                .params("currentDay", 1)
                .params("sourceType", 1)
                .params("memberId", memberId)
                .execute(jsonCallback);
    }

    /**
     * 任务中心-看视频赚积分
     */
    public static void videoTaskGetIntegral(JsonCallback<BQJResponse<PointsTaskVideoBean>> callback) {
        OkGo.<BQJResponse<PointsTaskVideoBean>>get(UrlConfig.POINT_TASK_VIDEO_V2)
                .execute(callback);
    }

    /**
     * 商品详情-地址绑定的大仓（订单专用｜中部物流和华南物流）
     *
     * @param memberId
     * @param guangzhouInventory
     * @param zhengzhouInventory (注：一定要传商品详情的华南/中部总库存)
     * @param province
     * @param city
     * @param area
     * @param zzSendFlag         是否支持中部发货
     * @param callback
     */
    public static void goodsAddressDrd(String memberId, int guangzhouInventory, int zhengzhouInventory, String province, String city, String area, boolean zzSendFlag, JsonCallback<BQJResponse<GoodsAddressDrdBean>> callback) {
        // Every value is sent as a string, so the booleans and ints become "true"/"false" and
        // decimal text, e.g. zzSendFlag false becomes "false".
        HashMap<String, String> paramMaps = new HashMap<>();
        paramMaps.put("memberId", memberId);
        paramMaps.put("zhengzhouInventory", String.valueOf(zhengzhouInventory));
        paramMaps.put("guangzhouInventory", String.valueOf(guangzhouInventory));
        paramMaps.put("province", province);
        paramMaps.put("city", city);
        paramMaps.put("area", area);
        paramMaps.put("zzSendFlag", String.valueOf(zzSendFlag));
        OkGo.<BQJResponse<GoodsAddressDrdBean>>get(UrlConfig.GOODS_ADDRESS_DRD)
                .params(paramMaps)
                .execute(callback);
    }

    /**
     * 商品详情-全新上市商品推荐
     *
     * @param memberId
     * @param callback
     */
    public static void smartRecommendGoodsList(String memberId, JsonCallback<BQJResponse<HomeGoodsBean>> callback) {
        // The member id is the only query parameter.
        HashMap<String, String> paramMaps = new HashMap<>();
        paramMaps.put("memberId", memberId);
        OkGo.<BQJResponse<HomeGoodsBean>>get(UrlConfig.GOODS_DETAILS_SMART_RECOMMEND)
                .params(paramMaps)
                .execute(callback);
    }

    /**
     * 开通公告通知
     *
     * @param goodsId
     * @param goodsName
     * @param callback
     */
    public static void goodsSubcribe(String goodsId, String goodsName, JsonCallback<BQJResponse<Object>> callback) {
        // Unlike most methods here, this one sends the map as a JSON body built by Gson rather
        // than as form parameters.
        HashMap<String, String> paramMaps = new HashMap<>();
        paramMaps.put("goodsId", goodsId);
        paramMaps.put("goodsName", goodsName);
        OkGo.<BQJResponse<Object>>post(UrlConfig.GOODS_SUBSCRIBE)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(paramMaps))).execute(callback);
    }

    /**
     * 接口-广告条
     *
     * @param status
     * @param callback
     */
    public static void getAdvInfo(String status, JsonCallback<BQJResponse<AdvInfoBean>> callback) {
        // The caller's status string is sent unchanged as the only parameter.
        OkGo.<BQJResponse<AdvInfoBean>>get(UrlConfig.ADV_INFO)
                .params("status", status)
                .execute(callback);
    }

    /**
     * 视频浏览记录
     *
     * @param record    视频浏览记录集合
     * @param videoType 视频类型, 1混剪 2买家秀 3些趣记 4些趣广场
     */
    public static void videoBrowse(List<HashMap<String, Object>> record, String videoType) {
        // The JSON body is an object holding videoType and the caller's list of record maps under
        // videoList.
        HashMap<String, Object> body = new HashMap<>();
        body.put("videoType", videoType);
        body.put("videoList", record);
        // Clears the headers on this request builder before sending it.
        OkGo.<BQJResponse<Object>>post(UrlConfig.SHORT_VIDEO_BROWSE)
                .removeAllHeaders()
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(body)))
                .execute(new AbsCallback<BQJResponse<Object>>() {
                    // Returns null without reading the reply, and onSuccess is empty, so no result
                    // reaches any caller.
                    @Override
                    public BQJResponse<Object> convertResponse(Response response) throws Throwable {
                        return null;
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BQJResponse<Object>> response) {
                    }
                });
    }

    /**
     * 接口-i皮i点-分享IP日记/主题日记
     *
     * @param diaryId
     * @param userId
     * @param jsonCallback
     */
    public static void getIPDiaryShareUrl(String diaryId, String userId, JsonCallback<BQJResponse<DiaryShareUrlBean>> jsonCallback) {
        // The user id is placed into the URL template, while diaryId travels as a parameter.
        OkGo.<BQJResponse<DiaryShareUrlBean>>post(String.format(UrlConfig.DIARY_SHARE_URL, userId))
                .params("diaryId", diaryId)
                .execute(jsonCallback);
    }

    /**
     * 微信小程序海报二维码
     * goodsId	    生成二维码的对应的商品ID(必传)
     * memberId	    用户Id
     * goodBuyTemp  '分2次选购','分3次选购','常温'  播趣购使用的字段
     * * 8播趣购、9播精购
     */
    public static void getWxApplet(Context context, String memberId, String goodsId, String goodsType, int sourceType, ByteCallback callback) {
        // goodBuyTemp is added only for a non-empty goodsType; for null or "" the key is left out.
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("goodsId", goodsId);
        paramMap.put("memberId", memberId);
        if (!TextUtils.isEmpty(goodsType)) {
            paramMap.put("goodBuyTemp", goodsType);
        }
        // sourceType 8 or 9 sends source BQJ_points and 10 sends BQJ_blindBox; any other value
        // sends no source key.
        if (sourceType == 8 || sourceType == 9) {
            paramMap.put("source", "BQJ_points");
        }
        if (sourceType == 10) {
            paramMap.put("source", "BQJ_blindBox");
        }
        // Sets the Authorization header from the stored token and hands the raw response bytes to
        // the ByteCallback.
        OkGo.<byte[]>post(UrlConfig.GOODS_DETAILS_QR_CODE)
                .params(paramMap)
                .headers("Authorization", BQJSPUtils.getToken(context))
                .execute(callback);
    }

    /**
     * 接口-i皮i点-保存推广二维码
     *
     * @param memberId 用户id
     * @param callback 二进制文件
     */
    public static void savePromotionQrCode(Context context, String memberId, ByteCallback callback) {
        // Same token-header pattern as the mini-program code request, with memberId as the only
        // parameter.
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("memberId", memberId);
        OkGo.<byte[]>post(UrlConfig.SAVE_PROMOTION_QR_CODE)
                .params(paramMap)
                .headers("Authorization", BQJSPUtils.getToken(context))
                .execute(callback);
    }

    /**
     * 接口-i皮i点-获取日记商品列表
     *
     * @param diaryId  日记id
     * @param callback 日记商品bean
     */
    public static void mediaGoodsBanner(String diaryId, JsonCallback<BQJResponse<MediaGoodsBannerBean>> callback) {
        // diaryId goes as a query parameter on a GET.
        OkGo.<BQJResponse<MediaGoodsBannerBean>>get(UrlConfig.MEDIA_GOODS_LIST)
                .params("diaryId", diaryId)
                .execute(callback);
    }

    /**
     * 领取金蛋
     *
     * @param isOpenEgg      是否开启金蛋
     * @param eggsActivityId eggsActivityId
     * @param eggsReceiveId  砸金蛋或者领取红利使用的id
     * @param callBack       数据
     */
    public static void receiverEggs(boolean isOpenEgg, String eggsActivityId, String eggsReceiveId, JsonCallback<BQJResponse<BigPackCouponList>> callBack) {
        // For example, isOpenEgg true sends type "1" and false sends "2".
        HashMap<String, String> paramMap = new HashMap<String, String>();
        //红利传1 金蛋传2
        paramMap.put("type", isOpenEgg ? "1" : "2");
        paramMap.put("eggsActivityId", eggsActivityId);
        //砸金蛋或者领取红利使用的id
        paramMap.put("eggsReceiveId", eggsReceiveId);
        OkGo.<BQJResponse<BigPackCouponList>>post(UrlConfig.EGGS_RECEIVE)
                .params(paramMap)
                .execute(callBack);
    }


    /**
     * IP 分享计数
     *
     * @param paramId      参数：分享视频id ，内链id
     * @param shareMessage 分享触点 1：视频二级页分享触点，2 店铺分享触点，3：播趣广场商品分享 4：分享我的角色
     * @param jsonCallback 结果
     */
    public static void shareCount(String paramId, int shareMessage, JsonCallback<BQJResponse<Object>> jsonCallback) {
        // The int touch-point code is sent as its decimal string under the key "type".
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("paramId", paramId);
        paramMap.put("type", String.valueOf(shareMessage));
        OkGo.<BQJResponse<Object>>post(UrlConfig.SYSTEM_SHARE_COUNT)
                .params(paramMap)
                .execute(jsonCallback);
    }


    /**
     * 获取v5信息
     *
     * @param jsonCallback 返回结果
     */
    public static void getV5Info(JsonCallback<BQJResponse<V5InfoBean>> jsonCallback) {
        // Plain GET with no parameters.
        OkGo.<BQJResponse<V5InfoBean>>get(UrlConfig.USER_V5INFO)
                .execute(jsonCallback);
    }

    /**
     * 获取推广内容
     *
     * @param shareType    分享类型
     * @param jsonCallback 返回结果
     */
    public static void getShareInfo(String shareType, JsonCallback<BQJResponse<ShareInfoBean>> jsonCallback) {
        // Overload that filters by shareType; the overload below asks the same endpoint with no
        // parameters.
        OkGo.<BQJResponse<ShareInfoBean>>get(UrlConfig.SHARE_INFO)
                .params("shareType", shareType)
                .execute(jsonCallback);
    }

    /**
     * 获取推广内容
     *
     * @param jsonCallback 返回结果
     */
    public static void getShareInfo(JsonCallback<BQJResponse<ShareInfoBean>> jsonCallback) {
        OkGo.<BQJResponse<ShareInfoBean>>get(UrlConfig.SHARE_INFO)
                .execute(jsonCallback);
    }


    /**
     * Takes a full URL as given, with no base prepended, and hands the response to the caller's
     * FileCallback.
     */
    public static void downloadFile(String url, FileCallback downLoadFileCallback) {
        OkGo.<File>get(url)
                .execute(downLoadFileCallback);
    }

    /**
     * Same specs endpoint as the overloads below; the goods id is concatenated into the path, and
     * memberId is the only parameter.
     */
    public static void goodsSku(String goodId, String memberId, JsonCallback<BQJResponse<GoodsSkuBean>> stringCallback) {
        OkGo.<BQJResponse<GoodsSkuBean>>get(UrlConfig.BASE_URL + "/optimized/goods/" + goodId + "/specs")
                .params("memberId", memberId)
                .execute(stringCallback);
    }

    /**
     * 商品SKU
     *
     * @param goodId
     * @param memberId
     * @param oneActId
     * @param stringCallback
     */
    public static void goodsSku(String goodId, String memberId, String oneActId, JsonCallback<BQJResponse<GoodsSkuBean>> stringCallback) {
        // oneActId is sent only when non-empty, so null and "" both give the same request as the
        // two-argument overload.
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("memberId", memberId);
        if (!TextUtils.isEmpty(oneActId)) {
            paramMap.put("oneActId", oneActId);
        }
        OkGo.<BQJResponse<GoodsSkuBean>>get(UrlConfig.BASE_URL + "/optimized/goods/" + goodId + "/specs")
                .params(paramMap)
                .execute(stringCallback);
    }

    /**
     * 商品SKU
     *
     * @param goodId
     * @param memberId
     * @param oneActId
     * @param forNoticeFlag
     * @param stringCallback
     */
    public static void goodsSkuWithNoticeFlag(String goodId, String memberId, String oneActId, boolean forNoticeFlag, JsonCallback<BQJResponse<GoodsSkuBean>> stringCallback) {
        // Like the overload above, plus forNoticeFlag, which is always sent as "true" or "false".
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("memberId", memberId);
        paramMap.put("forNoticeFlag", String.valueOf(forNoticeFlag));
        if (!TextUtils.isEmpty(oneActId)) {
            paramMap.put("oneActId", oneActId);
        }
        OkGo.<BQJResponse<GoodsSkuBean>>get(UrlConfig.BASE_URL + "/optimized/goods/" + goodId + "/specs")
                .params(paramMap)
                .execute(stringCallback);
    }

    /**
     * 预售商品填写的手机号
     *
     * @param memberId
     * @param stringCallback
     */
    public static void snapUpNotice(String memberId, Map<String, String> param, JsonCallback<BQJResponse<Object>> stringCallback) {
        // memberId becomes a path segment after a slash, and the caller's map is sent as form
        // parameters unchanged.
        OkGo.<BQJResponse<Object>>post(UrlConfig.SNAPUPNOTICE + "/" + memberId)
                .params(param)
                .execute(stringCallback);
    }

    /**
     * 商品详情
     *
     * @param goodsId
     * @param oneActId
     * @param accessEntrance
     * @param memberId
     * @param dialogCallback
     */
    public static void getGoodsDetails(String goodsId, String oneActId, int accessEntrance, String memberId, DialogCallback<BQJResponse<GoodsDetailsBean>> dialogCallback) {
        // Unlike goodsSku, oneActId is put into the map without an emptiness check, and the goods
        // id is appended after a slash.
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("memberId", memberId);
        paramMap.put("oneActId", oneActId);
        paramMap.put("accessEntrance", String.valueOf(accessEntrance));
        OkGo.<BQJResponse<GoodsDetailsBean>>get(UrlConfig.GOODS_DETAILS + "/" + goodsId)
                .params(paramMap)
                .execute(dialogCallback);
    }

    /**
     * 发布
     *
     * @param userId
     * @param putIpFbBean
     * @param dialogCallback
     */
    public static void publishDiary(String userId, PutIpFbBean putIpFbBean, DialogCallback<BQJResponse<Object>> dialogCallback) {
        // The user id goes into the URL template, and the whole bean is serialized to a JSON body.
        OkGo.<BQJResponse<Object>>post(String.format(UrlConfig.DIARY_PUBLISH, userId))
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(putIpFbBean)))
                .execute(dialogCallback);
    }

    /**
     * fromType is sent under the key "type".
     */
    public static void getDiaryConfig(int fromType, DialogCallback<BQJResponse<List<DiaryConfigBean>>> dialogCallback) {
        OkGo.<BQJResponse<List<DiaryConfigBean>>>get(UrlConfig.DIARY_CONFIG)
                .params("type", fromType)
                .execute(dialogCallback);
    }

    /**
     * cartIdArray is added to the query string as written, not through params, so the caller must
     * already supply it in the form the server expects.
     */
    public static void shoppingCartDelete(String userId, String cartIdArray, JsonCallback<BQJResponse<Object>> jsonCallback) {
        OkGo.<BQJResponse<Object>>delete(String.format(UrlConfig.SHOPPING_CART, userId) + "?cartIdArray=" + cartIdArray)
                .execute(jsonCallback);
    }

    /**
     * Sends an empty JSON body because OkHttp rejects a PUT that has no request body; getdiaryRead
     * below reads the same URL with GET.
     */
    public static void diaryRead(String userId, JsonCallback<BQJResponse<DiaryReadBean>> callback) {
        OkGo.<BQJResponse<DiaryReadBean>>put(String.format(UrlConfig.DIARY_READ, userId))
                .upRequestBody(RequestBody.create(StringUtils.JSON, ""))
                .execute(callback);
    }

    /**
     * GET on the same templated URL that diaryRead updates with PUT.
     */
    public static void getdiaryRead(String userId, JsonCallback<BQJResponse<DiaryReadBean>> callback) {
        OkGo.<BQJResponse<DiaryReadBean>>get(String.format(UrlConfig.DIARY_READ, userId))
                .execute(callback);
    }

    /**
     * 获取首页商品列表（搜索筛选）
     *
     * @param memberId
     * @param page
     * @param homeType
     * @param sortType
     * @param otherType
     * @param goodSearchType
     * @param goodCategory
     * @param callback
     */
    public static void getGoodsListByFilter(String memberId, int page, String homeType, String sortType, String otherType, String goodSearchType, String goodCategory, JsonCallback<BQJResponse<HomeGoodsBean>> callback) {
        // Page size is fixed at 20 and the caller's page number goes as pageIndex, e.g. page 3
        // sends pageIndex=3 and pageSize=20.
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("pageIndex", String.valueOf(page));
        paramMap.put("pageSize", String.valueOf(20));
        paramMap.put("homeType", homeType);
        paramMap.put("goodSearchType", goodSearchType);
        paramMap.put("sortType", sortType);
        paramMap.put("otherType", otherType);
        paramMap.put("goodCategory", goodCategory);
        paramMap.put("memberId", memberId);
        OkGo.<BQJResponse<HomeGoodsBean>>get(UrlConfig.HOME_GOODS)
                .params(paramMap)
                .execute(callback);
    }

    /**
     * 获取商品列表排行分类
     */
    public static void getCategoryList(JsonCallback<BQJResponse<List<CategoryBean>>> callback) {
        // No parameters; the reply is parsed as a list of categories.
        OkGo.<BQJResponse<List<CategoryBean>>>get(UrlConfig.CATEGORY_LIST)
                .execute(callback);
    }

    /**
     * 获取商品列表筛选列表
     */
    public static void getGoodsFilter(JsonCallback<BQJResponse<List<GoodsFilterBean>>> callback) {
        // No parameters; the reply is parsed as a list of filter groups.
        OkGo.<BQJResponse<List<GoodsFilterBean>>>get(UrlConfig.GOODS_FILTER)
                .execute(callback);
    }

    /**
     * 添加精品购物车
     *
     * @param userId      用户编码
     * @param goodsId     商品编码
     * @param mainGoodsId 主商品编码
     * @param price       价格
     * @param total       数量
     * @param callback    结果
     */
    public static void addShoppingCart(String userId, String goodsId, String mainGoodsId, String price, String total, DialogCallback<BQJResponse<AddCartsBean>> callback) {
        // Price and quantity arrive as strings and are sent as given, with no number check here.
        Map<String, String> paramMaps = new HashMap<>();
        paramMaps.put("goodsId", goodsId);
        paramMaps.put("mainGoodsId", mainGoodsId);
        paramMaps.put("price", price);
        paramMaps.put("total", total);
        // The user id is concatenated straight onto the constant, so any separator must already
        // end the constant.
        OkGo.<BQJResponse<AddCartsBean>>post(UrlConfig.SHOPPING_CAT + userId)
                .params(paramMaps)
                .execute(callback);
    }

    /**
     * 种草视频列表
     *
     * @param type
     * @param callback
     */
    public static void getGoodsShortVideList(String type, JsonCallback<BQJResponse<ShortVideoResponseBean<GoodsShortVideoBean>>> callback) {
        // The caller's type string is sent under the key fromType.
        OkGo.<BQJResponse<ShortVideoResponseBean<GoodsShortVideoBean>>>get(UrlConfig.GOODS_SHORT_VIDEO_LIST)
                .params("fromType", type)
                .execute(callback);
    }

    /**
     * 接口-短视频统计信息
     *
     * @param userId   用户id
     * @param type     1推荐；2混剪；3买家秀；4些趣广场
     * @param callback
     */
    public static void shortVideoStatistics(String userId, int type, JsonCallback<BQJResponse<Object>> callback) {
        // The int type is passed straight to params without string conversion, unlike the
        // map-based methods.
        OkGo.<BQJResponse<Object>>post(UrlConfig.SHORT_VIDEO_STATISTICS)
                .params("memberId", userId)
                .params("type", type)
                .execute(callback);
    }

    /**
     * 接口-点赞种草视频
     *
     * @param videoId  视频id
     * @param like     true点赞;false取消点赞
     * @param callback
     */
    public static void goodsShortVideoLike(String videoId, boolean like, JsonCallback<BQJResponse<Object>> callback) {
        // The boolean is sent as the like parameter, where true likes and false removes the like.
        OkGo.<BQJResponse<Object>>post(UrlConfig.GOODS_SHORT_VIDEO_LIKE)
                .params("videoId", videoId)
                .params("like", like)
                .execute(callback);
    }

    /**
     * 接口-视频开关设置（播放）
     *
     * @param open
     * @param callback
     */
    public static void settingVideoMute(boolean open, JsonCallback<BQJResponse<Object>> callback) {
        // String.format puts the boolean into the URL as "true" or "false", and the request
        // carries no parameters.
        OkGo.<BQJResponse<Object>>post(String.format(UrlConfig.SHORT_VIDEO_MUTE, open))
                .execute(callback);
    }

    /**
     * 联系客服链接
     *
     * @param type      类型:1,客户进入联系客服2,目的是要下单3,查询物流4,投诉5,退货退款
     * @param visitorId 会员id
     * @param tel       手机号码
     */
    public static void linkServiceUrl(int type, String visitorId, String tel, JsonCallback<BQJResponse<TianRunUrlBean>> callback) {
        // The int type is converted to its decimal string; visitorId and tel are put in as given.
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("type", String.valueOf(type));
        paramMap.put("visitorId", visitorId);
        paramMap.put("tel", tel);
        OkGo.<BQJResponse<TianRunUrlBean>>get(UrlConfig.LINK_SERVICE_WEB_URL)
                .params(paramMap)
                .execute(callback);
    }

}
