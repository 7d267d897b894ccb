package com.zenrotor.mall.bridge;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.lxj.xpopup.core.BasePopupView;
import com.zenrotor.mall.module.main.activity.SplashActivity;
import com.zenrotor.mall.view.popupwindow.CampusCouponPackListPopupWindow;
import com.zenrotor.mall.view.popupwindow.CouponPackListPopupWindow;
import com.zenrotor.mall.view.popupwindow.SearchEggCouponPopupWindow;
import com.zenrotor.mall.view.popupwindow.SearchEggOutPopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.MallBackend;
import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F7, F14, P3–P11: the marketing popups the bqj_common_method channel opens. */
@RunWith(RobolectricTestRunner.class)
public class MarketingPopupsTest {

    static Map<String, Object> coupon(String name, String range, String template) {
        Map<String, Object> c = new HashMap<>();
        c.put("couponName", name);
        c.put("goodsRange", range);
        c.put("couponTemplateId", template);
        c.put("discountedPrice", 10);
        c.put("singlePrice", 99);
        c.put("couponStatus", "unused");
        c.put("useTime", 1);
        return c;
    }

    static String couponJson(String name, String range, String template) {
        return "{\"couponName\":\"" + name + "\",\"goodsRange\":\"" + range + "\",\"couponTemplateId\":\"" + template
                + "\",\"discountedPrice\":10,\"singlePrice\":99,\"couponStatus\":\"unused\",\"useTime\":1}";
    }

