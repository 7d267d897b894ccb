package com.zenrotor.mall;

/**
 * Declares only static members, so nothing needs an instance, though the implicit public
 * constructor still allows one.
 */
public class FlutterNativeRoutes {
    /**
     * flutter和原生 通道名称
     */

    public final static String FLUTTER_NATIVE_CHANNEL_NAME = "com.zenrotor.mall";
    /**
     * If these method names go through a Flutter method channel, the receiving handler sees the
     * string exactly as sent, so any comparison there must use the same spelling.
     */
    public final static String FLUTTER_NATIVE_CHANNEL_METHOD_LOGIN = "login";
    public final static String FLUTTER_NATIVE_CHANNEL_METHOD_TOKEN_INVALID = "token_invalid";


/**常用路由Flutter 侧路由*/

    public final static String FLUTTER_V5_CLIENT_WEB_PAGE = "flutterroute://mall/ip/v5_client_web_page";
    /**
     * The constant name and the last path segment differ; callers use the constant, so the path is
     * the value actually passed.
     */
    public final static String FLUTTER_ONE_TEAM_RULE_PAGE = "flutterroute://mall/activity/one_dollar_group_rule_page";
  public final static String FLUTTER_HOME_PAGE = "flutterroute://mall/index/home_page";

    public final static String FLUTTER_USER_GUIDE_PAGE = "flutterroute://mall/user/user_guide_page";//个人指导
  public final static String FLUTTER_BOUNDS_LIST_DETAILS_PAGE = "flutterroute://mall/inside/bonus_list_details_page";//直推奖列表
  public final static String FLUTTER_FASE_LOGIN_REGISTER_PAGE = "flutterroute://mall/user/fast_login_register_page";//极速认证
  public final static String FLUTTER_CAMPUS_BOUNDS_TASK_PROCESS_PAGE = "flutterroute://mall/inside/campus_bonus_task_process_page";//校园奖明细页面
  public final static String FLUTTER_MINE_TEAM_ORDER_CARTS_PAGE = "flutterroute://mall/user/mine_team_order_carts_page";
  /**
   * Distinct from FLUTTER_ORDER_RECEIPT_PAGE below: both sit in the order group but end in
   * different page names, so they are separate routes.
   */
  public final static String FLUTTER_DIRECT_ORDER_RECEIPT_PAGE = "flutterroute://mall/order/direct_order_receipt_page";
    public final static String FLUTTER_LEAVE_MSG_PAGE = "flutterroute://mall/inside/leave_msg_page"; //我的留言
    public final static String FLUTTER_ADVERTIS_DETAILS_PAGE= "flutterroute://mall/inside/advertis_details_page";
  public final static String FLUTTER_GOODS_DETAILS = "flutterroute://mall/index/goods_details_page";
  public final static String FLUTTER_GOODS_SEARCH = "flutterroute://mall/index/search_page";
  public final static String FLUTTER_ORDER_RECEIPT_PAGE = "flutterroute://mall/order/order_receipt_page";
  public final static String FLUTTER_PAY_SUCCESS_PAGE = "flutterroute://mall/order/pay_success_page";
  public final static String FLUTTER_RECOMMEND_MORE_PAGE = "flutterroute://mall/order/recommend_more_page";
  public final static String FLUTTER_CHOOSE_GOODS_PAGE = "flutterroute://mall/index/choose_goods_page";
  public final static String FLUTTER_MATCH_SUIT_PAGE = "flutterroute://mall/goods/match_suit_page";
  public final static String FLUTTER_ME_LOGISTICS_DETAILS_PAGE = "flutterroute://mall/me/logistics_details_page";
  public final static String FLUTTER_ME_REFUND_PROCESS_DETAILS_PAGE = "flutterroute://mall/me/refund_process_details_page";
  public final static String FLUTTER_SMART_RECOMMEND_PAGE = "flutterroute://mall/goods/smart_recommed_page";
  public final static String FLUTTER_LOGIN_PAGE = "flutterroute://mall/user/login_page";
  public final static String FLUTTER_INTEGRAL_BUY_GOODS = "flutterroute://mall/me/integral_buy_goods_page";
  public final static String FLUTTER_MINE_ORDER_EVALUATE = "flutterroute://mall/me/mine_order_evaluate";
  public final static String FLUTTER_SUGGESTED_MATCH_MORE_PAGE = "flutterroute://mall/order/suggested_match_more_page";
  public final static String FLUTTER_BUYERS_SHOW = "flutterroute://mall/home/buyers_show_page";//买手秀
  /**
   * The only Flutter route with three segments after mall (me/shop/...), so code that splits these
   * URLs into a fixed group and page would mishandle it.
   */
  public final static String FLUTTER_BLIND_BOX_OPEN = "flutterroute://mall/me/shop/blind_box_open";


    /**Flutter页面打开原生页面*/

