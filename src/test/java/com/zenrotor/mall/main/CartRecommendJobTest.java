/*
 * Drives the order re-add flow end to end. The seed gives a closed order o1 with goods s1 and s9,
 * an addCart answer with one success and one failure, and two recommended goods. The test opens
 * the order details route as u1 and taps the re-add button. It checks the cart request body, the
 * recommendation query and the shown message and names, then follows the cart link and checks the
 * event sent back to Flutter.
 */
package com.zenrotor.mall.main;

import com.zenrotor.mall.FlutterNativeRoutes;
import com.zenrotor.mall.module.main.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.MallBackend;
import host.AppHost;

import static com.zenrotor.mall.main.GoodsDetailsJobsTest.json;
import static com.zenrotor.mall.main.GoodsDetailsJobsTest.last;
import static com.zenrotor.mall.main.GoodsDetailsJobsTest.lastEvent;
import static com.zenrotor.mall.main.GoodsDetailsJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Adding an order's goods to the cart again suggests more goods and leads to the cart. */
@RunWith(RobolectricTestRunner.class)
public class CartRecommendJobTest {

    @Test
    public void addOrderToCartSuggestsGoodsThenOpensTheCart() throws Exception {
        // The addCart answer of one success and one failure is what the page must show as the
        // mixed result text checked below.
        String seed = json("{'/backend/order':{'rows':[{'orderId':'o1','orderCode':'C1','status':'closed','count':2,'price':98,'goodsList':["
                + "{'goodsId':'s1','goodsName':'纯棉T恤','count':1,'price':59},{'goodsId':'s9','goodsName':'短裤','count':1,'price':39}]}]},"
                + "'/backend/order/u1/addCart':{'successCount':1,'failCount':1},"
                + "'/backend/goods/recommend':{'rows':[{'goodsId':'g2','name':'帆布鞋','price':89},{'goodsId':'g3','name':'袜子','price':9}]}}");
        MallBackend b = AppHost.backend(seed);
        AppHost.home(SplashActivity.class, seed);
        AppHost.login("u1");
        AppHost.route(FlutterNativeRoutes.NATIVE_ORDER_DETAILS, "orderId", "o1");

        AppHost.tap("tv_order_btn3");
        // The hex sign field is removed before comparing so the check does not depend on it; both
        // goods are sent with count 1 and prices as decimals, 59.0 and 39.0.
        assertEquals("{\"orderCartList\":[{\"goodsId\":\"s1\",\"price\":59.0,\"count\":1},{\"goodsId\":\"s9\",\"price\":39.0,\"count\":1}]}",
                last(b, "/backend/order/u1/addCart").body.replaceAll(",\"sign\":\"[0-9a-f]+\"", ""));
        assertEquals("pageIndex=1&pageSize=20", last(b, "/backend/goods/recommend").query);
        assertTrue(texts(), texts().contains("1种加购成功、1种加购失败") && texts().contains("帆布鞋") && texts().contains("袜子"));

        AppHost.tap("tv_jump_shop_cart");
        assertEquals("backToHome={tabPos=3}", lastEvent());
    }
}
