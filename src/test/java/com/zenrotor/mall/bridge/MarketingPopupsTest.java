/*
 * Tests for the marketing popups opened through channel calls. coupon and seed build the coupon
 * JSON, either passed into a call or served by the fake backend. Each test opens a popup with
 * Bridge.now and taps views by their id name through AppHost.tap. It then checks the visible
 * texts, the current popup, the event sent to Flutter, the opened page and the requests the
 * backend logged. Reseeding the backend midway changes what later calls receive, including error
 * codes and messages.
 */
package com.zenrotor.mall.bridge;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.activity.SplashActivity;
import com.zenrotor.mall.view.popupwindow.CampusCouponPackListPopupWindow;
import com.zenrotor.mall.view.popupwindow.CouponPackListPopupWindow;
import com.zenrotor.mall.view.popupwindow.SearchEggCouponPopupWindow;
import com.zenrotor.mall.view.popupwindow.SearchEggOutPopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import backend.MallBackend;
import host.AppHost;

import static com.zenrotor.mall.bridge.Bridge.lastEvent;
import static com.zenrotor.mall.bridge.Bridge.now;
import static com.zenrotor.mall.bridge.Bridge.page;
import static com.zenrotor.mall.bridge.Bridge.popup;
import static com.zenrotor.mall.bridge.Bridge.row;
import static com.zenrotor.mall.bridge.Bridge.tap;
import static com.zenrotor.mall.bridge.Bridge.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The marketing popups the bqj_common_method channel opens, and its backToHome. */
@RunWith(RobolectricTestRunner.class)
public class MarketingPopupsTest {

    /**
     * couponTemplateId is "t-" plus the name, so the search page's parameters can be checked. Name
     * and range are inserted unescaped and must not contain quotes.
     */
    static String coupon(String name, String range) {
        return "{\"couponName\":\"" + name + "\",\"goodsRange\":\"" + range + "\",\"couponTemplateId\":\"t-" + name
                + "\",\"discountedPrice\":10,\"singlePrice\":99,\"couponStatus\":\"unused\",\"useTime\":1}";
    }

    /**
     * Serves exactly two coupons under couponList at path.
     */
    static String seed(String path, String c1, String c2) {
        return "{\"" + path + "\":{\"couponList\":[" + c1 + "," + c2 + "]}}";
    }

