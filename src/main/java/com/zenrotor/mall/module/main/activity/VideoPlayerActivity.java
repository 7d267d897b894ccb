/*
 * Full-screen player for one video URL passed as an intent extra. jumpVideoPlayerActivity packs
 * the URL. initView routes it through the application's proxy and hands it to the video view,
 * which starts once preloading finishes. Pause, resume and Back are forwarded to Jzvd's static
 * controls, and the screen creates no presenter.
 */
package com.zenrotor.mall.module.main.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.zenrotor.mall.MyApplication;
import com.zenrotor.mall.R;
import com.zenrotor.mall.base.BasePresenter;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.view.video.MuteJzvdStd;

public class VideoPlayerActivity extends KBaseActivity {
    @BindView(R.id.jz_video)
    MuteJzvdStd jzVideo;
    @BindView(R.id.img_back)
    ImageView imgBack;

    public static void jumpVideoPlayerActivity(Context context, String dataSourceUrl) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("dataSourceUrl",dataSourceUrl);
        context.startActivity(intent);
    }

    private String getDataSourceUrl() {
        return getIntent().getStringExtra("dataSourceUrl");
    }

    @Override
    public void onBackPressed() {
        // Jzvd gets the first chance to handle Back. The activity's own Back handling runs only
        // when backPress returns false.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is released every time the screen leaves the foreground.
        Jzvd.releaseAllVideos();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initView() {
        jzVideo.setmShowDownload(false);
        jzVideo.setVolume(true);
        String proxyUrl = MyApplication.getProxy(this).getProxyUrl(getDataSourceUrl());
        // The proxied URL is paired with an empty title.
        JZDataSource jzDataSource = new JZDataSource(proxyUrl, "");
        jzVideo.setUp(jzDataSource, 0);
        jzVideo.startVideoAfterPreloading();
    }

    @Override
    protected void initData() {

    }

    @Override
    public BasePresenter initPresenter() {
        // Returning null means this screen works without a presenter.
        return null;
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        // The back arrow closes the screen directly; it does not pass through onBackPressed or
        // Jzvd.
        this.finish();
    }
}
