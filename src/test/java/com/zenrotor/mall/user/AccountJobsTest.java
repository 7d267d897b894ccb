/*
 * Runs the account screens against the backend and the Flutter bridge. start seeds the backend,
 * launches the app on the splash screen and logs in as u1. Each test then routes to a native
 * screen or calls a host method, and checks the bodies sent to the code, privacy and cancel paths.
 * It also checks the toasts, the login state, and what was passed to Flutter. The phone change and
 * the forgotten-password reset both go through an SMS check before their final PUT. Cancelling the
 * account logs out, while a refused cancel keeps the user logged in.
 */
package com.zenrotor.mall.user;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.zenrotor.mall.FlutterNativeRoutes;
import com.zenrotor.mall.module.main.activity.SplashActivity;
import com.zenrotor.mall.module.user.activity.BindWithDrawAccountActivity;
import com.zenrotor.mall.module.user.activity.ChangePhoneActivity;
import com.zenrotor.mall.module.user.activity.ModifyPayPasswordActivity;
import com.zenrotor.mall.module.user.activity.UserLogoutActivity;
import com.zenrotor.mall.module.user.activity.VerificationPhoneActivity;
import com.zenrotor.mall.utils.BQJSPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.MallBackend;
import host.AppHost;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import static com.zenrotor.mall.user.UserKit.*;
import static org.junit.Assert.*;

