/*
 * Builds and sends the user-centre HTTP calls through OkGo, with one static method per server
 * endpoint. Each method fills a URL from a UrlConfig template, usually by String.format with a
 * user id or mobile number. It then attaches query or form parameters or a Gson-encoded JSON body
 * and passes the request to execute with the caller's callback. Results therefore arrive
 * asynchronously in that callback, not as return values. The class holds no state, so calls can
 * happen in any order, and each paged list asks for 20 rows per page.
 */
package com.zenrotor.mall.module.user.api;

import android.content.Context;
import android.text.TextUtils;

import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.entity.MineEvaluateBean;
import com.zenrotor.mall.module.order.entity.AddressBean;
import com.zenrotor.mall.module.user.entity.AddAddressResultBean;
import com.zenrotor.mall.module.user.entity.AgentProcessBean;
import com.zenrotor.mall.module.user.entity.ApplyAgentBean;
import com.zenrotor.mall.module.user.entity.HelpDocBean;
import com.zenrotor.mall.module.user.entity.LoginBean;
import com.zenrotor.mall.module.user.entity.LogoutFailBean;
import com.zenrotor.mall.module.user.entity.MineTeamBean;
import com.zenrotor.mall.module.user.entity.ModifyUserInfoBean;
import com.zenrotor.mall.module.user.entity.OneKeyAddressBean;
import com.zenrotor.mall.module.user.entity.PerformanceTotalBean;
import com.zenrotor.mall.module.user.entity.SystemSettingBean;
import com.zenrotor.mall.module.user.entity.UserInfoBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.net.UrlConfig;
import com.zenrotor.mall.old.MyUtils.PutAddressBean;
import com.zenrotor.mall.old.MyUtils.StringUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 文件描述：个人中心模块接口
 */
public class ModuleUserApi {


