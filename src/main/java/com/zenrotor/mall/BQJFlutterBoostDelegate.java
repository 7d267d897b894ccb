/*
 * Routes FlutterBoost navigation requests. pushNativeRoute switches on the page name, reads typed
 * values from the route's argument map through the string, number, numberOf, bool and bean
 * helpers, and starts the matching native screen, dialog, share or system action from the current
 * activity. pushFlutterRoute instead opens BQJFlutterBoostActivity with the page name and
 * arguments unchanged. On the native path, missing values become defaults: "" for text, 0 for
 * numbers, false for flags and null for beans.
 */
package com.zenrotor.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.google.gson.Gson;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostDelegate;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.lxj.xpopup.XPopup;
import com.zenrotor.mall.module.inside.activity.ApplyAgentActivity;
import com.zenrotor.mall.module.inside.activity.ApplyAgentStepThreeActivity;
import com.zenrotor.mall.module.inside.activity.MineEvaluateActivity;
import com.zenrotor.mall.module.inside.activity.SellOrderActivity;
import com.zenrotor.mall.module.inside.activity.WithDrawActivity;
import com.zenrotor.mall.module.inside.activity.WithDrawListActivity;
import com.zenrotor.mall.module.main.activity.GoodsDetailsActivity;
import com.zenrotor.mall.module.main.activity.IpDiaryPublishActivity;
import com.zenrotor.mall.module.main.activity.V5ClientWebActivity;
import com.zenrotor.mall.module.main.activity.VideoPlayerActivity;
import com.zenrotor.mall.module.main.activity.WebActivity;
import com.zenrotor.mall.module.main.entity.ChooseSpeceBean;
import com.zenrotor.mall.module.order.activity.CashierDeskActivity;
import com.zenrotor.mall.module.order.activity.InputExpressActivity;
import com.zenrotor.mall.module.order.activity.OrderConfirmActivity;
import com.zenrotor.mall.module.order.activity.OrderDetailsActivity;
import com.zenrotor.mall.module.order.activity.OrderListActivity;
import com.zenrotor.mall.module.order.activity.RefundActivity;
import com.zenrotor.mall.module.order.activity.RefundOrChangeActivity;
import com.zenrotor.mall.module.order.activity.RefundOrderDetailsActivity;
import com.zenrotor.mall.module.order.entity.CommitOrderParamsBean;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.user.activity.AddAddressActivity;
import com.zenrotor.mall.module.user.activity.AddressManagerActivity;
import com.zenrotor.mall.module.user.activity.ApplyModifyAgentListActivity;
import com.zenrotor.mall.module.user.activity.FeedBackActivity;
import com.zenrotor.mall.module.user.activity.HelpDocActivity;
import com.zenrotor.mall.module.user.activity.IntegralTaskShortVideoActivity;
import com.zenrotor.mall.module.user.activity.MinePerformanceActivity;
import com.zenrotor.mall.module.user.activity.MineTeamActivity;
import com.zenrotor.mall.module.user.activity.ModifyPayPasswordActivity;
import com.zenrotor.mall.module.user.activity.SearchAgentActivity;
import com.zenrotor.mall.module.user.activity.UserLogoutActivity;
import com.zenrotor.mall.module.user.activity.VerificationPhoneActivity;
import com.zenrotor.mall.old.MyUtils.PutAddressBean;
import com.zenrotor.mall.utils.CacheUtil;
import com.zenrotor.mall.utils.LoginManager;
import com.zenrotor.mall.utils.ShareUtils;
import com.zenrotor.mall.view.popupwindow.MutilSkuChooseDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * FlutterBoost路由：flutterroute:// 打开Flutter容器，native:// 打开对应的原生页面或执行对应操作
 */
public class BQJFlutterBoostDelegate implements FlutterBoostDelegate {

