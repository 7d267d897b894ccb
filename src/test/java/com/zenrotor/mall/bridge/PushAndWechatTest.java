/*
 * Tests for what a tapped JPush notification opens and for the responses WeChat hands to
 * WXEntryActivity. tapPush builds the notification extras, calls the push service directly and
 * reports the resulting page. For WeChat, wechatEntry starts the entry activity, and the test then
 * passes a response to onResp as the SDK would. Share results are checked through the toast and
 * through a ShareSuccessEvent collected on EventBus; a pay-score result is checked through the
 * query the order confirm page sends.
 */
package com.zenrotor.mall.bridge;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.example.baiqiujie.baiqiujie.wxapi.WXEntryActivity;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.zenrotor.mall.FlutterNativeRoutes;
import com.zenrotor.mall.event.ShareSuccessEvent;
import com.zenrotor.mall.module.main.activity.SplashActivity;
import com.zenrotor.mall.module.order.activity.OrderConfirmActivity;
import com.zenrotor.mall.service.BQJJPushServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.MallBackend;
import cn.jpush.android.api.NotificationMessage;
import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tapped push; what WeChat hands back to WXEntryActivity. */
@RunWith(RobolectricTestRunner.class)
public class PushAndWechatTest {

    /** JPush delivering a tap on a notification with these extras; returns the page then on top (Bridge.page). */
    static String tapPush(String type, String aid) {
        NotificationMessage message = new NotificationMessage();
        // A null type gives empty extras. type and aid are inserted unescaped.
        message.notificationExtras = type == null ? "{}" : "{\"messageType\":\"" + type + "\",\"aid\":\"" + aid + "\"}";
        // The service is created by Robolectric and called directly, the way JPush reports a tap.
        Robolectric.setupService(BQJJPushServices.class).onNotifyMessageOpened(RuntimeEnvironment.getApplication(), message);
        AppHost.settle();
        // Flutter pages are reported by route and parameters; native pages by activity class name.
        return AppHost.top() instanceof FlutterBoostActivity ? Bridge.page() : AppHost.top().getClass().getSimpleName();
    }

    @Test
    public void aTappedPushOpensThePageOfItsType() throws Exception {
        String seed = "{\"/backend/aicc/base/link\":{\"aiccH5Link\":\"http://127.0.0.1:1/chat\"}}";
        MallBackend backend = AppHost.backend(seed);
        AppHost.home(SplashActivity.class, seed);
        AppHost.login("u1");
        // INTEGRAL and SIGN_IN both open the points page. Order and refund types open the home
        // page with jumpType and aId, and an empty type falls back to home tab 0.
        assertEquals("me/integral {}", tapPush("INTEGRAL", ""));
        assertEquals("me/integral {}", tapPush("SIGN_IN", ""));
        assertEquals("activity/super_group_details_page {superTeamId=t1}", tapPush("SUPER_TEAM", "t1"));
        assertEquals("index/home_page {jumpType=ORDER_DETAILS, aId=o1}", tapPush("ORDER_DETAILS", "o1"));
        assertEquals("index/home_page {jumpType=REFUND_ORDER_DETAILS, aId=r1}", tapPush("REFUND_ORDER_DETAILS", "r1"));
        assertEquals("me/message_center_details {type=customerService, title=客服消息}", tapPush("customerService", ""));
        assertEquals("ip/ip_diary_details_page {diaryId=d1}", tapPush("DIARY", "d1"));
        assertEquals("index/goods_details_page {accessEntrance=1, goodsId=g1}", tapPush("GOODS_DETAILS", "g1"));
        assertEquals("index/home_page {tabPos=0}", tapPush(null, null));

        // The offline message first fetches the chat link with the logged-in phone, type 4 and the
        // member as visitorId. It then opens the web page with that link.
        assertEquals("V5ClientWebActivity", tapPush("OFF_LINE_MSG", ""));
        MallBackend.Logged link = backend.requests().get(backend.requests().size() - 1);
        assertTrue(link.query, link.path.equals("/backend/aicc/base/link") && link.query.equals("tel=13800000000&type=4&visitorId=u1"));
        assertEquals("http://127.0.0.1:1/chat", AppHost.top().getIntent().getStringExtra("url"));
    }

    @Test
    public void aPushTappedWhileOnlyThePushProcessLivesRelaunchesTheAppWithTheTarget() throws Exception {
        AppHost.home(SplashActivity.class, "{}");
        Application app = RuntimeEnvironment.getApplication();
        // Only the :pushcore process is listed, so the tap relaunches the app. The target arrives
        // two seconds later on the home page with tab 0 added.
        ActivityManager.RunningAppProcessInfo pushProcess = new ActivityManager.RunningAppProcessInfo();
        pushProcess.processName = app.getPackageName() + ":pushcore";
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(pushProcess));
        tapPush("ORDER_DETAILS", "o7");
        AppHost.advance(Duration.ofSeconds(2));
        assertEquals("index/home_page {jumpType=ORDER_DETAILS, tabPos=0, aId=o7}", Bridge.page());
    }

    /**
     * Filled by onShared only while a test has registered this instance on EventBus.
     */
    final List<Object> events = new ArrayList<>();

    @Subscriber
    private void onShared(ShareSuccessEvent event) {
        events.add(event);
    }

    /** WeChat opens its entry; the SDK finds the intent is not from WeChat (none installed); the test hands the response over as the SDK would. */
    static WXEntryActivity wechatEntry() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)).setup().get();
        // The entry finishes during setup because the intent did not come from WeChat. onResp is
        // then called directly.
        assertTrue(entry.isFinishing());
        return entry;
    }

    @Test
    public void wechatShareResultsAreToldAndPosted() throws Exception {
        EventBus.getDefault().register(this);
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        wechatEntry().onResp(shared);
        // Idling the looper delivers both the toast and the posted event.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, events.size());
        SendMessageToWX.Resp cancelled = new SendMessageToWX.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        wechatEntry().onResp(cancelled);
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
        // A cancelled share toasts but posts no event, so the count stays at 1.
        assertEquals(1, events.size());
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void payScoreResultIsQueriedByTheOrderConfirmPage() throws Exception {
        String seed = "{\"/backend/WXPay/score/query\":{\"state\":\"DOING\",\"orderId\":\"o5\"}}";
        MallBackend backend = AppHost.backend(seed);
        AppHost.home(SplashActivity.class, seed);
        AppHost.login("u1");
        // The order confirm page must be on top for the WeChat result to reach it. wxScoreBuy
        // marks this order as a pay-score purchase.
        assertEquals(OrderConfirmActivity.class, AppHost.route(FlutterNativeRoutes.NATIVE_ORDER_SUBMIT, "params",
                JSON.parseObject("{\"goodsListBeans\":[],\"totalPrice\":99,\"totalNum\":1,\"wxScoreBuy\":true}")).getClass());

        WXOpenBusinessView.Resp resp = new WXOpenBusinessView.Resp();
        resp.extMsg = "{\"query_id\":\"q1\"}";
        wechatEntry().onResp(resp);
        AppHost.settle();
        MallBackend.Logged query = backend.requests().get(backend.requests().size() - 1);
        // query_id from extMsg is sent as queryId. The orderId in the reply then opens the pay
        // success page.
        assertEquals("/backend/WXPay/score/query queryId=q1", query.path + " " + query.query);
        assertEquals("order/pay_success_page {orderId=o5}", Bridge.page());
    }
}
