/*
 * Drives the inside-module screens for the user's evaluations and sales orders through
 * Robolectric, against a seeded backend. The tests check the shown text, the query parameters the
 * sales list sends (commission level per tab and saleDate for a day or a month) and the Flutter
 * pages opened from rows. orders and order build list pages whose codes change between steps,
 * which proves the list reloaded. Screen.put swaps a response in the middle of a test before the
 * tap that refetches it.
 */
package com.zenrotor.mall.inside;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.zenrotor.mall.FlutterNativeRoutes;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.inside.activity.MineEvaluateActivity;
import com.zenrotor.mall.module.inside.activity.SellOrderActivity;
import com.zenrotor.mall.module.inside.activity.SellOrderSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My evaluations, my sales orders by day or month and tab, searching them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SalesJobsTest {
    private static final String SALES = "/backend/agent/u1/sales";

    /**
     * hasNextPage false keeps the list from asking for a second page, so last finds the request
     * the test made.
     */
    private static String orders(String a, String b) {
        return "{'hasNextPage':false,'rows':[" + order(a) + "," + order(b) + "]}";
    }

    /**
     * orderId is "o" followed by the code, which is why the receipt page later expects
     * oSO20240001.
     */
    private static String order(String code) {
        return "{'orderId':'o" + code + "','memberId':'m1','orderCode':'" + code + "','orderStatus':'closed','nickName':'买家" + code
                + "','commissionLevel':1,'commissionLevelStr':'一级','orderTime':'2024-03-01 10:00',"
                + "'salesGoods':[{'mainGoodsId':'g1','goodsName':'好茶','commission':'3','amount':'1','thumb':[{'imagePathSmall':'/g1.jpg'}]}]}";
    }

    /**
     * Today in yyyy-MM-dd on the local clock, the form the list sends as saleDate in day mode.
     */
    private static String day() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    @Test
    public void evaluationsShowTheScoresAndTheCommentsAndCopyTheInviteCode() throws Exception {
        Screen.start("{'/backend/agent/u1/comments':{'commentScore':{'nickName':'阿花','inviteCode':'AB12','honorScore':60,"
                + "'replySpeed':4.5,'averageScore':4.46,'totalScore':4.2},'commentContent':{'rows':["
                + "{'nickName':'张三','content':'回复很快','commentTime':'2024-01-02'},{'nickName':'李四五','content':'态度很好','commentTime':'2024-01-03'}]}}}");
        Activity page = AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_INSIDE_MINE_EVALUATE);

        assertEquals(MineEvaluateActivity.class, page.getClass());
        String texts = Screen.texts();
        // averageScore 4.46 and replySpeed 4.5 are seeded, and the page shows 4.5 with one
        // decimal.
        assertTrue(texts, texts.contains("邀请码:AB12") && texts.contains("综合评分：4.5") && texts.contains("4.5"));
        // Reviewer names are masked: a two-character name keeps its first character, and a
        // three-character name keeps its first and last.
        assertTrue(texts, texts.contains("张*") && texts.contains("回复很快") && texts.contains("李*五") && texts.contains("态度很好"));
        AppHost.tap("tv_invite_code_copy");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // The copy button puts the invite code itself on the clipboard, without its label.
        assertEquals("AB12", ((ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void salesSwitchBetweenDayAndMonthAndShowEachTabsOrders() throws Exception {
        Screen.start("{'" + SALES + "/amount':{'totalCommission':12.5,'commission1':10,'commission2':2.5,'commissionGap':1},'"
                + SALES + "':" + orders("SO20240001", "SO20240002") + "}");
        Activity page = AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_INSIDE_SELL_ORDER);

        assertEquals(SellOrderActivity.class, page.getClass());
        String texts = Screen.texts();
        // The tab labels show the amounts with one decimal: commission1 10 becomes 10.0,
        // commission2 2.5 stays 2.5, and commissionGap 1 becomes 1.0.
        assertTrue(texts, texts.contains("直属\n(¥ 10.0)") && texts.contains("培育金\n(¥ 2.5)") && texts.contains("团队津贴\n(¥ 1.0)"));
        assertTrue(texts, texts.contains("订单号: SO20240001") && texts.contains("订单号: SO20240002"));
        // The first load asks for the direct level (1) on today's date.
        assertTrue(Screen.last("GET " + SALES).query.contains("commissionLevel=1") && Screen.last("GET " + SALES).query.contains("saleDate=" + day()));

        AppHost.tap("ll_filter_date");
        // Confirming the date picker switches to month mode; the label then offers day mode and
        // shows the month.
        Screen.tap("完成", false);
        // The first seven characters of yyyy-MM-dd give yyyy-MM.
        String month = day().substring(0, 7);
        assertTrue(Screen.texts().contains("按日选择") && Screen.texts().contains(month));
        String amountQuery = Screen.last("GET " + SALES + "/amount").query;
        // The month is a prefix of today's date, so the check also excludes the full day to prove
        // the query changed.
        assertTrue(amountQuery, amountQuery.contains("saleDate=" + month) && !amountQuery.contains(day()));
        // Each tab's id is paired with the commissionLevel it should send; the month filter must
        // persist across every tab.
        String[][] tabs = {{"ll_culture", "2"}, {"ll_team", "100"}, {"ll_invalid", "4"}, {"ll_directly", "1"}};
        for (String[] tab : tabs) {
            // New order codes are seeded before each tap, so the expected codes can only appear if
            // that tab refetched the list.
            Screen.put(SALES, orders("SO" + tab[1] + "00001", "SO" + tab[1] + "00002"));
            AppHost.tap(tab[0]);
            String q = Screen.last("GET " + SALES).query;
            assertTrue(q, q.contains("commissionLevel=" + tab[1]) && q.contains("saleDate=" + month) && !q.contains(day()));
            assertTrue(Screen.texts(), Screen.texts().contains("订单号: SO" + tab[1] + "00001") && Screen.texts().contains("订单号: SO" + tab[1] + "00002"));
        }

        AppHost.tap("ll_filter_date");
        Screen.tap("完成", false);
        // A second confirmation returns to day mode and today's date.
        assertTrue(Screen.texts().contains("按月选择") && Screen.texts().contains(day()));
        assertTrue(Screen.last("GET " + SALES).query.contains("saleDate=" + day()));
    }

    @Test
    public void aGoodsLineWithoutAThumbnailStillShowsItsOrder() throws Exception {
        // Removes every thumb array, so each goods line has no image, and checks that the order
        // still renders.
        Screen.start("{'" + SALES + "/amount':{},'" + SALES + "':" + orders("SO20240001", "SO20240002").replace(",'thumb':[{'imagePathSmall':'/g1.jpg'}]", "") + "}");
        AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_INSIDE_SELL_ORDER);

        assertTrue(Screen.texts(), Screen.texts().contains("订单号: SO20240001") && Screen.texts().contains("好茶"));
    }

    @Test
    public void theEyeHidesTheTotalsAndMasksOrdersAndAReceiptOpensInFlutter() throws Exception {
        Screen.start("{'" + SALES + "/amount':{'totalCommission':12.5},'" + SALES + "':" + orders("SO20240001", "SO20240002") + "}");
        Activity page = AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_INSIDE_SELL_ORDER);

        AppHost.tap("img_sell_order_eye");
        String texts = Screen.texts();
        // With the eye closed, the order code shows as SO20240****0001, the total-commission label
        // disappears and no zero-amount tab label appears.
        assertTrue(texts, texts.contains("订单号: SO20240****0001") && !texts.contains("总提成"));
        assertFalse(texts, texts.contains("直属\n(¥ 0.0)"));
        AppHost.tap("img_sell_order_eye");
        assertTrue(Screen.texts().contains("总提成") && Screen.texts().contains("订单号: SO20240001"));

        // The receipt text is tapped as a plain view, which climbs to its clickable ancestor.
        Screen.tap("订单小票", false);
        FlutterBoostActivity receipt = (FlutterBoostActivity) AppHost.top();
        assertEquals("flutterroute://mall/order/direct_order_receipt_page", receipt.getUrl());
        assertEquals("oSO20240001", receipt.getUrlParams().get("orderId"));
    }

    @Test
    public void searchRefusesAnEmptyKeywordAndShowsTheMatchingOrders() throws Exception {
        // An empty rows list keeps the first sales page blank before searching.
        Screen.start("{'" + SALES + "/amount':{},'" + SALES + "':{'rows':[]}}");
        AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_INSIDE_SELL_ORDER);
        AppHost.tap("img_search");
        Activity search = AppHost.top();
        assertEquals(SellOrderSearchActivity.class, search.getClass());

        AppHost.tap("tv_search");
        // An empty keyword stops with a toast; the search results are checked only after the
        // keyword is typed.
        assertEquals("请输入搜索订单号或商品名称", ShadowToast.getTextOfLatestToast());
        Screen.put(SALES, orders("SO20240007", "SO20240008"));
        ((EditText) search.findViewById(R.id.et_serach_keyword)).setText("好茶");
        AppHost.tap("tv_search");

        String q = Screen.last("GET " + SALES).query;
        // Search asks for commissionLevel 3 starting from page 1.
        assertTrue(q, q.contains("commissionLevel=3") && q.contains("pageIndex=1"));
        assertTrue(Screen.texts(), Screen.texts().contains("订单号: SO20240007") && Screen.texts().contains("订单号: SO20240008"));
    }
}
