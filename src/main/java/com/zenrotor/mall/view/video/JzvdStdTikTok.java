/*
 * Player that adds a volume icon and changes the tap and control behaviour of the library's
 * standard player. The mute state is a static on MyApplication, so every instance shares it.
 * Tapping the icon flips the flag, and applyVolume redraws the icon and sets the media volume.
 * onPrepared applies it again, because before preparation mediaInterface may be null and the null
 * check skips the volume call.
 */
package com.zenrotor.mall.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.zenrotor.mall.MyApplication;
import com.zenrotor.mall.R;
import com.zenrotor.mall.utils.DisplayUtils;

/**
 * Full-page feed player on the library's layout: the top and bottom bars stay hidden, a tap
 * pauses or resumes, and a mute button follows MyApplication.shortVideoVolumeFlag.
 */
public class JzvdStdTikTok extends JzvdStd {
    private ImageView imgVolume;

    public JzvdStdTikTok(Context context) {
        super(context);
    }

    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        imgVolume = new ImageView(context);
        // A 44 dp square with 10 dp padding on each side leaves 24 dp for the icon itself.
        int size = DisplayUtils.dip2px(context, 44);
        int padding = DisplayUtils.dip2px(context, 10);
        imgVolume.setPadding(padding, padding, padding, padding);
        LayoutParams params = new LayoutParams(size, size, Gravity.TOP | Gravity.LEFT);
        // Below the close button that the feed screens put in the top-left corner.
        params.topMargin = DisplayUtils.dip2px(context, 72);
        addView(imgVolume, params);
        // Drawn from the shared flag right away, so a new player shows whatever state another
        // player left behind.
        updateVolumeImage();
        imgVolume.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.shortVideoVolumeFlag = !MyApplication.shortVideoVolumeFlag;
                applyVolume();
            }
        });
    }

    /**
     * Moves the mute button to the top-right corner.
     */
    public void setImgVolumeToRight() {
        // The cast relies on init having added imgVolume with this class's FrameLayout
        // LayoutParams; the 72 dp top margin is kept, so the icon keeps its height and only
        // changes side.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imgVolume.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        imgVolume.setLayoutParams(params);
    }

    private void updateVolumeImage() {
        imgVolume.setImageResource(MyApplication.shortVideoVolumeFlag ? R.mipmap.ic_mute_on : R.mipmap.ic_mute_off);
    }

    private void applyVolume() {
        updateVolumeImage();
        if (mediaInterface != null) {
            // A true flag gives volume 1 on both channels and false gives 0.
            float volume = MyApplication.shortVideoVolumeFlag ? 1 : 0;
            mediaInterface.setVolume(volume, volume);
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        applyVolume();
    }

    @Override
    public void onClickUiToggle() {
        // While playing or paused, a tap on the video acts like pressing the start button,
        // toggling playback; in any other state the library's own control toggle runs.
        if (state == STATE_PLAYING || state == STATE_PAUSE) {
            startButton.performClick();
        } else {
            super.onClickUiToggle();
        }
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int posterImg, int bottomPro, int retryLayout) {
        // The feed keeps its own overlay, so the library's bars never come back.
        super.setAllControlsVisiblity(GONE, GONE, startBtn, loadingPro, posterImg, bottomPro, retryLayout);
    }
}
