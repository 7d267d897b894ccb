/*
 * Builds the backend endpoint URLs as public static strings, each formed by appending a path to
 * BASE_URL, which is read from the system property mall.base_url with a built-in fallback. Every
 * value is computed once, when the class is first initialised, so reassigning BASE_URL afterwards
 * leaves all derived strings pointing at the old base. The fields are not final, so any class can
 * overwrite a single endpoint at runtime. Entries containing %s are format templates rather than
 * finished URLs and need String.format before use.
 */
package com.zenrotor.mall.net;

public class UrlConfig {
    /**
     * The fallback applies only when the property is unset; the value is used verbatim, so a
     * trailing slash in it would produce double slashes such as "base//order" in every derived
     * URL.
     */
    public static String BASE_URL = System.getProperty("mall.base_url", "https://backend.shop.example/backend");
    /**
     * Static fields initialise in source order, so this line and all below see BASE_URL already
     * set; referring to BASE_URL by simple name above its declaration would not compile. This
     * string is identical to ORDER_CONFIRM.
     */
    public static String ORDER = BASE_URL + "/order";
    public static String APPLY = BASE_URL + "/apply";
    public static String SNAPUPNOTICE = BASE_URL + "/system/remind";
    /**
     * The trailing slash lets a value be concatenated directly, e.g. DELIVERYINFO + "7" gives
     * BASE_URL + "/system/deliveryInfo/7".
     */
    public static String DELIVERYINFO = BASE_URL + "/system/deliveryInfo/";
    public static String CHECK_VERSION = BASE_URL + "/android/version";//当前版本更新信息查询
    public static String HOME_GOODS = BASE_URL + "/goods";
    public static String HOEM_PRESALE = BASE_URL + "/goods/PreSale";//预售专区
    public static String ADV_INFO = BASE_URL + "/optimized/home/start";
    public static String GOODS_DETAILS = BASE_URL + "/optimized/goods/detail";//商品详情 新参数
    public static String ORDER_UPDATE = BASE_URL + "/optimized/order/update";//历史订单修改
    public static String ORDER_CANCEL = BASE_URL + "/optimized/order/cancel";//历史订单取消
    public static  String ORDER_WARN= BASE_URL + "/optimized/order/warn";//订单提醒
    public static  String ORDER_RECEIVER= BASE_URL + "/optimized/order/receive";//确认收货
    public static String ORDER_SEARCH = BASE_URL + "/searchOrder";
    /**
     * The %s takes the member identifier: String.format(USER_INFO, "42") yields BASE_URL +
     * "/member/42".
     */
    public static  String USER_INFO= BASE_URL + "/member/%s";//用户信息
    /**
     * The placeholder sits mid-path, so plain concatenation would leave a literal %s in the URL;
     * String.format(DIARY_SHARE_URL, "5") gives BASE_URL + "/diary/5/forward".
     */
    public static  String DIARY_SHARE_URL= BASE_URL + "/diary/%s/forward";//日记分享
    /**
     * Same path as SHOPPING_CART, but this one ends in a slash for concatenation while
     * SHOPPING_CART expects its segment through %s.
     */
    public static  String SHOPPING_CAT= BASE_URL + "/shoppingCart/";
    public static  String PERFORMTOTAL= BASE_URL + "/PerformTotal/";
    public static String PERFORM_LIST = BASE_URL + "/Perform/";
    public static String GOODS_FILTER = BASE_URL + "/goods/public/screen";//商品筛选

    //地址管理
    public static String ADDRESS_LIST = BASE_URL + "/member/%s/address";

    /**
     * The agent templates below all put the identifier right after "/agent/", e.g.
     * String.format(MINE_TEAM, "9") gives BASE_URL + "/agent/9/agentTeam".
     */
    public static String MINE_TEAM = BASE_URL + "/agent/%s/agentTeam";//我的团队列表
    public static String TEAM_ADD_REMARK = BASE_URL + "/agent/%s/agentRemark";//添加备注
    public static String CATEGORY_LIST = BASE_URL + "/goods/cates";//分类列表
    public static String LOGOUT = BASE_URL + "/member/%s/logout";//注销
    public static String DIARY_READ = BASE_URL + "/diary/%s/read";//日记阅读统计
    public static String WITHDRAW_DETAILS = BASE_URL + "/apply/%s/details";//提现详情
    public static String WITHDRAW_LIST = BASE_URL + "/apply/%s/cash";//提现列表
    public static String AGENT_PROCESS = BASE_URL + "/apply/%s/agent/process";//判断是否是代理
    public static String ORDER_CHANGE_GOODS = BASE_URL + "/apply/%s/returned";//订单退货
    /**
     * Here the placeholder is the last segment, following "/orderGoods/" rather than an "/apply/"
     * prefix.
     */
    public static String ORDER_REFUND_GOODS_INFO = BASE_URL + "/preApplyRefund/orderGoods/%s";//申请退款前确认

