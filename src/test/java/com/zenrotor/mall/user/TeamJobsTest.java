/*
 * Covers the agent team pages against a seeded backend, logged in as u1. The team list shows
 * masked nicknames and tab titles built from four counts. Sorting, search, remarks, performance,
 * agent search and change-request review each send requests whose queries or JSON bodies are
 * checked in the backend log. Several tests also check where control ends up: after saving a
 * remark or answering a request, the list page is on top again and shows or reloads the result.
 */
package com.zenrotor.mall.user;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.zenrotor.mall.FlutterNativeRoutes;
import com.zenrotor.mall.module.main.activity.SplashActivity;
import com.zenrotor.mall.module.user.activity.ApplyModifyAgentListActivity;
import com.zenrotor.mall.module.user.activity.MinePerformanceActivity;
import com.zenrotor.mall.module.user.activity.MineTeamActivity;
import com.zenrotor.mall.module.user.activity.ModifyAgentActivity;
import com.zenrotor.mall.module.user.activity.ProxyInfoActivity;
import com.zenrotor.mall.module.user.activity.SearchAgentActivity;
import com.zenrotor.mall.module.user.activity.TeamProxySearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.MallBackend;
import host.AppHost;

import static com.zenrotor.mall.user.UserKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** My team, a member's remark, my performance, searching an agent, agent change requests. */
@RunWith(RobolectricTestRunner.class)
public class TeamJobsTest {
    /**
     * One path serves the team list, its sorted reloads and the keyword search, so tests read the
     * latest GET to see which query was sent.
     */
    private static final String TEAM = "/backend/agent/u1/agentTeam";
    /**
     * The counts 2, 3, 1 and 0 feed the four tab titles, and rows m1 and m2 fill the list; m1's
     * remark label is empty.
     */
    private static final String MEMBERS = "{\"firstAgentCount\":2,\"firstMemberCount\":3,\"secondAgentCount\":1,"
            + "\"secondMemberCount\":0,\"rows\":[{\"mid\":\"m1\",\"nickname\":\"王小红\",\"level\":1,\"ordernum\":7,"
            + "\"remarklabel\":\"\"},{\"mid\":\"m2\",\"nickname\":\"李大明\",\"level\":1,\"ordernum\":2}]}";

    /**
     * The backend comes before the splash screen and login comes last, so every routed page
     * carries u1's session.
     */
    private static MallBackend start(String seed) throws Exception {
        MallBackend backend = AppHost.backend(seed);
        AppHost.home(SplashActivity.class, seed);
        AppHost.login("u1");
        return backend;
    }

    /**
     * Returns the query of the i-th logged GET on path. A negative i counts from the end, so -1 is
     * the latest request and -2 the one before it.
     */
    private static String query(MallBackend backend, String path, int i) {
        List<MallBackend.Logged> got = sent(backend, "GET", path);
        return got.get(i < 0 ? got.size() + i : i).query;
    }

    @Test
    public void teamTabsCountsSortAndSearch() throws Exception {
        MallBackend backend = start("{\"" + TEAM + "\":" + MEMBERS + "}");
        Activity page = AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_INSIDE_MINE_TEAM);
        assertEquals(MineTeamActivity.class, page.getClass());
        ViewPager pager = page.findViewById(id("vp_mine_team"));
        // Each tab title is a label, a newline and a count: tab 0 takes firstAgentCount 2 and tab
        // 3 takes secondMemberCount 0.
        assertEquals("直属客服\n2", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("次属顾客\n0", pager.getAdapter().getPageTitle(3).toString());
        List<String> texts = AppHost.texts(page);
        // Nicknames are masked to their first and last character with three stars between.
        assertTrue(texts.toString(), texts.contains("王***红") && texts.contains("李***明"));
        assertTrue(texts.toString(), texts.contains("直属客服\n2") && texts.contains("直属顾客\n3"));

        // Tapping total consumption reloads the team sorted ascending, and the latest GET carries
        // type=1 and agentFlag=true as well.
        AppHost.tap("ll_total_consume");
        String sorted = query(backend, TEAM, -1);
        assertTrue(sorted, sorted.contains("orderByDirection=asc") && sorted.contains("type=1")
                && sorted.contains("agentFlag=true"));

        // Row 1 opens m2's order page in Flutter, and row 0's message button opens a route with
        // toUserId m1. Each Flutter page is finished so the team page returns to the top.
        tapRow("rcv_mine_team", 1, "ll_mine_team_item_container");
        FlutterBoostActivity orders = (FlutterBoostActivity) AppHost.top();
        assertEquals("flutterroute://mall/user/mine_team_order_carts_page", orders.getUrl());
        assertEquals("m2", orders.getUrlParams().get("subMemberId"));
        orders.finish();
        AppHost.settle();
        tapRow("rcv_mine_team", 0, "tv_leave_msg");
        assertEquals("m1", ((FlutterBoostActivity) AppHost.top()).getUrlParams().get("toUserId"));
        AppHost.top().finish();
        AppHost.settle();

        AppHost.tap("img_team_search");
        assertEquals(TeamProxySearchActivity.class, AppHost.top().getClass());
        type("et_serach_keyword", "王小红");
        AppHost.tap("tv_search");
        String search = query(backend, TEAM, -1);
        // The search sends agentFlag=false with no type filter.
        assertTrue(search, search.contains("agentFlag=false") && !search.contains("type="));
        // The keyword arrives percent-encoded, so it is compared in its encoded form.
        assertTrue(search, search.contains("keyWord=%E7%8E%8B%E5%B0%8F%E7%BA%A2"));
        assertTrue(AppHost.texts(AppHost.top()).contains("王***红"));
    }

