/*
 * Robolectric tests that drive the SKU chooser sheet from the goods page, from a Flutter route and
 * from a method-channel call. They check the sheet's text, its toasts, the requests the backend
 * logs and the events it posts for add-to-cart, restock subscription, points exchange,
 * second-piece, redeem and match-buy. Most setup and lookup goes through GoodsDetailsJobsTest's
 * static helpers, and AppHost taps views by id name and settles pending work between steps.
 * RedeptionGoodsEvent posts reach the picked list only while the test instance is registered on
 * the default EventBus.
 */
package com.zenrotor.mall.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.wuhenzhizao.sku.view.SkuItemView;
import com.zenrotor.mall.FlutterNativeRoutes;
import com.zenrotor.mall.R;
import com.zenrotor.mall.event.RedeptionGoodsEvent;
import com.zenrotor.mall.module.main.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

import backend.MallBackend;
import host.AppHost;

import static com.zenrotor.mall.main.GoodsDetailsJobsTest.DETAILS;
import static com.zenrotor.mall.main.GoodsDetailsJobsTest.goods;
import static com.zenrotor.mall.main.GoodsDetailsJobsTest.json;
import static com.zenrotor.mall.main.GoodsDetailsJobsTest.last;
import static com.zenrotor.mall.main.GoodsDetailsJobsTest.lastEvent;
import static com.zenrotor.mall.main.GoodsDetailsJobsTest.open;
import static com.zenrotor.mall.main.GoodsDetailsJobsTest.texts;
import static com.zenrotor.mall.main.GoodsDetailsJobsTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The SKU chooser opened by the goods page, by Flutter's route and by the channel, for each kind of purchase. */
@RunWith(RobolectricTestRunner.class)
public class SkuChooserJobsTest {
    /**
     * Holds events in the order they were posted. The redeem test reads index 0 after the redeem
     * tap and index 1 after the match-buy tap.
     */
    private final List<RedeptionGoodsEvent> picked = new ArrayList<>();

    /**
     * Called by the default EventBus for each RedeptionGoodsEvent, but only between register(this)
     * and unregister(this).
     */
    @Subscriber
    private void onPicked(RedeptionGoodsEvent event) {
        picked.add(event);
    }

    /** Taps the chip of this attribute value in the chooser. */
    static void chip(String value) {
        // Collects every view of the top activity's window, so a chip is found however deep the
        // sheet nests it.
        List<View> all = new ArrayList<>();
        all(AppHost.top().getWindow().getDecorView(), all);
        for (View v : all) {
            // Every SkuItemView whose attribute value matches is clicked, so a value shared by two
            // attributes would click both chips.
            if (v instanceof SkuItemView && value.equals(((SkuItemView) v).getAttributeValue())) {
                v.performClick();
            }
        }
        // Lets the chooser recompute the selection and text before the caller asserts on it.
        AppHost.settle();
    }

