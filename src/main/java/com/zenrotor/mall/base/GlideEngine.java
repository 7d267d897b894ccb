/*
 * Image loader that PictureSelector calls for its pictures, implemented with Glide. Each load
 * first checks the context with assertValidRequest and silently does nothing when that returns
 * false. Full images load at source size or within the given bound, while album covers and grid
 * cells are cut to fixed sizes with a placeholder. One shared instance comes from
 * createGlideEngine().
 */
package com.zenrotor.mall.base;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.zenrotor.mall.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * PictureSelector使用Glide加载图片
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    public static synchronized GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    /**
     * 页面已销毁时不能再用Glide加载
     */
    public static boolean assertValidRequest(Context context) {
        // An activity passes only while it is neither finishing nor destroyed. Any other non-null
        // context, such as the application context, passes, and null fails.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!assertValidRequest(context)) {
            return;
        }
        // override bounds the decoded size to maxWidth by maxHeight pixels.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!assertValidRequest(context)) {
            return;
        }
        // asBitmap decodes a single still frame for the cover, sized at 180x180 pixels.
        Glide.with(context).asBitmap().load(url).override(180, 180)
                .apply(new RequestOptions().placeholder(R.drawable.ps_ic_placeholder)).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!assertValidRequest(context)) {
            return;
        }
        // Grid cells are decoded at 200x200 pixels and show the placeholder until the image
        // arrives.
        Glide.with(context).load(url).override(200, 200)
                .apply(new RequestOptions().placeholder(R.drawable.ps_ic_placeholder)).into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
