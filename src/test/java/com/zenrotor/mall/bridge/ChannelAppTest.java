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

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** F1, F3, F5, X1: app info, the session, push settings and the push alias through the bqj_common_method channel. */
@RunWith(RobolectricTestRunner.class)
public class ChannelAppTest {

    private static String jpushLog() {
        StringBuilder b = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JPush")) {
            b.append(item.msg).append('\n');
        }
        return b.toString();
    }

    @Test
    public void infoAndLeavingTheApp() throws Exception {
        AppHost.home(SplashActivity.class, "{\"/backend/system/help\":[{\"title\":\"a\"},{\"title\":\"b\"}]}");
        assertEquals("1.9.7", AppHost.call("getVersion"));
        assertEquals(Build.VERSION.SDK_INT, AppHost.call("androidVersion"));
        assertEquals("", AppHost.call("getChannel"));
        assertEquals("", AppHost.call("getRegistrationId"));
        assertEquals(false, AppHost.call("isProxy"));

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
        AppHost.call("loginSuccess", "userId", "u-1", "phone", "13800000000", "token_type", "Bearer", "token", "tk");
        assertTrue(BQJSPUtils.isLogin(home));
        assertEquals("u-1", BQJSPUtils.getMemberId(home));
        assertEquals("13800000000", BQJSPUtils.getPhone(home));
        assertTrue(jpushLog(), jpushLog().contains("setAlias u_1"));

        AppHost.call("setAgentInfo", "staffId", "s9", "agent", true, "nickName", "Ann");
        assertEquals("s9", BQJSPUtils.getStaffId(home));
        assertTrue(BQJSPUtils.isAgent(home));
        assertEquals(true, AppHost.call("getShowAgentQR"));
        AppHost.call("setShowAgentQR");
        assertEquals(false, AppHost.call("getShowAgentQR"));
        AppHost.call("skip_prefect_info");
        assertFalse(BQJSPUtils.getShowPrefectUserInfo(home));

        AppHost.call("logout");
        assertFalse(BQJSPUtils.isLogin(home));
        assertEquals("9999", BQJSPUtils.getStaffId(home));
        assertEquals(1, BQJSPUtils.getFirstEnter(home));
        assertTrue(jpushLog(), jpushLog().contains("deleteAlias"));
    }

    @Test
    public void registerSuccessLogsInAndOpensTheUserGuide() throws Exception {
        Activity home = AppHost.home(SplashActivity.class, "{}");
        AppHost.call("registerSuccess", "userId", "u2", "phone", "139", "token_type", "Bearer", "token", "tk",
                "userName", "Bo", "registerTime", "2024-05-01");
        assertTrue(BQJSPUtils.isLogin(home));
        FlutterBoostActivity guide = (FlutterBoostActivity) AppHost.top();
        assertEquals("flutterroute://mall/user/user_guide_page", guide.getUrl());
        assertEquals("Bo", guide.getUrlParams().get("nikeName"));
        assertEquals("2024-05-01", guide.getUrlParams().get("registerTime"));
        assertEquals("register", guide.getUrlParams().get("from"));
    }

    @Test
    public void pushSwitchAndNoticeSettings() throws Exception {
        Activity home = AppHost.home(SplashActivity.class, "{}");
        AppHost.call("changePushStatus", "status", false);
        assertEquals(true, AppHost.call("isOpenPush"));
        AppHost.call("changePushStatus", "status", true);
        assertEquals(false, AppHost.call("isOpenPush"));
        assertEquals(false, AppHost.call("noticeMsgFlag"));

        AppHost.call("noticeSetting");
        Intent settings = AppHost.outsideIntents().get(0);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(home.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }
}
