/*
 * Tests customer service chat, the video player and saving goods media to the album. home seeds
 * the backend with a 20000-byte clip and two generated PNGs, a long 300x2000 and a wide 400x300,
 * served as files, then opens the app. goodsDetails adds u1 and a goods answer whose description
 * holds the long picture, the clip with the wide cover and a text. requests flattens the backend
 * log into "METHOD path?query" strings. PlayerSpeed is installed as the MediaPlayer shadow for the
 * whole class so speed can be set and read back.
 */
package com.zenrotor.mall.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.zenrotor.mall.FlutterNativeRoutes;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.activity.SplashActivity;
import com.zenrotor.mall.module.main.activity.V5ClientWebActivity;
import com.zenrotor.mall.module.main.activity.VideoPlayerActivity;
import com.zenrotor.mall.view.video.MuteJzvdStd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.MallBackend;
import cn.jzvd.JZMediaSystem;
import host.AppHost;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer service, the video player, media download to the album, large pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaJobsTest.PlayerSpeed.class)
public class MediaJobsTest {
    /** The device's media player keeps its playback speed (Robolectric's has no playback params). */
    @Implements(MediaPlayer.class)
    public static class PlayerSpeed extends ShadowMediaPlayer {
        /**
         * Starts at speed 1 and holds whatever the app last set; the player test reads it back
         * through Shadow.extract.
         */
        PlaybackParams params = new PlaybackParams().setSpeed(1f);

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams p) {
            params = p;
        }
    }

    /**
     * Both are set by home; media is the base URL of the served files.
     */
    private MallBackend backend;
    private String media;

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Takes key and value in turn; keys must be Strings, an odd count fails on the missing
        // value, and insertion order is kept.
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static File png(int w, int h) throws Exception {
        File f = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A blank ARGB bitmap of the given size, written at quality 100, so the picture's
            // shape is known for the layout check.
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Home with the backend serving a clip, a long and a wide picture, plus the given paths. */
    private void home(Object... more) throws Exception {
        backend = AppHost.backend("{}");
        media = backend.baseUrl() + "/backend/media/";
        File clip = File.createTempFile("clip", ".mp4");
        // Twenty thousand zero bytes, compared byte for byte after passing through the player's
        // cache.
        Files.write(clip.toPath(), new byte[20000]);
        Map<String, Object> seed = map("/backend/media/clip.mp4", "file:" + clip, "/backend/media/long.png", "file:" + png(300, 2000),
                "/backend/media/wide.png", "file:" + png(400, 300));
        // Extra pairs are added last, so a repeated path replaces the default.
        seed.putAll(map(more));
        // Gson writes the seed, so keys and values are real JSON strings, not the single-quote
        // form used elsewhere.
        AppHost.home(SplashActivity.class, new Gson().toJson(seed));
    }

    /** Goods details, for user u1, whose description holds the long picture, the clip with the wide cover and a text. */
    private Activity goodsDetails(Object... more) throws Exception {
        home(more);
        AppHost.login("u1");
        // Put after home and login, so the route below gets this answer.
        backend.put("/backend/optimized/goods/detail/g1", new Gson().toJson(map("goodsDetailResult", map("goodsId", "g1",
                "name", "连衣裙", "price", 99, "banner", Arrays.asList(map("imagePath", media + "wide.png")),
                "detailList", Arrays.asList(map("imgUrl", media + "long.png"),
                        map("url", media + "clip.mp4", "imgUrl", media + "wide.png"), map("desc", "纯棉面料"))))));
        Activity goods = AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_GOODS_DETAILS, "goodsId", "g1");
        AppHost.settle();
        return goods;
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private List<String> requests() {
        List<String> out = new ArrayList<>();
        for (MallBackend.Logged r : backend.requests()) {
            out.add(r.method + " " + r.path + (r.query == null ? "" : "?" + r.query));
        }
        return out;
    }

    @Test
    public void customerServiceOnGoodsDetailsOpensTheChatAtTheBackendsLink() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // The extra path gives the chat link the page must load.
        goodsDetails("/backend/aicc/base/link", map("aiccH5Link", "https://chat.example/h5?visitor=u1"));

        AppHost.tap("tv_client_service");

        // The link request carries the logged-in member as visitorId.
        assertTrue(requests().toString(), requests().contains("GET /backend/aicc/base/link?tel=13800000000&type=2&visitorId=u1"));
        Activity chat = AppHost.top();
        assertEquals(V5ClientWebActivity.class, chat.getClass());
        WebView web = chat.findViewById(R.id.web_view);
        assertEquals("https://chat.example/h5?visitor=u1", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theChatPagesBridgeOpensGoodsOnFlutterAndClosesTheChat() throws Exception {
        home();
        Activity chat = AppHost.route(FlutterNativeRoutes.NATIVE_MAIN_V5_CLIENT_WEBVIEW, "url", "https://chat.example/h5");
        WebView web = chat.findViewById(R.id.web_view);
        assertEquals("https://chat.example/h5", shadowOf(web).getLastLoadedUrl());
        // The page's JavaScript reaches the app through the interface registered under this name.
        Object bridge = shadowOf(web).getJavascriptInterface("tinetWebviewApi");

        // redirect takes a JSON array of goods and opens Flutter's goods details page with the
        // first goodsId.
        call(bridge, "redirect", "[{\"goodsId\":\"g7\"}]");
        FlutterBoostActivity page = (FlutterBoostActivity) AppHost.top();
        assertEquals("flutterroute://mall/index/goods_details_page", page.getUrl());
        assertEquals("g7", page.getUrlParams().get("goodsId"));
        page.finish();
        AppHost.settle();

        // back takes no argument, so call looks up the no-argument method.
        call(bridge, "back", null);
        assertTrue(chat.isFinishing());
    }

    @Test
    public void theChatPageGetsAPhotoTakenWithTheCamera() throws Exception {
        grant(Manifest.permission.CAMERA);
        home();
        Activity chat = AppHost.route(FlutterNativeRoutes.NATIVE_MAIN_V5_CLIENT_WEBVIEW, "url", "https://chat.example/h5");
        WebView web = chat.findViewById(R.id.web_view);
        final List<Uri> chosen = new ArrayList<>();
        // The page's <input type="file" accept="image/*">.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                chosen.addAll(Arrays.asList(value));
            }
        }, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
        // The chooser answers the file input with a dialog whose btn_record_video is labelled 拍照
        // here.
        TextView camera = ShadowDialog.getLatestDialog().findViewById(R.id.btn_record_video);
        assertEquals("拍照", camera.getText().toString());
        camera.performClick();
        AppHost.settle();

        ShadowActivity.IntentForResult capture = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri photo = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // An OK result with an empty intent is enough: the callback gets the output URI the page
        // put in the capture intent, which is a content URI.
        shadowOf(chat).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        assertEquals(Arrays.asList(photo), chosen);
        assertEquals("content", photo.getScheme());
    }

    private static void call(Object bridge, String name, String arg) throws Exception {
        // A null argument selects the no-argument method; setAccessible lets it run even when the
        // bridge class is not public.
        Method m = arg == null ? bridge.getClass().getMethod(name) : bridge.getClass().getMethod(name, String.class);
        m.setAccessible(true);
        if (arg == null) {
            m.invoke(bridge);
        } else {
            m.invoke(bridge, arg);
        }
        AppHost.settle();
    }

    @Test
    public void playVideoRoutePlaysTheClipThroughTheCacheAndTheSpeedPopupChangesTheSpeed() throws Exception {
        home();
        String url = media + "clip.mp4";
        Activity player = AppHost.route(FlutterNativeRoutes.NATIVE_PLAY_VIDEO, "url", url);
        assertEquals(VideoPlayerActivity.class, player.getClass());
        MuteJzvdStd video = player.findViewById(R.id.jz_video);
        // The player is given a local proxy URL that ends with the encoded origin URL rather than
        // the origin itself.
        String source = video.jzDataSource.getCurrentUrl().toString();
        assertTrue(source, source.startsWith("http://127.0.0.1:") && source.endsWith("/" + java.net.URLEncoder.encode(url, "UTF-8")));

        // The device: the media player reads its source (the local cache proxy, which fetches the origin) ...
        try (InputStream in = new URL(source).openStream()) {
            // Reading the proxy URL makes it fetch the origin, so the bytes match the clip and the
            // origin request is logged.
            assertArrayEquals(new byte[20000], readAll(in));
        }
        assertTrue(requests().contains("GET /backend/media/clip.mp4"));
        // ... and the video surface becomes ready, which Robolectric never draws by itself.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new ShadowMediaPlayer.MediaInfo(10000, 0));
        ((TextureView) video.textureViewContainer.getChildAt(0)).getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 1920);
        MediaPlayer mediaPlayer = null;
        // Polls up to 40 times at 50 ms, about two seconds, for the player to be created and start
        // playing.
        for (int i = 0; i < 40 && (mediaPlayer == null || !mediaPlayer.isPlaying()); i++) {
            Thread.sleep(50);
            AppHost.settle();
            mediaPlayer = ((JZMediaSystem) video.mediaInterface).mediaPlayer;
        }
        assertTrue(mediaPlayer.isPlaying());

        AppHost.tap("tv_speed");
        assertTrue(AppHost.texts(player).containsAll(Arrays.asList("播放速度", "1.0X", "1.5X", "2.0X")));
        ViewGroup content = player.findViewById(android.R.id.content);
        // The speed popup is the last child added to the content view.
        ViewGroup rows = content.getChildAt(content.getChildCount() - 1).findViewById(R.id.rcv_speed);
        // Row 1 is 1.5X, after 1.0X.
        rows.getChildAt(1).performClick();
        AppHost.settle();

        assertEquals(1.5f, ((PlayerSpeed) Shadow.extract(mediaPlayer)).params.getSpeed(), 0);
        assertEquals("1.5X", ((TextView) video.findViewById(R.id.tv_speed)).getText().toString());

        // Flutter's audio route opens the same player, the only one in the app.
        Activity audio = AppHost.route(FlutterNativeRoutes.NATIVE_PLAY_AUDIO, "url", media + "talk.mp3");
        // The audio route gets a new player activity, not the one already open.
        assertTrue(audio instanceof VideoPlayerActivity && audio != player);
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Stops when read returns -1 at end of stream, or 0.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    @Test
    public void descriptionPictureAndVideoDownloadToTheAlbum() throws Exception {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity goods = goodsDetails();
        // Cleared so only the two download requests remain in the log.
        backend.clearRequests();

        // Each file goes to the album 100 ms after its download.
        goods.findViewById(R.id.img_img_download).performClick();
        AppHost.advance(Duration.ofMillis(500));
        goods.findViewById(R.id.img_video_download).performClick();
        AppHost.advance(Duration.ofMillis(500));

        // The picture is downloaded before the clip, in the order of the taps.
        assertEquals(Arrays.asList("GET /backend/media/long.png", "GET /backend/media/clip.mp4"), requests());
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
        List<String> album = new ArrayList<>();
        for (ShadowContentResolver.InsertStatement s : shadowOf(goods.getContentResolver()).getInsertStatements()) {
            album.add(s.getUri() + " " + s.getContentValues().getAsString("mime_type") + " " + s.getContentValues().getAsString("relative_path"));
        }
        // Each saved file shows up as one insert, the picture under Pictures and the clip under
        // Movies, with the mime types the page sets.
        assertEquals(Arrays.asList("content://media/external/images/media image/jpeg Pictures",
                "content://media/external/video/media video/mp4 Movies"), album);
    }

    @Test
    public void aFailedDownloadIsNotReportedAsComplete() throws Exception {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home();
        AppHost.login("u1");
        backend.put("/backend/optimized/goods/detail/g1", new Gson().toJson(map("goodsDetailResult", map("goodsId", "g1",
                "banner", Arrays.asList(map("imagePath", media + "wide.png")),
                "detailList", Arrays.asList(map("url", "http://127.0.0.1:1/clip.mp4", "imgUrl", media + "wide.png"))))));
        Activity goods = AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_GOODS_DETAILS, "goodsId", "g1");
        AppHost.settle();
        // Cleared so any toast shown while the page opened cannot satisfy the check below.
        ShadowToast.reset();

        goods.findViewById(R.id.img_video_download).performClick();
        AppHost.advance(Duration.ofMillis(500));
        // A null latest toast means no completion message was shown.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void descriptionPicturesShowInTheirShapeAndTheVideoCoverOpensThePlayer() throws Exception {
        Activity goods = goodsDetails();

        View longPicture = goods.findViewById(R.id.img_single_photo);
        assertTrue(longPicture.getWidth() > 0);
        // Height follows the picture's ratio: for a width of 300 it is 2000, and for 540 it is
        // round(540 * 2000 / 300) = 3600.
        assertEquals(Math.round(longPicture.getWidth() * 2000f / 300), longPicture.getHeight());
        assertEquals(View.VISIBLE, goods.findViewById(R.id.img_img_download).getVisibility());
        assertEquals(View.VISIBLE, goods.findViewById(R.id.img_video_download).getVisibility());
        assertTrue(AppHost.texts(goods).contains("纯棉面料"));

        // Tapping the video cover opens the player with the proxy URL for the clip.
        goods.findViewById(R.id.img_video_face_img).performClick();
        AppHost.settle();
        MuteJzvdStd video = AppHost.top().findViewById(R.id.jz_video);
        assertTrue(video.jzDataSource.getCurrentUrl().toString().endsWith(java.net.URLEncoder.encode(media + "clip.mp4", "UTF-8")));
    }
}