    public static String ORDER_ADD_CART = BASE_URL + "/order/%s/addCart";//再来一单
    public static String ORDER_EVALUATE = BASE_URL + "/comments/%s/create";//订单评价
    /**
     * Both verification-code endpoints share the "/system/mobileCode/%s" prefix; CHECK_AUTH_CODE
     * adds "/check" after the same substituted value.
     */
    public static String GET_AUTH_CODE = BASE_URL + "/system/mobileCode/%s";//获取验证码
    public static String APPALY_MODIFY_AGENT_LIST = BASE_URL + "/agent/%s/applyList";//修改申请列表
    public static String APPALY_MODIFY_AGENT = BASE_URL + "/agent/%s/processApply";//审核操作
    public static String SHOPPING_CART = BASE_URL + "/shoppingCart/%s";//购物车
    public static String CHECK_AUTH_CODE = BASE_URL + "/system/mobileCode/%s/check";//验证码验证
    public static String MODIFY_PASSWORD = BASE_URL + "/member/%s/privacy";//修改密码


    public static String CHECK_WITH_DRAW_ACCOUNT = BASE_URL + "/apply/%s/cash/check";//提现账号验证
    public static String CHECK_WITH_DRAW_ACCOUNT_SHOP = BASE_URL + "/store/withdraw/check";//提现账号验证 销售员专用钱包
    /**
     * Yields exactly the same string as WITHDRAW_LIST, so the two names are interchangeable as
     * URLs.
     */
    public static String WITH_DRAW = BASE_URL + "/apply/%s/cash";//普通用户及合作伙伴提现
    public static String TEAM_SUBSIDY_WITH_DRAW = BASE_URL + "/teamSubsidy/withdraw";//团队补贴提现
    public static String WITH_DRAW_SHOP = BASE_URL + "/store/withdraw";//销售员提现
    public static String ONE_KEY_LOGIN = BASE_URL + "/shm/onekeyLogin";//极速登陆获取服务器加密后的mobile
    public static String GOODS_RECOMMEND = BASE_URL + "/goods/recommend";//增值服务推荐商品列表
    /**
     * Versioned under "/v2", unlike the other diary endpoints, which sit directly under "/diary".
     */
    public static String DIARY_PUBLISH = BASE_URL + "/v2/diary/%s/publish";//日记发布接口
    public static String DIARY_CONFIG = BASE_URL + "/v2/diary/allType";//发布配置

    public static String SELL_ORDER_AMOUNT = BASE_URL + "/agent/%s/sales/amount";//订单列表顶部统计数据
    public static String SELL_ORDER = BASE_URL + "/agent/%s/sales";//销售员订单列表
    public static String HELP_DOC = BASE_URL + "/system/help";//帮助文档
    public static String MINE_EALUATE = BASE_URL + "/agent/%s/comments";//我的评价
    public static String SEARCH_AGENT = BASE_URL + "/agent/%s/searchAgent";//搜索代理
    public static String APPLY_AGENT = BASE_URL + "/apply/%s/agent/condition";//申请代理前的准备
    public static String APPLY_AGENT_SUBMIT_INFO = BASE_URL + "/apply/%s/agent";//申请代理员前提交信息
    public static String APPLY_AGENT_CANCEL = BASE_URL + "/apply/%s/agent/cancel";//申请代理员撤销申请
    public static String FEEDBACK = BASE_URL + "/system/Opinion/%s";//意见反馈

    public static String USER_LOG_OUT = BASE_URL + "/account/cancel/apply";//用户申请注销
    public static String GET_EXPRESS_COMPANY_NAME = BASE_URL + "/post/companyByCode";//根据编码获取快递公司
    public static String GET_BACK_TAX_ORDER_LIST = BASE_URL + "/apply/%s/cash/recoverOrder";//获取退税显示退款订单列表

    public static String GOODS_SHORT_VIDEO_LIST = BASE_URL + "/video/short/list";//商品短视频列表
    public static String GOODS_SHORT_VIDEO_LIKE = BASE_URL + "/video/short/like";//点赞

