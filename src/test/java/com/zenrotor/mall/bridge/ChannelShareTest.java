/*
 * Logs a user in against a backend seeded with share info, then checks what each share method and
 * route would send, read from the share library's log lines. The invite code and the user id
 * appear as cd and inviter in every mini-program path. With no WeChat or QQ app installed, shares
 * and logins end in failure toasts.
 */
package com.zenrotor.mall.bridge;

import android.os.Looper;

import com.zenrotor.mall.FlutterNativeRoutes;
import com.zenrotor.mall.module.main.activity.SplashActivity;
import com.zenrotor.mall.view.popupwindow.ShareGoodsPopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import backend.MallBackend;
import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The channel's and the routes' WeChat shares and sign-ins meet no WeChat (or QQ) app. */
@RunWith(RobolectricTestRunner.class)
public class ChannelShareTest {
    /**
     * Fragment without outer braces so tests can splice it into larger seeds; its inviteCode is
     * the cd value every expected path checks.
     */
    private static final String SHARE_INFO = "\"/backend/system/share/info\":{\"agentFlag\":true,\"inviteCode\":\"IC7\",\"nickName\":\"Ann\"}";

    /** What the share stand-in was asked to share since the last look, one line a share. */
    static String shares() {
        // Reading the log also clears it, so each call returns only the shares made since the
        // previous check.
        return Bridge.log("OnekeyShare");
    }

