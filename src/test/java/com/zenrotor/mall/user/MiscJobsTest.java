/*
 * Exercises three user pages against a seeded backend, logged in as u1. These are feedback with
 * and without pictures, the tax-recovery list reached from withdraw, and the short-video points
 * task. The picture test covers the whole chain: the notice dialog, denied and then granted
 * permissions, and the selector's result callback. It then checks the multi-file upload whose
 * returned URL is posted with the feedback and fetched back. Checks read screen texts, toasts, the
 * clipboard and the backend's request log, whose order proves the upload happens before the post.
 */
package com.zenrotor.mall.user;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.zenrotor.mall.FlutterNativeRoutes;
import com.zenrotor.mall.module.main.activity.SplashActivity;
import com.zenrotor.mall.module.user.activity.BackTaxListActivity;
import com.zenrotor.mall.module.user.activity.FeedBackActivity;
import com.zenrotor.mall.module.user.activity.IntegralTaskShortVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.MallBackend;
import host.AppHost;

import static com.zenrotor.mall.user.UserKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Feedback, the tax detail list, points for short videos. */
@RunWith(RobolectricTestRunner.class)
public class MiscJobsTest {
    /**
     * The permissions the picture picker needs. The test denies all three together, then grants
     * all three together.
     */
    private static final String[] PHOTO_PERMS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * The backend is created first, then the splash screen, then login, so every page opens with
     * u1's session against the seeded answers.
     */
    private static MallBackend start(String seed) throws Exception {
        MallBackend backend = AppHost.backend(seed);
        AppHost.home(SplashActivity.class, seed);
        AppHost.login("u1");
        return backend;
    }

