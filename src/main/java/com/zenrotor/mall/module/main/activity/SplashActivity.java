/*
 * Shows a full-screen launch advert and then opens the Flutter home page. initData first settles
 * privacy consent: on a first run it waits for a dialog, otherwise it goes straight on. It then
 * asks the presenter for advert data, and the presenter calls back showAdvPicture or showAdvVideo.
 * Each of those starts a countdown that ends in jumpToMainActivityPage. Skip and advert taps leave
 * earlier. The countdown timer and the MediaPlayer are shared fields, and both are released when
 * the activity is destroyed.
 */
package com.zenrotor.mall.module.main.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jpush.android.api.JPushInterface;

import com.zenrotor.mall.BQJMethodChannel;
import com.zenrotor.mall.MyApplication;
import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.main.contact.SplashView;
import com.zenrotor.mall.module.main.presenter.SplashPresenter;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ShapeUtils;
import com.zenrotor.mall.view.popupwindow.PrivacyPopupWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.lxj.xpopup.XPopup;
import com.mob.MobSDK;
import com.taobao.sophix.SophixManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class SplashActivity extends KBaseActivity<SplashPresenter> implements SplashView {
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.img_adv)
    ImageView imgAdv;
    @BindView(R.id.jz_video_adv)
    SurfaceView jzvdStdAdv;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.tv_jump_now)
    TextView tvJumpNow;
    @BindView(R.id.ll_mute)
    LinearLayout tvMute;
    @BindView(R.id.img_mute)
    ImageView imgMute;

    /**
     * Holds whichever countdown is running, for the picture or the video. It is cancelled in
     * onDestroy so that a pending onFinish cannot open the home page after the screen is gone.
     */
    CountDownTimer countDownTimer;


    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Relaunching from the launcher while the app already runs delivers this flag; finishing
        // here avoids showing the splash again over the existing task.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            // super.onCreate must still run even though the activity is finishing, because Android
            // throws if an activity's onCreate returns without calling it.
            super.onCreate(savedInstanceState);
            return;
        }
        // When this activity is not the task root and the launch came from the launcher's main
        // intent, the splash finishes instead of stacking on the existing task. The setup below
        // still runs.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
            }
        }
        super.onCreate(savedInstanceState);
        // Without a saved login, the Flutter side is told through the method channel that its
        // token is invalid.
        if (!BQJSPUtils.isLogin(this)) {
            BQJMethodChannel.getInstance().nativeInvokeFlutterInvalidToken();
        }
    }

    @Override
    protected void initView() {

    }

    /**
     * 是否在主进程
     */
    public boolean isMainProcess() {
        // Both the pid and the package name must match, so a secondary process of the app, whose
        // name differs, returns false. An empty process list also returns false.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        String mainProcessName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.pid == pid && mainProcessName.equals(appProcess.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 初始化三方SDK
     */
    private void initThirdSdk() {
        // Called only after privacy consent: either on agreement in the dialog, or on launches
        // where the dialog is no longer shown.
        CrashReport.initCrashReport(getApplicationContext(), "4ffb349355", false);
        JPushInterface.setDebugMode(false);//true开启日志
        JPushInterface.init(this);

        JVerificationInterface.setDebugMode(false);
        JVerificationInterface.init(this);

        MobSDK.init(this);
        MobSDK.submitPolicyGrantResult(true);

        JCollectionAuth.setAuth(this, true);
        // The hot-patch query is issued only from the main process.
        if (isMainProcess()) {
            SophixManager.getInstance().queryAndLoadNewPatch();
        }
    }

    /**
     * 预登录
     */
    private void onkeyPreLogin() {
        // Pre-login runs only for users who are not logged in, and only when the device supports
        // one-tap verification. The 5000 is a timeout in milliseconds, and the result is ignored
        // here.
        if (!BQJSPUtils.isLogin(this)) {
            if (JVerificationInterface.checkVerifyEnable(this)) {
                JVerificationInterface.preLogin(this, 5000, new PreLoginListener() {
                    @Override
                    public void onResult(int code, String message, JSONObject jsonObject) {
                    }
                });
            }
        }
    }

    @Override
    protected void initData() {
        // A static flag on the application class, set to true on every pass through the splash.
        MyApplication.showPresaleDialog = true;
        // First-run path: a privacy dialog that neither an outside tap nor Back can dismiss.
        // Advert loading and SDK setup wait for the user's choice.
        if (BQJSPUtils.getShowPrivacyDialog(getContext())) {
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(this, new PrivacyPopupWindow.onConfirmResultListenner() {
                        @Override
                        public void onCancel() {
                            // Declining withdraws data-collection and policy consent but still
                            // loads the advert. initThirdSdk and pre-login are skipped, and the
                            // dialog flag stays set, so the dialog appears again on the next
                            // launch.
                            JCollectionAuth.setAuth(SplashActivity.this, false);
                            MobSDK.submitPolicyGrantResult(false);
                            presenter.getAdvInfo(BQJSPUtils.getFirstEnter(SplashActivity.this));
                        }

                        @Override
                        public void onAgree() {
                            presenter.getAdvInfo(BQJSPUtils.getFirstEnter(SplashActivity.this));
                            // Clearing the flag sends later launches down the else branch, which
                            // initialises the SDKs without asking.
                            BQJSPUtils.setShowPrivacyDialog(getContext(), false);
                            initThirdSdk();
                            onkeyPreLogin();
                        }
                    })).show();
        } else {
            // Consent was given on an earlier launch, so the advert request and SDK setup run
            // immediately.
            presenter.getAdvInfo(BQJSPUtils.getFirstEnter(this));
            initThirdSdk();
            onkeyPreLogin();
        }
    }

    @Override
    public void showAdvPicture(final String resourceUrl) {
        // The image is preloaded into Glide's caches first. 300 ms later the container fades in
        // and the same URL is loaded into the view, so that second request can be served from
        // cache.
        Glide.with(this)
                .load(resourceUrl)
                .apply(new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL))
                .preload();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ShapeUtils.shapeFillet(tvJumpNow, 15, R.color.colorblack40);
                rlContainer.setVisibility(View.VISIBLE);
                imgAdv.setVisibility(View.VISIBLE);
                AlphaAnimation animation = new AlphaAnimation(0f, 1.0f);
                animation.setDuration(500);
                rlContainer.startAnimation(animation);
                Glide.with(SplashActivity.this)
                        .load(resourceUrl)
                        .apply(new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(imgAdv);
            }
        }, 300);
        // The five-second countdown starts at once, independently of the image load. Each tick
        // shows whole seconds rounded down, e.g. 3999 ms left shows "3s".
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvJumpNow.setText((millisUntilFinished / 1000) + "s 立即跳过");
            }

            @Override
            public void onFinish() {
                // Leaving the splash moves the first-launch flag from 0 to 1. This is the value
                // initData passes to getAdvInfo.
                if (BQJSPUtils.getFirstEnter(SplashActivity.this) == 0) {
                    BQJSPUtils.setFirstEnter(SplashActivity.this, 1);
                }
                jumpToMainActivityPage();
            }
        }.start();
    }

    @Override
    public void showAdvVideo(final String resourceUrl, final int duration) {
        // Unlike the picture path, the container and mute button appear at once. Playback waits
        // until the SurfaceView's surface exists.
        ShapeUtils.shapeFillet(tvJumpNow, 15, R.color.colorblack40);
        rlContainer.setVisibility(View.VISIBLE);
        rlVideo.setVisibility(View.VISIBLE);

        tvMute.setVisibility(View.VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(0f, 1.0f);
        animation.setDuration(500);
        rlContainer.startAnimation(animation);
        jzvdStdAdv.getHolder().setKeepScreenOn(true);
        jzvdStdAdv.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // A new player is created for each surface and reads the video through the URL
                // returned by the application's proxy.
                final String proxyUrl = MyApplication.getProxy(SplashActivity.this).getProxyUrl(resourceUrl);
                player = new MediaPlayer();
                player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                        // Fits the video inside the view while keeping its aspect ratio: dividing
                        // by the larger ratio makes one side match the view and the other no
                        // larger. Example: a 1920x1080 video in a 1080x1920 view gives ratios 1.78
                        // and 0.56. Dividing both sides by 1.78 and rounding up gives 1080x608. A
                        // video smaller than the view has a ratio below 1 and is scaled up.
                        int mVideoWidth = mp.getVideoWidth();
                        int mVideoHeight = mp.getVideoHeight();

                        int windowWidth = jzvdStdAdv.getWidth();
                        int windowHeight = jzvdStdAdv.getHeight();
                        //取宽、高两个缩放比例中较大的一个
                        float max = Math.max((float) mVideoWidth / (float) windowWidth, (float) mVideoHeight / (float) windowHeight);
                        //视频宽高分别/最大倍数值 计算出放大后的视频尺寸
                        mVideoWidth = (int) Math.ceil((float) mVideoWidth / max);
                        mVideoHeight = (int) Math.ceil((float) mVideoHeight / max);

                        //无法直接设置视频尺寸，将计算出的视频尺寸设置到surfaceView 让视频自动填充。
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mVideoWidth, mVideoHeight);
                        // Centres the resized surface vertically in its parent.
                        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, rlVideo.getId());
                        jzvdStdAdv.setLayoutParams(layoutParams);
                    }
                });
                try {
                    player.setDataSource(proxyUrl);// 设置视频路径
                    player.setDisplay(holder);//设置显示视频显示在SurfaceView上
                    // Preparation is asynchronous. Playback and the countdown start only in
                    // onPrepared, so a slow stream delays the timer rather than eating into the
                    // advert time.
                    player.prepareAsync();
                    player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            player.start();
                            // Playback starts silent, which matches the initial value mute = true.
                            player.setVolume(0, 0);
                            // The countdown length comes from the advert's duration in seconds,
                            // e.g. 8 gives 8000 ms. Zero or a negative value falls back to 5000
                            // ms.
                            countDownTimer = new CountDownTimer(duration > 0 ? (duration * 1000) : 5000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    tvJumpNow.setText((millisUntilFinished / 1000) + "s 立即跳过");
                                }

                                @Override
                                public void onFinish() {
                                    if (BQJSPUtils.getFirstEnter(SplashActivity.this) == 0) {
                                        BQJSPUtils.setFirstEnter(SplashActivity.this, 1);
                                    }
                                    jumpToMainActivityPage();
                                }
                            }.start();
                        }
                    });
                } catch (IOException e) {
                    // If the data source cannot be set, the exception is only printed and no
                    // countdown is created.
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Releases the player whenever the surface goes away. Nulling the field keeps
                // onDestroy from releasing it a second time.
                if (player != null) {
                    player.release();
                    player = null;
                }
            }
        });
    }

    @Override
    public SplashPresenter initPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    public void jumpToMainActivityPage() {
        // Opens the Flutter home page on tab 0. The jumpType and aId launch extras are forwarded
        // only when non-empty. finish() then removes the splash so Back cannot return to it.
        // Reached from both countdowns and from the skip button.
        HashMap<String, Object> map = new HashMap<>();
        map.put("tabPos", 0);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("jumpType"))) {
            map.put("jumpType", getIntent().getStringExtra("jumpType"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("aId"))) {
            map.put("aId", getIntent().getStringExtra("aId"));
        }
        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                .arguments(map)
                .pageName("flutterroute://mall/index/home_page")
                .build();
        FlutterBoost.instance().open(options);
        finish();
    }

    /**
     * Non-null only from surfaceCreated until surfaceDestroyed or onDestroy releases it.
     */
    private MediaPlayer player;
    /**
     * True means the player is silent. It starts true because onPrepared sets the volume to 0.
     */
    boolean mute = true;

    @OnClick({R.id.rl_video, R.id.tv_jump_now, R.id.img_adv, R.id.ll_mute})
    public void onClick(View mView) {
        switch (mView.getId()) {
            case R.id.img_adv:
            case R.id.rl_video:
                // An advert tap counts as leaving the splash for first-launch purposes even when
                // no detail page opens.
                if (BQJSPUtils.getFirstEnter(this) == 0) {
                    BQJSPUtils.setFirstEnter(this, 1);
                }
                if (presenter.getAdvInfoBean() != null) {
                    // Only an advert with at least one promotion resource opens the Flutter detail
                    // page, with resourceType and status passed as strings. Otherwise the tap does
                    // nothing and the countdown keeps running.
                    if (presenter.getAdvInfoBean().getPromotionResources() != null && presenter.getAdvInfoBean().getPromotionResources().size() != 0) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("resourceType", String.valueOf(presenter.getAdvInfoBean().getResourceType()));
                        map.put("status", String.valueOf(presenter.getAdvInfoBean().getStatus()));
                        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                                .arguments(map)
                                .pageName("flutterroute://mall/inside/advertis_details_page")
                                .build();
                        FlutterBoost.instance().open(options);
                        finish();
                    }
                }
                break;
            case R.id.tv_jump_now:
                if (BQJSPUtils.getFirstEnter(this) == 0) {
                    BQJSPUtils.setFirstEnter(this, 1);
                }
                jumpToMainActivityPage();
                break;
            case R.id.ll_mute:
                // If currently muted, the volume becomes 0.5 on both channels, otherwise 0. The
                // flag and the icon are then flipped to match.
                player.setVolume(mute ? 0.5f : 0, mute ? 0.5f : 0);
                mute = !mute;
                imgMute.setImageResource(mute ? R.mipmap.ic_adv_mute : R.mipmap.ic_adv_not_mute);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // After finishing, the whole process is terminated, so Back on the splash exits the app.
        System.exit(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (jzvdStdAdv != null) {
            jzvdStdAdv = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
        // Cancelling stops a pending onFinish from opening the home page after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

}
