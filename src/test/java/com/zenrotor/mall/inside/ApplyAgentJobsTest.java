/*
 * Robolectric tests that walk the distributor application through the app's native routes against
 * a stubbed backend. Each test hands Screen.start a map from backend paths to the bodies they
 * answer with, then opens a page through AppHost, taps views by id name and checks the shown
 * texts, toasts, the top activity and the requests the backend logged. Helper methods stand in for
 * the user: picking a gallery file, choosing a marriage status in its picker, and reopening step
 * two to edit saved info. FAILED and APPLYING are process answers shared by several tests, and
 * they decide which page the progress route shows.
 */
package com.zenrotor.mall.inside;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenrotor.mall.FlutterNativeRoutes;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.inside.activity.ApplyAgentActivity;
import com.zenrotor.mall.module.inside.activity.ApplyAgentStepOneActivity;
import com.zenrotor.mall.module.inside.activity.ApplyAgentStepThreeActivity;
import com.zenrotor.mall.module.inside.activity.ApplyAgentStepTwoActivity;
import com.zenrotor.mall.module.main.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The distributor conditions, the agent application's first two steps, its progress. */
@RunWith(RobolectricTestRunner.class)
public class ApplyAgentJobsTest {
    /**
     * A failed application; the progress page then offers a retry, which the upload and web page
     * tests tap to reach step one.
     */
    private static final String FAILED = "'/backend/apply/u1/agent/process':{'applyId':'a9','status':'failed','reason':'照片模糊',"
            + "'applyTime':'2024-01-01 10:00','failedTime':'2024-01-02 10:00'}";
    /**
     * An application under review; with this answer the progress route opens step three, as the
     * cancel test checks.
     */
    private static final String APPLYING = "'/backend/apply/u1/agent/process':{'applyId':'a9','status':'applying','applyTime':'2024-01-01 10:00'}";

    @Test
    public void conditionsShowHowFarTheUserIs() throws Exception {
        // A count condition with target 5 and count 3, so the page shows 3 spent and 5 - 3 = 2
        // still needed, as the next assertion expects.
        Screen.start("{'/backend/apply/u1/agent/condition':{'agentCondition':'count','countTarget':5,'count':3}}");
        Activity page = AppHost.route(FlutterNativeRoutes.NATIVE_APPLY_AGENT, "userName", "小明");

        assertEquals(ApplyAgentActivity.class, page.getClass());
        String texts = Screen.texts();
        assertTrue(texts, texts.contains("亲爱的，小明") && texts.contains("3, 已消费(次), 2, 还需消费(次)"));
        assertTrue(texts, texts.contains("消费满5次才可申请成为分销商哦！\n加油！快去商城逛逛吧！"));
        // Only the condition request is looked up here; the returned entry is not checked further.
        Screen.last("GET /backend/apply/u1/agent/condition");
    }

    @Test
    public void aGoodsConditionOpensTheGoodsInFlutterAndCloses() throws Exception {
        // A goods condition names the goods id that tapping buy must carry into the Flutter goods
        // page.
        Screen.start("{'/backend/apply/u1/agent/condition':{'agentCondition':'goods','mainGoodsId':'g7'}}");
        Activity page = AppHost.route(FlutterNativeRoutes.NATIVE_APPLY_AGENT, "userName", "小明");

        AppHost.tap("ll_buy_goods");

        FlutterBoostActivity goods = (FlutterBoostActivity) AppHost.top();
        assertEquals("flutterroute://mall/index/goods_details_page", goods.getUrl());
        assertEquals("g7", goods.getUrlParams().get("goodsId"));
        // Opening the goods page also finishes the conditions page.
        assertTrue(page.isFinishing());
    }

