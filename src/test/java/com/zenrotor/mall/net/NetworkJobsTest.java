/*
 * Robolectric tests of the networking layer against a MallBackend seeded with JSON replies. They
 * cover signed POST bodies, headers shared by every request, reply delivery through JsonCallback
 * and DialogCallback, server errors, refused connections, the 401 sign-out, the base URL of every
 * UrlConfig field, a multipart upload, and the order-status labels. start opens the splash page,
 * signs in u1 and returns the backend, and last searches that backend's request log from newest to
 * oldest.
 */
package com.zenrotor.mall.net;

import android.app.Activity;
import android.app.Dialog;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.zenrotor.mall.FlutterNativeRoutes;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.activity.SplashActivity;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.order.entity.UploadFileBean;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.view.dialog.LoadingDialog;
import com.lzy.okgo.model.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;

import backend.MallBackend;
import host.AppHost;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Signing and headers, the reply and error handling, the base-URL setting, status labels. */
@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest {
    /**
     * Address path of the signed-in user u1, used both as a seed key and to look up requests.
     */
    private static final String ADDRESS = "/backend/member/u1/address";

    /**
     * Builds a JSON object from alternating keys and raw JSON values, for example seed("a","1")
     * gives {"a":1}. An odd count throws on pairs[i + 1].
     */
    private static String seed(String... pairs) {
        StringBuilder s = new StringBuilder("{");
        for (int i = 0; i < pairs.length; i += 2) {
            s.append(i == 0 ? "" : ",").append('"').append(pairs[i]).append("\":").append(pairs[i + 1]);
        }
        return s.append('}').toString();
    }

    /**
     * The app is opened and signed in before the backend is fetched with the same seed.
     */
    private static MallBackend start(String seed) throws Exception {
        AppHost.home(SplashActivity.class, seed);
        AppHost.login("u1");
        return AppHost.backend(seed);
    }

    private static String md5(String s) throws Exception {
        // Signum 1 keeps the digest positive, and %032x restores any leading zeros that BigInteger
        // drops, giving 32 lowercase hex digits.
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
    }

    /** The last request to the path ("/path" or "METHOD /path"). */
    private static MallBackend.Logged last(MallBackend backend, String path) {
        // Searching newest first means repeated taps on the same path check only the latest
        // request. Finding nothing throws rather than returning null.
        List<MallBackend.Logged> all = backend.requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            // Accepts either a bare path or "METHOD path", so "PUT …" matches only PUT requests.
            if (all.get(i).path.equals(path) || (all.get(i).method + " " + all.get(i).path).equals(path)) return all.get(i);
        }
        throw new AssertionError("no request to " + path + " in " + all.size() + " requests");
    }

    /**
     * Every request, GET or POST, JSON or form, must carry all of these. The token follows
     * "Bearer" with no space.
     */
    private static void assertCommonHeaders(MallBackend.Logged r) {
        assertEquals("Android", r.headers.get("fromType"));
        assertEquals("1.9.7", r.headers.get("appVersion"));
        assertEquals("okhttp/3.12.13", r.headers.get("User-Agent"));
        assertEquals("application/json;charset=UTF-8", r.headers.get("Accept"));
        assertEquals("official", r.headers.get("channel"));
        assertEquals("Bearertoken-u1", r.headers.get("Authorization"));
    }

    @Test
    public void postsAreSignedAndEveryRequestCarriesTheCommonHeaders() throws Exception {
        MallBackend backend = start("{}");
        // Lets the anonymous callback hand the parsed body back to the test.
        final Object[] got = new Object[1];

        ModuleMainApiManager.goodsSubcribe("g1", "好物", new JsonCallback<BQJResponse<Object>>(AppHost.top()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                got[0] = response.body();
            }
        });
        AppHost.settle();
        MallBackend.Logged json = last(backend, "/backend/goods/subscribeToInformation");
        assertEquals("POST", json.method);
        assertEquals("g1", json.json.getAsJsonObject().get("goodsId").getAsString());
        // The sign is the MD5 of the params as key=value pairs joined by &, with the secret
        // appended last. It is computed over the raw text.
        assertEquals(md5("goodsId=g1&goodsName=好物&secret=YOUR_SIGN_SECRET"), json.json.getAsJsonObject().get("sign").getAsString());
        assertCommonHeaders(json);
        assertEquals(0, ((BQJResponse<?>) got[0]).getCode());

        ModuleUserApi.checkAuthCode("13800000000", "中1", new DialogCallback<BQJResponse<Object>>(AppHost.top()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
            }
        });
        AppHost.settle();
        MallBackend.Logged form = last(backend, "/backend/system/mobileCode/13800000000/check");
        // The form value is URL-encoded in the body, while the sign is computed over the unencoded
        // text and sent as the last field.
        assertEquals("code=" + URLEncoder.encode("中1", "UTF-8") + "&sign=" + md5("code=中1&secret=YOUR_SIGN_SECRET"), form.body);
        assertCommonHeaders(form);
        // DialogCallback shows a LoadingDialog while the call runs, and settling must leave it
        // dismissed.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        assertFalse(loading.isShowing());

        // A POST without params is signed over the secret alone, which itself is never sent.
        ModuleUserApi.getAuthCode("13800000000", new DialogCallback<BQJResponse<Object>>(AppHost.top()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
            }
        });
        AppHost.settle();
        // The body holds only the sign field.
        assertEquals("sign=" + md5("secret=YOUR_SIGN_SECRET"), last(backend, "/backend/system/mobileCode/13800000000").body);

        ModuleUserApi.getHelpDoc(new DialogCallback<BQJResponse<List<com.zenrotor.mall.module.user.entity.HelpDocBean>>>(AppHost.top()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<com.zenrotor.mall.module.user.entity.HelpDocBean>>> response) {
            }
        });
        AppHost.settle();
        MallBackend.Logged get = last(backend, "/backend/system/help");
        assertEquals("GET", get.method);
        // A GET carries no query, no body and no sign, but still carries the common headers.
        assertNull(get.query);
        assertEquals("", get.body);
        assertCommonHeaders(get);
    }

    /**
     * Two addresses in which only the second is the default, so the first row still offers the
     * set-default action.
     */
    private static final String TWO_ADDRESSES = "{\"rows\":[{\"addressId\":\"a1\",\"receiveName\":\"张三\",\"receivePhone\":\"13800000001\","
            + "\"province\":\"浙江省\",\"city\":\"杭州市\",\"area\":\"西湖区\",\"address\":\"文三路1号\",\"def\":false},"
            + "{\"addressId\":\"a2\",\"receiveName\":\"李四\",\"receivePhone\":\"13800000002\",\"province\":\"江苏省\","
            + "\"city\":\"南京市\",\"area\":\"玄武区\",\"address\":\"中山路2号\",\"def\":true}]}";

    @Test
    public void repliesReachThePresenterAndErrorsShowTheirMessages() throws Exception {
        MallBackend backend = start(seed(ADDRESS, TWO_ADDRESSES));
        Activity page = AppHost.route(FlutterNativeRoutes.NATIVE_ADDRESS_MANAGER);
        List<String> texts = AppHost.texts(page);
        assertTrue(texts.toString(), texts.contains("张三") && texts.contains("李四") && texts.contains("默认地址"));

        // The tap sends a PUT whose JSON names a1, the address that was not yet the default.
        AppHost.tap("ll_setting_default");
        assertEquals("a1", last(backend, "PUT " + ADDRESS).json.getAsJsonObject().get("addressId").getAsString());
        assertEquals("默认地址设置成功", ShadowToast.getTextOfLatestToast());

        // The "!code:" and "!message:" keys override the reply for that path. The message is a
        // JSON string, hence the inner quotes.
        backend.put("!code:" + ADDRESS, "500");
        backend.put("!message:" + ADDRESS, "\"地址已被删除\"");
        AppHost.tap("ll_setting_default");
        assertEquals("地址已被删除", ShadowToast.getTextOfLatestToast());

        // The server is gone: the connection is refused.
        String url = UrlConfig.ADDRESS_LIST;
        UrlConfig.ADDRESS_LIST = "http://127.0.0.1:1/member/%s/address";
        try {
            AppHost.tap("ll_setting_default");
        } finally {
            UrlConfig.ADDRESS_LIST = url;
        }
        // A refused connection ends in the generic network toast rather than a server message.
        assertEquals("网络异常，请检查您的wifi和4G网络！", ShadowToast.getTextOfLatestToast());

        // The sign-in is no longer valid.
        backend.put("!code:" + ADDRESS, "401");
        backend.put("!message:" + ADDRESS, "\"登录已失效\"");
        AppHost.tap("ll_setting_default");
        assertEquals("登录已失效", ShadowToast.getTextOfLatestToast());
        assertFalse(BQJSPUtils.isLogin(page));
        assertEquals("", BQJSPUtils.getToken(page));
        // Only the last call on the channel is checked.
        List<MethodCall> toFlutter = MethodChannel.invokedOn("com.zenrotor.mall");
        assertEquals("token_invalid", toFlutter.get(toFlutter.size() - 1).method);
        assertEquals("flutterroute://mall/user/login_page", ((FlutterBoostActivity) AppHost.top()).getUrl());
    }

    @Test
    public void everyEndpointFollowsTheBaseUrlSetting() throws Exception {
        MallBackend backend = start("{}");
        // The host sets this property to the backend's address plus /backend, and every endpoint
        // must build on it.
        String base = System.getProperty("mall.base_url");
        assertEquals(backend.baseUrl() + "/backend", base);
        int n = 0;
        // Reads every public String field of UrlConfig statically (hence get(null)). The count
        // must pass 90, so the check fails if the fields stop being found.
        for (Field f : UrlConfig.class.getFields()) {
            if (f.getType() == String.class) {
                assertTrue(f.getName() + " = " + f.get(null), ((String) f.get(null)).startsWith(base));
                n++;
            }
        }
        assertTrue(n > 90);

        // A three-byte file in the cache directory is enough for the upload to carry a named part.
        File photo = new File(AppHost.top().getCacheDir(), "p1.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        final Object[] got = new Object[1];
        ModuleOrderApi.mutilyImageUpload(Collections.singletonList(photo), new DialogCallback<BQJResponse<List<UploadFileBean>>>(AppHost.top()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                got[0] = response.body();
            }
        });
        AppHost.settle();
        MallBackend.Logged upload = last(backend, "/backend/system/filesUploadForMany");
        // The upload is logged as JSON whose files part keeps the original file name.
        assertEquals("p1.jpg", upload.json.getAsJsonObject().getAsJsonObject("files").get("filename").getAsString());
        assertEquals(0, ((BQJResponse<?>) got[0]).getCode());
    }

    @Test
    public void orderListShowsTheLabelsOfEachStatus() throws Exception {
        // o1 is paid and registered with the warehouse. o3 has a refund-only request that was
        // refused.
        start(seed("/backend/order", "{\"rows\":["
                + "{\"orderId\":\"o1\",\"orderCode\":\"C1\",\"status\":\"payed\",\"erpStatus\":\"registed\",\"receiverName\":\"张三\"},"
                + "{\"orderId\":\"o3\",\"orderCode\":\"C3\",\"status\":\"refund_applied\",\"reFundType\":\"refund_only\",\"refundStatus\":\"refused\","
                + "\"goodsList\":[{\"goodsName\":\"纯棉衬衫\",\"goodsType\":\"normal\",\"count\":1}]}]}"));

        // Tab 0 of the order list, opened through its native route.
        List<String> texts = AppHost.texts(AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_ORDER_PAY_SUCCESS, "tabItem", 0));

        // o1 should show the preparing and remind-shipment labels plus its receiver. The refused
        // refund on o3 should show rejection, re-apply, cancel-after-sale, contact-service and its
        // order code.
        for (String label : new String[]{"配货中", "提醒发货", "收件人:张三",
                "驳回申请", "重新申请", "取消售后", "联系客服", "订单号:C3"}) {
            assertTrue(label + " in " + texts, texts.contains(label));
        }
    }
}
