/*
 * Exercises order search from the order list. The list is seeded empty, so it shows recommended
 * goods instead. Opening search leads to OrderSearchActivity, where the keyword is sent as a paged
 * query and the found orders are shown with their buttons. The tests also check the egg entry
 * carried by the search answer, an address change made from a result row, and a service contact
 * whose link request gets no seeded answer. Every test passes through the same order: route to the
 * list, tap the search bar, type, then tap search.
 */
package com.zenrotor.mall.order;

import android.app.Activity;
import android.widget.EditText;

import com.zenrotor.mall.FlutterNativeRoutes;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.order.activity.OrderSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import host.AppHost;

import static com.zenrotor.mall.order.OrderKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Searching my orders, with the search egg the answer may carry; with no orders the list shows recommended goods. */
@RunWith(RobolectricTestRunner.class)
public class OrderSearchJobsTest {

    @Test
    public void searchShowsTheFoundOrdersAndTheSearchEgg() throws Exception {
        // The search answer is built from two rows. The next line drops its last character, the
        // closing brace of the rows object, so eggsMap becomes a field of that same object.
        String found = rows(order("A1", "payed", "张三", "茶杯", ""), order("A5", "received", "张三", "茶碗", ""));
        // The order list answer has no rows, which is why recommended goods fill the list.
        start("/backend/order", rows(), "/backend/goods/recommend", "{\"rows\":[{\"goodsId\":\"G8\",\"name\":\"茶巾\",\"price\":5},"
                + "{\"goodsId\":\"G9\",\"name\":\"茶针\",\"price\":6}]}", "/backend/searchOrder",
                found.substring(0, found.length() - 1) + ",\"eggsMap\":{\"eggsActType\":1,\"eggsActivityId\":\"E1\",\"eggsReceiveId\":\"ER1\"}}");
        Activity list = AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_ORDER_PAY_SUCCESS, "tabItem", 0);
        assertTrue(AppHost.texts(list).containsAll(Arrays.asList("茶巾", "茶针"))); // no orders: recommended goods instead
        tap("ll_search", null);
        assertEquals(OrderSearchActivity.class, AppHost.top().getClass());

        // An empty keyword is refused with a toast, before any search request is sent.
        tap("tv_search", null);
        assertEquals("请输入收件人姓名或手机号", toast());
        ((EditText) AppHost.top().findViewById(R.id.et_serach_keyword)).setText("张三");
        tap("tv_search", null);
        // The keyword is sent percent-encoded as UTF-8, with page 1 and a page size of 20.
        assertEquals("code=%E5%BC%A0%E4%B8%89&pageIndex=1&pageSize=20", last("GET", "/backend/searchOrder").query);
        List<String> texts = AppHost.texts(AppHost.top());
        // The payed row shows the ship reminder and the received row shows evaluate. The egg entry
        // appears because the answer carried eggsMap.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("收件人:张三", "茶杯", "提醒发货", "茶碗", "评价", "寻找彩蛋")));
    }

    @Test
    public void anAddressChangedFromTheResultsShowsInTheRow() throws Exception {
        // The update answer here uses drdRemindType 0, unlike the 1 used in the list test.
        start("/backend/order", rows(), "/backend/goods/recommend", "{\"rows\":[]}", "/backend/searchOrder",
                rows(order("A3", "payed", "王五", "茶盘", ",\"lastAddressTime\":600000")), "/backend/optimized/order/update", "{\"drdRemindType\":0}",
                "/backend/member/u1/address", "{\"rows\":[{\"addressId\":\"d1\",\"receiveName\":\"孙七\",\"receivePhone\":\"13700000000\","
                        + "\"province\":\"江苏省\",\"city\":\"南京市\",\"area\":\"玄武区\",\"address\":\"中山路2号\"}]}");
        AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_ORDER_PAY_SUCCESS, "tabItem", 0);
        tap("ll_search", null);
        ((EditText) AppHost.top().findViewById(R.id.et_serach_keyword)).setText("王五");
        tap("tv_search", null);
        // Changing the address from a search result updates that same row in the results.
        tap("ll_modify_address", null);
        tap("ll_edit", null);
        assertEquals("A3", field(last("POST", "/backend/optimized/order/update"), "orderId"));
        assertEquals("订单地址修改成功", toast());
        assertTrue(AppHost.texts(AppHost.top()).toString(), AppHost.texts(AppHost.top()).contains("收件人:孙七"));
    }

    @Test
    public void contactingServiceWithNoLinkAnsweredKeepsTheResults() throws Exception {
        // A refund-only order whose refund is closed shows a contact-service button.
        start("/backend/order", rows(), "/backend/goods/recommend", "{\"rows\":[]}", "/backend/searchOrder",
                rows(order("A7", "refund_applied", "郑十", "茶盒", ",\"reFundType\":\"refund_only\",\"refundStatus\":\"closed\"")));
        AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_ORDER_PAY_SUCCESS, "tabItem", 0);
        tap("ll_search", null);
        ((EditText) AppHost.top().findViewById(R.id.et_serach_keyword)).setText("郑十");
        tap("tv_search", null);
        tap("tv_btn1", "联系客服");
        // Exactly one request goes to the link path, which is seeded with no answer. The search
        // page stays on top.
        assertEquals(1, requests("GET", "/backend/aicc/base/link").size());
        assertEquals(OrderSearchActivity.class, AppHost.top().getClass());
    }
}