/** Verifying the phone and changing it, the pay password, the withdrawal account, cancelling the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The code request for the logged-in phone. Appending /check gives the path where the entered
     * code is verified.
     */
    private static final String CODE = "/backend/system/mobileCode/13800000000";
    private static final String PRIVACY = "/backend/member/u1/privacy";
    private static final String CANCEL = "/backend/account/cancel/apply";

    /**
     * The same seed goes to the backend and to the splash launch, and login comes after launch.
     * The backend is returned so a test can read its request log.
     */
    private static MallBackend start(String seed) throws Exception {
        MallBackend backend = AppHost.backend(seed);
        AppHost.home(SplashActivity.class, seed);
        AppHost.login("u1");
        return backend;
    }

    private static String field(MallBackend.Logged r, String name) {
        // Reads a top-level field as a string. A missing field throws, because Gson's get returns
        // null.
        return r.json.getAsJsonObject().get(name).getAsString();
    }

    @Test
    public void verifyThePhoneThenChangeItAndSignIn() throws Exception {
        MallBackend backend = start("{}");
        // The shown phone masks its middle four digits.
        Activity verify = AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_USER_MODIFY_PHONE, "phone", "13800000000");
        assertEquals(VerificationPhoneActivity.class, verify.getClass());
        assertTrue(AppHost.texts(verify).contains("您正在更换手机号：138****0000"));
        // Next with no code is refused, and no check request is sent.
        AppHost.tap("btn_next");
        assertEquals("请输入验证码", toast());
        assertTrue(sent(backend, "POST", CODE + "/check").isEmpty());

        // Requesting a code sends one POST and starts the resend countdown at 60s.
        AppHost.tap("tv_get_auth_code");
        assertEquals(1, sent(backend, "POST", CODE).size());
        assertTrue(AppHost.texts(verify).contains("60s后重新获取"));
        type("et_auth_code", "1234");
        AppHost.tap("btn_next");
        assertEquals("1234", field(sent(backend, "POST", CODE + "/check").get(0), "code"));

        // A passed check opens the change page. The code for the new number goes to that number's
        // own path.
        assertEquals(ChangePhoneActivity.class, AppHost.top().getClass());
        type("et_new_phone", "13900000000");
        AppHost.tap("tv_get_auth_code");
        assertEquals(1, sent(backend, "POST", "/backend/system/mobileCode/13900000000").size());
        type("et_auth_code", "5678");
        AppHost.tap("btn_next");
        // The PUT carries the new mobile and its code. Success logs the user out, tells Flutter
        // token_invalid on the channel, and opens the Flutter login page.
        MallBackend.Logged put = sent(backend, "PUT", PRIVACY).get(0);
        assertEquals("13900000000", field(put, "mobile"));
        assertEquals("5678", field(put, "code"));
        assertEquals("手机号码更换成功，请重新登录！", toast());
        assertFalse(BQJSPUtils.isLogin(RuntimeEnvironment.getApplication()));
        List<MethodCall> toFlutter = MethodChannel.invokedOn("com.zenrotor.mall");
        assertEquals("token_invalid", toFlutter.get(toFlutter.size() - 1).method);
        assertEquals("flutterroute://mall/user/login_page", ((FlutterBoostActivity) AppHost.top()).getUrl());
    }

    @Test
    public void modifyRefusesAMissingOldPasswordThenChangesIt() throws Exception {
        MallBackend backend = start("{}");
        Activity page = AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_MODIFY_PAY_PWD);
        assertEquals(ModifyPayPasswordActivity.class, page.getClass());
        assertTrue(AppHost.texts(page).contains("修改支付密码"));
        // Next with no old password keeps the old-password step shown.
        AppHost.tap("btn_next_step");
        assertEquals(View.VISIBLE, page.findViewById(id("ll_origin_pay_password")).getVisibility());

        type("gpv_origin", "123456");
        // With six digits typed, next reveals the new-password step. The final PUT carries both
        // the old and the new password.
        AppHost.tap("btn_next_step");
        assertEquals(View.VISIBLE, page.findViewById(id("ll_new_pay_password")).getVisibility());
        type("gpv_new", "654321");
        AppHost.tap("btn_modify_pay_password");
        MallBackend.Logged put = sent(backend, "PUT", PRIVACY).get(0);
        assertEquals("123456", field(put, "originalPassword"));
        assertEquals("654321", field(put, "payPassword"));
        assertEquals("支付密码修改成功", toast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetAfterTheSmsCheck() throws Exception {
        MallBackend backend = start("{}");
        // The pay-password dialog is opened through a host method call. Its forget link leads to
        // an SMS check that shows the masked account phone.
        AppHost.call("show_pay_pwd_dialog", "withDrawAmount", "10");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id("tv_forget_pay_password")).performClick();
        AppHost.settle();
        Activity verify = AppHost.top();
        assertTrue(AppHost.texts(verify).contains("您的账户手机号码：138****0000"));
        type("et_auth_code", "1234");
        AppHost.tap("btn_next");

        // After the check, the reset page sends the code, the account phone and the new password,
        // but no originalPassword. Both pages then finish.
        Activity reset = AppHost.top();
        assertTrue(AppHost.texts(reset).contains("忘记支付密码"));
        type("gpv_new", "654321");
        AppHost.tap("btn_modify_pay_password");
        MallBackend.Logged put = sent(backend, "PUT", PRIVACY).get(0);
        assertEquals("1234", field(put, "code"));
        assertEquals("13800000000", field(put, "mobile"));
        assertEquals("654321", field(put, "payPassword"));
        assertFalse(put.json.getAsJsonObject().has("originalPassword"));
        assertEquals("支付密码设置成功", toast());
        assertTrue(reset.isFinishing() && verify.isFinishing());
    }

    @Test
    public void wechatAuthEndsAtTheMissingWechat() throws Exception {
        start("{}");
        // With WeChat absent, auth ends in a toast, and the bind-account page is not opened.
        AppHost.call("wechatAuth", "phone", "13800000000");
        assertEquals("微信授权异常", toast());
        assertNotEquals(BindWithDrawAccountActivity.class, AppHost.top().getClass());
    }

    @Test
    public void refusesAnUnpickedReasonThenCancelsTheAccount() throws Exception {
        MallBackend backend = start("{}");
        Activity page = AppHost.route(FlutterNativeRoutes.NATIVE_USER_LOGOUT);
        assertEquals(UserLogoutActivity.class, page.getClass());
        // Applying with no reason is refused with a toast, and no cancel request is sent.
        AppHost.tap("btn_apply_logout");
        assertEquals("请选择注销原因", toast());
        assertTrue(sent(backend, "POST", CANCEL).isEmpty());

        AppHost.tap("ll_choose_reason");
        // Picking reason 0 and confirming shows that reason on the page, and it is sent as
        // cancelReason.
        pick(0, "确定");
        assertTrue(AppHost.texts(page).contains("有其他常用账号"));
        AppHost.tap("btn_apply_logout");
        assertEquals("有其他常用账号", field(sent(backend, "POST", CANCEL).get(0), "cancelReason"));
        // dialogYes returns the dialog's message. After cancelling, the user is logged out, the
        // last event sent to Flutter is backToHome, and a Flutter page is on top.
        assertEquals("账号注销成功！", dialogYes());
        assertFalse(BQJSPUtils.isLogin(RuntimeEnvironment.getApplication()));
        List<java.util.Map.Entry<String, java.util.Map<?, ?>>> events = FlutterBoost.instance().sentEvents();
        assertEquals("backToHome", events.get(events.size() - 1).getKey());
        assertTrue(AppHost.top() instanceof FlutterBoostActivity);
    }

    @Test
    public void otherReasonNeedsTextAndARefusalListsTheServerReasons() throws Exception {
        // The cancel path is seeded with a list of title/msg reasons, plus code 1 and a message
        // for its answer.
        start("{\"" + CANCEL + "\":[{\"title\":\"有未完成的订单\",\"msg\":\"请先完成订单\"},"
                + "{\"title\":\"有未提现的收益\",\"msg\":\"请先提现\"}],\"!code:" + CANCEL + "\":1,\"!message:" + CANCEL + "\":\"暂不能注销\"}");
        Activity page = AppHost.route(FlutterNativeRoutes.NATIVE_USER_LOGOUT);
        AppHost.tap("ll_choose_reason");
        // Reason index 3 needs typed text. Applying without text is refused with a toast.
        pick(3, "确定");
        AppHost.tap("btn_apply_logout");
        assertEquals("请输入注销原因", toast());
        type("et_other_reason", "不再需要");
        AppHost.tap("btn_apply_logout");
        // The refusal shows the server message, lists each reason's title and msg, and leaves the
        // user logged in.
        assertEquals("暂不能注销", toast());
        List<String> texts = AppHost.texts(page);
        assertTrue(texts.toString(), texts.contains("有未完成的订单") && texts.contains("请先提现"));
        assertTrue(BQJSPUtils.isLogin(RuntimeEnvironment.getApplication()));
    }
}
