/*
 * Drives the order list screen end to end through the test host. Each test seeds the backend with
 * answers for the paths the screen calls, then opens the list by a native route. It taps views by
 * id and shown text, and checks the logged requests, toasts and texts. Taps act on whichever
 * activity is on top, so each step must follow the screens the app opens before it. The tests
 * cover listing and date filtering, the per-row actions, buy-again with suggestions, changing an
 * address, deleting, and evaluating an order.
 */
package com.zenrotor.mall.order;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.zenrotor.mall.FlutterNativeRoutes;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.order.activity.OrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;

import backend.MallBackend;
import host.AppHost;

import static com.zenrotor.mall.order.OrderKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My orders by status and date, the row actions (the cart suggestions after buy-again, the address list), evaluating an order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderListJobsTest {
    /**
     * Two orders with different statuses, so each row shows its own buttons. The last argument of
     * order carries extra order fields: it starts with a comma, or is empty when there are none.
     */
    static final String LIST = rows(order("A1", "pending", "张三", "茶杯", ",\"lastExpireTime\":60000"),
            order("A2", "posted_out", "李四", "茶壶", ""));

    @Test
    public void myOrdersShowTheOrdersWithTheirButtonsAndFilterByDate() throws Exception {
        // The arguments come in path/answer pairs. Two time conditions are offered, and the filter
        // below picks the second one, whose type is three_month.
        start("/backend/order", LIST, "/backend/order/timeSearch/condition",
                "[{\"name\":\"近一个月\",\"type\":\"month\"},{\"name\":\"近三个月\",\"type\":\"three_month\"}]");
        // Tab item 0 is the all-orders tab. The assertion at 46 shows it requests every status at
        // once.
        Activity page = AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_ORDER_PAY_SUCCESS, "tabItem", 0);
        assertEquals(OrderListActivity.class, page.getClass());
        String texts = AppHost.texts(page).toString();
        // A row's texts are joined in view order. The expected string pins the pending label, the
        // price lines and the two buttons (cancel and pay) in that exact order. The totals read
        // 20.0 for one item at 20.
        assertTrue(texts, texts.contains("收件人:张三, 待付款, 茶杯, ¥20.0, x1, 共1件商品;总价:¥20;优惠:¥0.0; 实付款:¥20.0, 取消订单, 付款"));
        assertTrue(texts, texts.contains("收件人:李四, 待收货, 茶壶, ¥20.0, x1, 共1件商品;总价:¥20;优惠:¥0.0; 实付款:¥20.0, 加入购物车, 查看物流, 确认收货"));
        // The six statuses are comma-joined and URL-encoded, so each comma appears as %2C.
        assertTrue(paths(), paths().contains("status=canceled%2Cpending%2Cpayed%2Cposted_out%2Creceived%2Cclosed"));

        // Open the filter, pick the second date row, then confirm. The header text then changes,
        // and the list reloads from page 1 with the chosen type.
        tap("tv_filter", "筛选");
        tapRow("tv_order_filter_date", "近三个月");
        tap("tv_confirm", null);
        assertEquals("已筛选", ((TextView) page.findViewById(R.id.tv_filter)).getText().toString());
        assertTrue(paths(), last("GET", "/backend/order").query.startsWith("orderTime=three_month&pageIndex=1"));
    }

    @Test
    public void rowActionsSendTheirRequestsAndASecondExtensionIsRefused() throws Exception {
        // A2 is marked as already extended once. A3 is payed, so its first button is the ship
        // reminder.
        start("/backend/order", rows(order("A1", "pending", "张三", "茶杯", ""), order("A2", "posted_out", "李四", "茶壶",
                ",\"delayedOnce\":true"), order("A3", "payed", "王五", "茶盘", "")));
        AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_ORDER_PAY_SUCCESS, "tabItem", 0);

        // Only the pending row A1 has a cancel button. Confirming before a reason is picked is
        // refused with a toast. Reason 3 is then sent as the cancel reason together with the order
        // id.
        tap("tv_btn2", "取消订单");
        tapInPopupWindow("tv_cancle_order_confirm");
        assertEquals("请选择取消订单的原因", toast());
        tapInPopupWindow("rb_cancle_reason_3");
        tapInPopupWindow("tv_cancle_order_confirm");
        MallBackend.Logged cancel = last("POST", "/backend/optimized/order/cancel");
        assertEquals("A1 地址选错了", field(cancel, "orderId") + " " + field(cancel, "reason"));
        assertEquals("订单取消成功", toast());

        tap("tv_btn1", "提醒发货");
        assertEquals("A3", field(last("POST", "/backend/optimized/order/warn"), "orderId"));
        assertEquals("示例商城会尽快给你发货哦！", toast());

        tap("img_show_more", null);
        tapInPopupWindow(null);
        assertEquals("已进行延长收货，每笔订单只能延长一次哦！", toast());
        assertTrue(requests("POST", "/backend/optimized/order/receive").isEmpty());

        // Confirming receipt needs the dialog's yes. The receive request then carries
        // delayed=false for A2.
        tap("tv_btn1", "确认收货");
        dialogYes();
        MallBackend.Logged receive = last("POST", "/backend/optimized/order/receive");
        assertEquals("A2 false", field(receive, "orderId") + " " + field(receive, "delayed"));
        assertEquals("确认收货成功", toast());
        // After confirming, A2's row moves below the pull-to-refresh footer text.
        String pages = AppHost.texts(AppHost.top()).toString();
        assertTrue(pages, pages.indexOf("李四") > pages.indexOf("下拉可以刷新")); // gone from the first page, still on the next
    }

    @Test
    public void buyAgainChangeTheAddressAndDelete() throws Exception {
        // lastAddressTime on the payed order A3 lets its address be changed. The closed order A4
        // offers buy-again, logistics and delete. The answers seed the add-to-cart result, two
        // recommended goods, one saved address and the update result.
        start("/backend/order", rows(order("A3", "payed", "王五", "茶盘", ",\"lastAddressTime\":600000"),
                order("A4", "closed", "赵六", "茶罐", "")),
                "/backend/order/u1/addCart", "{\"successCount\":1,\"failCount\":0}", "/backend/goods/recommend",
                "{\"rows\":[{\"goodsId\":\"G8\",\"name\":\"茶巾\",\"price\":5},{\"goodsId\":\"G9\",\"name\":\"茶针\",\"price\":6}]}",
                "/backend/member/u1/address", "{\"rows\":[{\"addressId\":\"d1\",\"receiveName\":\"孙七\",\"receivePhone\":\"13700000000\","
                        + "\"province\":\"江苏省\",\"city\":\"南京市\",\"area\":\"玄武区\",\"address\":\"中山路2号\"}]}",
                "/backend/optimized/order/update", "{\"drdRemindType\":1}");
        AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_ORDER_PAY_SUCCESS, "tabItem", 0);

        // Buy-again on A4 posts one cart line with the goods' id, price 20.0 and count 1. The
        // popup then shows success and the two recommended goods. It is dismissed so the later
        // taps reach the list.
        tap("tv_btn3", "加入购物车");
        assertTrue(last("POST", "/backend/order/u1/addCart").body.startsWith("{\"orderCartList\":[{\"goodsId\":\"GA4\",\"price\":20.0,\"count\":1}]"));
        assertTrue(AppHost.texts(AppHost.top()).toString(), AppHost.texts(AppHost.top()).containsAll(Arrays.asList("加购成功", "茶巾", "茶针")));
        popup().dismiss();
        // Logistics opens a Flutter page and passes the order id as a URL parameter. That page is
        // finished to return to the list.
        tap("tv_btn2", "查看物流");
        FlutterBoostActivity flutter = (FlutterBoostActivity) AppHost.top();
        assertEquals("flutterroute://mall/me/logistics_details_page A4", flutter.getUrl() + " " + flutter.getUrlParams().get("orderId"));
        flutter.finish();

        // Changing A3's address picks the single saved address. The update request carries the
        // order id, the receiver name, and the street as houseNumber. The row then shows the new
        // receiver.
        tap("ll_modify_address", null);
        tap("ll_edit", null);
        MallBackend.Logged update = last("POST", "/backend/optimized/order/update");
        assertEquals("A3 孙七 中山路2号", field(update, "orderId") + " " + field(update, "receiverName") + " " + field(update, "houseNumber"));
        assertEquals("订单地址修改成功", toast());
        assertTrue(AppHost.texts(AppHost.top()).contains("收件人:孙七"));

        // The more-menu's entry on A4 asks for confirmation before sending exactly one DELETE for
        // that order.
        tap("img_show_more", null);
        tapInPopupWindow(null);
        dialogYes();
        assertEquals(1, requests("DELETE", "/backend/order/A4/delete").size());
    }

    @Test
    public void evaluatingAnOrderFromTheToBeEvaluatedTab() throws Exception {
        start("/backend/order", rows(order("A5", "received", "周八", "茶碗", ""), order("A6", "received", "吴九", "茶托", "")));
        // The evaluate route opens the list on tab index 4, which requests only received orders.
        Activity page = AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_INTEGRAL_TASK_ORDER_EVALUATE);
        assertEquals(4, ((ViewPager) page.findViewById(R.id.order_vp)).getCurrentItem());
        assertTrue(paths(), paths().contains("status=received"));
        // The first evaluate button belongs to A5, and it opens the evaluation page on top.
        tap("tv_btn1", "评价");
        Activity evaluate = AppHost.top();
        assertTrue(AppHost.texts(evaluate).contains("订单评价"));
        // Submitting with no text is refused with a toast.
        tap("tv_order_evaluate_submit", null);
        assertEquals("请填写您对商品的评价", toast());
        ((EditText) evaluate.findViewById(R.id.orderpj_edt)).setText("茶碗很好看");
        // A photo is attached before the second submit. The upload request must name the file, and
        // the comment's picJson must hold the URL the backend gave for it.
        File photo = pickPhoto(evaluate, R.id.rcv_add_picture);
        tap("tv_order_evaluate_submit", null);
        assertTrue(last("POST", "/backend/system/filesUploadForMany").json.toString().contains(photo.getName()));
        MallBackend.Logged post = last("POST", "/backend/comments/u1/create");
        assertTrue(post.body, post.json.getAsJsonObject().get("picJson").toString().contains(backend.baseUrl() + "/files/1.jpg"));
        // The quality score arrives as 5 even though the test sets no rating.
        assertEquals("A5 茶碗很好看 5", field(post, "orderId") + " " + field(post, "content") + " "
                + post.json.getAsJsonObject().getAsJsonObject("brandModel").get("qualityGood").getAsString());
        assertEquals("订单评价成功", toast());
        // A successful evaluation finishes its page.
        assertTrue(evaluate.isFinishing());
    }
}
