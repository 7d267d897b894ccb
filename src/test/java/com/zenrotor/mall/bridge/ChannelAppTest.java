/*
 * Boots the app to its home, then drives the channel methods Flutter calls. now is used for
 * answers given at once, and AppHost.call for methods that wait or open pages. The tests check app
 * and push queries, session and agent state stored in BQJSPUtils, and the push alias through JPush
 * log lines. The last test checks a 401 from the backend ending the session.
 */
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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import host.AppHost;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import static com.zenrotor.mall.bridge.Bridge.now;
import static com.zenrotor.mall.bridge.Bridge.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** App info, the session (and its token channel), push settings and the push alias. */
@RunWith(RobolectricTestRunner.class)
public class ChannelAppTest {

    @Test
    public void infoPushSettingsAndLeavingTheApp() throws Exception {
        Activity home = AppHost.home(SplashActivity.class, "{\"/backend/system/help\":[{\"title\":\"a\"},{\"title\":\"b\"}]}");
        assertEquals("1.9.7", now("getVersion"));
        assertEquals(Build.VERSION.SDK_INT, now("androidVersion"));
        assertEquals("official", now("getChannel"));
        assertEquals("", now("getRegistrationId"));
        assertEquals(false, now("isProxy"));
        // The asserts show that isOpenPush answers the opposite of the status last passed to
        // changePushStatus.
        now("changePushStatus", "status", false);
        assertEquals(true, now("isOpenPush"));
        now("changePushStatus", "status", true);
        assertEquals(false, now("isOpenPush"));
        assertEquals(false, now("noticeMsgFlag"));
        AppHost.call("noticeSetting");
        // The notification settings intent leaves the app, so it is read from the outside intents
        // rather than as an activity.
        Intent settings = AppHost.outsideIntents().get(0);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(home.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        assertEquals(HelpDocActivity.class, AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_INSIDE_HELP_DOC).getClass());
        // With the help page open, clearing the native stack leaves the Flutter container on top;
        // appExit then closes every activity and the Flutter engine.
        AppHost.call("clearNativeActivityStack");
        assertTrue(AppHost.top() instanceof FlutterBoostActivity);
        AppHost.call("appExit");
        assertNull(AppHost.top());
        assertNull(FlutterBoost.instance().getEngine());
    }

    @Test
    public void loginStoresTheSessionAndAliasLogoutKeepsFirstEnterRegisterGuides() throws Exception {
        Activity home = AppHost.home(SplashActivity.class, "{}");
        assertTrue(Bridge.log("JPush").contains("push service not available"));
        // firstEnter is set before login so the logout below can show that it survives.
        BQJSPUtils.setFirstEnter(home, 1);
        now("loginSuccess", "userId", "u-1", "phone", "13800000000", "token_type", "Bearer", "token", "tk");
        assertTrue(BQJSPUtils.isLogin(home));
        assertEquals("u-1 13800000000", BQJSPUtils.getMemberId(home) + " " + BQJSPUtils.getPhone(home));
        // The alias logged for user id u-1 is u_1, so the hyphen is replaced before the alias is
        // set.
        assertTrue(Bridge.log("JPush").contains("setAlias u_1"));
        now("setAgentInfo", "staffId", "s9", "agent", true, "nickName", "Ann");
        assertEquals("s9", BQJSPUtils.getStaffId(home));
        assertTrue(BQJSPUtils.isAgent(home));
        assertEquals(true, now("getShowAgentQR"));
        now("setShowAgentQR");
        assertEquals(false, now("getShowAgentQR"));
        now("skip_prefect_info");
        assertFalse(BQJSPUtils.getShowPrefectUserInfo(home));

        // Logout clears the session, resets the staff id and deletes the alias, but keeps
        // firstEnter.
        now("logout");
        assertFalse(BQJSPUtils.isLogin(home));
        assertEquals("9999", BQJSPUtils.getStaffId(home));
        assertEquals(1, BQJSPUtils.getFirstEnter(home));
        assertTrue(Bridge.log("JPush").contains("deleteAlias"));

        // Goes through AppHost.call because it opens the user guide page, whose params carry the
        // name and register time passed here along with from=register.
        AppHost.call("registerSuccess", "userId", "u2", "phone", "139", "token_type", "Bearer", "token", "tk",
                "userName", "Bo", "registerTime", "2024-05-01");
        assertTrue(BQJSPUtils.isLogin(home));
        assertTrue(Bridge.log("JPush").contains("setAlias u2"));
        assertEquals("user/user_guide_page {nikeName=Bo, from=register, registerTime=2024-05-01}", page());
    }

    @Test
    public void anExpiredSessionIsClearedAndFlutterTold() throws Exception {
        // The !code and !message keys make the backend answer the help endpoint with 401 and that
        // message text.
        Activity home = AppHost.home(SplashActivity.class, "{\"/backend/system/help\":[],\"!code:/backend/system/help\":401,"
                + "\"!message:/backend/system/help\":\"登录已过期\"}");
        AppHost.login("u1");
        AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_INSIDE_HELP_DOC);
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
        assertFalse(BQJSPUtils.isLogin(home));
        // The last call the app made on this Flutter channel must be token_invalid, and after it
        // the login page is open.
        List<MethodCall> toFlutter = MethodChannel.invokedOn("com.zenrotor.mall");
        assertEquals("token_invalid", toFlutter.get(toFlutter.size() - 1).method);
        assertEquals("user/login_page {}", page());
    }
}
