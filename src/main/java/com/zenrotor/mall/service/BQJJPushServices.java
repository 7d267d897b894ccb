/*
 * Receives JPush callbacks for this app. Custom messages and arriving notifications are only
 * logged. A tapped notification has its extras parsed by Gson into a PushMessageBean, and the
 * route then depends on app state. If the process is alive and a FlutterBoost activity exists,
 * openPage picks a Flutter page from the message type, or the home page at tab 0 when there is no
 * type. Otherwise the app's launch intent is started with the type and id as extras. The
 * OFF_LINE_MSG type instead goes through linkService, which fetches a web link from the server and
 * opens it in V5ClientWebActivity.
 */
package com.zenrotor.mall.service;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.activity.V5ClientWebActivity;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.PushMessageBean;
import com.zenrotor.mall.module.main.entity.TianRunUrlBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.CommonUtils;
import com.zenrotor.mall.utils.EmptyUtils;
import com.google.gson.Gson;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

public class BQJJPushServices extends JPushMessageService {


    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Calling super first keeps the base service's handling of the message before this class
        // logs it.
        super.onMessage(context,customMessage);

        Logger.d( "[onNotifyMessageOpened] " + customMessage.toString());
    }


    /**
     * 用于接收通知
     * @param context
     * @param message
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);

        Logger.d( "[onNotifyMessageOpened] " + message);
    }

    public void linkService(Context context){

        // The user is identified by the stored member id, or by the JPush registration ID when no
        // member id is stored, as for a visitor who is not logged in. The stored phone is sent as
        // well, which is "" when absent.
        ModuleMainApiManager.linkServiceUrl(4, EmptyUtils.isEmpty(BQJSPUtils.getMemberId(context)) ? JPushInterface.getRegistrationID(context):BQJSPUtils.getMemberId(context),BQJSPUtils.getPhone(context), new JsonCallback<BQJResponse<TianRunUrlBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<TianRunUrlBean>> response) {

                // The page opens only when the response code is 0 and data is present. Any other
                // response, or a failed request, opens nothing, because only onSuccess is
                // overridden here.
                if(response.body().getCode() == 0 && response.body().getData() != null) {

                    Intent intent = new Intent(context, V5ClientWebActivity.class);
                    intent.putExtra("url", response.body().getData().getAiccH5Link());
                    // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                    // non-Activity context such as this service's context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });

    }

    /**
     * Maps a message type to a Flutter route. The argument map is created fresh for each call and
     * filled only by the matching case, and a type with no case opens nothing. The caller has
     * already checked that the type is not empty, so the string switch does not see null here.
     */
    private void openPage(PushMessageBean pushMessageBean, Context context){
        String pageName;
        HashMap<String, Object> map = new HashMap<>();
        switch (pushMessageBean.getMessageType()){

            case "INTEGRAL":
            // Both reminder types open the same points page with an empty argument map.
            case "SIGN_IN"://签到提醒,积分提醒
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                        .arguments(map)
                        .pageName("flutterroute://mall/me/integral")
                        .build();
                FlutterBoost.instance().open(options);

                break;
            case "SUPER_TEAM": //超级组队提醒
                // The bean's aid is passed as the team id the detail page needs.
                map.put("superTeamId",pushMessageBean.getAid());
                pageName = "flutterroute://mall/activity/super_group_details_page";
                FlutterBoostRouteOptions superTeamOptions = new FlutterBoostRouteOptions.Builder()
                        .arguments(map)
                        .pageName(pageName)
                        .build();
                FlutterBoost.instance().open(superTeamOptions);

                break;
            case "ORDER_DETAILS":
            case "REFUND_ORDER_DETAILS"://退款信息通知
                // Order and refund messages go to the home route rather than a detail page. They
                // carry jumpType and aId, the same keys the cold-start path puts on the launch
                // intent.
                map.put("jumpType",pushMessageBean.getMessageType());
                map.put("aId",pushMessageBean.getAid());
                pageName = "flutterroute://mall/index/home_page";
                FlutterBoostRouteOptions orderOptions = new FlutterBoostRouteOptions.Builder()
                        .arguments(map)
                        .pageName(pageName)
                        .build();


                FlutterBoost.instance().open(orderOptions);

                break;
            case "OFF_LINE_MSG"://客服-离线消息
                // This type has no Flutter route; the server lookup in linkService decides what
                // opens, and that happens asynchronously.
                linkService(context);

                break;
            case "customerService"://客服
                // The type and title are fixed values, and aid is not used for this case.
                map.put("type", "customerService");
                map.put("title", "客服消息");
                pageName = "flutterroute://mall/me/message_center_details";

                FlutterBoostRouteOptions messageOptions = new FlutterBoostRouteOptions.Builder()
                        .arguments(map)
                        .pageName(pageName)
                        .build();


                FlutterBoost.instance().open(messageOptions);

                break;
            case "DIARY":
                map.put("diaryId",pushMessageBean.getAid());
                pageName = "flutterroute://mall/ip/ip_diary_details_page";
                FlutterBoostRouteOptions diaryOptions = new FlutterBoostRouteOptions.Builder()
                        .arguments(map)
                        .pageName(pageName)
                        .build();


                FlutterBoost.instance().open(diaryOptions);
                break;
            case "GOODS_DETAILS":
                // aid is passed as the goods id, together with a fixed accessEntrance value.
                map.put("goodsId",pushMessageBean.getAid());
                map.put("accessEntrance",1);
                pageName = "flutterroute://mall/index/goods_details_page";
                FlutterBoostRouteOptions goodsOptions = new FlutterBoostRouteOptions.Builder()
                        .arguments(map)
                        .pageName(pageName)
                        .build();


                FlutterBoost.instance().open(goodsOptions);
                break;
        }







    }
    /**
     * 用于获取用户点击打开的通知消息
     * @param context
     * @param message
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {

        // Handling happens on a user tap, unlike onNotifyMessageArrived, which only logs.
        super.onNotifyMessageOpened(context,message);

        Logger.d("[isAppAlive] "+ CommonUtils.isAppAlive(context,"com.example.baiqiujie.baiqiujie"));
        Gson gson = new Gson();
        // Gson returns null for null or empty extras, which sends the in-app path to the home page
        // fallback. Malformed JSON throws JsonSyntaxException out of this callback.
        PushMessageBean pushMessageBean = gson.fromJson(message.notificationExtras,PushMessageBean.class);


        // Both checks must pass to navigate inside the running app. The else branch is also taken
        // when the process is alive but no FlutterBoost activity exists.
        if(CommonUtils.isAppAlive(context,"com.example.baiqiujie.baiqiujie") && CommonUtils.isExsitFlutterBoostActivity(context)){

            if (pushMessageBean != null && !EmptyUtils.isEmpty(pushMessageBean.getMessageType())) {

                openPage(pushMessageBean,context);
            }
            else {
                // With no usable type, every non-Flutter activity is closed, so the home page
                // opened next on tab 0 is what the user sees.
                ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
                HashMap<String, Object> map = new HashMap<>();
                map.put("tabPos",0);
                FlutterBoostRouteOptions option = new FlutterBoostRouteOptions.Builder()
                        .arguments(map)
                        .pageName("flutterroute://mall/index/home_page").build();


                FlutterBoost.instance().open(option);
            }



        }else{

            Logger.d("NotificationReceiver", "the app process is dead");
            Intent  intent=context.getPackageManager().getLaunchIntentForPackage("com.example.baiqiujie.baiqiujie");

            if (pushMessageBean != null) {
                // No emptiness check is made here, so a bean with a null type still puts a null
                // jumpType extra.
                intent.putExtra("jumpType",pushMessageBean.getMessageType());
                intent.putExtra("aId",pushMessageBean.getAid());
            }

            // setFlags replaces any flags already on the launch intent. NEW_TASK is required when
            // starting from a non-Activity context, and RESET_TASK_IF_NEEDED brings an existing
            // task forward rather than stacking a new copy.
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED); // 关键的一步，设置启动模式，将app置前台

            context.startActivity(intent);
        }




    }
}
