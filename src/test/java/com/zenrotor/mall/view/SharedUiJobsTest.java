/*
 * Robolectric tests of pieces shared across screens. The first test runs the app through AppHost
 * against a MallBackend seeded from JSON, then reads the session and flag values in BQJSPUtils
 * across login, agent info and logout, and relaunches to show what persists. The reward animation
 * view is driven only by the main looper's clock, so idleFor decides how far it has run. The
 * pay-password dialog is opened by calling the handler of the "bqj_common_method" Flutter channel
 * directly and answers through a MethodChannel.Result.
 */
package com.zenrotor.mall.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.activity.SplashActivity;
import com.zenrotor.mall.module.user.activity.VerificationPhoneActivity;
import com.zenrotor.mall.utils.BQJSPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import backend.MallBackend;
import host.AppHost;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Session and flag storage, drawing and number views, the pay-password dialog. */
@RunWith(RobolectricTestRunner.class)
public class SharedUiJobsTest {

    @Test
    public void loginIsStoredAndSignOutKeepsTheSettings() throws Exception {
        // The seed answers the splash's start-ad path with one ad record whose image URL is on the
        // loopback address.
        String ad = "{\"/backend/optimized/home/start\":{\"resourceType\":1,\"resourceUrl\":\"http://127.0.0.1:1/ad.png\",\"status\":1}}";
        MallBackend backend = AppHost.backend(ad);
        Activity home = AppHost.home(SplashActivity.class, ad);
        // The clock is advanced so that the splash's timed steps have run before the flags are
        // read.
        AppHost.advance(Duration.ofSeconds(6));
        assertFalse(BQJSPUtils.getShowPrivacyDialog(home));
        assertEquals(1, BQJSPUtils.getFirstEnter(home));

        AppHost.login("u-1");
        AppHost.call("setAgentInfo", "staffId", "s9", "agent", true, "nickName", "小白");
        assertTrue(BQJSPUtils.isLogin(home));
        // The expected values show how login fills the store: a member id of "u1" for the user
        // "u-1", and a token of "Bearer" joined to "token-u-1" with no space.
        assertEquals("u1", BQJSPUtils.getMemberId32Bit(home));
        assertEquals("Bearertoken-u-1", BQJSPUtils.getToken(home));
        assertEquals("13800000000", BQJSPUtils.getPhone(home));
        assertEquals("s9", BQJSPUtils.getStaffId(home));
        assertTrue(BQJSPUtils.isAgent(home));
        assertEquals("小白", BQJSPUtils.getNickName(home));

        AppHost.call("logout");
        assertFalse(BQJSPUtils.isLogin(home));
        assertEquals("", BQJSPUtils.getToken(home));
        // After logout the token is an empty string, but the staff id falls back to "9999" rather
        // than being cleared.
        assertEquals("9999", BQJSPUtils.getStaffId(home));
        assertFalse(BQJSPUtils.isAgent(home));
        // Consent and the first-launch mark survive: the next launch asks nothing and says "not the first".
        assertFalse(BQJSPUtils.getShowPrivacyDialog(home));
        // The log is emptied so that index 0 below is the relaunch's first request.
        backend.clearRequests();
        Activity again = AppHost.launch(SplashActivity.class);
        assertFalse(AppHost.texts(again).contains("用户协议与隐私政策"));
        // The relaunch's first request must carry the query status=1.
        assertEquals("status=1", backend.requests().get(0).query);
    }

    @Test
    public void rewardViewRunsTheRingThenCountsTheTotalUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IntegralBuyGoodsAnimView view = new IntegralBuyGoodsAnimView(activity, null);
        activity.setContentView(view);
        final List<Integer> ticks = new ArrayList<>();
        IntegralBuyGoodsAnimView.CallbackListenner listener = new IntegralBuyGoodsAnimView.CallbackListenner() {
            @Override
            public void onTick(int second) {
                ticks.add(second);
            }

            @Override
            public void onFinished() {
                ticks.add(-1);
            }
        };