    @Test
    public void remarkIsCheckedSavedAndShownInTheTeamList() throws Exception {
        MallBackend backend = start("{\"" + TEAM + "\":" + MEMBERS + "}");
        Activity team = AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_INSIDE_MINE_TEAM);
        // Editing row 0's remark opens m1's info page, which shows the direct label, the nickname
        // and the order count 7.
        tapRow("rcv_mine_team", 0, "ll_remark_edit");
        Activity info = AppHost.top();
        assertEquals(ProxyInfoActivity.class, info.getClass());
        assertTrue(AppHost.texts(info).containsAll(java.util.Arrays.asList("直属信息", "王小红", "7")));
        type("et_remark", "老客户");
        type("et_phone_number", "1380000");
        AppHost.tap("btn_submit");
        // A 7-digit remark phone is refused; with 11 digits the POST carries mid, remarkname and
        // remarkmobile.
        assertEquals("请输入11位备注手机号码", toast());
        type("et_phone_number", "13800000007");
        AppHost.tap("btn_submit");

        MallBackend.Logged post = sent(backend, "POST", "/backend/agent/u1/agentRemark").get(0);
        assertEquals("m1", post.json.getAsJsonObject().get("mid").getAsString());
        assertEquals("老客户", post.json.getAsJsonObject().get("remarkname").getAsString());
        assertEquals("13800000007", post.json.getAsJsonObject().get("remarkmobile").getAsString());
        assertEquals("备注设置成功", toast());
        // After saving, the same team page is on top again and now shows the new remark.
        assertSame(team, AppHost.top());
        assertTrue(AppHost.texts(team).contains("老客户"));
    }

    @Test
    public void performanceTotalsMonthsTabsAndYear() throws Exception {
        MallBackend backend = start("{\"/backend/PerformTotal/u1\":{\"monthEarned\":1200.5,\"withDraw\":300,\"refundCount\":4,"
                + "\"cancelCount\":6},\"/backend/Perform/u1\":[{\"month\":\"2024-01\",\"monthEarned\":500,\"withDraw\":100,"
                + "\"refundCount\":1,\"cancelCount\":2},{\"month\":\"2024-02\",\"monthEarned\":700.5,\"withDraw\":200,"
                + "\"refundCount\":3,\"cancelCount\":4}]}");
        Activity page = AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_INSIDE_MINE_PERFORMANCES);
        assertEquals(MinePerformanceActivity.class, page.getClass());
        List<String> texts = AppHost.texts(page);
        // Money values are shown as decimals, so a withdrawal of 300 appears as ¥300.0 and 200 as
        // 200.0.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("¥1200.5", "¥300.0", "2024-01", "700.5", "200.0")));

        // The count tab switches to refunds and cancellations: totals 4 and 6, plus each month's
        // refund count.
        AppHost.tap("tv_total_count");
        texts = AppHost.texts(page);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("总退单量", "4", "6", "退单", "3")));

        AppHost.tap("ll_choose_year");
        // Choosing a year and confirming reloads the monthly data with year=2024 as the whole
        // query.
        pick(2024, "完成");
        assertEquals("year=2024", query(backend, "/backend/Perform/u1", -1));
        assertTrue(AppHost.texts(page).contains("2024"));
    }

    @Test
    public void searchAnAgentShowsTheScoreCardAndComments() throws Exception {
        MallBackend backend = start("{\"/backend/agent/u1/searchAgent\":{\"commentScore\":{\"nickName\":\"客服小王\","
                + "\"inviteCode\":\"ABC123\",\"honorScore\":20,\"totalScore\":4.25,\"averageScore\":4.55},\"commentContent\":{\"rows\":[{\"nickName\":\"顾客甲\","
                + "\"content\":\"回复很快\",\"commentTime\":\"2024-03-01\"},{\"nickName\":\"顾客乙\",\"content\":\"很耐心\","
                + "\"commentTime\":\"2024-03-02\"}]}}}");
        Activity page = AppHost.route(FlutterNativeRoutes.NATIVE_SEARCH_AGENT);
        assertEquals(SearchAgentActivity.class, page.getClass());
        AppHost.tap("tv_search");
        // An empty keyword is refused with a toast before any request is sent; a typed keyword is
        // then sent as searchWord.
        assertEquals("请输入手机号或邀请码", toast());
        type("et_serach_keyword", "ABC123");
        AppHost.tap("tv_search");
        assertEquals("searchWord=ABC123", query(backend, "/backend/agent/u1/searchAgent", 0));
        List<String> texts = AppHost.texts(page);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("客服小王", "邀请码:ABC123", "回复很快", "很耐心")));
        // The more-info button opens a popup holding the score card, which is read from the latest
        // popup window.
        tapRow("rcy_seach", 0, "img_agent_more_info");
        View card = shadowOf(page.getApplication()).getLatestPopupWindow().getContentView();
        // The first field shows 4.3 and the second 4.6: the seeded totalScore 4.25 and
        // averageScore 4.55 rounded to one decimal.
        assertEquals("客服平均分：4.3 综合评分：4.6", ((TextView) card.findViewById(id("ppsch_pjf"))).getText() + " "
                + ((TextView) card.findViewById(id("ppsch_zhpf"))).getText());
        tapRow("rcy_seach", 0, "tv_invite_code_copy");
        assertEquals("复制成功", toast());
    }

    @Test
    public void refusingARequestNeedsAReasonThenTheListReloads() throws Exception {
        MallBackend backend = start("{\"/backend/agent/u1/applyList\":{\"rows\":[{\"applyId\":\"p1\",\"nickName\":\"张三\","
                + "\"applyTime\":\"2024-05-01\",\"reason\":\"搬家了\"},{\"applyId\":\"p2\",\"nickName\":\"李四\","
                + "\"applyTime\":\"2024-05-02\",\"reason\":\"想换人\"}]}}");
        Activity list = AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_INSIDE_MODIFY_AGENT);
        assertEquals(ApplyModifyAgentListActivity.class, list.getClass());
        assertTrue(AppHost.texts(list).containsAll(java.util.Arrays.asList("张三", "修改原因：想换人")));
        // Tapping row 0 opens the review page for request p1, which shows that request's reason.
        tapRow("rcv_common", 0, null);
        Activity review = AppHost.top();
        assertEquals(ModifyAgentActivity.class, review.getClass());
        assertTrue(AppHost.texts(review).contains("搬家了"));
        // Choosing refuse makes a reason mandatory, so submitting without one only shows a toast.
        AppHost.tap("rb_no");
        AppHost.tap("tv_submit");
        assertEquals("请填写拒绝原因", toast());
        type("et_refuse_reason", "请先联系客服");
        AppHost.tap("tv_submit");

        MallBackend.Logged post = sent(backend, "POST", "/backend/agent/u1/processApply").get(0);
        assertEquals("p1", post.json.getAsJsonObject().get("applyId").getAsString());
        // A refusal posts typeFlag false together with the reason. Afterwards the list is on top
        // again and the very next request reloads applyList.
        assertEquals("false", post.json.getAsJsonObject().get("typeFlag").getAsString());
        assertEquals("请先联系客服", post.json.getAsJsonObject().get("refusedReason").getAsString());
        assertEquals("操作成功", toast());
        assertSame(list, AppHost.top());
        List<MallBackend.Logged> log = backend.requests();
        assertEquals("/backend/agent/u1/applyList", log.get(log.indexOf(post) + 1).path);
    }
}
