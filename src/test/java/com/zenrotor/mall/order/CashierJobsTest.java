/*
 * Robolectric tests of the cashier desk and of the pay results that come back to it. start seeds a
 * fake backend with two pending orders and a wallet, opens the home page and logs in u1. Most
 * tests then reach the cashier through payFirstPendingOrder; others use the blind-box route. Pay
 * requests are read from the backend log with PayTestSupport.sent. WeChat or Alipay answers are
 * either refused by the SDK under Robolectric or replayed with PayTestSupport.wechatReturns.
 * Success shows as the Flutter pay-success or blind-box URL among the shown texts plus the cashier
 * finishing; the countdown is driven by idling the main looper.
 */
package com.zenrotor.mall.order;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zenrotor.mall.FlutterNativeRoutes;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.activity.SplashActivity;
import com.zenrotor.mall.module.order.activity.CashierDeskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import backend.MallBackend;
import cn.iwgang.countdownview.CountdownView;
import host.AppHost;

import static com.zenrotor.mall.order.PayTestSupport.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying at the cashier, the WeChat pay result, the blind-box pay route. */
@RunWith(RobolectricTestRunner.class)
public class CashierJobsTest {

    /**
     * Two pending orders. o1 is listed first, so its 付款 button is the one tapped. Its
     * lastExpireTime of 600000 starts the cashier countdown, which the first test expects to be
     * between 590000 and 600000.
     */
    static final String ORDERS = "{\"rows\":[{\"orderId\":\"o1\",\"status\":\"pending\",\"price\":128.5,\"lastExpireTime\":600000,\"receiverName\":\"张三\","
            + "\"goodsList\":[{\"goodsName\":\"保温杯\",\"count\":1,\"price\":128.5}]},"
            + "{\"orderId\":\"o2\",\"status\":\"pending\",\"price\":60.0,\"lastExpireTime\":300000,\"receiverName\":\"李四\","
            + "\"goodsList\":[{\"goodsName\":\"龙井茶\",\"count\":2,\"price\":30.0}]}],\"total\":2}";
    /**
     * WeChat prepay answer. Its appid shows up in the SDK log, which proves the pay request is
     * built from this answer.
     */
    static final String WECHAT = "{\"appid\":\"wx-from-backend\",\"partnerid\":\"p1\",\"prepayid\":\"pre1\",\"noncestr\":\"n1\",\"timestamp\":\"1700000000\",\"package\":\"Sign=WXPay\",\"sign\":\"s1\"}";

    /** Home page with user u1 signed in; the backend holds two pending orders, a wallet, and the answers given. */
    static MallBackend start(String answers) throws Exception {
        // answers is spliced in right after the balance entry, so it must be empty or begin with a
        // comma, as every caller passes it. The balance entry enables wallet pay with 500.0 and
        // signed Alipay, and supplies the discount line shown on the cashier.
        String seed = "{\"/backend/order\":" + ORDERS + ",\"/backend/system/balance\":{\"balancePay\":true,\"aliSignFlag\":true,\"balance\":500.0,"
                + "\"discountMsg\":\"支付宝立减2元\"}" + answers + "}";
        // The same seed feeds both the backend and the home start. The backend is returned so
        // tests can read its log and change its answers.
        MallBackend backend = AppHost.backend(seed);
        AppHost.home(SplashActivity.class, seed);
        AppHost.login("u1");
        return backend;
    }