    @Override
    public void pushNativeRoute(FlutterBoostRouteOptions options) {
        // Native routes need an Activity to start from; when none is current, the request is
        // dropped without any notice.
        Activity activity = FlutterBoost.instance().currentActivity();
        if (activity == null) {
            return;
        }
        // A null argument map becomes an empty one, so every helper falls back to its default.
        Map<String, Object> args = options.arguments() == null ? new HashMap<String, Object>() : options.arguments();
        // pageName must not be null, because a switch on a null String throws
        // NullPointerException. Names not listed here reach default and are ignored.
        switch (options.pageName()) {
            case FlutterNativeRoutes.NATIVE_CLEARCAHE:
                CacheUtil.clearAllCache(activity);
                break;
            case FlutterNativeRoutes.NATIVE_ADDRESS_MANAGER:
                AddressManagerActivity.jumpAddressManagerActivity(activity, string(args, "typego"));
                break;
            case FlutterNativeRoutes.NATIVE_ADD_ADDRESS:
                // bean gives null when the key is missing, and the add-address page then receives
                // null.
                AddAddressActivity.jumpAddAddressActivity(activity, bean(args, "address", PutAddressBean.class));
                break;
            case FlutterNativeRoutes.NATIVE_FEED_BACK:
                FeedBackActivity.jumpFeedBackActivity(activity);
                break;
            case FlutterNativeRoutes.NATIVE_SEARCH_AGENT:
                SearchAgentActivity.jumpSearchAgentActivity(activity);
                break;
            case FlutterNativeRoutes.NATIVE_APPLY_AGENT:
                ApplyAgentActivity.jumpApplyAgentActivity(activity, string(args, "userName"));
                break;
            case FlutterNativeRoutes.NATIVE_AGENT_PROCESS:
                ApplyAgentStepThreeActivity.jumpApplyAgentStepThreeActivity(activity);
                break;
            case FlutterNativeRoutes.NATIVE_LOGIN:
                // One-key login where the network supports it, else the Flutter login page.
                if (JVerificationInterface.checkVerifyEnable(activity)) {
                    LoginManager.oneKeyLogin(activity);
                } else {
                    LoginManager.jumpLoginPage(activity);
                }
                break;
            case FlutterNativeRoutes.NATIVE_JUMP_WEBVIEW:
                // A missing title or url arrives as an empty string.
                WebActivity.jumpWebActivity(activity, string(args, "title"), string(args, "url"));
                break;
            case FlutterNativeRoutes.NATIVE_PLAY_VIDEO:
            // Audio falls through to the same video player, with the url argument.
            case FlutterNativeRoutes.NATIVE_PLAY_AUDIO:
                VideoPlayerActivity.jumpVideoPlayerActivity(activity, string(args, "url"));
                break;
            case FlutterNativeRoutes.NATIVE_JUMP_GOODS_DETAILS:
                // GoodsDetailsActivity also reads these extras; each goes on under its name when Flutter sends it.
                Intent goods = new Intent(activity, GoodsDetailsActivity.class).putExtra("goodsId", string(args, "goodsId"))
                        .putExtra("oneActId", string(args, "oneActId")).putExtra("source", number(args, "type"));
                for (String key : new String[]{"actType", "videoId", "videoType"}) {
                    // A key sent with a null value counts as absent. These keys go in as String
                    // extras, and the price keys below as double extras.
                    if (args.get(key) != null) goods.putExtra(key, string(args, key));
                }
                for (String key : new String[]{"payedPrice", "discountPrice"}) {
                    if (args.get(key) != null) goods.putExtra(key, numberOf(args, key));
                }
                activity.startActivity(goods);
                break;
            case FlutterNativeRoutes.NATIVE_ORDER_DETAILS:
            // Blind-box orders open the same order details page, by orderId.
            case FlutterNativeRoutes.NATIVE_BLINDBOX_SEE_ORDER:
                OrderDetailsActivity.jumpOrderDeatilPage(activity, string(args, "orderId"));
                break;
            case FlutterNativeRoutes.NATIVE_JUMP_ORDER_PAY_SUCCESS:
                // tabItem becomes an int; a missing value gives 0.
                OrderListActivity.launcheActivity(activity, number(args, "tabItem"));
                break;
            case FlutterNativeRoutes.NATIVE_JUMP_INTEGRAL_TASK_ORDER_EVALUATE:
                // 第5个标签页：待评价
                OrderListActivity.launcheActivity(activity, 4);
                break;
            case FlutterNativeRoutes.NATIVE_JUMP_INSIDE_WITH_DRAW:
                WithDrawActivity.jumpWithDrawActivity(activity, string(args, "withDrawType"));
                break;
            case FlutterNativeRoutes.NATIVE_SHOP_COMMISSION_WITH_DRAW:
                // Uses the fixed type "shop", whereas the route above takes its type from
                // withDrawType.
                WithDrawActivity.jumpWithDrawActivity(activity, "shop");
                break;
            case FlutterNativeRoutes.NATIVE_JUMP_INSIDE_WITH_DRAW_DETAILS:
                WithDrawListActivity.jumpWithDrawListActivity(activity, string(args, "withDrawType"));
                break;
            case FlutterNativeRoutes.NATIVE_JUMP_INSIDE_MINE_PERFORMANCES:
                MinePerformanceActivity.jumpMinePerformanceActivity(activity);
                break;
            case FlutterNativeRoutes.NATIVE_JUMP_INSIDE_INTERNAL_REFERRAL:
                // Shares need only the activity, with no arguments.
                ShareUtils.shareInternalReferral(activity);
                break;
            case FlutterNativeRoutes.NATIVE_JUMP_INSIDE_MINE_TEAM:
                MineTeamActivity.jumpMineTeamActivity(activity);
                break;
            case FlutterNativeRoutes.NATIVE_JUMP_USER_MODIFY_PHONE:
                // Opens verification in the fixed "change_phone" mode with the phone passed in.
                VerificationPhoneActivity.jumpVerificationPhoneActivity(activity, string(args, "phone"), "change_phone");
                break;
            case FlutterNativeRoutes.NATIVE_JUMP_INSIDE_HELP_DOC:
                HelpDocActivity.jumpHelpDocActivity(activity);
                break;
            case FlutterNativeRoutes.NATIVE_JUMP_INSIDE_SELL_ORDER:
                SellOrderActivity.jumpSellOrderActivity(activity);
                break;
            case FlutterNativeRoutes.NATIVE_JUMP_INSIDE_MODIFY_AGENT:
                ApplyModifyAgentListActivity.jumpApplyModifyAgentActivity(activity);
                break;
            case FlutterNativeRoutes.NATIVE_JUMP_INSIDE_MINE_EVALUATE:
                MineEvaluateActivity.jumpMineEvaluateActivity(activity);
                break;
            case FlutterNativeRoutes.NATIVE_JUMP_INTEGRAL_TASK_INVITE_NEW_FRIEND:
                ShareUtils.shareTaskInviteNewFriend(activity);
                break;
            case FlutterNativeRoutes.NATIVE_JUMP_MODIFY_PAY_PWD:
                ModifyPayPasswordActivity.jumpModifyPayPasswordActivity(activity, "", "");
                break;
            case FlutterNativeRoutes.NATIVE_SHOW_SKU:
                // The dialog is shown over the current activity; a missing data key passes null
                // into it.
                new XPopup.Builder(activity).asCustom(new MutilSkuChooseDialog(activity,
                        bean(args, "data", ChooseSpeceBean.class))).show();
                break;
            case FlutterNativeRoutes.NATIVE_ORDER_SUBMIT:
                // params is deserialized into a CommitOrderParamsBean, or null when absent.
                OrderConfirmActivity.jumpOrderConfirmActivity(activity, bean(args, "params", CommitOrderParamsBean.class));
                break;
            case FlutterNativeRoutes.NATIVE_MAIN_V5_CLIENT_WEBVIEW:
                V5ClientWebActivity.jumpV5ClientWebActivity(activity, string(args, "url"));
                break;
            case FlutterNativeRoutes.NATIVE_IPDIARY_PUBLISH:
                // bool is true only for the text "true" in any case, or for a Boolean true, whose
                // text is "true"; anything else, including a missing key, is false.
                IpDiaryPublishActivity.jumpIpDiaryPublishActivity(activity, bool(args, "isOffical"), bool(args, "agent"));
                break;
            case FlutterNativeRoutes.NATIVE_TASK_SHORT_VIDEO:
                IntegralTaskShortVideoActivity.JumpIntegralTaskVideoActivity(activity);
                break;
            case FlutterNativeRoutes.NATIVE_REFUND_ORDER_DETAILS:
                RefundOrderDetailsActivity.jumpSafeguardOrderDeatilPage(activity, string(args, "orderId"));
                break;
            case FlutterNativeRoutes.NATIVE_ORDER_REFUND_INPUT_EXPRESS:
                InputExpressActivity.jumpInputExpressActivity(activity, string(args, "orderId"), string(args, "orderUserId"));
                break;
            case FlutterNativeRoutes.NATIVE_ORDER_REFUND_CHANGE:
                // Each missing text argument reaches the page as an empty string, while goodsList
                // becomes a single GoodsListBean or null.
                RefundOrChangeActivity.jumpRefundOrChangeActivity(activity, string(args, "orderId"), string(args, "orderStatus"),
                        string(args, "orderCode"), string(args, "originAddress"),
                        bean(args, "goodsList", OrderBean.RowsBean.GoodsListBean.class), string(args, "erpStatus"),
                        string(args, "orderUserId"));
                break;
            case FlutterNativeRoutes.NATIVE_ORDER_REFUND_ONLY:
                // The refund mode is fixed to "refund_only".
                RefundActivity.jumpRefundActivity(activity, bean(args, "goodsListBean", OrderBean.RowsBean.GoodsListBean.class),
                        string(args, "orderId"), "refund_only", string(args, "orderStatus"), string(args, "orderCode"),
                        string(args, "erpStatus"), string(args, "orderUserId"));
                break;
            case FlutterNativeRoutes.NATIVE_USER_LOGOUT:
                UserLogoutActivity.jumpUserLogoutActivity(activity);
                break;
            case FlutterNativeRoutes.NATIVE_BLINDBOX_SHARE:
                ShareUtils.shareBlindBox(activity, string(args, "blindBoxId"), string(args, "price"));
                break;
            case FlutterNativeRoutes.NATIVE_BLIND_BOX_PROPS_SHARE:
                ShareUtils.shareBlindBoxPropsCard(activity);
                break;
            case FlutterNativeRoutes.NATIVE_BLINDBOX_PAY:
                CashierDeskActivity.jumpCashierDeskActivity(activity, string(args, "orderId"), string(args, "price"),
                        (long) numberOf(args, "expireTime"), true, 0);
                break;
            case FlutterNativeRoutes.NATIVE_GO_BACK:
                // Finishes whichever activity is current, which may be a Flutter container.
                activity.finish();
                break;
            case FlutterNativeRoutes.NATIVE_CALL_PHONE:
                // ACTION_DIAL only opens the dialer with the number filled in. Without a phone
                // argument the URI is just "tel:".
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + string(args, "phone"))));
                break;
            default:
                break;
        }
    }

    @Override
    public void pushFlutterRoute(FlutterBoostRouteOptions options) {
        // Falls back to the application context when no activity is current.
        Context context = FlutterBoost.instance().currentActivity();
        if (context == null) {
            context = MyApplication.getContext();
        }
        // The page name and raw arguments go to the container unchanged; no defaults are applied
        // on this path.
        Intent intent = FlutterBoostActivity.intent(context, BQJFlutterBoostActivity.class,
                options.pageName(), options.arguments());
        if (!(context instanceof Activity)) {
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static double numberOf(Map<String, Object> args, String key) {
        Object value = args.get(key);
        // null and "" give 0; other values are parsed from their text, so Integer 3 gives 3.0 and
        // "12.5" gives 12.5. Non-numeric text throws NumberFormatException out of the route call.
        return value == null || "".equals(value) ? 0 : Double.parseDouble(String.valueOf(value));
    }

    private static int number(Map<String, Object> args, String key) {
        // The cast truncates toward zero and clamps values out of range: 3.7 gives 3, -3.7 gives
        // -3 and 1e10 gives Integer.MAX_VALUE.
        return (int) numberOf(args, key);
    }

    private static boolean bool(Map<String, Object> args, String key) {
        // A missing key yields "", which parses as false.
        return Boolean.parseBoolean(string(args, key));
    }

    /** A bean that Flutter hands over as a map (or JSON text) under this key. */
    private static <T> T bean(Map<String, Object> args, String key, Class<T> type) {
        Object value = args.get(key);
        if (value == null) {
            return null;
        }
        // A map is first written back to JSON and then read as the target type. Malformed JSON
        // text makes Gson throw JsonSyntaxException.
        Gson gson = new Gson();
        return gson.fromJson(value instanceof String ? (String) value : gson.toJson(value), type);
    }

    private static String string(Map<String, Object> args, String key) {
        Object value = args.get(key);
        // Any non-null value becomes its toString text, so a Double 5.0 arrives as "5.0", not "5".
        return value == null ? "" : String.valueOf(value);
    }
}
