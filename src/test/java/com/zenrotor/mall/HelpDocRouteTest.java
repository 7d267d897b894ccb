/*
 * Starts the app to its home with a backend whose help endpoint returns two documents. It then
 * opens the native help route and checks that the opened page is HelpDocActivity showing both
 * titles.
 */
package com.zenrotor.mall;

import android.app.Activity;

import com.zenrotor.mall.module.main.activity.SplashActivity;
import com.zenrotor.mall.module.user.activity.HelpDocActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Flutter's help-document route opens the native list with the backend's documents. */
@RunWith(RobolectricTestRunner.class)
public class HelpDocRouteTest {

    @Test
    public void helpDocRouteShowsTheDocuments() throws Exception {
        AppHost.home(SplashActivity.class, "{\"/backend/system/help\":[{\"title\":\"如何下单\",\"content\":\"选好商品后点击立即购买\"},"
                + "{\"title\":\"如何退款\",\"content\":\"在订单详情中申请售后\"}]}");

        Activity page = AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_INSIDE_HELP_DOC);

        assertEquals(HelpDocActivity.class, page.getClass());
        List<String> texts = AppHost.texts(page);
        // The whole text list goes into the failure message, so a missing title shows what was
        // actually on screen.
        assertTrue(texts.toString(), texts.contains("如何下单") && texts.contains("如何退款"));
    }
}