    /**
     * 个人中心-用户地址列表
     *
     * @param userId
     * @param callback
     */
    public static void userAddressList(String userId, int pageIndex, JsonCallback<BQJResponse<BQJListResponse<AddressBean>>> callback) {
        // Page index and the fixed page size of 20 travel together in one map, so page 3 sends
        // pageIndex=3 and pageSize=20.
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(20));
        // The user id goes into the URL path, so the path selects whose addresses are listed. The
        // response is typed as a paged list of the order module's AddressBean.
        GetRequest request = OkGo.get(String.format(UrlConfig.USER_ADDRESS_LIST, userId));
        request.params(params);
        request.execute(callback);
    }

    /**
     *
     * 确认收货积分
     * @param callback
     */
    public static void integralReceiver(JsonCallback<BQJResponse<Object>> callback){
        Map<String,String> params=new HashMap<>();
        // The only parameter is the fixed type value 4, so the caller supplies nothing but the
        // callback.
        params.put("type",String.valueOf(4));
        PostRequest request=OkGo.post(UrlConfig.INTEGRAL_RECEIVER);
        request.params(params);
        request.execute(callback);
    }

    /**
     * 获取系统配置
     *
     * @param callback
     */
    public static void getSystemSetting(JsonCallback<BQJResponse<List<SystemSettingBean>>> callback) {
        GetRequest request = OkGo.get(UrlConfig.SYSTEM_SETTINGS);
        // The key is fixed, so this call only ever fetches that one settings group, and it comes
        // back as a list of SystemSettingBean.
        request.params("key", "WISH_CATE");
        request.execute(callback);
    }

    /**
     * 获取注册邀请码
     *
     * @param callback
     */
    public static void getRegisterInviteCode(String mobile, JsonCallback<BQJResponse<String>> callback) {
        GetRequest<BQJResponse<String>> request = OkGo.get(UrlConfig.REGISTER_INVITE_CODE);
        // The URL stays constant, and the mobile number is the only thing that changes, sent as a
        // query parameter.
        request.params("mobile", mobile);
        request.execute(callback);
    }

    /**
     * 一键解析地址
     *
     * @param addressInfo
     * @param callback
     */
    public static void oneKeyParseAddress(String addressInfo, DialogCallback<BQJResponse<OneKeyAddressBean>> callback) {
        GetRequest<BQJResponse<OneKeyAddressBean>> request = OkGo.get(UrlConfig.ADDRESS_ONE_KEY_PARSE);
        // The raw address text is sent unchanged as a query parameter, and the split-out fields
        // come back as a OneKeyAddressBean.
        request.params("addressInfo", addressInfo);
        request.execute(callback);
    }

    /**
     * 修改已有地址
     *
     * @param userId
     * @param putModifyAddressBean
     * @param callback
     */
    public static void modifyAddress(String userId, PutAddressBean putModifyAddressBean, DialogCallback<BQJResponse<AddAddressResultBean>> callback) {
        // The whole bean is serialized to JSON, and by default Gson leaves out fields that are
        // null.
        String json = new Gson().toJson(putModifyAddressBean);
        // The JSON goes as a raw body with the StringUtils.JSON media type, which is why
        // upRequestBody is used here instead of params.
        RequestBody body = RequestBody.create(StringUtils.JSON, json);
        // This is a PUT to the same URL template that addNewAddress sends a POST to, so the HTTP
        // method is what separates an edit from a create.
        PutRequest<BQJResponse<AddAddressResultBean>> request = OkGo.<BQJResponse<AddAddressResultBean>>put(String.format(UrlConfig.ADDRESS_ADD_OR_MODIFY, userId))
                .upRequestBody(body);
        request.execute(callback);
    }

    /**
     * 新增地址
     *
     * @param userId
     * @param params
     * @param callback
     */
    public static void addNewAddress(String userId, HashMap<String, String> params, DialogCallback<BQJResponse<AddAddressResultBean>> callback) {
        // Unlike modifyAddress, a new address is sent as form parameters taken straight from the
        // caller's map, not as JSON.
        PostRequest<BQJResponse<AddAddressResultBean>> request = OkGo.post(String.format(UrlConfig.ADDRESS_ADD_OR_MODIFY, userId));
        request.params(params);
        request.execute(callback);
    }

    /**
     * 用户注销
     *
     * @param callback
     */
    public static void userLogout(String reason, DialogCallback<BQJResponse<List<LogoutFailBean>>> callback) {
        PostRequest<BQJResponse<List<LogoutFailBean>>> request = OkGo.post(UrlConfig.USER_LOG_OUT);
        // The cancel reason is the only parameter, and the answer is typed as a list of
        // LogoutFailBean.
        request.params("cancelReason", reason);
        request.execute(callback);
    }

    /**
     * 意见反馈
     *
     * @param content
     * @param callback
     */
    public static void feedBack(String userId, String content, List<String> images, DialogCallback<BQJResponse<Object>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        // The comefrom field is always the literal Android, whatever the caller passes.
        params.put("comefrom", "Android");
        // Images are optional: a null or empty list leaves urlList out entirely instead of sending
        // an empty value.
        if (images != null && images.size() > 0) {
            // The list is flattened through its toString form, so an ArrayList holding a and b
            // reaches the server as the single string [a, b].
            params.put("urlList", images.toString());
        }
        PostRequest<BQJResponse<Object>> request = OkGo.post(String.format(UrlConfig.FEEDBACK, userId));
        request.params(params);
        request.execute(callback);
    }

    /**
     * 商品关注/取消收藏
     *
     * @param goodsId
     * @param price
     * @param callback
     */
    public static void goodsAttention(String userId, String goodsId, String price, boolean isCancle, JsonCallback<BQJResponse<Object>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("mainGoodsId", goodsId);
        params.put("price", price);
        // One endpoint handles both directions: isCancle true sends action=cancel, and false sends
        // action=focus.
        params.put("action", isCancle ? "cancel" : "focus");
        // This URL is built by concatenating onto BASE_URL rather than by formatting a UrlConfig
        // template, with the user id placed between the two path pieces.
        PostRequest<BQJResponse<Object>> request = OkGo.post(UrlConfig.BASE_URL + "/member/" + userId + "/focus");
        request.params(params);
        request.execute(callback);
    }

    /**
     * 修改专属代理
     *
     * @param searchKeyWord
     * @param userId
     * @param callback
     */
    public static void searchAgent(String searchKeyWord, String userId, DialogCallback<BQJResponse<MineEvaluateBean>> callback) {
        GetRequest<BQJResponse<MineEvaluateBean>> request = OkGo.get(String.format(UrlConfig.SEARCH_AGENT, userId));
        // The user id sits in the path and the search keyword goes as the searchWord query
        // parameter.
        request.params("searchWord", searchKeyWord);
        request.execute(callback);

    }

    /***
     * 帮助文档列表获取
     * @param callback
     */
    public static void getHelpDoc(DialogCallback<BQJResponse<List<HelpDocBean>>> callback) {
        // The request has no parameters, so the whole help list is fetched in one call.
        GetRequest<BQJResponse<List<HelpDocBean>>> request = OkGo.get(UrlConfig.HELP_DOC);
        request.execute(callback);
    }

    /**
     * 一键登录
     *
     * @param registrationId
     * @param loginToken
     * @param callback
     */
    public static void oneKeyLogin(String registrationId, String loginToken, DialogCallback<BQJResponse<LoginBean>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("registrationId", registrationId);
        params.put("loginToken", loginToken);
        // Both ids travel as form fields of a POST, and the callback receives a LoginBean.
        PostRequest<BQJResponse<LoginBean>> request = OkGo.post(UrlConfig.ONE_KEY_LOGIN);
        request.params(params);
        request.execute(callback);
    }

    /**
     * 提现账户绑定
     *
     * @param userId
     * @param putModifyUserInfoBean
     * @param callback
     */
    public static void bindWithDrawAccount(String userId, ModifyUserInfoBean putModifyUserInfoBean, DialogCallback<BQJResponse<Object>> callback) {
        // The bean is encoded exactly as in modifyPassword.
        String json = new Gson().toJson(putModifyUserInfoBean);
        RequestBody body = RequestBody.create(StringUtils.JSON, json);
        // This uses the same MODIFY_PASSWORD template as modifyPassword, so the two calls differ
        // only in the ModifyUserInfoBean they are given.
        PutRequest<BQJResponse<Object>> request = OkGo.<BQJResponse<Object>>put(String.format(UrlConfig.MODIFY_PASSWORD, userId))
                .upRequestBody(body);
        request.execute(callback);
    }

    /**
     * 修改各种密码
     *
     * @param userId
     * @param putModifyPasswordBean
     * @param callback
     */
    public static void modifyPassword(String userId, ModifyUserInfoBean putModifyPasswordBean, DialogCallback<BQJResponse<Object>> callback) {
        // Only the fields the caller set on the bean are carried, because Gson skips nulls by
        // default, and the whole object goes as one JSON PUT body.
        String json = new Gson().toJson(putModifyPasswordBean);
        RequestBody body = RequestBody.create(StringUtils.JSON, json);
        PutRequest<BQJResponse<Object>> request = OkGo.<BQJResponse<Object>>put(String.format(UrlConfig.MODIFY_PASSWORD, userId))
                .upRequestBody(body);

        request.execute(callback);
    }

    /**
     * 验证验证码接口
     *
     * @param mobile   手机号
     * @param authCode 验证码
     * @param callback
     */
    public static void checkAuthCode(String mobile, String authCode, DialogCallback<BQJResponse<Object>> callback) {
        // The mobile number is placed in the path, and the code travels as the form field code.
        PostRequest<BQJResponse<Object>> request = OkGo.post(String.format(UrlConfig.CHECK_AUTH_CODE, mobile));
        request.params("code", authCode);
        request.execute(callback);
    }

    /**
     * 审核成为代理
     *
     * @param userId
     * @param applyId
     * @param refusedReason
     * @param typeFlag
     * @param callback
     */
    public static void modifyAgent(String userId, String applyId, String refusedReason, boolean typeFlag, JsonCallback<BQJResponse<Object>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("applyId", applyId);
        params.put("refusedReason", refusedReason);
        // The boolean becomes the text true or false. refusedReason is put in on every call,
        // whatever the flag says.
        params.put("typeFlag", String.valueOf(typeFlag));

        PostRequest<BQJResponse<Object>> request = OkGo.post(String.format(UrlConfig.APPALY_MODIFY_AGENT, userId));
        request.params(params);
        request.execute(callback);
    }

    /**
     * 获取申请成为代理列表
     *
     * @param userId
     * @param pageIndex
     * @param callback
     */
    public static void applyModifyAgent(String userId, int pageIndex, JsonCallback<BQJResponse<ApplyAgentBean>> callback) {
        GetRequest<BQJResponse<ApplyAgentBean>> request = OkGo.get(String.format(UrlConfig.APPALY_MODIFY_AGENT_LIST, userId));
        // The parameters are added one at a time instead of through a map, with the same fixed
        // page size of 20 as the other paged lists.
        request.params("pageIndex", String.valueOf(pageIndex));
        request.params("pageSize", String.valueOf(20));
        request.execute(callback);
    }

    /**
     * 获取验证码
     *
     * @param mobile   手机号
     * @param callback
     */
    public static void getAuthCode(String mobile, DialogCallback<BQJResponse<Object>> callback) {
        // There is no body and no parameters, so the mobile number in the path is everything the
        // server receives.
        PostRequest<BQJResponse<Object>> request = OkGo.post(String.format(UrlConfig.GET_AUTH_CODE, mobile));
        request.execute(callback);
    }

    /**
     * 成为会员进度
     *
     * @param userId
     * @param callback
     */
    public static void agentProcess(String userId, JsonCallback<BQJResponse<AgentProcessBean>> callback) {
        // This is a GET with only the user id in the path.
        GetRequest<BQJResponse<AgentProcessBean>> request = OkGo.get(String.format(UrlConfig.AGENT_PROCESS, userId));
        request.execute(callback);
    }

    /**
     * 获取登录用户信息
     *
     * @param userId
     * @param callback
     */
    public static void getUserInfo(String userId, JsonCallback<BQJResponse<UserInfoBean>> callback) {
        // This is a GET with only the user id in the path, and the result is parsed into a
        // UserInfoBean for the callback.
        GetRequest<BQJResponse<UserInfoBean>> userInfo = OkGo.get(String.format(UrlConfig.USER_INFO, userId));
        userInfo.execute(callback);
    }


    /**
     * 退出登录
     *
     * @param userId
     * @param callback
     */
    public static void logout(String userId, DialogCallback<BQJResponse<Object>> callback) {
        // This is a PUT with no body, so the user id in the path is the only input.
        PutRequest<BQJResponse<Object>> request = OkGo.put(String.format(UrlConfig.LOGOUT, userId));
        request.execute(callback);
    }

    /**
     * 添加备注
     *
     * @param rowsBean
     * @param userId
     * @param callback
     */
    public static void addTeamRemark(MineTeamBean.RowsBean rowsBean, String userId, DialogCallback<BQJResponse<Object>> callback) {
        HashMap<String, String> params = new HashMap<>();
        // All remark fields of the row are copied into form parameters, so one request carries all
        // of them together. The caller must pass a non-null row, because its getters are called
        // directly.
        params.put("mid", rowsBean.getMid());
        // The level is read from the row and sent in its string form.
        params.put("level", String.valueOf(rowsBean.getLevel()));
        params.put("remarkname", rowsBean.getRemarkname());
        params.put("remarklabel", rowsBean.getRemarklabel());
        params.put("remarkmobile", rowsBean.getRemarkmobile());
        params.put("remarkaddress", rowsBean.getRemarkaddress());
        params.put("remarkinfo", rowsBean.getRemarkinfo());

        PostRequest<BQJResponse<Object>> request = OkGo.post(String.format(UrlConfig.TEAM_ADD_REMARK, userId));
        request.params(params);

        request.execute(callback);
    }


    /**
     * 获取我的团队信息
     *
     * @param userId
     * @param page
     * @param callback
     */
    public static void getMineTeamCount(String userId, int level, boolean levelFlag, String searchStr, int page, String orderByField, String orderByDirection, JsonCallback<BQJResponse<MineTeamBean>> callback) {
        HashMap<String, String> params = new HashMap<>();
        // A level of -1 means no filter, so type is left out; any other level, for example 2, is
        // sent as type=2.
        if (level != -1) {
            params.put("type", String.valueOf(level));
        }
        // TextUtils.isEmpty treats null and an empty string alike, so both skip the keyWord
        // parameter.
        if (!TextUtils.isEmpty(searchStr)) {
            params.put("keyWord", searchStr);
        }
        // agentFlag is always sent, as true or false.
        params.put("agentFlag", String.valueOf(levelFlag));
        params.put("pageIndex", String.valueOf(page));
        params.put("pageSize", String.valueOf(20));
        // The two ordering fields are put in as given, with no empty check of the kind keyWord
        // gets.
        params.put("orderByField", orderByField);
        params.put("orderByDirection", orderByDirection);

        GetRequest<BQJResponse<MineTeamBean>> request = OkGo.get(String.format(UrlConfig.MINE_TEAM, userId));
        request.params(params);

        request.execute(callback);
    }

    /**
     * 删除地址
     *
     * @param userId
     * @param addressId
     * @param callback
     */
    public static void deleteAddress(String userId, String addressId, JsonCallback<BQJResponse<Object>> callback) {
        // The addressId is appended straight onto the URL as a query string rather than passed
        // through params, and the DELETE is built and executed in one chain.
        OkGo.<BQJResponse<Object>>delete(String.format(UrlConfig.ADDRESS_LIST, userId) + "?addressId=" + addressId).execute(callback);
    }

    /**
     * 设置默认地址
     *
     * @param userId
     * @param addressId
     * @param isDefault
     * @param callback
     */
    public static void setDefaultAddress(String userId, String addressId, boolean isDefault, JsonCallback<BQJResponse<Object>> callback) {

        // A fresh bean is filled with just the address id and the default flag before encoding, so
        // the caller does not build it.
        PutAddressBean putModifyAddressBean = new PutAddressBean();
        putModifyAddressBean.setAddressId(addressId);
        putModifyAddressBean.setDef(isDefault);
        String json = new Gson().toJson(putModifyAddressBean);
        RequestBody body = RequestBody.create(StringUtils.JSON, json);

        // This PUT goes to the ADDRESS_LIST template shared with deleteAddress and getAddressList,
        // not to the ADDRESS_ADD_OR_MODIFY template that modifyAddress uses.
        PutRequest<BQJResponse<Object>> request = OkGo.<BQJResponse<Object>>put(String.format(UrlConfig.ADDRESS_LIST, userId)).upRequestBody(body);
        request.execute(callback);
    }

    /**
     * 获取地址列表
     *
     * @param userId
     * @param keyWord
     * @param pageIndex
     * @param callback
     */
    public static void getAddressList(String userId, String keyWord, int pageIndex, JsonCallback<BQJResponse<com.zenrotor.mall.module.user.entity.AddressBean>> callback) {
        HashMap<String, String> params = new HashMap<>();
        // keyWord is put in even when it is null or empty, unlike the isEmpty check in
        // getMineTeamCount.
        params.put("keyWord", keyWord);
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(20));

        // The response type is the user module's AddressBean, a separate class from the
        // order-module AddressBean that userAddressList returns, hence the fully qualified name.
        GetRequest<BQJResponse<com.zenrotor.mall.module.user.entity.AddressBean>> request = OkGo.get(String.format(UrlConfig.ADDRESS_LIST, userId));
        request.params(params);

        request.execute(callback);
    }

    /**
     * 业绩汇总
     *
     * @param context
     * @param userId
     * @param callback
     */
    public static void getPerformanceTotal(Context context, String userId, JsonCallback<BQJResponse<PerformanceTotalBean>> callback) {

        // The user id is appended by plain concatenation, not String.format. Tagging the request
        // with the context lets OkGo cancel all requests carrying that tag together.
        GetRequest<BQJResponse<PerformanceTotalBean>> request = OkGo.<BQJResponse<PerformanceTotalBean>>get(UrlConfig.PERFORMTOTAL + userId).tag(context);
        request.execute(callback);
    }

    /**
     * 按年份获取业绩列表
     *
     * @param context
     * @param userId
     * @param year
     * @param callback
     */
    public static void getPerformanceList(Context context, String userId, String year,
                                          JsonCallback<BQJResponse<List<PerformanceTotalBean>>> callback) {

        // The year goes as a query parameter, the user id is concatenated onto PERFORM_LIST, and
        // the context tag works as in getPerformanceTotal.
        GetRequest<BQJResponse<List<PerformanceTotalBean>>> request = OkGo.<BQJResponse<List<PerformanceTotalBean>>>get(UrlConfig.PERFORM_LIST + userId).params("year", year).tag(context);
        request.execute(callback);

    }


}