    public final static String NATIVE_CLEARCAHE = "native://mall/clear_cache";
    public final static String NATIVE_ADDRESS_MANAGER = "native://mall/user/address_manager";
    public final static String NATIVE_ADD_ADDRESS = "native://mall/add_address";
    public final static String NATIVE_FEED_BACK = "native://mall/feed_back";
    public final static String NATIVE_SEARCH_AGENT = "native://mall/user/search_agent";
    public final static String NATIVE_APPLY_AGENT = "native://mall/user/apply_agent";
    public final static String NATIVE_AGENT_PROCESS = "native://mall/user/apply_agent_process";
    public final static String NATIVE_LOGIN = "native://mall/login";
    /**
     * me_webview is a single segment here, not a me group, unlike the me/... routes below.
     */
    public final static String NATIVE_JUMP_WEBVIEW = "native://mall/me_webview";

  /**视频播放器*/
    public final static String NATIVE_PLAY_VIDEO = "native://mall/play_video";
    /**
     * The comment above covers only the previous line; this route is for audio.
     */
    public final static String NATIVE_PLAY_AUDIO = "native://mall/play_audio";
    /**
     * Differs from FLUTTER_GOODS_DETAILS in both scheme and path, so each side opens its own page.
     */
    public final static String NATIVE_JUMP_GOODS_DETAILS = "native://mall/jump_goods_details";
    public final static String NATIVE_ORDER_DETAILS = "native://mall/order/order_details_page";
    public final static String NATIVE_JUMP_ORDER_PAY_SUCCESS = "native://mall/order/jump_order_list_pay_success";
    public final static String NATIVE_JUMP_INSIDE_WITH_DRAW = "native://mall/me/inside_with_draw";
    public final static String NATIVE_JUMP_INSIDE_WITH_DRAW_DETAILS = "native://mall/me/inside_with_draw_details";
    public final static String NATIVE_JUMP_INSIDE_MINE_PERFORMANCES = "native://mall/me/inside_mine_performance";
    public final static String NATIVE_JUMP_INSIDE_INTERNAL_REFERRAL = "native://mall/me/inside_internal_referral";
    public final static String NATIVE_JUMP_INSIDE_MINE_TEAM = "native://mall/me/inside_mine_team";
  //绑定手机号
    public final static String NATIVE_JUMP_USER_MODIFY_PHONE = "native://mall/me/user_modify_phone";
    /**帮助文档*/
    public final static String NATIVE_JUMP_INSIDE_HELP_DOC = "native://mall/me/inside_help_doc";
    public final static String NATIVE_JUMP_INSIDE_SELL_ORDER = "native://mall/me/inside_sell_order";
    public final static String NATIVE_JUMP_INSIDE_MODIFY_AGENT = "native://mall/me/inside_modify_agent";
    public final static String NATIVE_JUMP_INSIDE_MINE_EVALUATE = "native://mall/me/inside_mine_evaluate";
    public final static String NATIVE_JUMP_INTEGRAL_TASK_ORDER_EVALUATE = "native://mall/me/task_order_evaluate";
    public final static String NATIVE_JUMP_INTEGRAL_TASK_INVITE_NEW_FRIEND = "native://mall/me/task_invite_new_friend";

  public final static String NATIVE_JUMP_MODIFY_PAY_PWD = "native://mall/me/modify_pay_pwd";
  public final static String NATIVE_SHOW_SKU = "native://mall/show_sku";
  /**提交订单使用的*/
  public final static String NATIVE_ORDER_SUBMIT = "native://mall/order/order_submit_page";

  public final static String NATIVE_MAIN_V5_CLIENT_WEBVIEW = "native://mall/main/v5_client_webview";
  /**短视频*/
  public final static String NATIVE_IPDIARY_PUBLISH = "native://mall/diary/ipDiaryPublish";
  public final static String NATIVE_TASK_SHORT_VIDEO = "native://mall/me/task_short_video";

  public final static String NATIVE_REFUND_ORDER_DETAILS = "native://mall/order/refund_order_details_page";
  public final static String NATIVE_SHOP_COMMISSION_WITH_DRAW = "native://mall/shop_commission_with_draw";

  public final static String NATIVE_ORDER_REFUND_INPUT_EXPRESS = "native://mall/order/order_refund_input_express";
  public final static String NATIVE_ORDER_REFUND_CHANGE = "native://mall/order/order_refund_change";
  public final static String NATIVE_ORDER_REFUND_ONLY = "native://mall/order/order_refund_only";
  public final static String NATIVE_BLINDBOX_SEE_ORDER = "native://mall/blind_box_see_order";
  public final static String NATIVE_GO_BACK = "native://mall/go_back";
  //退出登录
  public final static String NATIVE_USER_LOGOUT = "native://mall/user_logout";
  public final static String NATIVE_BLINDBOX_SHARE = "native://mall/blind_box_share";
  public final static String NATIVE_BLIND_BOX_PROPS_SHARE = "native://mall/blind_box_props_share";
  /**拨打电话*/
  public final static String NATIVE_CALL_PHONE = "native://mall/me_call_phone";
  /**
   * Like the other blind-box routes (share, props share, see order), this one sits directly under
   * mall with no group segment.
   */
  public final static String NATIVE_BLINDBOX_PAY = "native://mall/blind_box_pay";
}
