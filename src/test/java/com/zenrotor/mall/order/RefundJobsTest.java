/*
 * Drives the after-sales screens. typeChoice seeds the refund amount and a saved address, then
 * opens the type-choice screen for one goods line. From there the tests go to return-and-refund,
 * refund-only or exchange. Each form is checked for its refusals first, such as a missing photo, a
 * missing new address, an amount not yet known or a server error. Then the test checks the PUT it
 * sends and whether the screens close. Some tests open the refund-only screen directly by route,
 * after typeChoice has seeded the backend.
 */
package com.zenrotor.mall.order;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;
import com.zenrotor.mall.FlutterNativeRoutes;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.order.activity.ChangeActivity;
import com.zenrotor.mall.module.order.activity.RefundActivity;
import com.zenrotor.mall.module.order.activity.RefundOrChangeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import backend.MallBackend;
import host.AppHost;

import static com.zenrotor.mall.order.OrderKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Choosing the after-sales type, refund / return and refund, exchange. */
@RunWith(RobolectricTestRunner.class)
public class RefundJobsTest {
    /**
     * One goods line, gA2 of order A2, with count 1 and price 20. The decimal test rewrites count
     * and price inside this string.
     */
    static final String GOODS = "{\"id\":\"gA2\",\"goodsId\":\"GA2\",\"orderId\":\"A2\",\"goodsName\":\"茶壶\",\"count\":1,\"price\":20}";

    /**
     * Seeds the pre-apply amount of 18.5 and one saved address. It then routes to the type choice
     * for A2 with the given status, passing the goods as a map parsed from GOODS.
     */
    static Activity typeChoice(String status) throws Exception {
        start("/backend/preApplyRefund/orderGoods/gA2", "{\"value\":18.5}", "/backend/member/u1/address", "{\"rows\":[{\"addressId\":\"d1\","
                        + "\"receiveName\":\"孙七\",\"receivePhone\":\"13700000000\",\"province\":\"江苏省\",\"city\":\"南京市\",\"area\":\"玄武区\",\"address\":\"中山路2号\"}]}");
        return AppHost.route(FlutterNativeRoutes.NATIVE_ORDER_REFUND_CHANGE, "orderId", "A2", "orderStatus", status, "orderCode", "CA2",
                "originAddress", "李四  13900000000  浙江省杭州市西湖区文三路1号", "goodsList", new Gson().fromJson(GOODS, Map.class), "erpStatus", "", "orderUserId", "");
    }

    @Test
    public void returnAndRefundNeedsAPhotoForADamagedParcelAndUploadsIt() throws Exception {
        Activity choice = typeChoice("posted_out");
        assertEquals(RefundOrChangeActivity.class, choice.getClass());
        // The total is count times price: 1 × 20 shows as 20.0.
        assertTrue(AppHost.texts(choice).toString(), AppHost.texts(choice).containsAll(Arrays.asList("订单号：CA2", "茶壶", "共1件商品  合计：¥20.0")));
        // For a posted_out order, the refund-only entry is visible.
        assertTrue(find("lxxz_rl1", null).isShown());

        tap("lxxz_rl2", null);
        Activity refund = AppHost.top();
        assertEquals(RefundActivity.class, refund.getClass());
        assertTrue(AppHost.texts(refund).toString(), AppHost.texts(refund).containsAll(Arrays.asList("申请退货退款", "¥18.5", "无理由退换")));
        // The damaged-parcel reason demands a photo. Submitting without one shows a toast and
        // sends no PUT.
        tap("ll_refund_or_change_reason", null);
        tapRow("tv_reason", "包装/商品破损");
        tap("tv_refund_submit", null);
        assertEquals("选择包装/商品破损时上传凭证不能为空", toast());
        assertTrue(requests("PUT", "/backend/apply/u1/returned").isEmpty());

        // The photo is uploaded first, and the PUT follows with the uploaded URL. The type is
        // cancel, and the amount 18.5 comes from the pre-apply answer, not from the price of 20.
        File photo = pickPhoto(refund, R.id.rcv_add_picture);
        tap("tv_refund_submit", null);
        MallBackend.Logged upload = last("POST", "/backend/system/filesUploadForMany");
        assertTrue(upload.body, upload.json.toString().contains(photo.getName()));
        MallBackend.Logged put = last("PUT", "/backend/apply/u1/returned");
        assertEquals("cancel 包装/商品破损 18.5", field(put, "reFundType") + " " + field(put, "reason") + " " + field(put, "amount"));
        // imagesJson is a JSON array string holding the one uploaded URL.
        assertEquals("[\"" + backend.baseUrl() + "/files/1.jpg\"]", field(put, "imagesJson"));
        // Success closes both the form and the type choice beneath it.
        assertTrue(refund.isFinishing() && choice.isFinishing());
    }

