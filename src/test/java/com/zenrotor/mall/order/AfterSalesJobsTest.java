/*
 * Robolectric tests of the after-sales screens, run on a screen 2000dp tall, built from OrderKit's
 * static helpers that start the stub backend, tap views, and read toasts and logged requests. One
 * test enters a return tracking number through the scanner screen's manual field, and others cover
 * the after-sales list with its row buttons and the after-sales details page.
 */
package com.zenrotor.mall.order;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.zenrotor.mall.FlutterNativeRoutes;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.order.activity.InputExpressActivity;
import com.zenrotor.mall.module.order.activity.RefundListActivity;
import com.zenrotor.mall.module.order.activity.RefundOrderDetailsActivity;
import com.zenrotor.mall.module.order.activity.ScanQrCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import backend.MallBackend;
import host.AppHost;

import static com.zenrotor.mall.order.OrderKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The return tracking number, the after-sales list and its actions, after-sales details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AfterSalesJobsTest {
    /**
     * Builds an order in refund_applied status with the given refund type, refund status and extra
     * JSON, then swaps the refund button flag for a return address and refund time; the swap needs
     * order's output to contain that exact flag text.
     */
    static String afterSale(String id, String type, String refundStatus, String extra) {
        return order(id, "refund_applied", "李四", "茶壶" + id, ",\"reFundType\":\"" + type + "\",\"refundStatus\":\"" + refundStatus + "\"" + extra)
                .replace("\"refundBtnShow\":true", "\"refundAddress\":\"上海市浦东新区退货仓\",\"refundTime\":1714521600000");
    }

    @Test
    public void returnTrackingNumberIsTypedOnTheScannerScreenAndSaved() throws Exception {
        // start takes pairs of path and body: the company list, and the company name the lookup by
        // code returns.
        start("/backend/post/expressNameList", "[\"中通快递\",\"顺丰速运\"]", "/backend/post/companyByCode", "\"顺丰速运\"");
        Activity input = AppHost.route(FlutterNativeRoutes.NATIVE_ORDER_REFUND_INPUT_EXPRESS, "orderId", "RB3", "orderUserId", "");
        assertEquals(InputExpressActivity.class, input.getClass());
        tap("ll_choose_express_company", null);
        assertTrue(AppHost.texts(input).containsAll(Arrays.asList("中通快递", "顺丰速运")));
        tapRow("tv_company_name", "中通快递");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tap("img_scan_qr_code", null);
        Activity scan = AppHost.top();
        assertEquals(ScanQrCodeActivity.class, scan.getClass());
        // With no camera available the scanner screen shows its manual entry message, and the
        // number is typed into its text field.
        assertTrue(AppHost.texts(scan).contains("未检测到可用的摄像头，无法扫码，请手动输入快递单号"));
        ((EditText) scan.findViewById(R.id.et_scan_code)).setText("SF123");
        tap("tv_confirm", null);
        assertEquals(input, AppHost.top());
        // Confirming looks the company up by the typed code, and the answer replaces the company
        // chosen earlier.
        assertEquals("code=SF123", last("GET", "/backend/post/companyByCode").query);
        assertTrue(AppHost.texts(input).containsAll(Arrays.asList("顺丰速运", "SF123")));

        // These keys make the path answer with an error code and message, and the message is
        // toasted.
        backend.put("!code:/backend/apply/u1/writeExpress", "40010");
        backend.put("!message:/backend/apply/u1/writeExpress", "\"快递单号不存在\"");
        tap("tv_submit", null);
        assertEquals("快递单号不存在", toast());
        assertTrue("a refused number leaves the form open", !input.isFinishing() && AppHost.texts(input).contains("SF123"));
        // Code 0 lets the second submit succeed.
        backend.put("!code:/backend/apply/u1/writeExpress", "0");
        tap("tv_submit", null);
        MallBackend.Logged put = last("PUT", "/backend/apply/u1/writeExpress");
        // The order id RB3 is sent as refundId, along with the looked-up company, the typed number
        // and agentApplyFlag false.
        assertEquals("RB3 顺丰速运 SF123 false", field(put, "refundId") + " " + field(put, "expressName") + " " + field(put, "sendcode")
                + " " + field(put, "agentApplyFlag"));
        assertTrue(input.isFinishing());
    }

    @Test
    public void afterSalesListShowsTheRequestsAndTheirActions() throws Exception {
        // needReclaimLimitedOnDiff of 90000000 ms is 25 hours, shown as the 1 day 1 hour deadline
        // asserted below.
        String list = rows(afterSale("B1", "refund_only", "applied", ""), afterSale("B2", "replace", "refund_posted_out", ""),
                afterSale("B3", "cancel", "need_reclaim", ",\"needReclaimLimitedOnDiff\":90000000"));
        // The last character of the rows body is dropped so the progress count and hasNextPage can
        // be added before a closing brace.
        start("/backend/order", list.substring(0, list.length() - 1) + ",\"refundProgressingCount\":3,\"hasNextPage\":false}");
        // No route or screen opens the after-sales list; it is started by its own starter from the home page.
        RefundListActivity.jumpRefundListActivity(AppHost.top());
        AppHost.settle();
        Activity page = AppHost.top();
        assertEquals(RefundListActivity.class, page.getClass());
        // The list asks the backend only for refund_applied orders.
        assertTrue(last("GET", "/backend/order").query.contains("status=refund_applied"));
        List<String> texts = AppHost.texts(page);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("处理中(3)", "订单号:CB1", "待卖家审核", "维权中", "取消售后",
                "待买家收货", "确认收货", "查看物流", "请您于1天1小时内填写寄回快递单号", "待买家退货", "填写快递")));

        // tap with a text picks the row button that shows that text.
        tap("tv_btn2", "取消售后");
        dialogYes();
        MallBackend.Logged cancel = last("PUT", "/backend/apply/u1/cancelReturned");
        // Cancelling sends the order id and the ids of its goods line.
        assertEquals("B1 gB1 GB1", field(cancel, "orderId") + " " + field(cancel, "orderGoodsId") + " " + field(cancel, "goodsId"));
        assertEquals("取消售后成功", toast());

        tap("tv_btn1", "确认收货");
        dialogYes();
        // Confirming receipt posts to a path that holds the request's order id.
        assertEquals(1, requests("POST", "/backend/apply/u1/B2/receive").size());

        tap("tv_btn1", "填写快递");
        assertEquals(InputExpressActivity.class, AppHost.top().getClass());
    }

    @Test
    public void anAfterSalesRequestWithoutAGoodsLineIsListedWithoutItsCancelButton() throws Exception {
        // The goods list is emptied, and the cancel button, whose request needs goods line ids, is
        // then absent.
        start("/backend/order", rows(afterSale("B1", "refund_only", "applied", "").replaceAll("\"goodsList\":\\[.*\\]", "\"goodsList\":[]")));
        RefundListActivity.jumpRefundListActivity(AppHost.top());
        AppHost.settle();
        List<String> texts = AppHost.texts(AppHost.top());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("订单号:CB1", "待卖家审核", "维权中")) && !texts.contains("取消售后"));
    }

    @Test
    public void afterSalesDetailsShowTheProgress() throws Exception {
        // A refund of 20 plus a post fee of 6 gives the 26 shown as the refund amount; the B1 row
        // checks that the page picks B3 by its order id.
        start("/backend/order", rows(afterSale("B3", "cancel", "need_reclaim", ",\"needReclaimLimitedOnDiff\":90000000,\"reFundPirce\":20,\"postFee\":6"),
                afterSale("B1", "refund_only", "applied", "")));
        Activity page = AppHost.route(FlutterNativeRoutes.NATIVE_REFUND_ORDER_DETAILS, "orderId", "B3");
        assertEquals(RefundOrderDetailsActivity.class, page.getClass());
        List<String> texts = AppHost.texts(page);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("待买家退货", "请您保持商品完好，退回至以下地址：\n上海市浦东新区退货仓",
                "订单状态:退货退款", "请您于1天1小时内填写寄回快递单号", "茶壶B3", "订单编号:", "CB3", "退款金额:", "¥26")));
        tap("ll_safeguard_info", null);
        FlutterBoostActivity flutter = (FlutterBoostActivity) AppHost.top();
        assertEquals("flutterroute://mall/me/refund_process_details_page", flutter.getUrl());
        // The Flutter progress page gets the refund id, in the same form the tracking number
        // screen sends.
        assertEquals("RB3", flutter.getUrlParams().get("refundId"));
    }
}
