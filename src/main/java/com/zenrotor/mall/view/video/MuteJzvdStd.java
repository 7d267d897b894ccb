/*
 * Extends the JzvdStd player with a sound toggle, a download button, a playback speed picker and a
 * fullscreen orientation chosen from the video's shape. init binds the extra views from the custom
 * layout and wires their clicks. Sound and speed choices live in isVolume and currentSpeed, which
 * onPrepared applies again each time a source is ready. Download clicks pass the URL from
 * setVideoUrl to the registered DownloadListenner, and a click on the fullscreen view opens
 * VideoPlayerActivity instead of the base behaviour.
 */
package com.zenrotor.mall.view.video;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.JzvdStd;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.activity.VideoPlayerActivity;
import com.zenrotor.mall.view.popupwindow.VideoSpeedPopupWindow;
import com.lxj.xpopup.XPopup;

public class MuteJzvdStd extends JzvdStd {
    /**
     * True means sound on: onPrepared and the toggle then set both channels to 1, and false sets
     * them to 0.
     */
    private boolean isVolume = false;
    private float currentSpeed = 1f;
    private boolean mShowDownload=true;
    private DownloadListenner downloadListenner;
    private String videoUrl;

    public MuteJzvdStd(Context context) {
        super(context);
        // Field initializers run only after super returns, so visibility is applied again here now
        // that mShowDownload holds its initial true.
        imgDownload.setVisibility(mShowDownload?VISIBLE:GONE);
    }

    public MuteJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        imgDownload.setVisibility(mShowDownload?VISIBLE:GONE);
    }

    ImageView imgVolume,imgDownload;
    ImageView fullScreen;
    TextView tvSpeed;

    public void setDownloadListenner(DownloadListenner downloadListenner){
        this.downloadListenner=downloadListenner;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setmShowDownload(boolean mShowDownload) {
        this.mShowDownload = mShowDownload;
        // imgDownload is bound in init, so calling this before init has run would fail on a null
        // view.
        imgDownload.setVisibility(mShowDownload?VISIBLE:GONE);
    }

    public void setVolume(boolean isVolume){
        this.isVolume=isVolume;
        imgVolume.setImageResource(isVolume ? R.mipmap.ic_mute_on : R.mipmap.ic_mute_off);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        super.onVideoSizeChanged(width, height);
        // Zero sizes are skipped and keep the previous orientation; for example, 720x1280 gives
        // portrait and 1920x1080 gives landscape.
        if (width > 0 && height > 0) {
            if (height > width) {
                FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            } else {
                FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            }
        }
    }

    @Override
    public void init(Context context) {
        super.init(context);
        imgVolume = findViewById(R.id.img_volume);
        imgDownload = findViewById(R.id.img_download);
        fullScreen = findViewById(R.id.fullscreen);
        tvSpeed = findViewById(R.id.tv_speed);
         imgVolume.setOnClickListener(this);
        imgDownload.setOnClickListener(this);
        fullScreen.setVisibility(GONE);
        imgDownload.setVisibility(mShowDownload?VISIBLE:GONE);
        imgVolume.setImageResource(isVolume ? R.mipmap.ic_mute_on : R.mipmap.ic_mute_off);
        imgVolume.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                isVolume = !isVolume;
                // The left and right channels get the same level, 1 or 0, so this mutes rather
                // than lowers the volume.
                mediaInterface.setVolume(isVolume ? 1 : 0,isVolume?1:0);
                imgVolume.setImageResource(isVolume ? R.mipmap.ic_mute_on : R.mipmap.ic_mute_off);
            }
        });

        imgDownload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (downloadListenner != null) {
                    downloadListenner.onDownload(videoUrl);
                }

            }
        });
        tvSpeed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no player yet, a chosen speed could not be applied, so the picker is not
                // shown.
                if (((JZMediaSystem)mediaInterface).mediaPlayer==null){
                    return;
                }
                new XPopup.Builder(view.getContext())
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(new VideoSpeedPopupWindow(getContext(), currentSpeed, new VideoSpeedPopupWindow.OnSpeedResult() {
                            @Override
                            public void onSubmit(float speed) {
                                // Stored so the popup opens on the current value and onPrepared
                                // applies it to later sources.
                                currentSpeed = speed;
                                tvSpeed.setText(speed + "X");
                                // The player may be released while the popup is open, so it is
                                // checked again before use.
                                if (((JZMediaSystem)mediaInterface).mediaPlayer != null) {
                                    mediaInterface.setSpeed(speed);
                                }
                            }
                        }))
                        .show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Ids other than fullscreen, including the base controls, fall through to the base
        // handler.
        if (v.getId() == R.id.fullscreen) {
            VideoPlayerActivity.jumpVideoPlayerActivity(getContext(), videoUrl);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // A newly prepared source would otherwise lose the chosen speed and sound state.
        if(mediaInterface!=null){
            mediaInterface.setSpeed(currentSpeed);
            if(isVolume){
                mediaInterface.setVolume(1,1);
            }else {
                mediaInterface.setVolume(0,0);
            }
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must contain img_volume, img_download, fullscreen and tv_speed, or init
        // dereferences a null view.
        return R.layout.layout_guide_one;
    }
    /**
     * Receives the stored videoUrl, which is null if setVideoUrl was never called.
     */
    public interface DownloadListenner{
         void onDownload(String url);
    }
}
