/*
 * Downloads an image with Glide to a local file, reads its pixel size without decoding the bitmap,
 * and shows it in a SubsamplingScaleImageView with settings chosen by its shape. Zoom limits are
 * set before the download starts, and the scale type and initial view state are set once the file
 * is ready, after which the listener is told.
 */
package com.zenrotor.mall.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;

import com.zenrotor.mall.subscalimage.ImageSource;
import com.zenrotor.mall.subscalimage.ImageViewState;
import com.zenrotor.mall.subscalimage.SubsamplingScaleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public class LoadLargeImageUtils {

    /**
     * 加载大图
     * @param context
     * @param imgUrl
     * @param imageView
     */
    public static void loadLargeImage(final Context context, final String imgUrl, final SubsamplingScaleImageView imageView, final OnLoadListenner onLoadListenner) {
        imageView.setQuickScaleEnabled(true);
        imageView.setMaxScale(15.0f); //设置最大放大倍数
        imageView.setZoomEnabled(true);//设置是否可以缩放
        imageView.setMinimumScaleType(3);
        Glide.with(context).load(imgUrl).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                final BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and
                // allocates no pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(resource.getAbsolutePath(), options);
                int imageWidth = options.outWidth;
                int imageHeight = options.outHeight;
                options.inJustDecodeBounds = false;
                // 长图：高度不小于屏宽且高宽比至少为 3
                if((imageHeight>=ScreenUtils.getScreenWidth(context) ) && imageHeight / imageWidth >=3){
                    imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    // Long images start center-cropped at scale 0.5, anchored at the top-left
                    // point (0, 0).
                    imageView.setImage(ImageSource.uri(Uri.fromFile(resource)),
                            new ImageViewState(0.5f, new PointF(0, 0), 0));
                    // Both branches call onComplete right after setImage, so the listener passed
                    // in must not be null.
                    onLoadListenner.onComplete();
                }else{
                    imageView.setMinimumScaleType(3);
                    imageView.setImage(ImageSource.uri(Uri.fromFile(resource)));
                    imageView.setDoubleTapZoomStyle(3);
                    onLoadListenner.onComplete();
                }
            }
        });
    }

    public interface OnLoadListenner{
        void onComplete();
    }
}
