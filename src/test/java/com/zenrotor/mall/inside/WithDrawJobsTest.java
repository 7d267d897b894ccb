/*
 * Drives the withdrawal screens through Robolectric against a seeded backend, covering the
 * commission, team-subsidy and shop-wallet flows, the withdrawal records and one withdrawal's
 * orders. A withdrawal test seeds the account check, opens the route with a withDrawType extra,
 * then uses withdrawWithPassword to open the pay-password dialog and type into it. It then checks
 * the fields that the backend logged. The record tests share one seed, RECORDS, which covers the
 * personal list, the detail orders and the shop list.
 */
package com.zenrotor.mall.inside;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.zenrotor.mall.FlutterNativeRoutes;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.inside.activity.WithDrawActivity;
import com.zenrotor.mall.module.inside.activity.WithDrawDetailsActivity;
import com.zenrotor.mall.module.inside.activity.WithDrawListActivity;
import com.zenrotor.mall.module.user.activity.BackTaxListActivity;
import com.zenrotor.mall.module.user.activity.VerificationPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Withdrawing earnings, browsing the records by status, one withdrawal's orders. */
@RunWith(RobolectricTestRunner.class)
public class WithDrawJobsTest {

    /**
     * Concatenating doubles writes them as 50.0, and the single closing brace lets callers append
     * fields with replace("}", ...).
     */
    private static String account(double amount, double fee) {
        return "{'cashAccount':'wx_1','nicknameWechat':'小王','canApplyAmount':" + amount + ",'serviceFee':" + fee
                + ",'serviceMsg':'每笔提现收取手续费','mobile':'13800000000'}";
    }

