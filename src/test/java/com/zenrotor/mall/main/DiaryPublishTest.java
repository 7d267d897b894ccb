/*
 * Tests the diary publish page that Flutter's route opens. open seeds two labels, logs in u1 and
 * routes to the page; pick plays a PictureSelector result into it; chooseGoodsOnFlutter answers
 * the Flutter goods chooser with a chooseGoods event. published checks that the last two logged
 * requests are the upload and then the publish call, and returns the publish body. The tests cover
 * the guards for missing media, an empty title, more than ten goods and a failed upload, and the
 * fields sent for picture and video diaries.
 */
package com.zenrotor.mall.main;

import android.Manifest;
import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenrotor.mall.FlutterNativeRoutes;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.activity.IpDiaryPublishActivity;
import com.zenrotor.mall.module.main.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.MallBackend;
import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a diary with pictures or a video, its permissions and the goods chosen on Flutter. */
@RunWith(RobolectricTestRunner.class)
public class DiaryPublishTest {
    /**
     * The third test seeds an error for this path through the "!code:" and "!message:" keys.
     */
    private static final String UPLOAD = "/backend/system/filesUploadForMany";
    /**
     * Set by open and read by paths and published, so open must run before either in every test.
     */
    private MallBackend backend;

    /** Opens the publish page for user u1; the backend has two labels. */
    private IpDiaryPublishActivity open(boolean official, String extraSeed) throws Exception {
        // extraSeed must be empty or begin with a comma, since it is pasted after the label entry
        // inside one JSON object.
        String seed = "{\"/backend/v2/diary/allType\":[{\"labelId\":\"L1\",\"labelName\":\"好物\"},{\"labelId\":\"L2\",\"labelName\":\"开箱\"}]"
                + extraSeed + "}";
        AppHost.home(SplashActivity.class, seed);
        backend = AppHost.backend(seed);
        AppHost.login("u1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // official is passed under the key isOffical; the video test opens with true before it
        // taps the watch, comment and push controls.
        return (IpDiaryPublishActivity) AppHost.route(FlutterNativeRoutes.NATIVE_IPDIARY_PUBLISH, "isOffical", official, "agent", false);
    }

    /** Taps the view, then plays the user picking this file in PictureSelector's gallery. */
    private static void pick(Runnable tap, String mimeType, boolean crop) throws Exception {
        // The picker's double-tap guard is static, and Robolectric's clock starts again each test.
        Field last = Class.forName("com.luck.picture.lib.utils.DoubleUtils").getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // The field is static, so it is set with a null receiver; without this a second pick in
        // one test could be dropped by the guard.
        last.setLong(null, 0);
        tap.run();
        AppHost.settle();
        // Asserted before the result is sent so a tap that misses its view fails here instead of
        // later.
        assertEquals(PictureSelectorSupporterActivity.class, AppHost.top().getClass());
        // The suffix follows the mime type: "video/mp4" gives .mp4 and anything else .jpg; the 300
        // zero bytes give the upload a non-empty file.
        File file = File.createTempFile("media", mimeType.startsWith("video") ? ".mp4" : ".jpg");
        Files.write(file.toPath(), new byte[300]);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType(mimeType);
        // Only the cover pick in the video test asks for crop, and there the cut path is the same
        // file.
        if (crop) {
            media.setCutPath(file.getPath());
        }
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // Calls the result listener held in the selector config, as the gallery would on confirm;
        // the picker is then finished by hand so the publish page is on top again.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        AppHost.top().finish();
        AppHost.settle();
    }

    /**
     * The tests use the first child of the picture list as the add cell; it is tapped only while
     * no media is in the list.
     */
    private static Runnable tapAddCell(final Activity page) {
        return new Runnable() {
            @Override
            public void run() {
                ((ViewGroup) page.findViewById(R.id.rcv_add_picture)).getChildAt(0).performClick();
            }
        };
    }

    /**
     * The chooser gets the goods as a JSON array string under "data"; finishing the chooser
     * returns to the publish page.
     */
    private static void chooseGoodsOnFlutter(String goodsJsonArray) {
        AppHost.tap("ll_choose_goods");
        FlutterBoostActivity chooser = (FlutterBoostActivity) AppHost.top();
        assertEquals("flutterroute://mall/index/choose_goods_page", chooser.getUrl());
        Map<Object, Object> event = new HashMap<>();
        event.put("data", goodsJsonArray);
        FlutterBoost.instance().sendEventToNative("chooseGoods", event);
        chooser.finish();
        AppHost.settle();
    }

    private List<String> paths() {
        List<String> out = new ArrayList<>();
        for (MallBackend.Logged r : backend.requests()) {
            out.add(r.path);
        }
        return out;
    }

    /**
     * The upload is required to be the request right before the publish, so a publish without a
     * fresh upload fails here.
     */
    private JsonObject published() {
        List<MallBackend.Logged> requests = backend.requests();
        // Throws on an empty log, so it is only called after a publish tap.
        MallBackend.Logged last = requests.get(requests.size() - 1);
        assertEquals("POST /backend/v2/diary/u1/publish", last.method + " " + last.path);
        assertEquals("POST " + UPLOAD, requests.get(requests.size() - 2).method + " " + requests.get(requests.size() - 2).path);
        return last.json.getAsJsonObject();
    }

    @Test
    public void aPictureDiaryNeedsMediaAndTitleThenUploadsAndPublishes() throws Exception {
        IpDiaryPublishActivity page = open(false, "");
        assertTrue(AppHost.texts(page).toString(), AppHost.texts(page).contains("好物") && AppHost.texts(page).contains("开箱"));

        // With no media the first tap is refused; after a picture is picked the second tap is
        // refused for the empty title, and neither reaches the publish path.
        AppHost.tap("tv_publish");
        assertEquals("请上传图片或视频！", ShadowToast.getTextOfLatestToast());
        pick(tapAddCell(page), "image/jpeg", false);
        AppHost.tap("tv_publish");
        assertEquals("分享文案不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(paths().contains("/backend/v2/diary/u1/publish"));

        ((EditText) page.findViewById(R.id.et_share_title)).setText("新衣开箱");
        ((EditText) page.findViewById(R.id.et_content)).setText("面料很软");
        ((ViewGroup) page.findViewById(R.id.fl_label)).getChildAt(1).performClick();
        // Two goods chosen: the first, g1, becomes mainGoodsId and both go into relationGoods.
        chooseGoodsOnFlutter("[{\"goodsId\":\"g1\",\"goodsName\":\"连衣裙\"},{\"goodsId\":\"g2\",\"goodsName\":\"凉鞋\"}]");
        assertTrue(AppHost.texts(page).contains("连衣裙") && AppHost.texts(page).contains("凉鞋"));
        AppHost.tap("tv_publish");

        JsonObject diary = published();
        assertEquals("新衣开箱", diary.get("forwardTitle").getAsString());
        assertEquals("面料很软", diary.get("content").getAsString());
        // The second label cell was clicked, so labelList holds only L2.
        assertEquals(1, diary.get("category").getAsInt());
        assertEquals("[\"L2\"]", diary.get("labelList").toString());
        assertEquals("one picture, one image", 1, diary.getAsJsonArray("images").size());
        // The single upload is answered with files/1.jpg under the backend base URL, and with no
        // cover picked the same URL is also sent as shareImgUrl.
        assertEquals(backend.baseUrl() + "/files/1.jpg", diary.getAsJsonArray("images").get(0).getAsJsonObject().get("imagePath").getAsString());
        assertEquals(backend.baseUrl() + "/files/1.jpg", diary.get("shareImgUrl").getAsString());
        assertEquals("g1", diary.get("mainGoodsId").getAsString());
        assertEquals(2, diary.getAsJsonArray("relationGoods").size());
        // No permission control was tapped, so watching stays open to all.
        assertEquals("all", diary.get("watchAuth").getAsString());
        assertTrue(page.isFinishing());
    }

    @Test
    public void anOfficialVideoDiarySendsTheCoverAndTheChosenPermissions() throws Exception {
        IpDiaryPublishActivity page = open(true, "");
        // The taps map to the fields asserted later: ll_auth_look then ipfb_pprl3 gives
        // member_auth, ll_auth_comment then rl_no gives commentFlag false, and img_auth_push gives
        // pushFlag true.
        AppHost.tap("ll_auth_look");
        AppHost.tap("ipfb_pprl3");
        AppHost.tap("ll_auth_comment");
        AppHost.tap("rl_no");
        AppHost.tap("img_auth_push");
        assertTrue(AppHost.texts(page).contains("会员") && AppHost.texts(page).contains("否"));

        pick(tapAddCell(page), "video/mp4", false);
        pick(new Runnable() {
            @Override
            public void run() {
                AppHost.tap("img_share_picture_add");
            }
        }, "image/jpeg", true);
        // Picking the cropped cover already uploaded it, so the upload is the newest request
        // before publish is tapped.
        assertEquals(UPLOAD, paths().get(paths().size() - 1));
        ((EditText) page.findViewById(R.id.et_share_title)).setText("穿搭视频");
        AppHost.tap("tv_publish");

        JsonObject diary = published();
        // The cover was uploaded first and got files/1.jpg; the video, uploaded at publish, got
        // files/2.mp4.
        assertEquals(backend.baseUrl() + "/files/2.mp4", diary.get("videoUrl").getAsString());
        assertEquals(backend.baseUrl() + "/files/1.jpg", diary.get("shareImgUrl").getAsString());
        assertEquals("member_auth", diary.get("watchAuth").getAsString());
        assertFalse(diary.get("commentFlag").getAsBoolean());
        assertTrue(diary.get("pushFlag").getAsBoolean());
    }

    @Test
    public void moreThanTenGoodsOrAFailedUploadPublishNothing() throws Exception {
        // These keys make every upload answer code 500 with message 文件过大, which the page shows as
        // a toast.
        IpDiaryPublishActivity page = open(false,
                ",\"!code:" + UPLOAD + "\":500,\"!message:" + UPLOAD + "\":\"文件过大\"");
        pick(tapAddCell(page), "image/jpeg", false);
        ((EditText) page.findViewById(R.id.et_share_title)).setText("新衣开箱");
        StringBuilder goods = new StringBuilder("[");
        // Builds g1 to g11, eleven goods, one more than the limit in the toast below.
        for (int i = 1; i <= 11; i++) {
            goods.append(i > 1 ? "," : "").append("{\"goodsId\":\"g").append(i).append("\"}");
        }
        chooseGoodsOnFlutter(goods.append("]").toString());
        AppHost.tap("tv_publish");
        assertEquals("关联商品最多只能选10个", ShadowToast.getTextOfLatestToast());

        ((ViewGroup) page.findViewById(R.id.rcv_choose_goods)).getChildAt(0).findViewById(R.id.img_delete).performClick();
        AppHost.tap("tv_publish");
        assertEquals("文件过大", ShadowToast.getTextOfLatestToast());
        assertFalse(paths().contains("/backend/v2/diary/u1/publish"));
        // The failed upload keeps the page open and sends no publish request.
        assertFalse(page.isFinishing());
    }
}