        // The money text must show 90 as "0.9", which is 90 / 100 at one decimal. The countdown
        // must report seconds 2 and 1 and then finish within the four seconds idled below.
        view.setData(3, 10, 90, 100, false, listener);
        assertEquals("0.9", ((TextView) view.findViewById(R.id.tv_money)).getText().toString());
        GradientDrawable pill = (GradientDrawable) view.findViewById(R.id.ll_flexible).getBackground();
        // The pill's corner radius is 30dp in pixels; at a density of 1.0 that is 30px.
        assertEquals(30 * activity.getResources().getDisplayMetrics().density, pill.getCornerRadius(), 0.01);
        // 0x66000000 is black at alpha 0x66, that is 102 of 255, about 40% opaque.
        assertEquals(0x66000000, pill.getColor().getDefaultColor());
        View ring = view.findViewById(R.id.progressBar);
        assertEquals(View.VISIBLE, ring.getVisibility());
        // The view runs only on the main looper, so nothing moves until idleFor advances the
        // clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, ring.getVisibility());
        // onFinished is recorded as -1, so the last entry proves the countdown ended after its
        // ticks.
        assertEquals(-1, (int) ticks.get(ticks.size() - 1));
        assertTrue(ticks.toString(), ticks.contains(2) && ticks.contains(1));

        // A finished task goes straight to the total, rolling from 0 to points + reward.
        view.setData(3, 10, 90, 100, true, listener);
        // 1.1 seconds of looper time must be enough for the roll to reach its end value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("100", ((TextView) view.findViewById(R.id.tv_total_points)).getText().toString());
    }

    /**
     * reply[0] starts as "none" so a test can tell that no callback came; the one-element array
     * lets the anonymous Result write back to it.
     */
    private static Object[] showPayPasswordDialog() {
        final Object[] reply = {"none"};
        HashMap<String, Object> args = new HashMap<>();
        args.put("withDrawAmount", "88.5");
        // The handler registered for the channel name is called directly, with the amount as a
        // string argument.
        MethodChannel.handlerFor("bqj_common_method").onMethodCall(new MethodCall("show_pay_pwd_dialog", args), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                reply[0] = result;
            }

            @Override
            public void error(String code, String message, Object details) {
                reply[0] = "error";
            }

            @Override
            public void notImplemented() {
                reply[0] = "notImplemented";
            }
        });
        AppHost.settle();
        return reply;
    }

    @Test
    public void payPasswordDialogGivesSixDigitsBackAndForgotVerifiesThePhone() throws Exception {
        AppHost.home(SplashActivity.class, "{}");
        AppHost.login("u1");

        Object[] reply = showPayPasswordDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("提现金额", ((TextView) dialog.findViewById(R.id.tv_pay_password_title)).getText().toString());
        assertEquals("¥88.5", ((TextView) dialog.findViewById(R.id.tv_pay_password_amount)).getText().toString());
        EditText password = dialog.findViewById(R.id.et_pay_password);
        // Five digits must not answer the channel. Appending the sixth is the edit that completes
        // the password, which must answer with all six digits and close the dialog.
        password.setText("12345");
        assertEquals("none", reply[0]);
        password.append("6");
        assertEquals("123456", reply[0]);
        assertFalse(dialog.isShowing());

        reply = showPayPasswordDialog();
        // The forgot link must open VerificationPhoneActivity with the logged-in phone masked,
        // 13800000000 shown as 138****0000, and leave the channel unanswered.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_forget_pay_password).performClick();
        AppHost.settle();
        Activity verify = AppHost.top();
        assertEquals(VerificationPhoneActivity.class, verify.getClass());
        assertTrue(AppHost.texts(verify).toString(), AppHost.texts(verify).contains("您的账户手机号码：138****0000"));
        assertEquals("none", reply[0]);
    }
}
