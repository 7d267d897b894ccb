/*
 * Robolectric tests that drive the app's native channel methods by name and check what each leaves
 * behind. Each test seeds the fake MallBackend with JSON that maps request paths to replies, opens
 * SplashActivity as home, and logs in where the method needs a member. It then invokes the method
 * and checks the backend's request log, the latest dialog, toast or popup, the top activity, or
 * the outside intents. A result is read either from the return of Bridge.now or, after
 * AppHost.call, through AppHost.lastReply. Library state that survives between tests is reset by
 * reflection before the step that reads it.
 */
package com.zenrotor.mall.bridge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.zenrotor.mall.FlutterNativeRoutes;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import backend.MallBackend;
import host.AppHost;

import static com.zenrotor.mall.bridge.Bridge.now;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The channel's tools and the NATIVE_CLEARCAHE route. */
@RunWith(RobolectricTestRunner.class)
public class ChannelToolsTest {

    /** The device's geocoding service: every fix lies in Zhengzhou's Jinshui district. */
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

    /**
     * Precondition: id must name a TextView in the dialog's current layout. Otherwise the cast or
     * getText fails and the test errors rather than failing an assertion.
     */
    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * The first %s takes the backend base URL, so the download link goes to the same fake backend
     * that logs it. The second takes forceFlag as a bare JSON boolean, false or true.
     */
    private static final String VERSION = "{\"/backend/android/version\":{\"versions\":\"2.0.0\",\"popFlag\":true,"
            + "\"updateMessage\":\"修复了若干问题\",\"downUrl\":\"%s/backend/app.apk\",\"forceFlag\":%s}}";

