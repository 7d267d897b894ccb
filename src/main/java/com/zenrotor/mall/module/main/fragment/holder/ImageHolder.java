/*
 * Wraps one banner page view for a RecyclerView adapter, casting it to ImageView once so binding
 * code reaches the image directly.
 */
package com.zenrotor.mall.module.main.fragment.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the image view of one picture page of the banner; the page layout is the ImageView itself.
 */
public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(View view) {
        super(view);
        imageView = (ImageView) view;
    }
}
