/*
 * Robolectric tests of the order details screen, seeded and driven through OrderKit. start stores
 * the backend and logs in u1, the route opens details by order id, and taps by id and text check
 * popups, dialogs and the requests sent. One test walks a shipped order through the insurance
 * note, the logistics traces, copying the tracking number and confirming receipt. The other checks
 * which after-sales button each goods line offers and where it leads.
 */
package com.zenrotor.mall.order;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.zenrotor.mall.FlutterNativeRoutes;
import com.zenrotor.mall.module.order.activity.OrderDetailsActivity;
import com.zenrotor.mall.module.order.activity.RefundActivity;
import com.zenrotor.mall.module.order.activity.RefundOrChangeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import backend.MallBackend;
import host.AppHost;

import static com.zenrotor.mall.order.OrderKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Order details with the freight-insurance note and confirm receipt, the logistics traces; the goods lines lead to after-sales. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderDetailsJobsTest {
    /**
     * Logistics answer with two traces. 派送中 and its time also appear on the details page itself.
     */
    static final String TRACES = "{\"cpCode\":\"中通快递\",\"mailNo\":\"ZT100\",\"traceDetailDO\":[{\"remark\":\"已揽收\",\"time\":\"2024-05-01 10:00\"},"
            + "{\"remark\":\"派送中\",\"time\":\"2024-05-02 09:00\"}]}";

    @Test
    public void detailsShowTheOrderItsLogisticsAndInsuranceNote() throws Exception {
        // A shipped order with freight insurance, WeChat pay and post fee 6. The goods line's
        // refund button flag is swapped for the carrier and the tracking number.
        String a2 = order("A2", "posted_out", "李四", "茶壶", ",\"insuranceFreightFlag\":true,\"insuranceFreightStatusStr\":\"已生效\","
                + "\"payType\":\"wechat\",\"postFee\":6").replace("\"refundBtnShow\":true", "\"expressName\":\"中通快递\",\"sendCode\":\"ZT100\"");
        // A9 is a second row, but the route still loads A2 by orderId.
        start("/backend/order", rows(a2, order("A9", "closed", "某", "某物", "")), "/backend/system/deliveryInfo/A2/u1", TRACES);
        Activity page = AppHost.route(FlutterNativeRoutes.NATIVE_ORDER_DETAILS, "orderId", "A2");
        assertEquals(OrderDetailsActivity.class, page.getClass());
        assertTrue(last("GET", "/backend/order").query.contains("orderId=A2"));
        List<String> texts = AppHost.texts(page);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("李四", "13900000000", "浙江省杭州市西湖区文三路1号", "订单状态：待收货",
                "运费险: 已生效 赠送运费险", "派送中", "2024-05-02 09:00", "茶壶", "中通快递：ZT100", "订单编号:", "CA2", "运费:", "¥6", "支付方式:", "微信支付",
                "确认收货", "查看物流", "加入购物车")));

        tap("ll_post_insurance", null);
        assertTrue(AppHost.texts(page).contains("运费险说明"));
        tap("img_close", null);
        // Closing the note leaves no XPopup over the page.
        assertEquals(null, popup());

        tap("tv_check_logistics", null);
        // Logistics are requested for the goods line gA2, which order() derives from A2.
        assertEquals("orderGoodsId=gA2", last("GET", "/backend/system/deliveryInfo/A2/u1").query);
        texts = AppHost.texts(page);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("中通快递  ZT100", "已揽收", "2024-05-01 10:00")));
        tap("tv_copy", null);
        // Copy puts the bare tracking number on the system clipboard.
        assertEquals("ZT100", ((ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        tap("img_close", null);

        tap("tv_order_btn1", "确认收货");
        dialogYes();
        MallBackend.Logged receive = last("POST", "/backend/optimized/order/receive");
        // Receipt is posted with delayed false. After the success toast the page closes.
        assertEquals("A2 false", field(receive, "orderId") + " " + field(receive, "delayed"));
        assertEquals("确认收货成功", toast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void goodsLinesOfferRefundBeforeShippingAndReturnOrExchangeAfter() throws Exception {
        // Four goods lines, one per state: unshipped with stock, shipped, a return in progress,
        // and a closed claim.
        String goods = "{\"id\":\"g1\",\"goodsId\":\"G1\",\"goodsName\":\"未发货的\",\"count\":1,\"price\":20,\"refundBtnShow\":true,\"stockFlag\":true},"
                + "{\"id\":\"g2\",\"goodsId\":\"G2\",\"goodsName\":\"已发货的\",\"count\":1,\"price\":9,\"refundBtnShow\":true,\"subStatus\":\"posted_out\"},"
                + "{\"id\":\"g3\",\"goodsId\":\"G3\",\"goodsName\":\"退货中的\",\"count\":1,\"price\":5,\"refundState\":\"applied\",\"defectHandle\":\"cancel\"},"
                + "{\"id\":\"g4\",\"goodsId\":\"G4\",\"goodsName\":\"被拒的\",\"count\":1,\"price\":5,\"refundState\":\"closed\"}";
        // status payed with erpStatus registed shows as 配货中. preApplyRefund answers g1's
        // refundable value, 20.
        start("/backend/order", "{\"rows\":[{\"orderId\":\"A7\",\"orderCode\":\"CA7\",\"status\":\"payed\",\"erpStatus\":\"registed\","
                + "\"receiverName\":\"郑十\",\"goodsList\":[" + goods + "]}]}", "/backend/preApplyRefund/orderGoods/g1", "{\"value\":20}");
        Activity page = AppHost.route(FlutterNativeRoutes.NATIVE_ORDER_DETAILS, "orderId", "A7");
        String texts = AppHost.texts(page).toString();
        assertTrue(texts, texts.contains("订单状态：配货中") && texts.contains("未发货的, ¥20, x1, 申请退款") && texts.contains("已发货的, ¥9, x1, 状态：已发货, 退换货")
                && texts.contains("退货中的, 维权中") && texts.contains("被拒的, 维权关闭"));

        tap("btn_refund", "退换货");
        assertEquals(RefundOrChangeActivity.class, AppHost.top().getClass());
        // The after-sales screen is finished and settled so the details page is on top again
        // before the next tap.
        AppHost.top().finish();
        AppHost.settle();
        tap("btn_refund", "申请退款");
        assertEquals(RefundActivity.class, AppHost.top().getClass());
        // Applying for a refund on an unshipped line also shows a dialog carrying the 配货中 note.
        assertEquals("配货中，等待快递揽收，将尽快为您配送！", dialogMessage());
    }
}