    static BasePopupView popup() {
        ViewGroup content = AppHost.top().findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i) instanceof BasePopupView) {
                return (BasePopupView) content.getChildAt(i);
            }
        }
        return null;
    }

    static String texts() {
        return AppHost.texts(AppHost.top()).toString();
    }

    /** Taps the view with this id in the list row that shows the given text. */
    static void tapRow(String idName, String rowText) {
        Activity a = AppHost.top();
        List<View> hits = new ArrayList<>();
        collect(a.getWindow().getDecorView(), a.getResources().getIdentifier(idName, "id", a.getPackageName()), hits);
        for (View v : hits) {
            for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) {
                ArrayList<View> found = new ArrayList<>();
                p.findViewsWithText(found, rowText, View.FIND_VIEWS_WITH_TEXT);
                if (!found.isEmpty()) {
                    v.performClick();
                    AppHost.settle();
                    return;
                }
            }
        }
        throw new IllegalStateException("no " + idName + " in a row with " + rowText);
    }

    /** Taps the list row that shows this text. */
    static void tapRowByText(String rowText) {
        ArrayList<View> found = new ArrayList<>();
        AppHost.top().getWindow().getDecorView().findViewsWithText(found, rowText, View.FIND_VIEWS_WITH_TEXT);
        for (View p = found.get(0); p.getParent() instanceof View; p = (View) p.getParent()) {
            if (((View) p.getParent()) instanceof androidx.recyclerview.widget.RecyclerView) {
                p.performClick();
                AppHost.settle();
                return;
            }
        }
        throw new IllegalStateException("no row with " + rowText);
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id && v.getVisibility() == View.VISIBLE) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    static Map.Entry<String, Map<?, ?>> lastEvent() {
        List<Map.Entry<String, Map<?, ?>>> events = FlutterBoost.instance().sentEvents();
        return events.get(events.size() - 1);
    }

    private static final String PRESALE = "\"/backend/goods/PreSale\":{\"rows\":[{\"goodsName\":\"定金羽绒服\",\"price\":\"50\"},"
            + "{\"goodsName\":\"定金大衣\",\"price\":\"80\"}]}";

    @Test
    public void registerGiftPackListsItsCouponsThenThePreSaleCarousel() throws Exception {
        MallBackend backend = AppHost.backend("{" + PRESALE + "}");
        AppHost.home(SplashActivity.class, "{" + PRESALE + "}");
        AppHost.login("u1");
        ChannelAppTest.now("showRegisterGift", "showType", "gift_pack", "identityType", 0, "maxDiscountedPrice", "88",
                "couponList", Arrays.asList(coupon("全场通用券", "all", "t1"), coupon("指定商品券", "designated", "t2")));
        assertTrue(texts(), texts().contains("88"));

        AppHost.tap("img_get_big_pack");
        assertTrue(popup() instanceof CouponPackListPopupWindow);
        assertTrue(texts(), texts().contains("全场通用券") && texts().contains("指定商品券"));
        backend.clearRequests();
        tapRow("tv_use_at_onece", "全场通用券");
        assertEquals("backToHome", lastEvent().getKey());
        assertEquals(0, lastEvent().getValue().get("tabPos"));
        assertNull(popup());

        assertEquals("/backend/goods/PreSale", backend.requests().get(0).path);
        assertTrue(backend.requests().get(0).query, backend.requests().get(0).query.contains("memberId=u1"));
        PopupWindow preSale = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(preSale.isShowing());
        ArrayList<View> rows = new ArrayList<>();
        preSale.getContentView().findViewsWithText(rows, "定金", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(2, rows.size());
    }

    @Test
    public void paidOrderCampusPackFetchesItsCouponsFromTheBackend() throws Exception {
        String seed = "{\"/backend/payGift/receive/pack\":{\"couponList\":[" + couponJson("校园服装券", "cate_designated", "t7")
                + "," + couponJson("校园通用券", "all", "t8") + "]}}";
        MallBackend backend = AppHost.backend(seed);
        AppHost.home(SplashActivity.class, seed);
        AppHost.login("u1");
        ChannelAppTest.now("showPayGiftDialog", "showType", "gift_pack", "identityType", "1", "activityId", "act9", "maxDiscountedPrice", "66");
        assertTrue(texts(), texts().contains("66元大礼包"));
        AppHost.tap("img_get_campus_pack");
        MallBackend.Logged post = backend.requests().get(backend.requests().size() - 1);
        assertEquals("POST /backend/payGift/receive/pack", post.method + " " + post.path);
        assertTrue(post.body, post.body.contains("activityId=act9"));
        assertTrue(popup() instanceof CampusCouponPackListPopupWindow);
        assertTrue(texts(), texts().contains("校园服装券") && texts().contains("校园通用券"));

        tapRow("tv_use_at_onece", "校园服装券");
        FlutterBoostActivity search = (FlutterBoostActivity) AppHost.top();
        assertEquals("flutterroute://mall/index/search_page", search.getUrl());
        assertEquals("t7", search.getUrlParams().get("couponTemplateId"));

        AppHost.backend("{\"/backend/payGift/receive/pack\":{\"couponList\":[]},\"!message:/backend/payGift/receive/pack\":\"红包已领完\"}");
        AppHost.call("showPayGiftCouponList", "activityId", "act9");
        assertEquals("红包已领完", ShadowToast.getTextOfLatestToast());
        assertNull(popup());
    }

    @Test
    public void flipCardSendsAGuestToLoginAndFlipsForAUser() throws Exception {
        AppHost.home(SplashActivity.class, "{}");
        Map<String, Object> card = new HashMap<>();
        card.put("valid", true);
        card.put("discountedPrice", 15);
        card.put("singlePrice", 100);
        card.put("startTime", "2024-01-01");
        card.put("effectiveTime", "2024-02-01");
        Object[] flop = {"showType", "flop", "type", "login_gift", "total", 3, "receiveDetail", Arrays.asList(card, card, card)};
        ChannelAppTest.now("showLoginGift", flop);
        AppHost.tap("img_btn_flip_card");
        assertEquals("flutterroute://mall/user/login_page", ((FlutterBoostActivity) AppHost.top()).getUrl());

        AppHost.login("u1");
        ChannelAppTest.now("showLoginGift", flop);
        assertTrue(texts(), texts().contains("满100减15"));
        AppHost.tap("img_btn_flip_card");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(texts(), texts().contains("恭喜你获得3个红包"));
    }

    @Test
    public void searchEggOpensToCouponsOrAMissedNoticeOrTheServerMessage() throws Exception {
        String seed = "{\"/backend/eggs/receive\":{\"couponList\":[" + couponJson("彩蛋券一", "all", "e1") + ","
                + couponJson("彩蛋券二", "designated", "e2") + "]}}";
        MallBackend backend = AppHost.backend(seed);
        AppHost.home(SplashActivity.class, seed);
        AppHost.login("u1");
        ChannelAppTest.now("showSearchEggsDialog", "eggsReceiveId", "r1", "eggsActivityId", "a1", "eggsActType", "1");
        AppHost.tap("img_search_egg_start");
        MallBackend.Logged post = backend.requests().get(backend.requests().size() - 1);
        assertEquals("/backend/eggs/receive", post.path);
        assertTrue(post.body, post.body.contains("type=1") && post.body.contains("eggsActivityId=a1") && post.body.contains("eggsReceiveId=r1"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(popup() instanceof SearchEggCouponPopupWindow);
        assertTrue(texts(), texts().contains("彩蛋券一") && texts().contains("彩蛋券二"));
        AppHost.tap("tv_back_home");
        assertEquals("backToHome", lastEvent().getKey());

        ChannelAppTest.now("showSearchEggsDialog", "eggsReceiveId", "r1", "eggsActivityId", "a1", "eggsActType", "2");
        assertTrue(popup() instanceof SearchEggOutPopupWindow);
        popup().dismiss();

        AppHost.backend("{\"/backend/eggs/receive\":{},\"!code:/backend/eggs/receive\":30001,\"!message:/backend/eggs/receive\":\"活动已结束\"}");
        ChannelAppTest.now("showSearchEggsDialog", "eggsReceiveId", "r1", "eggsActivityId", "a1", "eggsActType", "1");
        AppHost.tap("img_search_egg_close");
        AppHost.tap("img_finish_stroke");
        assertTrue(backend.requests().get(0).body.contains("type=2"));
        assertEquals("活动已结束", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noticePopupsShowTheirValuesAndTheCommentComesBack() throws Exception {
        AppHost.home(SplashActivity.class, "{}");
        ChannelAppTest.now("showBirthdayDialog", "maxDiscountedPrice", "20");
        assertTrue(texts(), texts().contains("20元优惠券"));
        AppHost.tap("img_close");
        assertNull(popup());

        ChannelAppTest.now("showTeamPerformanceDialog", "nickName", "Ann", "level", "金牌", "levelGradle", 1, "levelType", 0);
        assertTrue(texts(), texts().contains("恭喜您!\nAnn") && texts().contains("本月您的等级是金牌级别,升级级别延续两个自然月"));
        AppHost.tap("rl_container");
        assertNull(popup());

        ShadowLog.clear();
        ChannelAppTest.now("showLiveDialog", "roomId", "88", "livePic", "");
        AppHost.tap("tv_jump_live");
        assertNull(popup());
        assertTrue(wechatLog(), wechatLog().contains("sendReq failed"));

        AppHost.call("showCommentDialog", "hint", "说点什么");
        EditText comment = popup().findViewById(com.zenrotor.mall.R.id.et_comment);
        assertEquals("说点什么", comment.getHint().toString());
        comment.setText("很好看");
        AppHost.tap("tv_submit");
        assertEquals("很好看", AppHost.lastReply());
    }

    static String wechatLog() {
        StringBuilder b = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.startsWith("MicroMsg")) {
                b.append(item.msg).append('\n');
            }
        }
        return b.toString();
    }
}