    /**
     * Depth-first, with each parent added before its children. A plain View fails the loop test at
     * once and adds only itself.
     */
    private static void all(View v, List<View> out) {
        out.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void addToCartKeepsToTheStock() throws Exception {
        // The extra seed entry makes the cart reply carry a cartCount of 3, which later shows on
        // the badge.
        MallBackend b = open("", "", ",'/backend/shoppingCart/u1':{'cartCount':3}");
        AppHost.tap("btn_add_shop_cat_now");
        String sheet = texts();
        // The sheet lists each chip with its stock state, plus the stock of 5 and the style code.
        assertTrue(sheet, sheet.contains("白色, 有货, 黑色, 通知") && sheet.contains("库存: 5") && sheet.contains("款号:T100"));

        ((EditText) view(R.id.gwcpp_edt)).setText("9");
        // Typing 9 against an inventory of 5 clamps the field back to 5 and shows a toast naming
        // that limit.
        assertEquals("5", ((EditText) view(R.id.gwcpp_edt)).getText().toString());
        assertEquals("商品最多只能购买5件", ShadowToast.getTextOfLatestToast());
        AppHost.tap("gwcpp_btn");

        // The sign is a derived hash, so it is cut off the form body before comparing. total=5
        // shows that the clamped count is what gets sent.
        assertEquals("goodsId=s1&mainGoodsId=g1&price=59.0&total=5", last(b, "/backend/shoppingCart/u1").body.replaceAll("&sign=.*", ""));
        assertEquals("成功加入购物车", ShadowToast.getTextOfLatestToast());
        // The reply body is posted as an event, and its cartCount of 3 is copied into the cart
        // badge.
        assertEquals("addCartsSuccess={cartCount=3}", lastEvent());
        assertEquals("3", ((TextView) view(R.id.tv_cart_count)).getText().toString());
    }

    @Test
    public void aClearedCountIsRefusedWithoutARequest() throws Exception {
        MallBackend b = open("", "", ",'/backend/shoppingCart/u1':{'cartCount':3}");
        AppHost.tap("btn_add_shop_cat_now");
        ((EditText) view(R.id.gwcpp_edt)).setText("");
        AppHost.tap("gwcpp_btn");

        // An empty count is treated like trying to go below 1, so the confirm tap only toasts.
        assertEquals("商品数量为1，不能再减了", ShadowToast.getTextOfLatestToast());
        MallBackend.Logged cart = last(b, "/backend/shoppingCart/u1");
        // Passes if the cart path was never hit, or was hit only by a request other than a POST.
        assertTrue(cart == null || !"POST".equals(cart.method));
    }

    @Test
    public void incompleteChoiceSoldOutSkuAndBigPicture() throws Exception {
        // W and K are the image entries shared by all SKUs of one colour, so the big-picture view
        // has two distinct images.
        String W = "{'imagePath':'http://127.0.0.1:1/w.png'}", K = "{'imagePath':'http://127.0.0.1:1/k.png'}";
        // Three SKUs over colour and size, with no white L. s3 (black, M) has an inventory of 0,
        // so picking it leads to the sold-out state.
        String specs = "{'minPriceStr':'59.00','totalInventory':9,'goodsList':["
                + "{'goodsId':'s1','mainGoodsId':'g1','price':59,'inventory':5,'attr':[{'key':'颜色','value':'白色','skuImages':" + W + "},{'key':'尺码','value':'M'}]},"
                + "{'goodsId':'s2','mainGoodsId':'g1','price':59,'inventory':4,'attr':[{'key':'颜色','value':'黑色','skuImages':" + K + "},{'key':'尺码','value':'L'}]},"
                + "{'goodsId':'s3','mainGoodsId':'g1','price':69,'inventory':0,'attr':[{'key':'颜色','value':'黑色','skuImages':" + K + "},{'key':'尺码','value':'M'}]}]}";
        // The seed also gives the subscription endpoint an empty reply, so the restock request
        // succeeds.
        MallBackend b = open("{'" + DETAILS + "':" + goods("", "") + ",'/backend/optimized/goods/g1/specs':" + specs
                + ",'/backend/goods/subscribeToInformation':{}}", true, 3);
        AppHost.tap("btn_add_shop_cat_now");
        // With only a colour available by default, the sheet prompts for the size, and confirming
        // without it toasts instead of sending.
        assertTrue(texts(), texts().contains("请选择：尺码"));
        AppHost.tap("gwcpp_btn");
        assertEquals("请选择尺码", ShadowToast.getTextOfLatestToast());

        // Black then M selects s3, which shows a stock of 0 and turns the button into the
        // restock-notice action.
        chip("黑色");
        chip("M");
        assertTrue(texts(), texts().contains("已选:\"黑色\"\u3000\"M\"") && texts().contains("库存: 0"));
        assertEquals("有货通知", ((TextView) view(R.id.gwcpp_btn)).getText().toString());
        // Opening the picture shows black's image as the second of the two, hence the trailing
        // "2/2, 黑色]".
        AppHost.tap("gwcpp_img");
        assertTrue(texts(), texts().endsWith("2/2, 黑色]"));
        Thread.sleep(1000); // the button drops a tap within a second (by the wall clock) of the last one
        AppHost.tap("gwcpp_btn");
        // The sign field is stripped with its comma. goodsName is the goods name joined with the
        // colour and the size of s3.
        assertEquals("{\"goodsId\":\"s3\",\"goodsName\":\"纯棉T恤黑色M\"}",
                last(b, "/backend/goods/subscribeToInformation").body.replaceAll(",?\"sign\":\"[0-9a-f]+\"", ""));
        assertEquals("goodsSubscribe={goodsId=s3}", lastEvent());
    }

    @Test
    public void flutterRouteAndChannelOpenPointsAndSecondPieceChoosers() throws Exception {
        AppHost.home(SplashActivity.class, "{}");
        AppHost.login("u1");
        // One SKU costing 100 points plus 9.90, offered to a user holding 50 points.
        String sku = "{'goodsId':'s1','mainGoodsId':'g1','price':59,'inventory':5,'exchangePoints':100,'exchangePrice':9.9,"
                + "'exchangePriceStr':'9.90','attr':[{'key':'颜色','value':'白色'}]}";
        // Type 8 through the Flutter route opens the points sheet, which shows the combined price
        // and flags that the points are short (50 < 100).
        AppHost.route(FlutterNativeRoutes.NATIVE_SHOW_SKU, "data", json("{'type':8,'goodsId':'g1','goodsName':'纯棉T恤',"
                + "'goodsSkuBean':{'minPriceStr':'59.00','totalInventory':5,'myPoints':50,'goodsList':[" + sku + "]}}"));
        assertTrue(texts(), texts().contains("100积分 + 9.90元") && texts().contains("积分不足"));
        // Closes the points sheet so the channel's sheet becomes the top window that the next tap
        // reaches.
        AppHost.tap("gwcpp_goback");

        // Type 7 through the channel opens the second-piece chooser. Its confirm posts a
        // secondZero event whose data holds count 1 and goodsId s1.
        AppHost.call("showSkuDialog", "data", json("{'type':7,'goodsId':'g1','goodsName':'纯棉T恤',"
                + "'goodsSkuBean':{'minPriceStr':'59.00','totalInventory':5,'goodsList':[" + sku + "]}}"));
        AppHost.tap("gwcpp_btn");
        assertTrue(lastEvent(), lastEvent().startsWith("secondZero={data=[{\"count\":1,") && lastEvent().contains("\"goodsId\":\"s1\""));
    }

    @Test
    public void redeemAndMatchBuyFromTheirEntrances() throws Exception {
        // Must come before the redeem tap, or picked stays empty and get(0) fails.
        EventBus.getDefault().register(this);
        // Exchange-type goods show the redeem button, and the 7 passed here comes back as the
        // access entrance in the event.
        MallBackend b = open("{'" + DETAILS + "':" + goods(",'goodsType':'exchange'", "") + ",'/backend/optimized/goods/g1/specs':"
                + GoodsDetailsJobsTest.SPECS + "}", true, 7);
        AppHost.tap("btn_redeption");
        assertTrue(texts(), texts().contains("立即换购"));
        AppHost.tap("gwcpp_btn");
        assertEquals("exchange", picked.get(0).getGoodsListBean().getGoodsType());
        assertEquals("7", picked.get(0).getGoodsListBean().getGoodsAccessEntrance());

        // Swaps the details for normal goods so that reopening the page through the route with
        // type 12 offers match-buy instead.
        b.put(DETAILS, json(goods("", "")));
        AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_GOODS_DETAILS, "goodsId", "g1", "type", 12);
        AppHost.tap("btn_match_buy");
        AppHost.tap("gwcpp_btn");
        // Match-buy posts a RedeptionGoodsEvent of type suggestedMatch, then the matchSuccess
        // event.
        assertEquals("suggestedMatch", picked.get(1).getGoodsListBean().getGoodsType());
        assertEquals("matchSuccess={}", lastEvent());
        EventBus.getDefault().unregister(this);
    }
}