    @Test
    public void checkVersionOffersTheUpdateAndDownloadsIt() throws Exception {
        // The base URL is needed inside the seed, so a backend is first made with an empty seed
        // only to read it, and then made again with the real seed.
        String seed = String.format(VERSION, AppHost.backend("{}").baseUrl(), false);
        MallBackend backend = AppHost.backend(seed);
        AppHost.home(SplashActivity.class, seed);
        AppHost.login("u1");
        AppHost.call("checkVersion");
        // The newest logged request is the version check, and the login as u1 supplies its
        // memberId.
        MallBackend.Logged check = backend.requests().get(backend.requests().size() - 1);
        assertEquals("/backend/android/version memberId=u1", check.path + " " + check.query);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title is built from the seeded versions value with a V prefix, and the info line is
        // the updateMessage.
        assertEquals("发现新版本 V2.0.0 修复了若干问题", text(dialog, R.id.beta_title) + " " + text(dialog, R.id.beta_upgrade_info));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.versionchecklib_version_dialog_cancel).getVisibility());
        // Committing closes the dialog and fetches the seeded downUrl, so the last logged path is
        // the apk.
        Bridge.tap(dialog.findViewById(R.id.versionchecklib_version_dialog_commit));
        assertFalse(dialog.isShowing());
        assertEquals("/backend/app.apk", backend.requests().get(backend.requests().size() - 1).path);

        // Reseeding with forceFlag true makes the next dialog hide cancel and refuse cancellation.
        // The user then has no way to dismiss the update.
        AppHost.backend(String.format(VERSION, backend.baseUrl(), true));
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
        // Both the internal and the external cache count: 2048 + 1024 = 3072 bytes, shown as
        // 3.00KB. An empty cache is formatted differently, as 0K.
        assertEquals("3.00KB", now("cacheSize"));
        now("clearCache");
        assertEquals("0K", now("cacheSize"));
        // A fresh file after clearing shows that the NATIVE_CLEARCAHE route clears by itself,
        // rather than the earlier clearCache still holding.
        write(new File(home.getCacheDir(), "c.tmp"), 4096);
        AppHost.route(FlutterNativeRoutes.NATIVE_CLEARCAHE);
        assertEquals("0K", now("cacheSize"));
    }

    /**
     * mkdirs is needed because subfolders such as img do not exist yet. The file holds size zero
     * bytes, since only its length matters to cacheSize.
     */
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
        assertEquals("提现金额 ¥100.00", text(dialog, R.id.tv_pay_password_title) + " " + text(dialog, R.id.tv_pay_password_amount));
        ((EditText) dialog.findViewById(R.id.et_pay_password)).setText("12345");
        // Five digits are not enough, so nothing has been replied yet.
        assertNull(AppHost.lastReply());
        ((EditText) dialog.findViewById(R.id.et_pay_password)).append("6");
        // The sixth digit completes the password. It is replied at once as the whole string and
        // closes the dialog, with no confirm button involved.
        assertEquals("123456", AppHost.lastReply());
        assertFalse(dialog.isShowing());

        now("show_pay_pwd_dialog", "withDrawAmount", "5.00");
        // The forget link opens the phone verification page with the reset_pay_password type, in
        // place of answering.
        Bridge.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_forget_pay_password));
        Activity verify = AppHost.top();
        assertEquals("VerificationPhoneActivity 13800000000 reset_pay_password", verify.getClass().getSimpleName() + " "
                + verify.getIntent().getStringExtra("phone") + " " + verify.getIntent().getStringExtra("type"));
        verify.finish();
        // Finishing and settling returns home to the top before the next channel call.
        AppHost.settle();

        now("wechatAuth", "phone", "13800000000");
        // No WeChat app is installed here, so authorisation ends in the error toast, which appears
        // only after the main looper has run for three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("微信授权异常", ShadowToast.getTextOfLatestToast());
        AppHost.call("aliPayNonSecretSign", "signParams", "biz=deduct");
        assertEquals("H5OpenAuthActivity", AppHost.top().getClass().getSimpleName());
    }

    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void getAddressAsksForLocationThenSendsTheLocatedCity() throws Exception {
        Activity home = AppHost.home(SplashActivity.class, "{}");
        // Before any fix, getLocation reports both fields as empty strings, not null.
        assertEquals("{province=, city=}", String.valueOf(now("getLocation")));
        ShadowLocationManager location = shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE));
        // With both providers off, the first gate is the open-location dialog. Its yes button
        // sends the system location settings intent out of the app.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        AppHost.call("getAddress");
        assertEquals("请打开定位服务", text(ShadowDialog.getLatestDialog(), R.id.tv_bqj_dialog_title));
        Bridge.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_bqj_dialog_yes));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, AppHost.outsideIntents().get(0).getAction());

        // With a provider on, the next gate is the explainer dialog, whose yes button requests the
        // permissions. The test grants them and hands the result back itself.
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        AppHost.call("getAddress");
        assertEquals("温馨提示", text(ShadowDialog.getLatestDialog(), R.id.tv_bqj_dialog_title));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bqj_dialog_yes).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // One GRANTED entry per requested permission. This array assumes exactly two were asked
        // for.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The fix keeps default coordinates, which the shadow geocoder ignores.
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        location.simulateLocation(fix);
        AppHost.settle();
        // The located result goes out as a locationSuccess event carrying city, area and a
        // location flag. The province and city are also kept, so getLocation returns them later.
        assertEquals("locationSuccess", Bridge.lastEvent().getKey());
        assertEquals("郑州市 金水区 true", Bridge.lastEvent().getValue().get("city") + " " + Bridge.lastEvent().getValue().get("area")
                + " " + Bridge.lastEvent().getValue().get("location"));
        assertEquals("{province=河南省, city=郑州市}", String.valueOf(now("getLocation")));
    }

    @Test
    public void chooseAddressNeedsLoginThenSendsThePickedAddress() throws Exception {
        // Two pages are seeded. The first has three rows and hasNextPage true; pageIndex=2 has two
        // rows and hasNextPage false. Single quotes are swapped for double quotes afterwards.
        AppHost.home(SplashActivity.class, ("{'/backend/member/u1/address':{'rows':[{'addressId':'a1','receiveName':'张三',"
                + "'receivePhone':'131'},{'addressId':'a2','receiveName':'李四','receivePhone':'132'},{'addressId':'a3','receiveName':'王五',"
                + "'receivePhone':'133'}],'hasNextPage':true},'/backend/member/u1/address?pageIndex=2':{'rows':[{'addressId':'a4',"
                + "'receiveName':'赵六','receivePhone':'134'},{'addressId':'a5','receiveName':'钱七','receivePhone':'135'}],'hasNextPage':false}}")
                .replace('\'', '"'));
        // A guest is sent to the Flutter login page instead. That page is finished before logging
        // in and trying again.
        AppHost.call("chooseAddress", "addressId", "a1");
        assertEquals("user/login_page {}", Bridge.page());
        AppHost.top().finish();
        AppHost.login("u1");
        AppHost.call("chooseAddress", "addressId", "a1");
        RecyclerView list = AppHost.top().getWindow().getDecorView().findViewById(R.id.rcv_address_list);
        // Scrolling to the last row of the first page loads the next page, giving 3 + 2 = 5 rows.
        list.scrollToPosition(2);
        AppHost.settle();
        assertEquals("the next page follows", 5, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // Each row shows the name and the phone separated by two spaces.
        assertTrue(Bridge.texts(), Bridge.texts().contains("张三  131") && Bridge.texts().contains("李四  132"));
        Bridge.tap(Bridge.row("李四"));
        // Picking a row reuses the locationSuccess event key but carries the chosen addressId.
        assertEquals("locationSuccess a2", Bridge.lastEvent().getKey() + " " + Bridge.lastEvent().getValue().get("addressId"));
    }

    @Test
    public void mediaAndOtherAppsOpenAsTheDeviceAllows() throws Exception {
        Activity home = AppHost.home(SplashActivity.class, "{}");
        // index picks the second of two image URLs on an unreachable local port, so the viewer
        // opens without loading any image.
        now("seeBigPhoto", "index", 1, "imgUrlList", Arrays.asList("http://127.0.0.1:1/a.jpg", "http://127.0.0.1:1/b.jpg"));
        assertTrue(Bridge.popup() instanceof ImageViewerPopupView);
        Bridge.popup().dismiss();
        now("openWechatApp");
        // With no WeChat installed, opening it only shows a toast.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        AppHost.call("openMarcoApp");
        // The market link is built from this app's own package name.
        assertEquals("market://details?id=" + home.getPackageName(), AppHost.outsideIntents().get(0).getDataString());
        // PictureSelector's double-tap guard keeps the last tap time in a static field, which outlives a test here.
        java.lang.reflect.Field lastClick = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // Zeroing the time lets the next imagePicker call pass the double-tap guard.
        lastClick.setLong(null, 0);
        AppHost.call("imagePicker");
        assertEquals("PictureSelectorSupporterActivity", AppHost.top().getClass().getSimpleName());
        // Width 99 is rejected as too small. Height 4097 is rejected while 4096 is accepted, so
        // 4096 is the largest height let through.
        assertEquals("图片太小，请重新选择图片", pick(99, 200));
        assertEquals("图片过高，请先裁剪", pick(800, 4097));
        // Rejected picks send no reply.
        assertNull(AppHost.lastReply());
        pick(800, 4096);
        // An accepted pick replies with a map whose path is the media's real path.
        assertEquals("/sdcard/DCIM/p800x4096.jpg", ((java.util.Map<?, ?>) AppHost.lastReply()).get("path"));
    }

    /** Plays the user picking one image of this size in the gallery; the toast shown after. */
    private static String pick(int width, int height) {
        // Calls the selector's result listener directly, as the gallery would on confirm. It
        // therefore expects an imagePicker call to have set that listener.
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setRealPath("/sdcard/DCIM/p" + width + "x" + height + ".jpg");
        media.setMimeType("image/jpeg");
        media.setWidth(width);
        media.setHeight(height);
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener
                .onResult(new java.util.ArrayList<>(Collections.singletonList(media)));
        AppHost.settle();
        // This is the newest toast of the run. If the pick shows none, an earlier toast comes
        // back, so the caller at 221 ignores it.
        return ShadowToast.getTextOfLatestToast();
    }
}