    /** My orders, "待付款" tab, the first order's "付款". */
    static Activity payFirstPendingOrder() {
        // Per the method comment, tabItem 1 opens the order list on the pending-orders tab.
        Activity list = AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_ORDER_PAY_SUCCESS, "tabItem", 1);
        List<String> texts = AppHost.texts(list);
        assertTrue(texts.toString(), texts.contains("保温杯") && texts.contains("龙井茶"));
        // Clicks the first shown 付款, which belongs to o1.
        PayTestSupport.shownText(list, "付款").performClick();
        AppHost.settle();
        return AppHost.top();
    }

    static long remaining(Activity cashier) {
        // Remaining milliseconds of the cashier's countdown view.
        return ((CountdownView) cashier.findViewById(R.id.count_down_view)).getRemainTime();
    }

    static void clock(int seconds) {
        // Idles the main looper by the given number of seconds so posted countdown ticks run, then
        // settles whatever those ticks started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        AppHost.settle();
    }

    static String shown() {
        // Joined texts of the top activity. Tests search them for the Flutter route URL and the
        // parameters the next screen shows.
        return AppHost.texts(AppHost.top()).toString();
    }

    @Test
    public void orderListPayOpensCashierAndWalletPaySendsThePassword() throws Exception {
        MallBackend backend = start(",\"/backend/WalletPay/u1/pay\":{\"orderId\":\"o1\"}");

        Activity cashier = payFirstPendingOrder();

        assertEquals(CashierDeskActivity.class, cashier.getClass());
        List<String> texts = AppHost.texts(cashier);
        assertTrue(texts.toString(), texts.contains("¥128.5") && texts.contains("支付宝立减2元"));
        assertTrue(remaining(cashier) > 590000 && remaining(cashier) <= 600000);
        // Unfolds the other pay methods, which reveals the wallet and its balance.
        AppHost.tap("ll_fold");
        assertTrue(AppHost.texts(cashier).contains("可用余额：¥500.0"));
        AppHost.tap("ll_wallet_pay");
        AppHost.tap("btn_pay");
        Dialog password = ShadowDialog.getLatestDialog();
        assertTrue(password.isShowing());
        ((EditText) password.findViewById(R.id.et_pay_password)).setText("123456");
        AppHost.settle();

        // Everything from &sign= on is cut, so only the password and the order id are compared.
        assertEquals("cashPwd=123456&orderId=o1", sent(backend, "POST", "/backend/WalletPay/u1/pay").get(0).body.replaceAll("&sign=.*", ""));
        assertTrue(shown(), shown().contains("flutterroute://mall/order/pay_success_page") && shown().contains("orderId=o1"));
        assertTrue(cashier.isFinishing());
    }

    @Test
    public void wechatPayBuildsItsRequestFromTheAnswerAndEndsWhereTheSdkRefuses() throws Exception {
        MallBackend backend = start(",\"/backend/WXPay/u1/pay\":" + WECHAT);
        Activity cashier = payFirstPendingOrder();

        // With no method chosen, paying goes to the WeChat endpoint.
        AppHost.tap("btn_pay");

        assertTrue(sent(backend, "POST", "/backend/WXPay/u1/pay").get(0).body.startsWith("orderId=o1"));
        String sdk = PayTestSupport.wechatSdkLog();
        // Under Robolectric the SDK logs the app id it was given, then refuses the request at its
        // signature check. The cashier then toasts and stays on top.
        assertTrue(sdk, sdk.contains("appId = wx-from-backend") && sdk.contains("sendReq failed for wechat app signature check failed"));
        assertEquals("无法调起微信支付，请确认已安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(cashier, AppHost.top());
    }

    @Test
    public void wechatSuccessForANormalOrderOpensPaySuccess() throws Exception {
        start("");
        Activity cashier = payFirstPendingOrder();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // extData holds the order id before the first &. isBlindBoxOrder=false sends success to
        // the pay-success page rather than the blind-box page.
        resp.extData = "o1&isBlindBoxOrder=false";

        PayTestSupport.wechatReturns(cashier, "WXPayEntryActivity", resp);

        assertEquals("微信支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(), shown().contains("flutterroute://mall/order/pay_success_page") && shown().contains("orderId=o1"));
        assertTrue(cashier.isFinishing());
    }

    @Test
    public void blindBoxRoutePaysByWechatAndSuccessOpensTheBox() throws Exception {
        MallBackend backend = start(",\"/backend/boxOrder/pay\":" + WECHAT);
        // The blind-box route carries its own price and expiry, so no order list is needed. The
        // price arrives as the string "39.9" and is shown as ¥39.9.
        Activity cashier = AppHost.route(FlutterNativeRoutes.NATIVE_BLINDBOX_PAY, "orderId", "b1", "price", "39.9", "expireTime", 120000);
        assertEquals(CashierDeskActivity.class, cashier.getClass());
        assertTrue(AppHost.texts(cashier).contains("¥39.9"));
        AppHost.tap("ll_fold");
        assertFalse("no wallet for blind boxes", AppHost.texts(cashier).contains("钱包支付"));

        AppHost.tap("btn_pay");
        // Blind boxes pay through the box-order endpoint, which names the box order and payType
        // wechat.
        assertTrue(sent(backend, "POST", "/backend/boxOrder/pay").get(0).body.startsWith("boxOrderId=b1&payType=wechat"));
        assertEquals("无法调起微信支付，请确认已安装微信", ShadowToast.getTextOfLatestToast());
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // The same WeChat success as before, but isBlindBoxOrder=true opens the blind-box page
        // with blindBoxOrderId b1.
        resp.extData = "b1&isBlindBoxOrder=true";
        PayTestSupport.wechatReturns(cashier, "WXPayEntryActivity", resp);

        assertTrue(shown(), shown().contains("flutterroute://mall/me/shop/blind_box_open") && shown().contains("blindBoxOrderId=b1"));
        assertTrue(cashier.isFinishing());
    }

    @Test
    public void countdownEndsAtTheGivenExpiryAndClosesTheCashier() throws Exception {
        start("");
        // expireTime 5000 gives five seconds. After 3 s about 2 s remain, hence the bounds 1000 to
        // 2000. Three more seconds pass zero, which toasts the timeout and closes the cashier.
        Activity cashier = AppHost.route(FlutterNativeRoutes.NATIVE_BLINDBOX_PAY, "orderId", "b1", "price", "9.9", "expireTime", 5000);
        assertTrue(remaining(cashier) > 4000);

        clock(3);
        assertTrue(remaining(cashier) > 1000 && remaining(cashier) <= 2000);
        assertFalse(cashier.isFinishing());
        clock(3);

        assertEquals("订单支付已超时", ShadowToast.getTextOfLatestToast());
        assertTrue(cashier.isFinishing());
    }

    @Test
    public void walletRefusalShowsTheMessageAndLeavingAsksFirst() throws Exception {
        // The wallet path answers code 1 with the message 支付密码错误, which the cashier shows as a
        // toast.
        MallBackend backend = start(",\"/backend/WalletPay/u1/pay\":{},\"!code:/backend/WalletPay/u1/pay\":1,\"!message:/backend/WalletPay/u1/pay\":\"支付密码错误\"");
        Activity cashier = payFirstPendingOrder();
        AppHost.tap("ll_fold");
        AppHost.tap("ll_wallet_pay");
        AppHost.tap("btn_pay");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password)).setText("000000");
        AppHost.settle();

        // A refused payment is sent once and not retried.
        assertEquals(1, sent(backend, "POST", "/backend/WalletPay/u1/pay").size());
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(cashier, AppHost.top());
        // Back press asks before leaving, so the cashier stays open until tv_give_up is tapped.
        cashier.onBackPressed();
        AppHost.settle();
        assertFalse(cashier.isFinishing());
        AppHost.tap("tv_give_up");
        assertTrue(cashier.isFinishing());
    }

    @Test
    public void alipayGoesToTheSdkAndSignedAlipayPaysDirectly() throws Exception {
        // aliSignPay "false" plus an aliPay order string sends the payment through the Alipay SDK,
        // which fails under Robolectric.
        MallBackend backend = start(",\"/backend/alipay/u1/pay\":{\"aliSignPay\":\"false\",\"aliPay\":\"app_id=2021&biz_content=o1&sign=abc\"}");
        Activity cashier = payFirstPendingOrder();
        AppHost.tap("ll_alipay");
        AppHost.tap("btn_pay");
        for (int i = 0; i < 10 && ShadowToast.getTextOfLatestToast() == null; i++) {
            AppHost.settle(); // the Alipay SDK answers on its own thread
        }

        // The first request carries aliSignFlag=false, for plain Alipay.
        assertTrue(sent(backend, "POST", "/backend/alipay/u1/pay").get(0).body.startsWith("aliSignFlag=false&orderId=o1"));
        assertEquals("支付宝支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(cashier, AppHost.top());

        // The answer is replaced with aliSignPay "true" and the signed method is chosen. The
        // second request, at index 1, then carries aliSignFlag=true and opens pay success without
        // the SDK.
        backend.put("/backend/alipay/u1/pay", "{\"aliSignPay\":\"true\"}");
        AppHost.tap("ll_fold");
        AppHost.tap("ll_alipay_non_secret");
        AppHost.tap("btn_pay");
        assertTrue(sent(backend, "POST", "/backend/alipay/u1/pay").get(1).body.startsWith("aliSignFlag=true&orderId=o1"));
        assertTrue(shown(), shown().contains("flutterroute://mall/order/pay_success_page"));
    }
}