    @Test
    public void registerGiftPackListsItsCouponsThenThePreSaleCarousel() throws Exception {
        // Both presale names contain 定金, so the carousel rows can be counted by that text.
        String seed = "{\"/backend/goods/PreSale\":{\"rows\":[{\"goodsName\":\"定金羽绒服\"},{\"goodsName\":\"定金大衣\"}]}}";
        MallBackend backend = AppHost.backend(seed);
        AppHost.home(SplashActivity.class, seed);
        AppHost.login("u1");
        // The coupons come in with the call, so opening this pack makes no backend request.
        // maxDiscountedPrice is shown as given.
        now("showRegisterGift", "showType", "gift_pack", "identityType", 0, "maxDiscountedPrice", "88",
                "couponList", Arrays.asList(JSON.parseObject(coupon("全场券", "all")), JSON.parseObject(coupon("指定券", "designated"))));
        assertTrue(texts(), texts().contains("88"));
        AppHost.tap("img_get_big_pack");
        assertTrue(popup() instanceof CouponPackListPopupWindow);
        assertTrue(texts(), texts().contains("全场券") && texts().contains("指定券"));
        // Clearing the log first makes request 0 the presale fetch that follows using a coupon.
        backend.clearRequests();
        tap(row("全场券").findViewById(R.id.tv_use_at_onece));
        // Using a coupon of range all sends backToHome with tab 0 and closes the popup.
        assertEquals("backToHome {tabPos=0}", lastEvent().getKey() + " " + lastEvent().getValue());
        assertNull(popup());

        MallBackend.Logged get = backend.requests().get(0);
        assertTrue(get.query, get.path.equals("/backend/goods/PreSale") && get.query.contains("memberId=u1"));
        // The presale carousel is a plain PopupWindow found through the application shadow,
        // because Bridge.popup no longer returns anything.
        PopupWindow preSale = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ArrayList<View> rows = new ArrayList<>();
        preSale.getContentView().findViewsWithText(rows, "定金", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(preSale.isShowing() && rows.size() == 2);
    }

    @Test
    public void paidOrderCampusPackFetchesItsCouponsFromTheBackend() throws Exception {
        String seed = seed("/backend/payGift/receive/pack", coupon("服装券", "cate_designated"), coupon("通用券", "all"));
        MallBackend backend = AppHost.backend(seed);
        AppHost.home(SplashActivity.class, seed);
        AppHost.login("u1");
        // identityType 1 opens the campus pack, whose coupons are fetched when the pack is tapped
        // rather than passed in.
        now("showPayGiftDialog", "showType", "gift_pack", "identityType", "1", "activityId", "act9", "maxDiscountedPrice", "66");
        assertTrue(texts(), texts().contains("66元大礼包"));
        AppHost.tap("img_get_campus_pack");
        MallBackend.Logged post = backend.requests().get(backend.requests().size() - 1);
        // The fetch is a POST whose form body carries the activityId.
        assertEquals("POST /backend/payGift/receive/pack", post.method + " " + post.path);
        assertTrue(post.body, post.body.contains("activityId=act9"));
        assertTrue(popup() instanceof CampusCouponPackListPopupWindow);
        assertTrue(texts(), texts().contains("服装券") && texts().contains("通用券"));
        tap(row("服装券").findViewById(R.id.tv_use_at_onece));
        // A cate_designated coupon opens the search page filtered by its template id and range.
        assertEquals("index/search_page {couponTemplateId=t-服装券, goodsRange=cate_designated}", page());

        // A key of the form !message:path seeds the server message for that path. With an empty
        // list that message is toasted and no popup opens.
        AppHost.backend("{\"/backend/payGift/receive/pack\":{\"couponList\":[]},\"!message:/backend/payGift/receive/pack\":\"红包已领完\"}");
        AppHost.call("showPayGiftCouponList", "activityId", "act9");
        assertEquals("红包已领完", ShadowToast.getTextOfLatestToast());
        assertNull(popup());
    }

    @Test
    public void flipCardSendsAGuestToLoginAndFlipsForAUser() throws Exception {
        AppHost.home(SplashActivity.class, "{}");
        Object card = JSON.parseObject("{\"valid\":true,\"discountedPrice\":15,\"singlePrice\":100,\"startTime\":\"1月1日\"}");
        // Three identical valid cards, reused for the guest call and for the logged-in call.
        Object[] flop = {"showType", "flop", "type", "login_gift", "total", 3, "receiveDetail", Arrays.asList(card, card, card)};
        now("showLoginGift", flop);
        AppHost.tap("img_btn_flip_card");
        // A guest tapping flip is sent to login and sees no result.
        assertEquals("user/login_page {}", page());

        AppHost.login("u1");
        now("showLoginGift", flop);
        // The card text is built from singlePrice and discountedPrice (100 and 15 give 满100减15)
        // and from startTime.
        assertTrue(texts(), texts().contains("满100减15") && texts().contains("开始1月1日"));
        AppHost.tap("img_btn_flip_card");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The result appears after three seconds of looper time, with total 3 in the count.
        assertTrue(texts(), texts().contains("恭喜你获得3个红包"));
    }

    @Test
    public void searchEggOpensToCouponsOrAMissedNoticeOrTheServerMessage() throws Exception {
        String seed = seed("/backend/eggs/receive", coupon("彩蛋券一", "all"), coupon("彩蛋券二", "designated"));
        MallBackend backend = AppHost.backend(seed);
        AppHost.home(SplashActivity.class, seed);
        Object[] egg = {"eggsReceiveId", "r1", "eggsActivityId", "a1", "eggsActType", "1"};
        now("showSearchEggsDialog", egg);
        AppHost.tap("img_search_egg_start");
        MallBackend.Logged post = backend.requests().get(backend.requests().size() - 1);
        // Tapping start posts the receive request with activity, receive id and type=1, in the
        // order the assertion expects.
        assertTrue(post.body, post.path.equals("/backend/eggs/receive") && post.body.startsWith("eggsActivityId=a1&eggsReceiveId=r1&type=1"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The coupon popup follows the reply after two seconds.
        assertTrue(popup() instanceof SearchEggCouponPopupWindow);
        assertTrue(texts(), texts().contains("彩蛋券一") && texts().contains("彩蛋券二"));
        AppHost.tap("tv_back_home");
        assertEquals("backToHome", lastEvent().getKey());

        now("showSearchEggsDialog", "eggsActType", "2");
        // eggsActType 2 opens the missed notice directly.
        assertTrue(popup() instanceof SearchEggOutPopupWindow);
        popup().dismiss();

        // A !code: key seeds an error code, and its message is what gets toasted.
        AppHost.backend("{\"/backend/eggs/receive\":{},\"!code:/backend/eggs/receive\":30001,\"!message:/backend/eggs/receive\":\"活动已结束\"}");
        now("showSearchEggsDialog", egg);
        AppHost.tap("img_search_egg_close");
        AppHost.tap("img_finish_stroke");
        // Closing the egg and finishing the stroke posts with type=2.
        assertTrue(backend.requests().get(0).body.contains("type=2"));
        assertEquals("活动已结束", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noticePopupsShowTheirValuesAndTheCommentComesBack() throws Exception {
        AppHost.home(SplashActivity.class, "{}");
        now("showBirthdayDialog", "maxDiscountedPrice", "20");
        // The maxDiscountedPrice value is shown followed by 元优惠券.
        assertTrue(texts(), texts().contains("20元优惠券"));
        AppHost.tap("img_close");
        assertNull(popup());

        now("showTeamPerformanceDialog", "nickName", "Ann", "level", "金牌", "levelGradle", 1, "levelType", 0);
        // The name and the level are inserted into the congratulation text.
        assertTrue(texts(), texts().contains("恭喜您!\nAnn") && texts().contains("本月您的等级是金牌级别,升级级别延续两个自然月"));
        AppHost.tap("rl_container");
        assertNull(popup());

        Bridge.log("");
        // With no WeChat app the jump's send fails inside the SDK and is logged under MicroMsg.
        // The popup closes all the same.
        now("showLiveDialog", "roomId", "88", "livePic", "");
        AppHost.tap("tv_jump_live");
        assertNull(popup());
        assertTrue(Bridge.log("MicroMsg").contains("sendReq failed"));

        AppHost.call("showCommentDialog", "hint", "说点什么");
        EditText comment = popup().findViewById(R.id.et_comment);
        assertEquals("说点什么", comment.getHint().toString());
        comment.setText("很好看");
        AppHost.tap("tv_submit");
        // Submitting replies with the typed text.
        assertEquals("很好看", AppHost.lastReply());
    }
}