    @Test
    public void miniProgramCardsCarryTheInviteCodeOfTheShareInfo() throws Exception {
        AppHost.home(SplashActivity.class, "{" + SHARE_INFO + "}");
        AppHost.login("u1");
        // Empties the log so lines from startup and login do not reach the first shares() check.
        Bridge.log("");
        AppHost.call("inviteNewFriend");
        assertTrue(shares().contains("title=Ann发现了一个宝藏平台分享给你 "));
        AppHost.call("internalReferral");
        assertTrue(shares().contains("wxPath=pages/applyCustomer/customerTel/customerTel?cd=IC7&inviter=u1"));
        AppHost.call("shareDiaryToMini", "diaryId", "d1", "title", "穿搭日记", "faceImg", "");
        assertTrue(shares().contains("wxPath=/pages/Ip/IpDetails/IpDetails?diaryId=d1&cd=IC7&inviter=u1"));
        AppHost.call("sharePreSaleDetails", "goodsName", "羽绒服", "preSaleId", "p1", "imgUrl", "http://img/p.png");
        assertTrue(shares().contains("wxPath=/pages/main/previewDetails/previewDetails?preId=p1&cd=IC7&inviter=u1"));
        // Every share above ran without the WeChat app, so the latest toast is the failure
        // message.
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_INSIDE_INTERNAL_REFERRAL);
        assertTrue(shares().contains("customerTel?cd=IC7&inviter=u1"));
        AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_INTEGRAL_TASK_INVITE_NEW_FRIEND);
        assertTrue(shares().contains("wxPath=/pages/main/home/home?cd=IC7&inviter=u1&source=BQJ_points"));
        AppHost.route(FlutterNativeRoutes.NATIVE_BLINDBOX_SHARE, "blindBoxId", "b9", "price", "9.9");
        String box = shares();
        // The price goes into the title and the box id into the path; this route puts inviter
        // before cd and adds a source.
        assertTrue(box, box.contains("title=¥9.9超值盲盒") && box.contains("mysteryBoxDetails?blindBoxId=b9&inviter=u1&cd=IC7&source=BQJ_blindBox"));
        AppHost.route(FlutterNativeRoutes.NATIVE_BLIND_BOX_PROPS_SHARE);
        assertTrue(shares().contains("wxPath=/pages/main/home/home?inviter=u1&cd=IC7&source=BQJ_blindBox"));

        // With the share info endpoint answering 500, inviteNewFriend shares nothing, as the empty
        // log shows.
        AppHost.backend("{\"/backend/system/share/info\":{},\"!code:/backend/system/share/info\":500}");
        AppHost.call("inviteNewFriend");
        assertEquals("", shares());
    }

    @Test
    public void directSharesGiftAndGoodsPopupsAndSignInsWithoutTheApps() throws Exception {
        File png = File.createTempFile("share", ".png");
        // Writes fixed image bytes to a temp .png that the seed below serves both as the share
        // image and as the QR code response.
        Files.write(png.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP4z8AARAwQCgAf7gP9i18U1AAAAABJRU5ErkJggg=="));
        String seed = "{" + SHARE_INFO + ",\"/backend/share.png\":\"file:" + png + "\",\"/backend/system/wxApplet/pushingGoods/qrCode\":\"file:" + png + "\"}";
        MallBackend backend = AppHost.backend(seed);
        AppHost.home(SplashActivity.class, seed);
        AppHost.login("u1");
        Bridge.log("");
        AppHost.call("shareWechatForApplet", "title", "新品", "content", "快来看", "faceImgUrl", "http://img/a.png",
                "contentUrl", "", "path", "/pages/goods?id=1");
        // An empty contentUrl is logged as url=null, and the path argument becomes wxPath.
        assertTrue(shares().contains("share to Wechat: title=新品 text=快来看 url=null imageUrl=http://img/a.png image=false shareType=11 wxPath=/pages/goods?id=1"));
        AppHost.call("shareWechatForLink", "title", "活动", "content", "立减", "iconUrl", "", "url", "http://h5/a", "isWechatMoments", true);
        // With an empty iconUrl the log shows imageUrl=null and image=true; isWechatMoments true
        // sends the share to WechatMoments.
        assertTrue(shares().contains("share to WechatMoments: title=活动 text=立减 url=http://h5/a imageUrl=null image=true"));
        AppHost.call("shareDiaryWechatTimeLine", "content", "正文", "title", "日记", "shareUrl", "http://h5/d", "faceImg", "http://img/f.png");
        assertTrue(shares().contains("share to WechatMoments: title=日记 text=正文 url=http://h5/d imageUrl=http://img/f.png"));

        AppHost.call("shareWechatForImage", "imageUrl", backend.baseUrl() + "/backend/share.png", "isWechatMoments", false);
        String wx = Bridge.log("MicroMsg");
        // Polls up to 50 times at 100 ms, about five seconds, settling the host each round until
        // the WeChat SDK logs its failed send.
        for (int i = 0; i < 50 && !wx.contains("sendReq failed"); i++) { // Glide loads the image on its own threads
            Thread.sleep(100);
            AppHost.settle();
            wx += Bridge.log("MicroMsg");
        }
        assertTrue(wx, wx.contains("sendReq failed"));

        // Called with now because the gift dialog opens at once; the receiverCount of 3 shows up
        // in the red-packet text checked below.
        Bridge.now("showPayGiftDialog", "showType", "invite_gift", "payGiftId", "pg1", "receiverCount", "3");
        assertTrue(AppHost.texts(AppHost.top()).contains("3人红包"));
        AppHost.tap("img_share_weixin");
        assertTrue(shares().contains("wxPath=/pages/discountBuy/sharePackets/sharePackets?payGiftId=pg1&cd=IC7&source=bqj_pay_gift&inviter=u1"));
        Bridge.popup().dismiss();

        AppHost.call("goodsShare", "goodsId", "g1", "goodsName", "羊毛衫", "pic", "http://img/g.png", "videoFlag", false,
                "shareUrl", "http://h5/g1", "salesCount", 12, "goodsPrice", 99.0, "goodsType", "1", "sourceType", 1,
                "nickName", "Ann", "insuranceFreightFlag", false, "priceRange", false, "shareTitle", "好物", "marketPrice", "199");
        assertTrue(Bridge.popup() instanceof ShareGoodsPopupWindow);

        // Clearing first makes the QR code POST the first logged request; only the first body
        // field, memberId, is compared.
        backend.clearRequests();
        AppHost.call("savePromotionQrCode");
        MallBackend.Logged qr = backend.requests().get(0);
        assertEquals("POST /backend/system/wxApplet/pushingGoods/qrCode memberId=u1", qr.method + " " + qr.path + " " + qr.body.split("&")[0]);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // The login calls return null at once and report through a toast only after the main
        // looper runs the work they posted.
        assertNull(Bridge.now("wechatLogin"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("微信登录异常", ShadowToast.getTextOfLatestToast());
        assertNull(Bridge.now("qqLogin"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("QQ登录异常", ShadowToast.getTextOfLatestToast());
        assertEquals(false, Bridge.now("oneKeyLoginEnable"));
        AppHost.call("oneKeyLogin");
        assertEquals("当前网络环境不支持一键登录", ShadowToast.getTextOfLatestToast());
    }
}
