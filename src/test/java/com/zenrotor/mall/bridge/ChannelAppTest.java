package com.zenrotor.mall.bridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.zenrotor.mall.FlutterNativeRoutes;
import com.zenrotor.mall.module.main.activity.SplashActivity;
import com.zenrotor.mall.module.user.activity.HelpDocActivity;
import com.zenrotor.mall.utils.BQJSPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

import host.AppHost;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** F1, F3, F5, F14 (token channel), X1: app info, the session, push settings and the push alias through the bqj_common_method channel. */
@RunWith(RobolectricTestRunner.class)
public class ChannelAppTest {

    /** Flutter's call of a method that answers at once (no network, no page): as AppHost.call, without waiting. */
    static Object now(String method, Object... args) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            map.put((String) args[i], args[i + 1]);
        }
        final Object[] reply = {null};
        MethodChannel.handlerFor("bqj_common_method").onMethodCall(new MethodCall(method, map), new MethodChannel.Result() {
            public void success(Object result) {
                reply[0] = result;
            }

            public void error(String code, String message, Object details) {
                reply[0] = "error:" + code;
            }

            public void notImplemented() {
                reply[0] = "notImplemented";
            }
        });
        return reply[0];
    }

    private static String jpushLog() {
        StringBuilder b = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JPush")) {
            b.append(item.msg).append('\n');
        }
        return b.toString();
    }

    @Test
    public void infoPushSettingsAndLeavingTheApp() throws Exception {
        Activity home = AppHost.home(SplashActivity.class, "{\"/backend/system/help\":[{\"title\":\"a\"},{\"title\":\"b\"}]}");
        assertEquals("1.9.7", now("getVersion"));
        assertEquals(Build.VERSION.SDK_INT, now("androidVersion"));
        assertEquals("", now("getChannel"));
        assertEquals("", now("getRegistrationId"));
        assertEquals(false, now("isProxy"));
        now("changePushStatus", "status", false);
        assertEquals(true, now("isOpenPush"));
        now("changePushStatus", "status", true);
        assertEquals(false, now("isOpenPush"));
        assertEquals(false, now("noticeMsgFlag"));
        AppHost.call("noticeSetting");
        Intent settings = AppHost.outsideIntents().get(0);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(home.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        assertEquals(HelpDocActivity.class, AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_INSIDE_HELP_DOC).getClass());
        AppHost.call("clearNativeActivityStack");
        assertTrue(AppHost.top() instanceof FlutterBoostActivity);

        AppHost.call("appExit");
        assertNull(AppHost.top());
        assertNull(FlutterBoost.instance().getEngine());
    }

    @Test
    public void loginStoresTheSessionAndAliasLogoutKeepsFirstEnter() throws Exception {
        Activity home = AppHost.home(SplashActivity.class, "{}");
        assertTrue(jpushLog(), jpushLog().contains("push service not available"));
        BQJSPUtils.setFirstEnter(home, 1);
        now("loginSuccess", "userId", "u-1", "phone", "13800000000", "token_type", "Bearer", "token", "tk");
        assertTrue(BQJSPUtils.isLogin(home));
        assertEquals("u-1", BQJSPUtils.getMemberId(home));
        assertEquals("13800000000", BQJSPUtils.getPhone(home));
        assertTrue(jpushLog(), jpushLog().contains("setAlias u_1"));

        now("setAgentInfo", "staffId", "s9", "agent", true, "nickName", "Ann");
        assertEquals("s9", BQJSPUtils.getStaffId(home));
        assertTrue(BQJSPUtils.isAgent(home));
        assertEquals(true, now("getShowAgentQR"));
        now("setShowAgentQR");
        assertEquals(false, now("getShowAgentQR"));
        now("skip_prefect_info");
        assertFalse(BQJSPUtils.getShowPrefectUserInfo(home));

        now("logout");
        assertFalse(BQJSPUtils.isLogin(home));
        assertEquals("9999", BQJSPUtils.getStaffId(home));
        assertEquals(1, BQJSPUtils.getFirstEnter(home));
        assertTrue(jpushLog(), jpushLog().contains("deleteAlias"));

        AppHost.call("registerSuccess", "userId", "u2", "phone", "139", "token_type", "Bearer", "token", "tk",
                "userName", "Bo", "registerTime", "2024-05-01");
        assertTrue(BQJSPUtils.isLogin(home));
        assertTrue(jpushLog(), jpushLog().contains("setAlias u2"));
        FlutterBoostActivity guide = (FlutterBoostActivity) AppHost.top();
        assertEquals("flutterroute://mall/user/user_guide_page", guide.getUrl());
        assertEquals("Bo", guide.getUrlParams().get("nikeName"));
        assertEquals("2024-05-01", guide.getUrlParams().get("registerTime"));
        assertEquals("register", guide.getUrlParams().get("from"));
    }

    @Test
    public void anExpiredSessionIsClearedAndFlutterTold() throws Exception {
        Activity home = AppHost.home(SplashActivity.class, "{\"/backend/system/help\":[],\"!code:/backend/system/help\":401,"
                + "\"!message:/backend/system/help\":\"登录已过期\"}");
        AppHost.login("u1");
        AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_INSIDE_HELP_DOC);
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
        assertFalse(BQJSPUtils.isLogin(home));
        List<MethodCall> toFlutter = MethodChannel.invokedOn("com.zenrotor.mall");
        assertEquals("token_invalid", toFlutter.get(toFlutter.size() - 1).method);
        assertEquals("flutterroute://mall/user/login_page", ((FlutterBoostActivity) AppHost.top()).getUrl());
    }
}