    /** Plays the gallery: the user picks this file for the side just tapped. */
    private static void pick(String side) throws Exception {
        // The clock moves one second on before each tap, so repeated taps in one test each count.
        AppHost.advance(Duration.ofSeconds(1));
        AppHost.tap(side);
        // The file only needs to exist at a real path; its three bytes are not a picture.
        File f = File.createTempFile("idcard", ".jpg");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        LocalMedia m = LocalMedia.create();
        m.setPath(f.getPath());
        m.setRealPath(f.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(m);
        // The picker library's result listener is called directly with the one file, as the
        // gallery would on return.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        // The selector activity left on top is closed by hand so the application step is on top
        // again.
        AppHost.top().finish();
        AppHost.settle();
    }

    /** Picks the marriage status at this index of the picker (0 未婚, 1 已婚). */
    private static void chooseMarriage(int index) {
        AppHost.tap("ll_matrimony_status");
        // The picker title text is found first, then its parents are walked up until the picker
        // view itself is reached.
        View picker = Screen.find("婚姻状态");
        while (!(picker instanceof com.bigkoo.pickerview.view.BasePickerView)) picker = (View) picker.getParent();
        firstPicker(picker).setValue(index);
        // Confirming closes the picker and stores the value set above.
        Screen.tap("确定", false);
    }

    /**
     * Depth-first search that returns the first NumberPicker in child order, or null when the
     * subtree holds none.
     */
    private static NumberPicker firstPicker(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker found = firstPicker(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Opens step two to edit the applying user's saved info, with extra saved fields ("'key':value,"). */
    private static Activity editSaved(String extra) throws Exception {
        // The extra fields are spliced in just before location, so any value passed must end with
        // a comma, as in "'marry':true,".
        Screen.start("{" + APPLYING + ",'/backend/apply/u1/agent':{'realName':'王小明','gender':'female','idCard':'110101199001011234',"
                + extra + "'location':'北京市北京市东城区','job':'教师','education':'本科'}}");
        AppHost.route(FlutterNativeRoutes.NATIVE_AGENT_PROCESS);
        AppHost.tap("tv_modify_info");
        // Editing is confirmed in a dialog before step two opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bqj_dialog_yes).performClick();
        AppHost.settle();
        return AppHost.top();
    }

    private static void nextStepSays(String toast) {
        AppHost.tap("btn_next_step");
        // Compares only the latest toast, so each call checks the message the newest tap produced.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applicationUploadsBothIdPhotosThenSubmitsThePersonalInfo() throws Exception {
        Screen.start("{" + FAILED + "}");
        // Storage and camera are granted so both ID photo sides can be picked without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AppHost.route(FlutterNativeRoutes.NATIVE_AGENT_PROCESS);
        AppHost.tap("tv_apply_retry");
        Activity stepOne = AppHost.top();
        assertEquals(ApplyAgentStepOneActivity.class, stepOne.getClass());

        // Next step checks in order: front photo, then reverse photo, then the agreement box, and
        // each missing one shows its own toast.
        nextStepSays("请上传身份证正面照片");
        pick("ll_identity_front");
        nextStepSays("请上传身份证反面照片");
        pick("ll_identity_reverse");
        nextStepSays("请先勾选分销商服务协议");
        AppHost.tap("cb_aggree");
        AppHost.tap("btn_next_step");

        // Counting "filename=" in the multipart body gives the number of file parts; both photos
        // go in one upload request.
        assertEquals(2, Screen.last("POST /backend/system/filesUploadForMany").body.split("filename=").length - 1);
        Activity stepTwo = AppHost.top();
        assertEquals(ApplyAgentStepTwoActivity.class, stepTwo.getClass());
        ((EditText) stepTwo.findViewById(R.id.et_real_name)).setText("王小明");
        ((EditText) stepTwo.findViewById(R.id.et_identity)).setText("110101199001011234");
        AppHost.tap("ll_gender");
        // Confirming the gender picker untouched keeps its first choice, which is sent as male
        // below.
        Screen.tap("确定", false);
        // Index 1 is married, so the submitted isMarry is true.
        chooseMarriage(1);
        AppHost.tap("ll_address");
        // Each of the three address levels takes its first row; together they give the location
        // asserted below.
        for (int i = 0; i < 3; i++) {
            ((ListView) stepTwo.findViewById(R.id.lv_city)).performItemClick(null, 0, 0);
            AppHost.settle();
        }
        AppHost.tap("btn_submit");
        AppHost.tap("tv_open");

        String info = "POST /backend/apply/u1/agent";
        assertEquals("王小明", Screen.field(info, "realName"));
        assertEquals("male", Screen.field(info, "gender"));
        assertEquals("110101199001011234", Screen.field(info, "idCard"));
        assertEquals("true", Screen.field(info, "isMarry"));
        assertEquals("北京市北京市东城区", Screen.field(info, "location"));
        String files = Screen.backend.baseUrl() + "/files/";
        // The ID photo urls are the uploaded files in upload order, front then reverse.
        assertEquals("[\"" + files + "1.jpg\",\"" + files + "2.jpg\"]", Screen.field(info, "idCardPic"));
        assertEquals(ApplyAgentStepThreeActivity.class, AppHost.top().getClass());
        // Submitting finishes both earlier steps and leaves the progress page on top.
        assertTrue(stepOne.isFinishing() && stepTwo.isFinishing());
    }

    @Test
    public void theAgreementAndFlutterWebPagesOpenInTheWebActivity() throws Exception {
        Screen.start("{" + FAILED + "}");
        AppHost.route(FlutterNativeRoutes.NATIVE_AGENT_PROCESS);
        AppHost.tap("tv_apply_retry");
        AppHost.tap("tv_agent_protocol");
        assertEquals(WebActivity.class, AppHost.top().getClass());
        assertTrue(Screen.texts(), Screen.texts().contains("示例商城分销商协议"));

        // The web route takes title and url as parameters; the shadow WebView records the loaded
        // url, which is compared below.
        Activity web = AppHost.route(FlutterNativeRoutes.NATIVE_JUMP_WEBVIEW, "title", "隐私政策", "url", "http://127.0.0.1:1/p.html");
        assertTrue(Screen.texts(), Screen.texts().contains("隐私政策"));
        assertEquals("http://127.0.0.1:1/p.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void progressWhileApplyingCanBeCancelled() throws Exception {
        // The cancel path answers with an empty list.
        Screen.start("{" + APPLYING + ",'/backend/apply/u1/agent/cancel':[]}");
        Activity page = AppHost.route(FlutterNativeRoutes.NATIVE_AGENT_PROCESS);

        assertEquals(ApplyAgentStepThreeActivity.class, page.getClass());
        assertTrue(Screen.texts(), Screen.texts().contains("系统正在审核, 2024-01-01 10:00, 申请资料已提交"));
        AppHost.tap("tv_cancel");

        // The cancel request carries the applyId from the process answer.
        assertEquals("a9", Screen.field("PUT /backend/apply/u1/agent/cancel", "applyId"));
        assertEquals("success", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void editingReopensStepTwoFilledWithTheSavedInfoAndSendsItAsAChange() throws Exception {
        // No extra saved fields, so the marriage status has to be chosen before submitting.
        Activity stepTwo = editSaved("");
        assertEquals(ApplyAgentStepTwoActivity.class, stepTwo.getClass());
        assertTrue(Screen.texts(), Screen.texts().contains("女") && Screen.texts().contains("教师"));
        ((EditText) stepTwo.findViewById(R.id.et_identity)).setText("1101");
        AppHost.tap("btn_submit");
        AppHost.tap("tv_open");
        assertEquals("身份证号码格式不正确", ShadowToast.getTextOfLatestToast());

        ((EditText) stepTwo.findViewById(R.id.et_identity)).setText("110101199001011234");
        // Index 0 is unmarried, so the change sends marry as false.
        chooseMarriage(0);
        AppHost.tap("btn_submit");
        AppHost.tap("tv_open");
        // An edit is sent as a PUT with the existing applyId instead of a new POST.
        assertEquals("a9", Screen.field("PUT /backend/apply/u1/agent", "applyId"));
        assertEquals("false", Screen.field("PUT /backend/apply/u1/agent", "marry"));
        assertEquals("教师", Screen.field("PUT /backend/apply/u1/agent", "job"));
        assertEquals(ApplyAgentStepThreeActivity.class, AppHost.top().getClass());
    }

    @Test
    public void editingKeepsTheSavedMaritalStatusWhenItsPickerIsNotOpened() throws Exception {
        // A saved marriage status is shown and sent back unchanged when the picker is never
        // opened.
        editSaved("'marry':true,");
        assertTrue(Screen.texts(), Screen.texts().contains("已婚"));
        AppHost.tap("btn_submit");
        AppHost.tap("tv_open");
        assertEquals("true", Screen.field("PUT /backend/apply/u1/agent", "marry"));
    }
}