    //确认订单接口
    public static String ORDER_CONFIRM = BASE_URL + "/order";
    public static String AGENT_GOODS_ORDER_CONFIRM = BASE_URL + "/order/agentGoods/create";//代理商品自营商品

    //折扣活动信息获取接口
    public static String DISCOUNTS_AND_ACTIVITY = BASE_URL + "/order/fullActivity/%s/v2";


    /**
     * Produces the same string as ADDRESS_LIST and USER_ADDRESS_LIST; all three format to BASE_URL
     * + "/member/<id>/address".
     */
    public static String ADDRESS_ADD_OR_MODIFY = BASE_URL + "/member/%s/address";//地址增加或者修改
    //地址一键解析
    public static String ADDRESS_ONE_KEY_PARSE = BASE_URL + "/analy/address";
    //微信下单
    public static String ORDER_WECHAT_PAY = BASE_URL + "/WXPay/%s/pay";
    //支付宝下单
    public static String ORDER_ALIPAY = BASE_URL + "/alipay/%s/pay";

    //精选圈 获取未读消息数
    public static String SYSTEM_BALANCE = BASE_URL + "/system/balance";
    //注册 获取随机邀请码接口
    public static String REGISTER_INVITE_CODE = BASE_URL + "/invite/code/random";
    //领取大礼包接口
    public static String GET_BIG_PACK = BASE_URL + "/payGift/receive/pack";

    //短视频静音开关
    public static String SHORT_VIDEO_MUTE = BASE_URL + "/video/short/sound/%s";
    //销售员钱包数据
    public static String STORE_WITH_DRAW_DETAILS = BASE_URL + "/store/withdraw/list";
    //盲盒商品下单
    public static String BLIND_BOX_ORDER_PAY = BASE_URL + "/boxOrder/pay";
    //获取系统属性配置
    public static String SYSTEM_SETTINGS = BASE_URL + "/system/settings";
    //获取各渠道分享信息
    public static String SHARE_INFO = BASE_URL + "/system/share/info";
    //积分浏览
    public static String INTEGRAL_RECEIVER = BASE_URL + "/points/task/browse";
    //新版用户信息
    public static String USER_V5INFO = BASE_URL + "/member/v5/info";
    //新版订单筛选 时间筛选条件回显(搜索页用)
    public static String ORDER_FILTER_CONDITION = BASE_URL + "/order/timeSearch/condition";
    //分享统计
    public static String SYSTEM_SHARE_COUNT = BASE_URL + "/system/forward/count";
    //问答任务彩蛋奖励领取
    public static String EGGS_RECEIVE = BASE_URL + "/eggs/receive";

    //日记绑定商品列表
    public static String MEDIA_GOODS_LIST = BASE_URL + "/diary/goods/list";

    //商品详情小程序二维码
    public static String GOODS_DETAILS_QR_CODE = BASE_URL + "/system/wxApplet/goodsDetail/qrCode";

    //短视频阅读统计
    public static String SHORT_VIDEO_BROWSE = BASE_URL + "/video/short/browse";

    // 快递列表信息
    public static String EXPRESS_LIST = BASE_URL + "/post/expressNameList";
    // 订阅到货提醒
    public static String GOODS_SUBSCRIBE = BASE_URL + "/goods/subscribeToInformation";

    //钱包支付下单
    public static String WALLETPAY = BASE_URL + "/WalletPay/%s/pay";
    //新版商品详情智能推荐接口
    public static String GOODS_DETAILS_SMART_RECOMMEND = BASE_URL + "/optimized/goods/opt/detail/intelligentGoods";
    //短视频统计
    public static String SHORT_VIDEO_STATISTICS = BASE_URL + "/system/video/click/statistics";
    //商品详情请求地址，计算配送时间及快递信息
    public static String GOODS_ADDRESS_DRD = BASE_URL + "/optimized/goods/address/drd";
    //用户收货地址
    public static String USER_ADDRESS_LIST = BASE_URL + "/member/%s/address";
    //短视频观看任务
    public static String POINT_TASK_VIDEO_V2 = BASE_URL + "/points/task/video/v2";
    //微信扣费状态查询
    public static String WXPAY_QUERY = BASE_URL + "/WXPay/score/query";
    //商品详情推广二维码
    public static String SAVE_PROMOTION_QR_CODE = BASE_URL + "/system/wxApplet/pushingGoods/qrCode";
    //AICC服务网址
    public static String LINK_SERVICE_WEB_URL = BASE_URL + "/aicc/base/link";
}
