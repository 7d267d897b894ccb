/*
 * Downloads a remote file through ModuleMainApiManager into the directory from
 * CommonUtils.createPrivatePath, then passes the saved file to SaveUtils to add it to the album.
 * One method handles videos and one handles images; each builds a random file name, wraps the
 * request in a DownLoadFileCallback and acts only inside its onSuccess.
 */
package com.zenrotor.mall.utils;

import android.content.Context;
import android.os.Handler;

import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.net.DownLoadFileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.Random;

public class DownLoadFileUtils {

    /**
     * 下载视频
     * @param context
     * @param videoUrl
     */
    public static void downLoadFile(Context context, String videoUrl) {
        String downLoadImgUrl = videoUrl;
        // The name is the millisecond clock followed by a random number below 1000000, joined with
        // no padding, so a clock of 1000 and a random 42 give "100042.mp4".
        String fileName=""+System.currentTimeMillis()+new Random().nextInt(1000000)+".mp4";
        ModuleMainApiManager.downloadFile(downLoadImgUrl,new DownLoadFileCallback(context,CommonUtils.createPrivatePath(context),fileName){
            @Override
            public void onSuccess(final Response<File> response) {
                if(response.code() == 200){
                    // Only an HTTP 200 response is saved, and other codes are ignored here; new
                    // Handler() binds to the calling thread's Looper, so the album save runs on
                    // that thread 100 ms later.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            SaveUtils.saveVideoToAlbum(context, response.body().getAbsolutePath());
                        }
                    }, 100);
                }
            }
        });
    }

    /**
     * 下载图片
     * @param context
     * @param downLoadImgUrl
     */
    public static void downLoadImg(Context context, String downLoadImgUrl) {
        // Uses the same naming scheme as downLoadFile, with a ".jpg" suffix, and the same
        // 200-then-delayed-save path through saveImgFileToAlbum.
        String fileName=""+System.currentTimeMillis()+new Random().nextInt(1000000)+".jpg";
        ModuleMainApiManager.downloadFile(downLoadImgUrl,new DownLoadFileCallback(context,CommonUtils.createPrivatePath(context),fileName){
            @Override
            public void onSuccess(final Response<File> response) {
                if(response.code() == 200){
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            SaveUtils.saveImgFileToAlbum(context, response.body().getAbsolutePath());
                        }
                    }, 100);
                }
            }
        });
    }

}
