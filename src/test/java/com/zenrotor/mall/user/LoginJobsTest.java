/*
 * Checks the session rules. The login route opens the Flutter login page, and one-key login
 * reports itself unavailable and posts nothing. A normal login stores the member id and phone and
 * authorizes later requests. Logout clears the session but keeps the first-enter flag. A 401
 * answer signs the user out, tells Flutter over the app channel, and puts the login page on top.
 */
package com.zenrotor.mall.user;

import android.content.Context;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.zenrotor.mall.FlutterNativeRoutes;
import com.zenrotor.mall.module.main.activity.SplashActivity;
import com.zenrotor.mall.module.user.activity.AddressManagerActivity;
import com.zenrotor.mall.utils.BQJSPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.MallBackend;
import host.AppHost;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import static com.zenrotor.mall.user.UserKit.*;
import static org.junit.Assert.*;

/** Logging in, signing out and the forced sign-out. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private static final String LIST = "/backend/member/u1/address";
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Only valid while a FlutterBoostActivity is on top; otherwise the cast throws.
     */
    private static String url() {
        return ((FlutterBoostActivity) AppHost.top()).getUrl();
    }

    @Test
    public void oneKeyLoginIsUnavailableSoTheLoginPageSignsIn() throws Exception {
        String seed = "{\"" + LIST + "\":{\"rows\":[]}}";
        MallBackend backend = AppHost.backend(seed);
        AppHost.home(SplashActivity.class, seed);
        AppHost.route(FlutterNativeRoutes.NATIVE_LOGIN);
        assertEquals("flutterroute://mall/user/login_page", url());
        // Because one-key login reports itself unavailable, calling it must only toast and post
        // nothing to the one-key endpoint.
        assertEquals(false, AppHost.call("oneKeyLoginEnable"));
        AppHost.call("oneKeyLogin");
        assertEquals("当前网络环境不支持一键登录", toast());
        assertTrue(sent(backend, "POST", "/backend/shm/onekeyLogin").isEmpty());

        AppHost.login("u1");
        assertEquals("u1", BQJSPUtils.getMemberId(app));
        assertEquals("13800000000", BQJSPUtils.getPhone(app));
        AppHost.route(FlutterNativeRoutes.NATIVE_ADDRESS_MANAGER);
        // The Authorization value is compared exactly, with the token appended straight after the
        // prefix.
        assertEquals("Bearertoken-u1", sent(backend, "GET", LIST).get(0).headers.get("Authorization"));
    }

    @Test
    public void signOutClearsTheSessionButKeepsFirstEnter() throws Exception {
        AppHost.home(SplashActivity.class, "{\"/backend/optimized/home/start\":{\"resourceType\":1,"
                + "\"resourceUrl\":\"http://127.0.0.1:1/ad.png\",\"status\":1}}");
        // After skipping the splash ad and logging in, the first-enter flag is 1, and logout must
        // leave it unchanged.
        AppHost.tap("tv_jump_now");
        AppHost.login("u1");
        assertEquals(1, BQJSPUtils.getFirstEnter(app));
        AppHost.call("logout");
        assertFalse(BQJSPUtils.isLogin(app));
        assertEquals("", BQJSPUtils.getToken(app));
        assertEquals(1, BQJSPUtils.getFirstEnter(app));
    }

    @Test
    public void expiredTokenSignsOutAndOpensTheLoginPage() throws Exception {
        // The !code: and !message: keys make the address path answer with 401 and this message, so
        // opening the manager hits the expiry handling.
        AppHost.home(SplashActivity.class, "{\"" + LIST + "\":{\"rows\":[]},\"!code:" + LIST + "\":401,\"!message:" + LIST
                + "\":\"登录已过期\"}");
        AppHost.login("u1");
        AppHost.route(FlutterNativeRoutes.NATIVE_ADDRESS_MANAGER);
        assertEquals("登录已过期", toast());
        assertFalse(BQJSPUtils.isLogin(app));
        List<MethodCall> toFlutter = MethodChannel.invokedOn("com.zenrotor.mall");
        // The last call recorded on the app channel must be token_invalid, and the login page must
        // replace the address manager.
        assertEquals("token_invalid", toFlutter.get(toFlutter.size() - 1).method);
        assertEquals("flutterroute://mall/user/login_page", url());
        assertFalse(AppHost.top() instanceof AddressManagerActivity);
    }
}
