package com.zenrotor.mall.bridge;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.zenrotor.mall.FlutterNativeRoutes;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.activity.SplashActivity;
import com.zenrotor.mall.module.user.activity.VerificationPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.MallBackend;
import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F2, F8–F12, X7, X10 and the NATIVE_CLEARCAHE route: the channel's tools. */
@RunWith(RobolectricTestRunner.class)
public class ChannelToolsTest {

    /** The device's geocoding service: every fix lies in one district of Zhengzhou. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("河南省");
            address.setLocality("郑州市");
            address.setSubLocality("金水区");
            return Collections.singletonList(address);
        }
    }

    private static final String VERSION = "\"/backend/android/version\":{\"versions\":\"2.0.0\",\"popFlag\":true,"
            + "\"updateMessage\":\"修复了若干问题\",\"downUrl\":\"%s/backend/app-2.0.0.apk\",\"forceFlag\":%s}";

    @Test
    public void checkVersionOffersTheUpdateAndDownloadsIt() throws Exception {
        String base = AppHost.backend("{}").baseUrl();
        String seed = "{" + String.format(VERSION, base, false) + "}";
        MallBackend backend = AppHost.backend(seed);
        AppHost.home(SplashActivity.class, seed);
        AppHost.login("u1");
        AppHost.call("checkVersion");
        MallBackend.Logged check = backend.requests().get(backend.requests().size() - 1);
        assertEquals("/backend/android/version", check.path);
        assertEquals("memberId=u1", check.query);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 V2.0.0", ((TextView) dialog.findViewById(R.id.beta_title)).getText().toString());
        assertEquals("修复了若干问题", ((TextView) dialog.findViewById(R.id.beta_upgrade_info)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.versionchecklib_version_dialog_cancel).getVisibility());
        dialog.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        AppHost.settle();
        assertFalse(dialog.isShowing());
        assertEquals("/backend/app-2.0.0.apk", backend.requests().get(backend.requests().size() - 1).path);

        AppHost.backend("{" + String.format(VERSION, base, true) + "}");
        AppHost.call("checkVersion");
        Dialog forced = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, forced.findViewById(R.id.versionchecklib_version_dialog_cancel).getVisibility());
        assertFalse(shadowOf(forced).isCancelable());
    }

    @Test
    public void cacheSizeCountsTheCacheAndClearingEmptiesIt() throws Exception {
        Activity home = AppHost.home(SplashActivity.class, "{}");
        write(new File(home.getCacheDir(), "img/a.jpg"), 2048);
        write(new File(home.getExternalCacheDir(), "b.tmp"), 1024);
        assertEquals("3.00KB", ChannelAppTest.now("cacheSize"));
        ChannelAppTest.now("clearCache");
        assertEquals("0K", ChannelAppTest.now("cacheSize"));

        write(new File(home.getCacheDir(), "c.tmp"), 4096);
        AppHost.route(FlutterNativeRoutes.NATIVE_CLEARCAHE);
        assertEquals("0K", ChannelAppTest.now("cacheSize"));
    }

    private static void write(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }

    @Test
    public void payPasswordAnswersTheSixDigitsAndWalletHelpersMeetNoApps() throws Exception {
        AppHost.home(SplashActivity.class, "{}");
        AppHost.login("u1");
        AppHost.call("show_pay_pwd_dialog", "withDrawAmount", "100.00");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("提现金额", ((TextView) dialog.findViewById(R.id.tv_pay_password_title)).getText().toString());
        assertEquals("¥100.00", ((TextView) dialog.findViewById(R.id.tv_pay_password_amount)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_pay_password)).setText("12345");
        assertEquals(null, AppHost.lastReply());
        ((EditText) dialog.findViewById(R.id.et_pay_password)).append("6");
        assertEquals("123456", AppHost.lastReply());
        assertFalse(dialog.isShowing());

        ChannelAppTest.now("show_pay_pwd_dialog", "withDrawAmount", "5.00");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_forget_pay_password).performClick();
        AppHost.settle();
        Activity verify = AppHost.top();
        assertEquals(VerificationPhoneActivity.class, verify.getClass());
        assertEquals("13800000000", verify.getIntent().getStringExtra("phone"));
        assertEquals("reset_pay_password", verify.getIntent().getStringExtra("type"));
        verify.finish();
        AppHost.settle();

        ChannelAppTest.now("wechatAuth", "phone", "13800000000");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("微信授权异常", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppHost.call("aliPayNonSecretSign", "signParams", "biz=deduct");
        assertEquals("com.alipay.sdk.app.H5OpenAuthActivity", AppHost.top().getClass().getName());
    }

    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void getAddressAsksForLocationThenSendsTheLocatedCity() throws Exception {
        Activity home = AppHost.home(SplashActivity.class, "{}");
        assertEquals("{province=, city=}", String.valueOf(ChannelAppTest.now("getLocation")));
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        AppHost.call("getAddress");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("温馨提示", ((TextView) ask.findViewById(R.id.tv_bqj_dialog_title)).getText().toString());
        ask.findViewById(R.id.tv_bqj_dialog_yes).performClick();
        String[] perms = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(perms).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode, perms,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(34.8);
        fix.setLongitude(113.7);
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        AppHost.settle();
        List<Map.Entry<String, Map<?, ?>>> events = FlutterBoost.instance().sentEvents();
        Map<?, ?> located = events.get(events.size() - 1).getValue();
        assertEquals("locationSuccess", events.get(events.size() - 1).getKey());
        assertEquals("郑州市", located.get("city"));
        assertEquals("金水区", located.get("area"));
        assertEquals(true, located.get("location"));
        assertEquals("{province=河南省, city=郑州市}", String.valueOf(ChannelAppTest.now("getLocation")));
    }

    @Test
    public void chooseAddressNeedsLoginThenSendsThePickedAddress() throws Exception {
        String seed = "{\"/backend/member/u1/address\":{\"rows\":[{\"addressId\":\"a1\",\"receiveName\":\"张三\",\"province\":\"河南省\","
                + "\"city\":\"郑州市\",\"area\":\"金水区\",\"address\":\"花园路1号\"},{\"addressId\":\"a2\",\"receiveName\":\"李四\","
                + "\"province\":\"北京市\",\"city\":\"北京市\",\"area\":\"朝阳区\",\"address\":\"建国路2号\"}],\"hasNextPage\":false}}";
        AppHost.home(SplashActivity.class, seed);
        AppHost.call("chooseAddress", "addressId", "a1");
        assertEquals("flutterroute://mall/user/login_page", ((FlutterBoostActivity) AppHost.top()).getUrl());
        AppHost.top().finish();
        AppHost.login("u1");
        AppHost.call("chooseAddress", "addressId", "a1");
        String texts = AppHost.texts(AppHost.top()).toString();
        assertTrue(texts, texts.contains("张三") && texts.contains("李四"));
        MarketingPopupsTest.tapRowByText("李四");
        List<Map.Entry<String, Map<?, ?>>> events = FlutterBoost.instance().sentEvents();
        assertEquals("locationSuccess", events.get(events.size() - 1).getKey());
        assertEquals("a2", events.get(events.size() - 1).getValue().get("addressId"));
    }

    @Test
    public void mediaAndOtherAppsOpenAsTheDeviceAllows() throws Exception {
        Activity home = AppHost.home(SplashActivity.class, "{}");
        ChannelAppTest.now("seeBigPhoto", "index", 1, "imgUrlList", Arrays.asList("http://127.0.0.1:1/a.jpg", "http://127.0.0.1:1/b.jpg"));
        assertTrue(MarketingPopupsTest.popup() instanceof ImageViewerPopupView);
        MarketingPopupsTest.popup().dismiss();

        ChannelAppTest.now("openWechatApp");
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        AppHost.call("openMarcoApp");
        assertEquals("market://details?id=" + home.getPackageName(), AppHost.outsideIntents().get(0).getDataString());

        AppHost.call("imagePicker");
        assertEquals("PictureSelectorSupporterActivity", AppHost.top().getClass().getSimpleName());
    }
}
