/*
 * Robolectric tests of order confirmation, from the Flutter order-submit route and from the SKU
 * chooser, through submitting the order to the cashier or to WeChat pay-score. start seeds the
 * discount answer, the order answer, a pay-score query answer and a balance, then logs in u1.
 * submitPage opens the confirm page with route params parsed from a JSON fragment. Each test
 * checks the amounts shown from the discount answer, then reads the posted discount and order
 * bodies from the backend log.
 */
package com.zenrotor.mall.order;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.zenrotor.mall.FlutterNativeRoutes;
import com.zenrotor.mall.module.main.activity.SplashActivity;
import com.zenrotor.mall.module.order.activity.CashierDeskActivity;
import com.zenrotor.mall.module.order.activity.OrderConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.MallBackend;
import host.AppHost;

import static com.zenrotor.mall.order.PayTestSupport.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Confirming and submitting an order, WeChat pay-score: from Flutter's order-submit route and the SKU chooser. */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmJobsTest {

    /**
     * Two goods lines: 99.0 × 2 plus 50.0 × 1 gives totalPrice 248.0 and totalNum 3. It is a JSON
     * fragment without braces, so callers can append more fields with a leading comma.
     */
    static final String GOODS = "\"goodsListBeans\":[{\"goodsId\":\"g1\",\"mainGoodsId\":\"m1\",\"goodsName\":\"保温杯\",\"specTitle\":\"红色\",\"price\":99.0,\"count\":2},"
            + "{\"goodsId\":\"g2\",\"mainGoodsId\":\"m2\",\"goodsName\":\"龙井茶\",\"specTitle\":\"250g\",\"price\":50.0,\"count\":1}],\"totalPrice\":248.0,\"totalNum\":3";
    static final String ADDRESS = "\"addressResult\":{\"receiveName\":\"张三\",\"receivePhone\":\"13800000000\",\"province\":\"浙江省\",\"city\":\"杭州市\",\"area\":\"西湖区\",\"address\":\"文三路1号\"}";
    /**
     * Two unused coupons worth 10 and 30; both count toward 2张可用.
     */
    static final String COUPONS = "\"validCouponList\":[{\"couponId\":\"c1\",\"couponName\":\"满100减10\",\"discountedPrice\":10,\"singlePrice\":100,\"couponStatus\":\"unused\"},{\"couponId\":\"c2\",\"couponName\":\"满200减30\",\"discountedPrice\":30,\"singlePrice\":100,\"couponStatus\":\"unused\"}]";
    /**
     * Discount answer for GOODS. 248.0 plus post fee 8.0 makes 总额¥256.0. Activity 20, commission 5
     * and goods discount 10 make 共优惠¥35.0. 256 − 35 = 221 is the amount due.
     */
    static final String DISCOUNTS = "{\"totalPrice\":248.0,\"commission\":5.0,\"goodsDiscountFee\":10.0,\"discountPrice\":20.0,\"activityName\":\"满200减20\","
            + "\"orderPoints\":24,\"postFeeResultV2\":{\"postFee\":8.0}," + COUPONS + "," + ADDRESS + "}";

    /** Home page with user u1 signed in; the backend answers the discounts, the order and the cashier's balance. */
    static MallBackend start(String discounts, String order) throws Exception {
        // discounts and order are raw JSON values. The pay-score query always answers state DOING
        // with orderId o1.
        String seed = "{\"/backend/order/fullActivity/u1/v2\":" + discounts + ",\"/backend/order\":" + order + ","
                + "\"/backend/WXPay/score/query\":{\"state\":\"DOING\",\"orderId\":\"o1\"},\"/backend/system/balance\":{\"balance\":500.0}}";
        MallBackend backend = AppHost.backend(seed);
        AppHost.home(SplashActivity.class, seed);
        AppHost.login("u1");
        return backend;
    }

    static Activity submitPage(String params) {
        // The fragment is wrapped in braces and parsed by Gson into a Map, which becomes the
        // route's params.
        return AppHost.route(FlutterNativeRoutes.NATIVE_ORDER_SUBMIT, "params", new Gson().fromJson("{" + params + "}", Map.class));
    }

    static JsonObject lastOrder(MallBackend backend) {
        // Fails with an index error when no order was posted, because the last entry is read.
        List<MallBackend.Logged> orders = sent(backend, "POST", "/backend/order");
        return orders.get(orders.size() - 1).json.getAsJsonObject();
    }

    @Test
    public void submitRouteShowsGoodsAddressAmountsAndSubmitOpensCashier() throws Exception {
        MallBackend backend = start(DISCOUNTS, "{\"orderId\":\"o1\",\"price\":221.0}");

        Activity page = submitPage(GOODS);

        assertEquals(OrderConfirmActivity.class, page.getClass());
        List<String> texts = AppHost.texts(page);
        // Each text is checked on its own so a failure names the missing one; the sums behind them
        // are traced at DISCOUNTS.
        for (String t : new String[]{"保温杯", "龙井茶", "×2", "张三  13800000000", "浙江省杭州市西湖区文三路1号", "¥8.0", "-¥20.0", "-¥5.0",
                "-¥10.0", "2张可用", "+24", "共3件，合计：", "¥221.0", "共优惠¥35.0", "总额¥256.0"}) {
            assertTrue(t + " in " + texts, texts.contains(t));
        }
        // The discount request lists one entry per goods line.
        assertEquals(2, sent(backend, "POST", "/backend/order/fullActivity/u1/v2").get(0).json.getAsJsonObject().getAsJsonArray("list").size());

        AppHost.tap("btn_submit_order");

        JsonObject order = lastOrder(backend);
        assertEquals("u1", order.get("memberId").getAsString());
        // The posted total equals the amount due shown on the page, 221.0.
        assertEquals(221.0, order.get("totalPrice").getAsDouble(), 0);
        assertEquals("张三", order.get("receiveName").getAsString());
        assertEquals(2, order.getAsJsonArray("list").size());
        assertEquals(CashierDeskActivity.class, AppHost.top().getClass());
        assertTrue(AppHost.texts(AppHost.top()).contains("¥221.0"));
        // Submitting replaces the confirm page with the cashier, which shows the price from the
        // order answer.
        assertTrue(page.isFinishing());
    }

    @Test
    public void skuChooserBuyNowOpensConfirm() throws Exception {
        start(DISCOUNTS, "{}");
        // type 2, with one SKU of the main goods m1, priced 99 with stock 10.
        AppHost.call("showSkuDialog", "data", "{\"type\":2,\"goodsId\":\"m1\",\"goodsName\":\"保温杯\",\"goodsSkuBean\":{\"minPriceStr\":\"99\","
                + "\"goodsList\":[{\"goodsId\":\"g1\",\"mainGoodsId\":\"m1\",\"price\":99.0,\"inventory\":10,\"attr\":[{\"key\":\"颜色\",\"value\":\"红色\"}]}]}}");
        // Raises the count to 2, so the confirm page shows ×2 and 共2件.
        AppHost.tap("gwcpp_add");

        AppHost.tap("gwcpp_btn");

        Activity page = AppHost.top();
        assertEquals(OrderConfirmActivity.class, page.getClass());
        List<String> texts = AppHost.texts(page);
        assertTrue(texts.toString(), texts.contains("保温杯") && texts.contains("红色") && texts.contains("×2") && texts.contains("共2件，合计："));
    }

    @Test
    public void wxScoreBuyEndsWhereWeChatRefusesThenCashier() throws Exception {
        // The order answer adds payScoreQuery, used when asking WeChat for pay-score.
        MallBackend backend = start(DISCOUNTS, "{\"orderId\":\"o1\",\"price\":221.0,\"payScoreQuery\":\"out_order_no=o1\"}");
        // wxScoreBuy in the route params turns on 先用后付.
        Activity page = submitPage(GOODS + ",\"wxScoreBuy\":true");
        assertTrue(AppHost.texts(page).contains("先用后付"));

        AppHost.tap("btn_submit_order");

        // The posted order asks for pay-score. When the SDK refuses, the page toasts and falls
        // back to the cashier.
        assertTrue(lastOrder(backend).get("payScoreFlag").getAsBoolean());
        assertTrue(PayTestSupport.wechatSdkLog().contains("sendReq failed for wechat app signature check failed"));
        assertEquals("先用后付未成功，请选择其他方式支付", ShadowToast.getTextOfLatestToast());
        assertEquals(CashierDeskActivity.class, AppHost.top().getClass());
    }

    @Test
    public void wxScoreResultFromWeChatIsQueriedAndOpensPaySuccess() throws Exception {
        MallBackend backend = start(DISCOUNTS, "{}");
        Activity page = submitPage(GOODS + ",\"wxScoreBuy\":true");
        WXOpenBusinessView.Resp resp = new WXOpenBusinessView.Resp();
        // WeChat's reply carries query_id in extMsg, and the page sends it to the score query as
        // queryId.
        resp.extMsg = "{\"query_id\":\"q1\"}";

        PayTestSupport.wechatReturns(page, "WXEntryActivity", resp);

        assertEquals("queryId=q1", sent(backend, "GET", "/backend/WXPay/score/query").get(0).query);
        String shown = AppHost.texts(AppHost.top()).toString();
        // The seeded query answer names orderId o1, which the pay-success page receives.
        assertTrue(shown, shown.contains("flutterroute://mall/order/pay_success_page") && shown.contains("orderId=o1"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void noAddressShowsTheMessageAndSubmitsNothing() throws Exception {
        // Replacing the address object leaves the answer without addressResult, so the page asks
        // for an address.
        MallBackend backend = start(DISCOUNTS.replace(ADDRESS, "\"orderNonceStr\":\"n1\""), "{}");
        Activity page = submitPage(GOODS);
        assertTrue(AppHost.texts(page).contains("请添加收货地址"));

        AppHost.tap("btn_submit_order");

        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());
        // Submit stops on the page: no order is posted and no screen opens.
        assertTrue(sent(backend, "POST", "/backend/order").isEmpty());
        assertEquals(page, AppHost.top());
    }

    @Test
    public void chosenCouponAndPointsRecomputeTheAmounts() throws Exception {
        // No post fee: free shipping; points reduction asked for but worth nothing: "积分不足".
        MallBackend backend = start("{\"totalPrice\":100.0,\"superTeamDiscountPrice\":3.0,\"groupDiscountPrice\":2.0,\"pointsReductionFlag\":true,"
                + COUPONS + "," + ADDRESS + "}", "{\"orderId\":\"o2\",\"price\":85.0}");
        Activity page = submitPage(GOODS);
        List<String> texts = AppHost.texts(page);
        // 100.0 − 3.0 − 2.0 gives 95.0 due, with 5.0 off and a 100.0 total.
        for (String t : new String[]{"包邮", "积分不足", "-¥3.0", "-¥2.0", "2张可用", "¥95.0", "共优惠¥5.0", "总额¥100.0"}) {
            assertTrue(t + " in " + texts, texts.contains(t));
        }

        // Opens the coupon chooser, ticks the first listed coupon, c1 worth 10, and confirms.
        AppHost.tap("ll_coupon");
        AppHost.tap("img_check");
        AppHost.tap("tv_ok");

        texts = AppHost.texts(page);
        // With c1 applied, 95.0 − 10.0 = 85.0 is due and 5.0 + 10.0 = 15.0 is off.
        for (String t : new String[]{"-¥10.0", "¥85.0", "共优惠¥15.0"}) {
            assertTrue(t + " in " + texts, texts.contains(t));
        }
        assertFalse(texts.contains("¥95.0"));
        AppHost.tap("btn_submit_order");
        JsonObject order = lastOrder(backend);
        // The order carries the chosen coupon and the recomputed total.
        assertEquals("c1", order.get("couponId").getAsString());
        assertEquals(85.0, order.get("totalPrice").getAsDouble(), 0);
    }

    @Test
    public void redeemedGoodsJoinTheOrderAndShortStockStillLeadsToTheCashier() throws Exception {
        // The redeem list is inserted before orderPoints so it lands inside the discount answer.
        // The order answer returns 222.0 with one short-stock line.
        MallBackend backend = start(DISCOUNTS.replace("\"orderPoints\"", "\"exchangeGoodsList\":[{\"mainGoodsId\":\"m7\",\"goodsName\":\"换购杯垫\",\"price\":1.0},"
                + "{\"mainGoodsId\":\"m8\",\"goodsName\":\"换购茶包\",\"price\":2.0}],\"orderPoints\""),
                "{\"orderId\":\"o1\",\"price\":222.0,\"notEnoughGoodsIds\":[{\"name\":\"龙井茶\",\"count\":1,\"spec0\":\"250g\"}]}");
        // Specs of m7 with a single SKU, so its chooser can confirm straight away.
        backend.put("/backend/optimized/goods/m7/specs", "{\"minPriceStr\":\"1\",\"goodsList\":[{\"goodsId\":\"g7\",\"mainGoodsId\":\"m7\",\"price\":1.0,\"inventory\":5}]}");
        Activity page = submitPage(GOODS);
        assertTrue(AppHost.texts(page).containsAll(Arrays.asList("换购杯垫", "换购茶包")));

        // Taps the first 换购 button, which is m7's, opening its SKU chooser; gwcpp_btn then
        // confirms it.
        AppHost.tap("tv_redeption");
        AppHost.tap("gwcpp_btn");

        List<String> texts = AppHost.texts(page);
        // The redeemed line joins the goods, so 3 + 1 makes 4 pieces, and its button turns into
        // 取消换购.
        assertTrue(texts.toString(), texts.contains("取消换购") && texts.contains("共4件，合计："));
        List<MallBackend.Logged> discounts = sent(backend, "POST", "/backend/order/fullActivity/u1/v2");
        // The discounts are asked for again, now with three lines.
        assertEquals(3, discounts.get(discounts.size() - 1).json.getAsJsonObject().getAsJsonArray("list").size());
        AppHost.tap("btn_submit_order");
        // The redeemed line is third in the order and is marked exchange.
        assertEquals("exchange", lastOrder(backend).getAsJsonArray("list").get(2).getAsJsonObject().get("goodsType").getAsString());
        texts = AppHost.texts(page);
        // A short-stock answer shows a dialog listing the goods and the price to continue; going
        // on still opens the cashier at 222.0.
        assertTrue(texts.toString(), texts.contains("以下商品库存不足") && texts.contains("继续支付:222.0元"));
        AppHost.tap("tv_go_on_submit");
        assertEquals(CashierDeskActivity.class, AppHost.top().getClass());
        assertTrue(AppHost.texts(AppHost.top()).contains("¥222.0"));
    }
}
