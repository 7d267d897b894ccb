/*
 * Tests for routes that open no screen of their own, and for utilities: the signature check, the
 * file downloader and the file providers. Route tests go through AppHost.route and check either
 * the returned activity or the intents sent out of the app. The downloader is driven with a
 * callbacks object that records every progress, completion and error it receives. Static library
 * caches are cleared by reflection before they are read.
 */
package com.zenrotor.mall.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.garrania.flutter_file_downloader.core.DownloadCallbacks;
import com.garrania.flutter_file_downloader.core.DownloadTaskBuilder;
import com.idlefish.flutterboost.FlutterBoost;
import com.zenrotor.mall.FlutterNativeRoutes;
import com.zenrotor.mall.module.main.activity.SplashActivity;
import com.zenrotor.mall.utils.SignCheckUtils;
import com.zenrotor.mall.utils.TWebViewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import backend.MallBackend;
import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Routes without a screen of their own (go back, call, blind-box order) and the utilities they rest on. */
@RunWith(RobolectricTestRunner.class)
public class RoutesAndUtilitiesTest {

    @Test
    public void goBackCallPhoneAndBlindBoxOrderRoutes() throws Exception {
        Activity home = AppHost.home(SplashActivity.class, "{}");
        // A Flutter page is opened first so going back has something to close, which leaves home
        // on top.
        FlutterBoost.instance().open("flutterroute://mall/me/blind_box_open", new HashMap<String, Object>());
        AppHost.settle();
        assertEquals(home, AppHost.route(FlutterNativeRoutes.NATIVE_GO_BACK));

        AppHost.route(FlutterNativeRoutes.NATIVE_CALL_PHONE, "phone", "4001234567");
        Intent dial = AppHost.outsideIntents().get(0);
        // ACTION_DIAL only fills in the dialler, and the intent leaves the app.
        assertEquals(Intent.ACTION_DIAL + " tel:4001234567", dial.getAction() + " " + dial.getDataString());
        Activity order = AppHost.route(FlutterNativeRoutes.NATIVE_BLINDBOX_SEE_ORDER, "orderId", "o9");
        assertEquals("OrderDetailsActivity o9", order.getClass().getSimpleName() + " " + order.getIntent().getStringExtra("orderId"));
    }

    @Test
    public void signCheckRejectsACertificateThatIsNotTheReleaseOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The package's signing info is replaced with one certificate, whose SHA1 fingerprint is
        // printed as colon-separated uppercase hex.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signingInfo = Shadow.newInstanceOf(SigningInfo.class);
        shadowOf(info.signingInfo).setSignatures(new Signature[]{new Signature(Base64.getDecoder().decode(
                "MIIBMDCB16ADAgECAggnQhJoRWuzsjAKBggqhkjOPQQDAjAMMQowCAYDVQQDEwFUMCAXDTI2MTIxNDExNTY0OVoYDzIwNTQwNDMwMTE1NjQ5WjAMMQowCAYDVQQDEwFUMFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEeYqKz419q4S0J8peH8jAEnTIEnWtV1cMfYIMSq4KN4KjllNnki5+VyhXSClvT4j4DbI0Bc8PeZff52AxGuul6aMhMB8wHQYDVR0OBBYEFEec4IUEASFoftSVxUqQtSNd7WCKMAoGCCqGSM49BAMCA0gAMEUCIFwmExXL0p04LTvq23eJ5CsCErh3I67G54RPaao0cxx8AiEArQK8tv9ZZZlh5n63FKLD6pnzuUrL7UDf+tiGzMTWaQs="))});
        SignCheckUtils sha1 = new SignCheckUtils(app, "SHA1");
        assertEquals("DE:96:A7:A9:BC:0A:C7:A4:D9:6C:0C:70:5D:98:46:E0:60:88:63:D2", sha1.getCertificateSHA1Fingerprint());
        // This certificate is not the expected one, so the check fails with both SHA1 and MD5.
        assertFalse(sha1.check());
        assertFalse(new SignCheckUtils(app, "MD5").check());
    }

    @Test
    public void downloadTaskSavesTheFileOrReportsTheError() throws Exception {
        File source = File.createTempFile("report", ".pdf");
        // The served file is 20000 zero bytes, and the saved copy must have the same length.
        Files.write(source.toPath(), new byte[20000]);
        String seed = "{\"/backend/files/report.pdf\":\"file:" + source + "\"}";
        MallBackend backend = AppHost.backend(seed);
        Activity home = Robolectric.setupActivity(Activity.class);
        final List<String> seen = new ArrayList<>();
        DownloadCallbacks callbacks = new DownloadCallbacks() {
            @Override
            public void onProgress(String name, double progress) {
                // Progress is truncated to an int, and a completed download must report exactly
                // 100.
                seen.add(name + " " + (int) progress);
            }

            @Override
            public void onDownloadCompleted(String path) {
                seen.add("done " + path);
            }

            @Override
            public void onDownloadError(String errorMessage) {
                seen.add("error " + errorMessage);
            }
        };
        new DownloadTaskBuilder(home).setUrl(backend.baseUrl() + "/backend/files/report.pdf").setName("月报.pdf")
                .setCallbacks(callbacks).build().startDownloading();
        AppHost.settle();
        // The file is saved in the app's external Downloads folder under the name given to
        // setName.
        File saved = new File(home.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "月报.pdf");
        assertTrue(seen.toString(), seen.contains("月报.pdf 100") && seen.contains("done " + saved.getAbsolutePath()));
        assertEquals(20000, saved.length());
        // The callbacks receive a positive task id once the download has started.
        assertTrue(callbacks.id > 0);

        seen.clear();
        // An unreachable URL with no name must give exactly one callback, an error, with no
        // progress.
        new DownloadTaskBuilder(home).setUrl("http://127.0.0.1:1/none.pdf").setCallbacks(callbacks).build().startDownloading();
        AppHost.settle();
        assertTrue(seen.toString(), seen.size() == 1 && seen.get(0).startsWith("error "));
    }

    @Test
    public void fileProvidersHandOutContentUris() throws Exception {
        Activity home = Robolectric.setupActivity(Activity.class);
        // FileProvider keeps its roots in a static cache, which outlives a test's files here.
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        Uri photo = TWebViewUtils.createTempFileForPhoto(home);
        // The photo authority is the package name plus .provider, using the pictures root and an
        // IMG_ prefix.
        assertTrue(photo.toString(), photo.toString().startsWith("content://" + home.getPackageName() + ".provider/pictures/IMG_"));
        File apk = new File(home.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        // The package name plus .fileProvider maps the external Downloads file under
        // beta_external_files_path.
        assertEquals("content://" + home.getPackageName() + ".fileProvider/beta_external_files_path/update.apk",
                FileProvider.getUriForFile(home, home.getPackageName() + ".fileProvider", apk).toString());
    }
}