    @Test
    public void receivedOrdersOfferNoRefundOnlyAndARefusedRequestKeepsTheForm() throws Exception {
        typeChoice("received");
        // A received order hides the refund-only entry.
        assertEquals(View.GONE, AppHost.top().findViewById(R.id.lxxz_rl1).getVisibility());
        // These keys make the PUT answer with code 30001 and that message. The form shows the
        // message as a toast and stays on top.
        backend.put("!code:/backend/apply/u1/returned", "30001");
        backend.put("!message:/backend/apply/u1/returned", "\"该商品已申请过售后\"");
        Activity refund = AppHost.route(FlutterNativeRoutes.NATIVE_ORDER_REFUND_ONLY, "goodsListBean", new Gson().fromJson(GOODS, Map.class),
                "orderId", "A2", "orderStatus", "posted_out", "orderCode", "CA2", "erpStatus", "", "orderUserId", "");
        // The refund-only form starts with a default reason, so submitting without picking one
        // still sends it.
        assertTrue(AppHost.texts(refund).toString(), AppHost.texts(refund).containsAll(Arrays.asList("申请退款", "订单号:CA2", "茶壶", "快递/物流一直未送到")));
        tap("tv_refund_submit", null);
        MallBackend.Logged put = last("PUT", "/backend/apply/u1/returned");
        assertEquals("refund_only 快递/物流一直未送到 gA2 A2", field(put, "reFundType") + " " + field(put, "reason") + " "
                + field(put, "orderGoodsId") + " " + field(put, "orderId"));
        assertEquals("该商品已申请过售后", toast());
        assertEquals(refund, AppHost.top());
    }

    @Test
    public void aRefundWaitsForItsAmountInsteadOfSendingZero() throws Exception {
        typeChoice("posted_out");
        // The pre-apply request answers with code 50000, so no amount arrives. Submitting is
        // refused with a toast instead of sending an amount of zero.
        backend.put("!code:/backend/preApplyRefund/orderGoods/gA2", "50000");
        Activity refund = AppHost.route(FlutterNativeRoutes.NATIVE_ORDER_REFUND_ONLY, "goodsListBean", new Gson().fromJson(GOODS, Map.class),
                "orderId", "A2", "orderStatus", "posted_out", "orderCode", "CA2", "erpStatus", "", "orderUserId", "");
        tap("tv_refund_submit", null);
        assertTrue(ShadowToast.showedToast("退款金额获取中，请稍后再试"));
        assertTrue(requests("PUT", "/backend/apply/u1/returned").isEmpty());
        assertEquals(refund, AppHost.top());
    }

    @Test
    public void totalsOfADecimalPriceShowExactly() throws Exception {
        start();
        AppHost.route(FlutterNativeRoutes.NATIVE_ORDER_REFUND_CHANGE, "orderId", "A2", "orderStatus", "posted_out", "orderCode", "CA2",
                "originAddress", "", "goodsList", new Gson().fromJson(GOODS.replace("\"count\":1,\"price\":20", "\"count\":3,\"price\":0.1"), Map.class),
                "erpStatus", "", "orderUserId", "");
        // Three items at 0.1 must show 0.3. Plain double multiplication gives 0.30000000000000004,
        // so this checks that the total is shown exactly.
        assertTrue(AppHost.texts(AppHost.top()).toString(), AppHost.texts(AppHost.top()).contains("共3件商品  合计：¥0.3"));
        tap("lxxz_rl3", null);
        assertEquals(ChangeActivity.class, AppHost.top().getClass());
        assertTrue(AppHost.texts(AppHost.top()).toString(), AppHost.texts(AppHost.top()).contains("共3件商品  合计：¥0.3"));
    }

    @Test
    public void exchangeNeedsANewAddressWhenNotTheOriginalOne() throws Exception {
        typeChoice("posted_out");
        tap("lxxz_rl3", null);
        Activity change = AppHost.top();
        assertEquals(ChangeActivity.class, change.getClass());
        assertTrue(AppHost.texts(change).toString(), AppHost.texts(change).containsAll(Arrays.asList("申请换货", "更换尺码",
                "李四  13900000000  浙江省杭州市西湖区文三路1号")));
        // Choosing not to use the original address makes the form require a new one before it will
        // submit.
        tap("rb_no", null);
        tap("tv_change_submit", null);
        assertEquals("请选择换货新地址", toast());
        // The address row opens the saved addresses. Picking one returns to the exchange form.
        tap("ll_is_origin_address", null);
        tap("ll_edit", null);
        assertEquals(change, AppHost.top());
        tap("tv_change_submit", null);
        MallBackend.Logged put = last("PUT", "/backend/apply/u1/returned");
        // The type is replace, with the default reason and addrFlag false. originalAddr joins
        // name, space and phone, then province, city, area and street with no separators.
        assertEquals("replace 更换尺码 false 孙七 13700000000江苏省南京市玄武区中山路2号", field(put, "reFundType") + " " + field(put, "reason") + " "
                + field(put, "addrFlag") + " " + field(put, "originalAddr"));
        assertTrue(change.isFinishing());
    }
}