    /** Opens the pay-password dialog with the withdraw button and types a six-digit password. */
    private static void withdrawWithPassword(String password) {
        // The dialog must open from the button; a refused amount leaves none, and the assertion
        // then fails.
        AppHost.tap("btn_with_draw");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("pay password asked", dialog != null && dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_pay_password)).setText(password);
        AppHost.settle();
    }

    @Test
    public void commissionWithdrawalAsksThePayPasswordAndIsSent() throws Exception {
        // The replace adds recoverCommission 0 and rewardBlock before account's only closing
        // brace.
        Screen.start("{'/backend/apply/u1/cash/check':" + account(50, 2).replace("}", ",'recoverCommission':0,'rewardBlock':35.2}") + "}");
        Activity page = AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_INSIDE_WITH_DRAW, "withDrawType", "commission");

        assertEquals(WithDrawActivity.class, page.getClass());
        // The type sent with the check comes from the withDrawType extra.
        assertEquals("commission", Screen.field("POST /backend/apply/u1/cash/check", "type"));
        assertTrue(Screen.texts(), Screen.texts().contains("wx_1") && Screen.texts().contains("50.0"));
        // With no clawback, the frozen bonus shows with a trailing arrow and the payment-amount
        // label stays hidden.
        assertTrue("frozen bonus without a clawback", Screen.texts().contains("35.2  >"));
        assertFalse(Screen.texts().contains("缴纳金额"));
        withdrawWithPassword("123456");

        // Key and expected value alternate, so the loop steps by two.
        String[] sent = {"amount", "50.0", "type", "to_balance", "cashWay", "wechat", "cashPwd", "123456", "transferedAmount", "50.0"};
        for (int i = 0; i < sent.length; i += 2) assertEquals(sent[i + 1], Screen.field("POST /backend/apply/u1/cash", sent[i]));
        assertTrue(page.isFinishing());
    }

    @Test
    public void oneYuanOrLessAfterTheFeeIsRefused() throws Exception {
        // 3 available minus a fee of 2 leaves 1, which is not more than 1, so the withdrawal is
        // refused.
        Screen.start("{'/backend/apply/u1/cash/check':" + account(3, 2) + "}");
        AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_INSIDE_WITH_DRAW, "withDrawType", "commission");
        int dialogs = ShadowDialog.getShownDialogs().size();

        AppHost.tap("btn_with_draw");

        assertEquals("提现金额必须大于1元", ShadowToast.getTextOfLatestToast());
        // An unchanged dialog count shows that no password dialog opened.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void shopWalletWithdrawalSendsOnlyThePayPassword() throws Exception {
        Screen.start("{'/backend/store/withdraw/check':" + account(20, 1) + "}");
        AppHost.route(FlutterNativeRoutes.NATIVE_SHOP_COMMISSION_WITH_DRAW);
        // The shop wallet checks with a GET, where the other flows POST.
        Screen.last("GET /backend/store/withdraw/check");

        withdrawWithPassword("654321");

        assertEquals("654321", Screen.field("POST /backend/store/withdraw", "cashPwd"));
        assertEquals("success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void teamSubsidyToWechatDeductsTheFeeAndSendsItsType() throws Exception {
        Screen.start("{'/backend/apply/u1/cash/check':" + account(30, 2) + "}");
        AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_INSIDE_WITH_DRAW, "withDrawType", "teamsubsidy");

        AppHost.tap("rb_wechat_wallet");
        // Choosing the WeChat wallet shows 30 - 2 = 28.0 after the fee.
        assertTrue(Screen.texts(), Screen.texts().contains("28.0"));
        withdrawWithPassword("111111");

        assertEquals("teamsubsidy", Screen.field("POST /backend/apply/u1/cash/check", "type"));
        assertEquals("team_subsidy_withdrawal", Screen.field("POST /backend/teamSubsidy/withdraw", "type"));
    }

    @Test
    public void withoutAnAccountTheButtonStaysOffAndTheServerMessageShows() throws Exception {
        // The !code: and !message: keys give the shop check status 500 and the message that the
        // last assertion expects as a toast.
        Screen.start("{'/backend/apply/u1/cash/check':{'canApplyAmount':9},'!code:/backend/store/withdraw/check':500,"
                + "'!message:/backend/store/withdraw/check':'店铺未开通'}");
        AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_INSIDE_WITH_DRAW, "withDrawType", "commission");
        assertTrue(Screen.texts().contains("点击设置提现账户"));
        // With no cashAccount in the check, the account row asks to be set up and the withdraw
        // button stays disabled.
        assertFalse(AppHost.top().findViewById(R.id.btn_with_draw).isEnabled());
        AppHost.tap("ll_with_draw_account");
        assertEquals("WeChat absent: no bind screen", WithDrawActivity.class, AppHost.top().getClass());

        AppHost.route(FlutterNativeRoutes.NATIVE_SHOP_COMMISSION_WITH_DRAW);
        assertEquals("店铺未开通", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aClawbackOpensTheTaxDetailAndAForgottenPasswordThePhoneCheck() throws Exception {
        // recoverCommission -5 makes the page show 55.0, that is 50 - (-5), together with -5.0;
        // the empty recoverOrder list lets the tax list open with no rows.
        Screen.start("{'/backend/apply/u1/cash/check':" + account(50, 2).replace("}", ",'recoverCommission':-5}")
                + ",'/backend/apply/u1/cash/recoverOrder':{'rows':[]}}");
        Activity page = AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_INSIDE_WITH_DRAW, "withDrawType", "commission");
        assertTrue(Screen.texts(), Screen.texts().contains("55.0") && Screen.texts().contains("-5.0"));

        AppHost.tap("ll_back_tax");
        assertEquals(BackTaxListActivity.class, AppHost.top().getClass());
        // Closing the tax list returns to the withdraw page, so the button is tapped there.
        AppHost.top().finish();
        AppHost.settle();
        AppHost.tap("btn_with_draw");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_forget_pay_password).performClick();
        AppHost.settle();

        Activity check = AppHost.top();
        assertEquals(VerificationPhoneActivity.class, check.getClass());
        // The phone check is told to reset the pay password and receives the mobile number from
        // the account check.
        assertEquals("reset_pay_password", check.getIntent().getStringExtra("type"));
        assertEquals("13800000000", check.getIntent().getStringExtra("phone"));
        assertFalse(page.isFinishing());
    }

    /**
     * Three list responses: personal withdrawals in the applying and rejected states, the orders
     * behind a withdrawal (one with goods, one reward row with none) and the shop wallet list.
     */
    private static final String RECORDS = "{'/backend/apply/u1/cash':{'hasNextPage':false,'rows':["
            + "{'cashHistoryId':'c1','status':'applying','cashCode':'TX001','applyTime':1700000000000,'amount':100,'transferedAmount':98,'serviceFee':2,'cashWay':'微信'},"
            + "{'cashHistoryId':'c2','status':'reject','cashCode':'TX002','applyTime':1700000000000,'amount':10,'rejectReason':'账户信息不符','cashWay':'微信'}]},"
            + "'/backend/apply/u1/details':{'hasNextPage':false,'rows':["
            + "{'nickName':'买家甲','status':'successed','orderCode':'SO100','commissionLevel':1,'commissionLevelStr':'一级','price':30,'goodsList':[{'goodsName':'好茶','commission':'3','amount':'1'}]},"
            + "{'nickName':'买家乙','status':'successed','orderCode':'SO101','commissionLevel':0,'commissionLevelStr':'奖励','price':12,'goodsList':[]}]},"
            + "'/backend/store/withdraw/list':{'hasNextPage':false,'rows':["
            + "{'status':'nopay','cashCode':'ST01','confirmedTime':1700000000000,'transferedAmount':5,'cashWay':'微信'},"
            + "{'status':'successed','cashCode':'ST02','dealedTime':1700000000000,'transferedAmount':6,'cashWay':'微信'}]}}";

    @Test
    public void recordsShowByStatusAndOpenTheirOrders() throws Exception {
        Screen.start(RECORDS);
        Activity page = AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_INSIDE_WITH_DRAW_DETAILS);

        assertEquals(WithDrawListActivity.class, page.getClass());
        assertTrue(Screen.texts(), Screen.texts().contains("订单单号:TX001") && Screen.texts().contains("驳回"));
        // Uses queries rather than last, so the initial all-status request still counts after
        // later reloads.
        assertTrue(Screen.queries("GET /backend/apply/u1/cash").contains("cashStatus=all"));
        // The rejected row hides its reason until that text is tapped.
        Screen.tap("查看驳回原因", false);
        assertTrue(Screen.texts(), Screen.texts().contains("账户信息不符"));

        // Row mode taps the whole list item, and the detail request carries the row's
        // cashHistoryId as exchangeId.
        Screen.tap("订单单号:TX001", true);
        assertEquals(WithDrawDetailsActivity.class, AppHost.top().getClass());
        assertTrue(Screen.last("GET /backend/apply/u1/details").query.contains("exchangeId=c1"));
        assertTrue(Screen.texts(), Screen.texts().contains("订单号：SO100") && Screen.texts().contains("订单号：SO101"));
    }

    @Test
    public void aStatusTabAsksForItsStatusAndShopRecordsUseTheShopList() throws Exception {
        Screen.start(RECORDS);
        AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_INSIDE_WITH_DRAW_DETAILS);
        // The invalid tab asks for cashStatus=failed.
        Screen.tap("无效", false);
        assertTrue(Screen.queries("GET /backend/apply/u1/cash").contains("cashStatus=failed"));

        // withDrawType shop switches the list to the shop endpoint with storeStatus=all.
        AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_INSIDE_WITH_DRAW_DETAILS, "withDrawType", "shop");
        assertTrue(Screen.queries("GET /backend/store/withdraw/list").contains("storeStatus=all"));
        assertTrue(Screen.texts(), Screen.texts().contains("提现单号:ST01") && Screen.texts().contains("提现单号:ST02"));
    }
}
