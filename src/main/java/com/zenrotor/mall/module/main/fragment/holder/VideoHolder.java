/*
 * Binds a RecyclerView row to its MuteJzvdStd player, found once by id when the holder is created
 * so rows can reuse it.
 */
package com.zenrotor.mall.module.main.fragment.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.view.video.MuteJzvdStd;

public class VideoHolder extends RecyclerView.ViewHolder{
    public MuteJzvdStd player;

    public VideoHolder(View view) {
        super(view);
        player =   view.findViewById(R.id.video_jzvd);
    }
}
