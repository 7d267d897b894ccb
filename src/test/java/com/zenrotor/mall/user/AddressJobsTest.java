/*
 * Drives the address manager and address form against a seeded backend, logged in as u1. Each test
 * routes to a native page, taps views by id, and checks the screen texts, the toasts and the
 * requests the backend logged. A list reload is proven by finding a GET directly after the
 * changing call in the backend's request log.
 */
package com.zenrotor.mall.user;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;

import com.zenrotor.mall.FlutterNativeRoutes;
import com.zenrotor.mall.module.main.activity.SplashActivity;
import com.zenrotor.mall.module.order.entity.OrderAddressBean;
import com.zenrotor.mall.module.user.activity.AddAddressActivity;
import com.zenrotor.mall.module.user.activity.AddressManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.List;

import backend.MallBackend;
import host.AppHost;

import static com.zenrotor.mall.user.UserKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Managing addresses, adding or editing one. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {
    /**
     * List, add, update and delete all use this one path, so the tests tell the calls apart by
     * HTTP method.
     */
    private static final String LIST = "/backend/member/u1/address";

    /**
     * Seeds two rows for LIST: a1 is the default and a2 is not. extra is pasted inside the outer
     * object after the LIST entry, so it must be empty or start with a comma.
     */
    private static String seed(String extra) {
        return "{\"" + LIST + "\":{\"rows\":["
                + "{\"addressId\":\"a1\",\"receiveName\":\"张三\",\"receivePhone\":\"13800000001\",\"province\":\"广东省\","
                + "\"city\":\"广州市\",\"area\":\"海珠区\",\"address\":\"滨江路1号\",\"def\":true},"
                + "{\"addressId\":\"a2\",\"receiveName\":\"李四\",\"receivePhone\":\"13800000002\",\"province\":\"北京市\","
                + "\"city\":\"北京市\",\"area\":\"朝阳区\",\"address\":\"建国路2号\",\"def\":false}]}" + extra + "}";
    }

    /**
     * The backend is created before the splash screen starts so the app talks to it from launch.
     * Login comes last so that every later page load carries u1's session.
     */
    private static MallBackend start(String seed) throws Exception {
        MallBackend backend = AppHost.backend(seed);
        AppHost.home(SplashActivity.class, seed);
        AppHost.login("u1");
        return backend;
    }

    @Test
    public void listsSetsDefaultAndDeletes() throws Exception {
        MallBackend backend = start(seed(""));
        Activity page = AppHost.route(FlutterNativeRoutes.NATIVE_ADDRESS_MANAGER);
        assertEquals(AddressManagerActivity.class, page.getClass());
        List<String> texts = AppHost.texts(page);
        assertTrue(texts.toString(), texts.contains("张三") && texts.contains("李四")
                && texts.contains("北京市北京市朝阳区建国路2号") && texts.contains("设置为默认地址"));
        // The first load is expected to ask for page 1 with 20 rows.
        assertTrue(sent(backend, "GET", LIST).get(0).query.contains("pageIndex=1&pageSize=20"));

        // Row 1 is a2, the non-default address. Setting it as default must send a PUT for a2 with
        // def set to true.
        tapRow("rcv_address", 1, "ll_setting_default");
        MallBackend.Logged put = sent(backend, "PUT", LIST).get(0);
        assertEquals("a2", put.json.getAsJsonObject().get("addressId").getAsString());
        assertTrue(put.json.getAsJsonObject().get("def").getAsBoolean());
        assertEquals("默认地址设置成功", toast());
        List<MallBackend.Logged> log = backend.requests();
        // The request right after the PUT must be a GET, so the list reloads once the default is
        // saved.
        assertEquals("GET", log.get(log.indexOf(put) + 1).method);

        // In manage mode the bottom button deletes instead of adding. One checked row gives a
        // count of 1 in the confirm text and addressId=a1 in the DELETE query.
        AppHost.tap("tv_manage");
        tapRow("rcv_address", 0, "aditem_check");
        AppHost.tap("btn_add_address");
        assertEquals("确定删除选中的1个地址吗？", dialogYes());
        assertEquals("addressId=a1", sent(backend, "DELETE", LIST).get(0).query);
        assertEquals("地址删除成功", toast());
        assertFalse(AppHost.texts(page).contains("张三"));

        // Reopening the page checks that the deletion survives a fresh load, not just a local row
        // removal.
        page.finish();
        AppHost.settle();
        texts = AppHost.texts(AppHost.route(FlutterNativeRoutes.NATIVE_ADDRESS_MANAGER));
        assertTrue(texts.toString(), texts.contains("李四") && !texts.contains("张三"));
    }

    @Test
    public void searchesByKeywordAndTheReloadKeepsIt() throws Exception {
        // The extra key includes the keyword query, so only a GET with that keyword is answered
        // with the single a3 row.
        MallBackend backend = start(seed(",\"" + LIST + "?keyWord=刘志强\":{\"rows\":[{\"addressId\":\"a3\",\"receiveName\":\"刘志强\","
                + "\"receivePhone\":\"13800000003\",\"province\":\"山东省\",\"city\":\"青岛市\",\"area\":\"市南区\",\"def\":false}]}"));
        Activity page = AppHost.route(FlutterNativeRoutes.NATIVE_ADDRESS_MANAGER);
        type("et_search_address", "刘志强");
        ((EditText) page.findViewById(id("et_search_address"))).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.settle();
        List<MallBackend.Logged> gets = sent(backend, "GET", LIST);
        assertTrue(URLDecoder.decode(gets.get(gets.size() - 1).query, "UTF-8").endsWith("pageIndex=1&pageSize=20&keyWord=刘志强"));
        List<String> texts = AppHost.texts(page);
        assertTrue(texts.toString(), texts.contains("刘志强") && !texts.contains("张三") && !texts.contains("李四"));

        // Setting a3 as default triggers a reload, and the last GET must still carry the keyword,
        // so the reload keeps the search.
        tapRow("rcv_address", 0, "ll_setting_default");
        gets = sent(backend, "GET", LIST);
        assertTrue(URLDecoder.decode(gets.get(gets.size() - 1).query, "UTF-8").contains("keyWord=刘志强"));
    }

    @Test
    public void refusesEmptyNameAndShortPhoneThenSaves() throws Exception {
        // Here LIST answers the POST with a new id instead of rows.
        MallBackend backend = start("{\"" + LIST + "\":{\"addressId\":\"a9\",\"zzSendFlag\":false}}");
        Activity page = AppHost.route(FlutterNativeRoutes.NATIVE_ADD_ADDRESS);
        assertEquals(AddAddressActivity.class, page.getClass());

        // Validation checks the name first, then the phone. A 7-digit phone is refused because
        // exactly 11 digits are required.
        AppHost.tap("btn_add_address");
        assertEquals("请输入收件人姓名", toast());
        type("et_receiver_user_name", "王五");
        type("et_receiver_phone", "1380000");
        AppHost.tap("btn_add_address");
        assertEquals("请输入11位手机号码", toast());
        type("et_receiver_phone", "13800000003");
        AppHost.tap("ll_choose_area");
        // The area picker's first list holds 34 entries. Choosing province, city and area in turn
        // fills the combined area text.
        assertEquals("every provincial-level region", 34, first(AppHost.top().getWindow().getDecorView(), AdapterView.class).getCount());
        tapText("山东省");
        tapText("青岛市");
        tapText("市南区");
        assertTrue(AppHost.texts(page).contains("山东省青岛市市南区"));
        type("et_details_address", "香港中路3号");
        AppHost.tap("btn_add_address");

        MallBackend.Logged post = sent(backend, "POST", LIST).get(0);
        assertEquals("王五", post.json.getAsJsonObject().get("receiveName").getAsString());
        assertEquals("山东省", post.json.getAsJsonObject().get("province").getAsString());
        assertEquals("青岛市", post.json.getAsJsonObject().get("city").getAsString());
        assertEquals("市南区", post.json.getAsJsonObject().get("area").getAsString());
        // def is read with getAsString, so the check passes whether the field is a JSON boolean or
        // a string.
        assertEquals("false", post.json.getAsJsonObject().get("def").getAsString());
        assertEquals("success", toast());
        // The page finishes one second after the success toast, so the clock is advanced before
        // checking.
        AppHost.advance(Duration.ofSeconds(1));
        assertTrue(page.isFinishing());
    }

    @Test
    public void editFromTheListSendsThePutAndTheListReloads() throws Exception {
        MallBackend backend = start(seed(""));
        AppHost.route(FlutterNativeRoutes.NATIVE_ADDRESS_MANAGER);
        // Editing row 1 opens the same form under the edit title. Saving sends a PUT for a2 with
        // the changed street line, then the manager is back on top and reloads.
        tapRow("rcv_address", 1, "aditem_bianjitv");
        Activity edit = AppHost.top();
        assertEquals("修改地址", ((android.widget.TextView) edit.findViewById(id("tv_title"))).getText().toString());
        type("et_details_address", "建国路20号");
        AppHost.tap("btn_add_address");
        MallBackend.Logged put = sent(backend, "PUT", LIST).get(0);
        assertEquals("a2", put.json.getAsJsonObject().get("addressId").getAsString());
        assertEquals("建国路20号", put.json.getAsJsonObject().get("address").getAsString());
        AppHost.advance(Duration.ofSeconds(1));
        assertEquals(AddressManagerActivity.class, AppHost.top().getClass());
        List<MallBackend.Logged> log = backend.requests();
        assertEquals("GET", log.get(log.indexOf(put) + 1).method);
    }

    @Test
    public void pickingForAnOrderReturnsTheAddress() throws Exception {
        start(seed(""));
        // When the page is opened with typego "2", tapping a row returns that address to the
        // caller as an OrderAddressBean with RESULT_OK, instead of opening it for editing.
        Activity page = AppHost.route(FlutterNativeRoutes.NATIVE_ADDRESS_MANAGER, "typego", "2");
        tapRow("rcv_address", 1, "ll_edit");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        OrderAddressBean picked = (OrderAddressBean) shadowOf(page).getResultIntent().getSerializableExtra("address");
        assertEquals("李四", picked.getName());
        assertEquals("建国路2号", picked.getHouseNumber());
    }
}
