// Stand-in for ShareSDK's OnekeyShare: collects the share content, lets the customize callback
// adjust the parameters, then shares through the platform, which reports the result to the callback
// (here: the platform's app is not installed, so onError).
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    private String platform;
    private String title;
    private String text;
    private String url;
    private String imageUrl;
    private Bitmap imageData;
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback customizeCallback) {
        this.customizeCallback = customizeCallback;
    }

    public void show(Context context) {
        Platform target = ShareSDK.getPlatform(platform);
        // The title, text, url and image set above only go to the log and never into params, so
        // the platform gets only what the customize callback sets; ShareSDK's OnekeyShare puts
        // them into the share parameters itself.
        Platform.ShareParams params = new Platform.ShareParams();
        if (customizeCallback != null) {
            customizeCallback.onShare(target, params);
        }
        Log.i("OnekeyShare", "share to " + platform + ": title=" + title + " text=" + text + " url=" + url
                + " imageUrl=" + imageUrl + " image=" + (imageData != null) + " " + params);
        target.setPlatformActionListener(callback);
        target.share(params);
    }
}
