/*
 * Drives SplashActivity under Robolectric against a test backend. The first test accepts the
 * consent dialog and follows the launch ad on the simulated clock to the Flutter home. The second
 * declines with an empty backend and checks that consent is asked again on the next launch. Both
 * tests check the URL the top Flutter container carries.
 */
package com.zenrotor.mall;

import android.app.Activity;
import android.view.View;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.zenrotor.mall.module.main.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.MallBackend;
import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app starts as Android starts it, asks for consent, shows the launch ad and opens the Flutter home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Answer for the start endpoint that makes the splash show its ad image and skip countdown, as
     * the first test asserts.
     */
    private static final String AD = "{\"/backend/optimized/home/start\":{\"resourceType\":1,"
            + "\"resourceUrl\":\"http://127.0.0.1:1/ad.png\",\"status\":1,\"promotionResources\":[]}}";

    @Test
    public void agreeingShowsTheAdThenTheFlutterHome() throws Exception {
        MallBackend backend = AppHost.backend(AD);
        Activity splash = AppHost.launch(SplashActivity.class);
        assertTrue(AppHost.texts(splash).contains("用户协议与隐私政策"));

        AppHost.tap("tv_agree");
        // After one second the ad is visible with the skip countdown still running; five more
        // seconds on the clock bring the Flutter home to the top.
        AppHost.advance(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.img_adv).getVisibility());
        assertTrue(AppHost.texts(splash).toString(), AppHost.texts(splash).toString().contains("s 立即跳过"));
        assertEquals("/backend/optimized/home/start", backend.requests().get(0).path);
        assertEquals("status=0", backend.requests().get(0).query);

        AppHost.advance(Duration.ofSeconds(5));
        FlutterBoostActivity home = (FlutterBoostActivity) AppHost.top();
        assertEquals("flutterroute://mall/index/home_page", home.getUrl());
        assertEquals(0, home.getUrlParams().get("tabPos"));
    }

    @Test
    public void decliningWithoutAnAdStillReachesHomeAndAsksAgainNextLaunch() throws Exception {
        AppHost.backend("{}");
        AppHost.launch(SplashActivity.class);
        AppHost.tap("tv_cacel");
        assertEquals("flutterroute://mall/index/home_page", ((FlutterBoostActivity) AppHost.top()).getUrl());

        // The consent text appears again on a second launch, so declining stored no consent.
        Activity again = AppHost.launch(SplashActivity.class);
        assertTrue(AppHost.texts(again).contains("用户协议与隐私政策"));
    }
}
