/*
 * Centered consent dialog for the privacy policy, whose text links to the policy page. Cancel
 * withdraws consent from the collection and Mob SDKs. Agree initializes the third-party SDKs,
 * stores false for the show-privacy-dialog flag and pre-fetches one-tap login when the user is
 * logged out. hashNextStep decides what follows: when it is true, cancel opens the Flutter home
 * page and finishes the activity, and agree calls the listener if one was given and otherwise does
 * the same; when it is false, both buttons only dismiss.
 */
package com.zenrotor.mall.view.popupwindow;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jpush.android.api.JPushInterface;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.activity.WebActivity;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.DisplayUtils;
import com.zenrotor.mall.utils.ScreenUtils;
import com.zenrotor.mall.utils.ShapeUtils;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.lxj.xpopup.core.CenterPopupView;
import com.mob.MobSDK;
import com.taobao.sophix.SophixManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 隐私确认弹框
 */
public class PrivacyConfirmPopupWindow extends CenterPopupView {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cacel)
    TextView tvCacel;
    @BindView(R.id.tv_agree)
    TextView tvAgree;

    private Activity activity ;
    /**
     * Chooses between moving on to the next page and only dismissing; set once in the constructor.
     */
    private boolean hashNextStep ;
    /**
     * May be null, in which case agree falls back to jumpNextPage.
     */
    OnAgreementListener onAgreementListener ;
    public PrivacyConfirmPopupWindow(Activity context, boolean hasNextStep, OnAgreementListener listenner) {
        super(context);
        activity = context ;
        hashNextStep = hasNextStep ;
        onAgreementListener = listenner ;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this) ;
        initView();
    }


    /**
     * Returns true when a running process has this app's pid and a process name equal to the
     * package name, meaning the default process; any other process gets false.
     */
    public  boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = activity.getApplicationContext().getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    //初始化第三方sdk
    private void initThirdSdk() {

        // Crash reporting starts with debug output off.
        CrashReport.initCrashReport(getContext(), "YOUR_BUGLY_APP_ID", false);
        //极光推送
        JPushInterface.setDebugMode(false);
        JPushInterface.init(activity);
        //极光认证
        JVerificationInterface.setDebugMode(false);
        JVerificationInterface.init(activity);

        //Mob的sdk初始化
        MobSDK.init(activity);
        // Reports consent granted to Mob, the counterpart of the false sent on cancel.
        MobSDK.submitPolicyGrantResult(true);

        // Enables collection consent; cancel sets the same flag to false.
        JCollectionAuth.setAuth(activity, true);
        //主进程中查询并加载热修复补丁
        if (isMainProcess()) {
            SophixManager.getInstance().queryAndLoadNewPatch();
        }

    }

    @OnClick({R.id.tv_cacel, R.id.tv_agree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cacel:
                // Consent is withdrawn before anything else happens.
                JCollectionAuth.setAuth(activity, false);
                MobSDK.submitPolicyGrantResult(false);
                // With a next step, cancel opens the home page and finishes the activity without
                // calling dismiss.
                if (hashNextStep)
                    jumpNextPage();
                else
                    dismiss();
                break;
            case R.id.tv_agree:
                //初始化第三方
                initThirdSdk();
                //登陆预取号
                BQJSPUtils.setShowPrivacyDialog(getContext(), false);
                onkeyPreLogin();

                if (hashNextStep)
                {
                    // A listener, when given, takes over navigation in place of jumpNextPage.
                    if (onAgreementListener != null)
                        onAgreementListener.onAgree();
                    else
                        jumpNextPage();
                    // Dismiss follows either path, including after jumpNextPage has finished the
                    // activity.
                    dismiss() ;
                }
                else
                    dismiss();
                break;
        }
    }

    private void jumpNextPage() {
        HashMap<String, Object> params = new HashMap<>();
        // Opens the Flutter home page with tab 0 selected.
        params.put("tabPos", 0);
        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                .arguments(params)
                .pageName("flutterroute://mall/index/home_page").build();
        //需要open的页面
        FlutterBoost.instance().open(options);
        // Finishing the activity removes it from the back stack, so Back does not return to it.
        activity.finish();
    }


    //登录预取号
    private void onkeyPreLogin() {
        // Pre-fetch runs only for a logged-out user on a device where verification reports as
        // available; it waits up to 5000 ms and ignores the result.
        if (!BQJSPUtils.isLogin(activity))
        {
            if (JVerificationInterface.checkVerifyEnable(activity)) {
                JVerificationInterface.preLogin(activity, 5000, new PreLoginListener() {
                    @Override
                    public void onResult(int code, String message, JSONObject json) {
                    }
                });
            }
        }
    }


    @Override
    protected int getMaxHeight() {
        // Height cap of 300 dp in pixels.
        return DisplayUtils.dip2px(activity, 300);
    }

    @Override
    protected int getMaxWidth() {
        // Width cap of 85% of the screen, truncated to an int: 1080 px gives 918.
        return (int) (ScreenUtils.getScreenWidth(activity) * 0.85);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_privacy_confirm;
    }

    private void initView() {
        SpannableStringBuilder style = new SpannableStringBuilder();
        String context = "我们将充分尊重并保护您的隐私，关于个人信息收集及使用的详细信息可查看《示例店隐私政策》。同意后可正常的使用登录、购买、联系客服、订单及分销功能。" ;
        style.append(context);
        // The span runs from character 34 up to 43, exclusive, which covers exactly the bracketed
        // policy title in the text above; the offsets must change together with that text.
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.jumpWebActivity(activity,"隐私政策","https://backend.example/privacy/privacy_for_app.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The link takes the accent color and has no underline.
                ds.setColor(getContext().getResources().getColor(R.color.coloreb6f82));
                ds.setUnderlineText(false);//取消下划线
            }

        }, 34, 43, 0);
        // Without LinkMovementMethod, taps would not reach the ClickableSpan.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(style, TextView.BufferType.SPANNABLE);
        ShapeUtils.shapeFilletStroke(tvCacel, 13, R.color.white, 1, R.color.coloreb6f82);
        ShapeUtils.shapeFillet(tvAgree, 13, R.color.coloreb6f82);
    }

    /**
     * Called when agree is tapped with a next step, in place of the default home-page navigation.
     */
    public interface OnAgreementListener  {
        void onAgree() ;
    }
}
