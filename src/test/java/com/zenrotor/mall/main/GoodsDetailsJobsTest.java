/*
 * Tests the native goods details page that Flutter's route opens, and holds the static helpers
 * other test classes import: json, last, lastEvent and texts. open seeds the backend and app from
 * one JSON string, optionally logs in u1 and routes to goods g1 with an entrance type. The
 * three-string open overload builds that seed from the goods answer, the specs answer and extra
 * paths. Each test then taps views by id name and checks logged requests, shown texts, toasts,
 * dialogs and the events sent back to Flutter.
 */
package com.zenrotor.mall.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.idlefish.flutterboost.FlutterBoost;
import com.zenrotor.mall.FlutterNativeRoutes;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.activity.GoodsDetailsActivity;
import com.zenrotor.mall.module.order.entity.CommitOrderParamsBean;
import com.zenrotor.mall.module.main.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import backend.MallBackend;
import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Flutter opens the native goods page; its buttons, notices, address, follow, share and media saving. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsJobsTest {
    /**
     * Tests read the request to this path back through last.
     */
    static final String DETAILS = "/backend/optimized/goods/detail/g1";
    /**
     * Two specs: s1 white with inventory 5 and s2 black with inventory 0; restockNoticeSubscribes
     * replaces "'inventory':5" with 0, which changes only s1, since totalInventory does not match
     * that text.
     */
    static final String SPECS = "{'goodsBarcode':'T100','minPriceStr':'59.00','totalInventory':5,'pic':'http://127.0.0.1:1/a.png','goodsList':["
            + "{'goodsId':'s1','mainGoodsId':'g1','price':59,'inventory':5,'attr':[{'key':'颜色','value':'白色'}]},"
            + "{'goodsId':'s2','mainGoodsId':'g1','price':69,'inventory':0,'attr':[{'key':'颜色','value':'黑色'}]}]}";
    /**
     * Serves as the saved address in the goods answer and as the first row of the member's address
     * list.
     */
    static final String ADDRESS = "{'addressId':'a1','province':'河南省','city':'郑州市','area':'金水区','address':'花园路1号'}";

    /** Single quotes stand for double quotes. */
    static String json(String s) {
        // Every single quote becomes a double quote, so a seed written this way cannot carry a
        // literal apostrophe.
        return s.replace('\'', '"');
    }

    /** The goods answer; goodsExtra goes into goodsDetailResult, topExtra beside it. */
    static String goods(String goodsExtra, String topExtra) {
        // Both extras must be empty or begin with a comma; keys given in goodsExtra, such as
        // maxPrice or showStatus, come after the defaults already in the object.
        return "{'goodsDetailResult':{'goodsId':'g1','name':'纯棉T恤','price':59,'minPrice':59,'maxPrice':69,'inventory':5,"
                + "'soldOut':12,'postFee':0,'showStatus':'soldOn','goodsStatus':'on_shift','goodsType':'normal','stockFlag':true,"
                + "'shareUrlWx':'https://s.example/g1','guangzhouInventory':3,'zhengzhouInventory':2,"
                + "'banner':[{'imagePath':'http://127.0.0.1:1/a.png'},{'imagePath':'http://127.0.0.1:1/b.png'}],"
                + "'detailList':[{'desc':'柔软透气'},{'imgUrl':'http://127.0.0.1:1/d.png'}]" + goodsExtra + "},'cartCount':2,"
                + "'recommendList':[{'goodsId':'g2','name':'短裤','price':39},{'goodsId':'g3','name':'袜子','price':9}]" + topExtra + "}";
    }

    /** A new user agrees to the privacy terms, logs in as u1 (when login) and Flutter opens goods g1 with this source. */
    static MallBackend open(String seed, boolean login, int source) throws Exception {
        // The backend and the app home get the same converted seed.
        MallBackend b = AppHost.backend(json(seed));
        AppHost.home(SplashActivity.class, json(seed));
        if (login) {
            AppHost.login("u1");
        }
        // source is the entrance type; with 3 the details request carries accessEntrance=3, as
        // routeShowsTheGoodsPage checks.
        Activity page = AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_GOODS_DETAILS, "goodsId", "g1", "type", source);
        assertEquals(GoodsDetailsActivity.class, page.getClass());
        return b;
    }

    static MallBackend open(String goodsExtra, String topExtra, String more) throws Exception {
        // Always logs in and uses source 3; more must be empty or begin with a comma, since it
        // follows the specs entry.
        return open("{'" + DETAILS + "':" + goods(goodsExtra, topExtra) + ",'/backend/optimized/goods/g1/specs':" + SPECS + more + "}", true, 3);
    }

    static String texts() {
        return AppHost.texts(AppHost.top()).toString();
    }

    /**
     * Scans the whole log and keeps the last match, or null when none; tests use null to prove a
     * call never happened.
     */
    static MallBackend.Logged last(MallBackend b, String path) {
        MallBackend.Logged found = null;
        for (MallBackend.Logged l : b.requests()) {
            if (l.path.equals(path)) {
                found = l;
            }
        }
        return found;
    }

    static String lastEvent() {
        List<Map.Entry<String, Map<?, ?>>> events = FlutterBoost.instance().sentEvents();
        // Returns an empty string when nothing was sent, else the newest entry in the form
        // "name={key=value}", as in "backToHome={tabPos=0}".
        return events.isEmpty() ? "" : events.get(events.size() - 1).toString();
    }

    /** Answers the app's BQJDialog with yes and returns its message. */
    static String dialogYes() {
        // The latest dialog must have the BQJDialog message and yes views; the click is settled
        // before the message is returned.
        Dialog d = ShadowDialog.getLatestDialog();
        String message = ((TextView) d.findViewById(R.id.tv_bqj_dialog_message)).getText().toString();
        d.findViewById(R.id.tv_bqj_dialog_yes).performClick();
        AppHost.settle();
        return message;
    }

    static View view(int id) {
        // Searches only the top activity's window and returns null when the id is not there.
        return AppHost.top().getWindow().getDecorView().findViewById(id);
    }

    @Test
    public void routeShowsTheGoodsPage() throws Exception {
        // Location is granted before the page opens, so with no saved address the page registers
        // for location updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Opened logged out, so the details query sends an empty memberId.
        MallBackend b = open("{'" + DETAILS + "':" + goods("", "") + "}", false, 3);

        String texts = texts();
        // The two banner images give the "1/2" counter.
        for (String s : new String[]{"纯棉T恤", "¥59起", "库存:5", "销售:12", "短裤", "袜子", "柔软透气", "1/2", "加入购物车", "立即购买"}) {
            assertTrue(s + " in " + texts, texts.contains(s));
        }
        assertEquals("2", ((TextView) view(R.id.tv_cart_count)).getText().toString());
        assertEquals("accessEntrance=3&oneActId=&memberId=", last(b, DETAILS).query);

        // no saved address: with location allowed the page listens for a fix, which never comes here
        LocationManager lm = (LocationManager) AppHost.top().getSystemService(Context.LOCATION_SERVICE);
        assertFalse(shadowOf(lm).getLocationUpdateListeners().isEmpty());
        // Without a fix no address is shown and no delivery estimate is requested.
        assertEquals("", ((TextView) view(R.id.tv_address_info)).getText().toString());
        assertNull(last(b, "/backend/optimized/goods/address/drd"));

        AppHost.tap("img_details_go_home");
        assertEquals("backToHome={tabPos=0}", lastEvent());
    }

    @Test
    public void routeHandsOnTheEntranceArguments() throws Exception {
        // maxPrice 59 makes the range a single price; each following route opens the same goods on
        // top with other entrance arguments.
        open("{'" + DETAILS + "':" + goods(",'maxPrice':59", "") + "}", false, 3);
        AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_GOODS_DETAILS, "goodsId", "g1", "type", 18, "actType", "new_enjoy");
        assertTrue(texts(), texts().contains("新人价¥59"));
        AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_GOODS_DETAILS, "goodsId", "g1", "type", 25, "payedPrice", 9.9, "discountPrice", 59);
        // Entrance 25 shows payedPrice 9.9 as the price after deduction, and discountPrice 59 is
        // shown with a decimal as ¥59.0.
        assertTrue(texts(), texts().contains("抵后价: ") && texts().contains("¥ 9.9") && texts().contains("积分可抵 ¥59.0"));
    }

    @Test
    public void buyNowGoesThroughTheChooserToTheOrder() throws Exception {
        MallBackend b = open("", "", "");
        // The second page carries videoId and videoType, which must survive into the order confirm
        // parameters.
        AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_GOODS_DETAILS, "goodsId", "g1", "type", 3, "videoId", "v7", "videoType", "short");
        AppHost.tap("btn_buying_now");
        // The specs are fetched when buying with the member id.
        assertEquals("memberId=u1", last(b, "/backend/optimized/goods/g1/specs").query);
        // The chooser shows white, the spec of the two that has stock.
        assertTrue(texts(), texts().contains("已选:\"白色\""));

        AppHost.tap("gwcpp_btn");
        Activity confirm = AppHost.top();
        assertEquals("OrderConfirmActivity", confirm.getClass().getSimpleName());
        assertTrue(texts(), texts().contains("纯棉T恤") && texts().contains("¥59.0"));
        CommitOrderParamsBean params = (CommitOrderParamsBean) confirm.getIntent().getSerializableExtra("commitOrderParams");
        assertEquals("v7 short", params.getVideoId() + " " + params.getVideoType());
    }

    @Test
    public void loggedOutBuyerGoesToLoginAndPrivacyIsAskedFirst() throws Exception {
        String seed = json("{'" + DETAILS + "':" + goods("", "") + "}");
        AppHost.backend(seed);
        AppHost.launch(SplashActivity.class);
        AppHost.tap("tv_cacel");
        // tv_cacel leaves the privacy terms unaccepted, so the first buy tap shows them again;
        // after agreeing, the logged-out buyer is sent to Flutter's login page.
        AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_GOODS_DETAILS, "goodsId", "g1", "type", 3);

        AppHost.tap("btn_buying_now");
        assertTrue(texts(), texts().contains("同意后可正常的使用登录、购买、联系客服、订单及分销功能。"));
        AppHost.tap("tv_agree");
        AppHost.tap("btn_buying_now");
        assertEquals("flutterroute://mall/user/login_page", ((com.idlefish.flutterboost.containers.FlutterBoostActivity) AppHost.top()).getUrl());
    }

    @Test
    public void superGroupAndRedeemButtons() throws Exception {
        // Tiers of 3 people for 5 off and 5 people for 10 off; maxSuperTeamPrice 10 gives
        // "最高立减10元", and the nickname 小红花 is shown masked as 小***花.
        MallBackend b = open(",'superTeamFlag':true,'maxSuperTeamPrice':10,'superTeamInfo':[{'count':3,'amount':5},{'count':5,'amount':10}]",
                ",'memberWithSuperTeam':{'nickName':'小红花','superTeamCount':3,'superTeamDiscountPrice':5}", "");
        assertTrue(texts(), texts().contains("您可参与小***花的3人团") && texts().contains("最高立减10元"));
        AppHost.tap("ll_super_group");
        AppHost.tap("tv_start_super_group");
        assertTrue(texts(), texts().contains("5姐妹\n此商品立减10元"));
        AppHost.tap("btn_next_step");
        AppHost.tap("gwcpp_btn");
        String order = last(b, "/backend/order/fullActivity/u1/v2").body;
        // The order body sent after the chooser carries the 3-person team and the super team goods
        // flag.
        assertTrue(order, order.contains("\"superTeamType\":1,\"superTeamCount\":3") && order.contains("\"superTeamGoodsFlag\":true"));

        // put replaces the goods answer, so the next route gets exchange goods; redeeming them
        // shows the dialog, and yes sends Flutter back to home tab 0.
        b.put(DETAILS, json(goods(",'goodsType':'exchange'", "")));
        AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_GOODS_DETAILS, "goodsId", "g1", "type", 3);
        AppHost.tap("btn_redeption");
        assertEquals("此商品只可在购买其它商品时参与换购，请先去选购其它商品吧!", dialogYes());
        assertEquals("backToHome={tabPos=0}", lastEvent());
    }

    @Test
    public void restockNoticeSubscribes() throws Exception {
        MallBackend b = open(",'showStatus':'inventoryOut','inventory':0", "", ",'/backend/goods/subscribeToInformation':{}");
        // The specs answer is swapped after the page is open, which still takes effect because the
        // specs are fetched only on the sold out tap.
        b.put("/backend/optimized/goods/g1/specs", json(SPECS.replace("'inventory':5", "'inventory':0")));
        assertTrue(texts(), texts().contains("有货通知") && texts().contains("商品到货后将第一时间通知您"));
        AppHost.tap("tv_subscribe_know");

        AppHost.tap("tv_sold_out");
        // The notice path adds forNoticeFlag to the specs query.
        assertEquals("forNoticeFlag=true&memberId=u1", last(b, "/backend/optimized/goods/g1/specs").query);
        assertTrue(texts(), texts().contains("该商品已售罄，可订阅到货通知"));
        AppHost.tap("btn_goods_subscribe");

        assertEquals("纯棉T恤", last(b, "/backend/goods/subscribeToInformation").json.getAsJsonObject().get("goodsName").getAsString());
        assertEquals("goodsSubscribe={goodsId=g1}", lastEvent());
        assertEquals("已订阅", ((TextView) view(R.id.tv_sold_out)).getText().toString());
    }

    @Test
    public void flashSaleReminder() throws Exception {
        // countdown 65000 ms is 1 minute 5 seconds, shown as 00:01:05; the pattern allows down to
        // 00:01:00 for ticks passed while the page settles.
        MallBackend b = open(",'showStatus':'countDown','countdown':65000,'shiftedOn':1700000000000", "", ",'/backend/system/remind/u1':{}");
        assertTrue(texts(), texts().matches(".*还剩00:01:0[0-5]开抢.*") && texts().contains("提醒我"));

        AppHost.tap("btn_panic_buying_warn");
        assertEquals("开始抢购前5分钟将收到提醒哦！", dialogYes());
        MallBackend.Logged remind = last(b, "/backend/system/remind/u1");
        // The remind request is form-encoded, with msgType rush_buy and the goods id.
        assertTrue(remind.body, remind.body.contains("msgType=rush_buy") && remind.body.contains("goodsId=g1"));
        assertEquals("已提醒", ((TextView) view(R.id.btn_panic_buying_warn)).getText().toString());
    }

    @Test
    public void deliveryEstimateForAnotherAddress() throws Exception {
        // The goods answer gives the saved address with drdType 1, which shows the today-arrive
        // icon; the drd answer is used only after another address is chosen.
        MallBackend b = open("", ",'addressResult':" + ADDRESS + ",'drdType':1", ",'/backend/optimized/goods/address/drd':{'drdType':2},"
                + "'/backend/member/u1/address':{'rows':[" + ADDRESS + ",{'addressId':'a2','province':'广东省','city':'广州市','area':'天河区','address':'体育西路2号'}]}");
        assertTrue(texts(), texts().contains("河南省郑州市金水区花园路1号"));
        assertEquals(View.VISIBLE, view(R.id.img_today_arrive).getVisibility());

        AppHost.tap("ll_address_info");
        RecyclerView list = (RecyclerView) view(R.id.rcv_address_list);
        // Position 1 is a2, the Guangzhou address.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppHost.settle();

        // The new estimate sends guangzhouInventory=3, taken from the goods answer.
        assertTrue(last(b, "/backend/optimized/goods/address/drd").query.contains("guangzhouInventory=3"));
        assertTrue(texts(), texts().contains("广东省广州市天河区体育西路2号"));
        assertTrue(lastEvent(), lastEvent().startsWith("locationSuccess="));
    }

    @Test
    public void follow() throws Exception {
        MallBackend b = open("", "", "");
        AppHost.tap("ll_attention");
        // The body is form-encoded with the price as 59.0; everything from the sign field on is
        // cut before comparing.
        assertEquals("action=focus&mainGoodsId=g1&price=59.0", last(b, "/backend/member/u1/focus").body.replaceAll("&sign=.*", ""));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // Following swaps the icon to ic_attention.
        assertEquals(R.mipmap.ic_attention, shadowOf(((ImageView) view(R.id.img_attention)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void shareSavesThePosterCopiesTheLinkAndFindsNoWeChat() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MallBackend b = open("", "", ",'/backend/system/share/info':{'nickName':'小明','appletPath':'pages/goods','userInviteCode':'C1'}");
        AppHost.tap("img_details_share");
        assertEquals("shareType=goodsDetails", last(b, "/backend/system/share/info").query);
        // The poster's QR code request begins with the goods type, goods id and member.
        assertTrue(last(b, "/backend/system/wxApplet/goodsDetail/qrCode").body.startsWith("goodBuyTemp=normal&goodsId=g1&memberId=u1"));
        assertTrue(texts(), texts().contains("销量:12") && texts().contains("保存截图"));

        // Registered before the save tap so the poster's bytes land in this stream; it is the
        // first image insert in this test.
        ByteArrayOutputStream poster = album("images/media/1");
        AppHost.tap("ll_save_screen_shot");
        assertEquals("图片保存成功，请前往相册查看", ShadowToast.getTextOfLatestToast());
        assertTrue(poster.size() > 0);

        AppHost.tap("ll_copy_link");
        ClipboardManager cm = (ClipboardManager) AppHost.top().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying the link puts shareUrlWx from the goods answer on the clipboard.
        assertEquals("https://s.example/g1", cm.getPrimaryClip().getItemAt(0).getText().toString());

        AppHost.tap("ll_share_wx");
        // With no WeChat to share to, the share fails and the forward count is never requested.
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertNull(last(b, "/backend/system/forward/count"));
    }

    /** The album file that MediaStore gives this (test-local, counted) insert. */
    static ByteArrayOutputStream album(String item) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Uses Robolectric's content resolver shadow to capture writes to this content URI.
        shadowOf(AppHost.top().getContentResolver()).registerOutputStream(Uri.parse("content://media/external/" + item), out);
        return out;
    }

    @Test
    public void saveBannerVideoAndDescriptionImage() throws Exception {
        File img = File.createTempFile("img", ".png");
        // Written to a temp file that the backend serves as the description picture.
        Files.write(img.toPath(), java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        File vid = File.createTempFile("vid", ".mp4");
        // Eight bytes, the size the saved video must reach.
        Files.write(vid.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // This backend is made only to learn the base URL for the media paths in the seed; the
        // test relies on open's backend answering at the same address.
        String media = AppHost.backend("{}").baseUrl() + "/backend/media/";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A "file:" value makes the backend answer with that file's bytes; the videoUrl adds a
        // third item to the banner, so the counter reads "1/3".
        MallBackend b = open("{'" + DETAILS + "':" + goods(",'videoUrl':'" + media + "v.mp4'", "").replace("http://127.0.0.1:1/d.png", media + "d.png")
                + ",'/backend/media/v.mp4':'file:" + vid + "','/backend/media/d.png':'file:" + img + "'}", true, 3);
        assertTrue(texts(), texts().contains("1/3"));

        ByteArrayOutputStream video = album("video/media/1");
        AppHost.tap("img_download");
        // The album save is delayed on the clock, so time is advanced before checking the bytes.
        AppHost.advance(Duration.ofMillis(500));
        assertNotNull(last(b, "/backend/media/v.mp4"));
        // All 8 bytes of the served file reached the album.
        assertEquals(8, video.size());
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());

        View imgDownload = view(R.id.img_img_download);
        assertEquals(View.VISIBLE, imgDownload.getVisibility());
        ByteArrayOutputStream image = album("images/media/2"); // the resolver numbers inserts in turn: the video took 1
        imgDownload.performClick();
        AppHost.settle(); // the download, then the album save waits 100 ms on the clock
        AppHost.advance(Duration.ofMillis(500));
        // The saved image has exactly as many bytes as the served file.
        assertEquals(img.length(), image.size());
    }
}