    @Test
    public void refusesEmptyFeedbackThenSendsIt() throws Exception {
        MallBackend backend = start("{}");
        Activity page = AppHost.route(FlutterNativeRoutes.NATIVE_FEED_BACK);
        assertEquals(FeedBackActivity.class, page.getClass());
        AppHost.tap("btn_submit");
        // Empty content is refused with a toast, so the first POST later seen is the one carrying
        // text.
        assertEquals("请填写您要反馈的信息", toast());
        type("et_feedback_content", "希望增加夜间模式");
        AppHost.tap("btn_submit");
        MallBackend.Logged post = sent(backend, "POST", "/backend/system/Opinion/u1").get(0);
        assertEquals("希望增加夜间模式", post.json.getAsJsonObject().get("content").getAsString());
        assertEquals("Android", post.json.getAsJsonObject().get("comefrom").getAsString());
        // With no pictures, the body has no urlList key at all.
        assertFalse(post.json.getAsJsonObject().has("urlList"));
        assertEquals("success", toast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void picturesNeedThePermissionsThenUploadBeforeTheFeedback() throws Exception {
        MallBackend backend = start("{}");
        Activity page = AppHost.route(FlutterNativeRoutes.NATIVE_FEED_BACK);
        tapRow("rcv_add_picture", 0, null);
        // The first tap on the add-picture cell shows a notice dialog before any permission
        // request.
        assertEquals("在您使用意见反馈上传图片功能时，可能会申请访问您的相机、相册、文件读写权限", dialogYes());
        // Delivers all three permissions as denied. The page must then show its text explaining
        // why the file permission is needed.
        page.onRequestPermissionsResult(1, PHOTO_PERMS, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AppHost.settle();
        assertTrue(AppHost.texts(page).contains("白秋洁需要申请您文件读写权限"));

        shadowOf(page.getApplication()).grantPermissions(PHOTO_PERMS);
        // PictureSelector's double-tap guard keeps the last tap time in a static field, which outlives a test here.
        java.lang.reflect.Field lastClick = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // Zeroing the field makes the next tap count as a fresh click; otherwise the guard could
        // ignore it and the selector would not open.
        lastClick.setLong(null, 0);
        tapRow("rcv_add_picture", 0, null);
        dialogYes();
        // The selector is recognised by its package prefix, since its activity class is not
        // referenced here.
        assertTrue(AppHost.top().getClass().getName(), AppHost.top().getClass().getName().startsWith("com.luck.picture.lib"));

        File photo = File.createTempFile("feedback", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        media.setMimeType("image/jpeg");
        // Hands the selector's result listener a one-file list holding a three-byte JPEG as the
        // chosen picture. The selector is then closed so the feedback page is back on top.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(media)));
        AppHost.top().finish();
        AppHost.settle();
        assertSame(page, AppHost.top());
        type("et_feedback_content", "截图里按钮错位");
        AppHost.tap("btn_submit");
        MallBackend.Logged upload = sent(backend, "POST", "/backend/system/filesUploadForMany").get(0);
        assertTrue(upload.body, upload.json.toString().contains(photo.getName()));
        MallBackend.Logged post = sent(backend, "POST", "/backend/system/Opinion/u1").get(0);
        // The upload must be logged before the feedback POST, because the feedback carries the URL
        // that the upload returned.
        assertTrue(backend.requests().indexOf(upload) < backend.requests().indexOf(post));
        String url = backend.baseUrl() + "/files/1.jpg";
        // urlList is one string in list form. With one picture served at /files/1.jpg, it is "[" +
        // that url + "]".
        assertEquals("one picture, one url", "[" + url + "]", post.json.getAsJsonObject().get("urlList").getAsString());
        java.io.ByteArrayOutputStream served = new java.io.ByteArrayOutputStream();
        // Reading the returned URL must give back the same three bytes, which shows the file was
        // stored and not just logged.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            for (int b; (b = in.read()) >= 0; ) served.write(b);
        }
        assertArrayEquals("the url answers the picture", new byte[]{1, 2, 3}, served.toByteArray());
        assertEquals("success", toast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void taxDetailsOpenFromWithdrawAndCopyTheOrderCode() throws Exception {
        MallBackend backend = start("{\"/backend/apply/u1/cash/check\":{\"canApplyAmount\":50,\"recoverCommission\":-22.5,"
                + "\"mobile\":\"13800000000\"},\"/backend/apply/u1/cash/recoverOrder\":{\"hasNextPage\":false,\"rows\":["
                + "{\"orderCode\":\"O1001\",\"totalCommission\":-12.5,\"recoverGoodsList\":[{\"goodsName\":\"连衣裙\","
                + "\"marketPrice\":\"199\",\"amount\":\"1\",\"commissionLevel\":1,\"commission\":-12.5}]},"
                + "{\"orderCode\":\"O1002\",\"totalCommission\":-10,\"recoverGoodsList\":[]}]}}");
        // The tax list opens from the commission withdraw page through its back-tax row, and loads
        // page 1 on open.
        AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_INSIDE_WITH_DRAW, "withDrawType", "commission");
        AppHost.tap("ll_back_tax");
        Activity page = AppHost.top();
        assertEquals(BackTaxListActivity.class, page.getClass());
        assertTrue(sent(backend, "GET", "/backend/apply/u1/cash/recoverOrder").get(0).query.contains("pageIndex=1"));
        List<String> texts = AppHost.texts(page);
        // Negative commissions are shown without their sign: -12.5 appears as 12.5 in both the
        // order header and the goods row.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("订单号:O1001", "提成:12.5", "连衣裙",
                "提成：12.5元", "订单号:O1002")));
        // Copying on row 1 puts O1002, that row's order code, on the clipboard.
        tapRow("rcv_common", 1, "tv_order_num_copy");
        assertEquals("复制成功", toast());
        ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("O1002", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void watchingEarnsThePointsAndLikesAreSent() throws Exception {
        MallBackend backend = start("{\"/backend/video/short/list\":{\"hasNextPage\":false,\"rows\":[{\"videoId\":\"v1\","
                + "\"title\":\"连衣裙上身\",\"videoUrlAli\":\"http://127.0.0.1:1/v1.mp4\",\"goodsId\":\"g1\",\"goodsName\":\"碎花连衣裙\",\"ownerName\":\"小美\","
                + "\"likeCount\":12},{\"videoId\":\"v2\",\"title\":\"衬衫搭配\",\"videoUrlAli\":\"http://127.0.0.1:1/v2.mp4\","
                + "\"goodsId\":\"g2\",\"goodsName\":\"白衬衫\",\"likeCount\":3}]},\"/backend/points/task/video/v2\":{\"rewardPoint\":10,"
                + "\"pointVideoTaskFlag\":true,\"completeFlag\":false,\"seconds\":15,\"pointsUnit\":100,\"myPoints\":50}}");
        Activity page = AppHost.route(FlutterNativeRoutes.NATIVE_TASK_SHORT_VIDEO);
        assertEquals(IntegralTaskShortVideoActivity.class, page.getClass());
        // Opening the page asks for the shop video list and posts a click statistic with type 2.
        assertTrue(sent(backend, "GET", "/backend/video/short/list").get(0).query.contains("fromType=from_shop"));
        assertEquals("2", sent(backend, "POST", "/backend/system/video/click/statistics").get(0).json
                .getAsJsonObject().get("type").getAsString());
        List<String> texts = AppHost.texts(page);
        // The points hint is matched by substring, leaving out the seconds shown in front of it.
        assertTrue(texts.toString(), texts.contains("商品 | 碎花连衣裙") && texts.toString().contains("s后可获得10积分"));

        tapRow("rv_tiktok", 0, "ll_short_video_like");
        // Liking row 0 raises its shown count from 12 to 13 and posts like true for v1.
        assertTrue(AppHost.texts(page).contains("13人喜欢"));
        MallBackend.Logged like = sent(backend, "POST", "/backend/video/short/like").get(0);
        assertEquals("v1", like.json.getAsJsonObject().get("videoId").getAsString());
        assertEquals("true", like.json.getAsJsonObject().get("like").getAsString());

        // The seeded task needs 15 seconds and rewards 10 points. Advancing the clock 15 seconds
        // shows the earned text and posts a browse task with type 4.
        AppHost.advance(Duration.ofSeconds(15));
        assertTrue(AppHost.texts(page).contains("已获得10个积分"));
        assertEquals("4", sent(backend, "POST", "/backend/points/task/browse").get(0).json.getAsJsonObject()
                .get("type").getAsString());

        // The goods link opens the Flutter goods page with row 0's goodsId, g1.
        tapRow("rv_tiktok", 0, "ll_jump_goods_details");
        FlutterBoostActivity goods = (FlutterBoostActivity) AppHost.top();
        assertEquals("flutterroute://mall/index/goods_details_page", goods.getUrl());
        assertEquals("g1", goods.getUrlParams().get("goodsId"));
        // Finishing the page sends the browse list, and its first entry is the watched v1.
        page.finish();
        AppHost.settle();
        MallBackend.Logged browse = sent(backend, "POST", "/backend/video/short/browse").get(0);
        assertEquals("v1", browse.json.getAsJsonObject().getAsJsonArray("videoList").get(0).getAsJsonObject()
                .get("videoId").getAsString());
    }
}
