/*
 * Bottom share sheet that sends a web page link or an image to WeChat through the open SDK, either
 * to a chat or to Moments. The constructor fixes the link, the mode flag and the image URL, and
 * onClick chooses the path. In link mode it calls the four-argument wechatShare directly. In
 * picture mode Glide loads imageUrl as a Bitmap, saveImage writes it as a JPEG under the public
 * Pictures directory, and the File overload of wechatShare sends that file. Each share path
 * dismisses the popup once the request is sent.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.utils.CommonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class InviteFriendSharePopupWindow extends BottomPopupView {

    /**
     * Fixed title and description, used only in link mode; url comes from the constructor.
     */
    private String title = "邀您来星禾app发现更多超值好物，星禾-做您身边的私人搭配师", content = "点击打开省钱大门 >>", url;
    /**
     * When true, onClick takes the load-save-share image path; when false, it takes the web-page
     * path.
     */
    private boolean isPicture;
    private String imageUrl;

    @BindView(R.id.ll_share_weixin)
    LinearLayout llShareWeixin;
    @BindView(R.id.ll_share_weixin_circle)
    LinearLayout llShareWeixinCircle;
    @BindView(R.id.btn_cancel)
    Button btnCancel;


    private IWXAPI wxApi;

    public InviteFriendSharePopupWindow(Context context, String url, boolean isPicture, String imageUrl) {
        super(context);
        this.url = url;
        this.isPicture = isPicture;
        this.imageUrl = imageUrl;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popupwinodow_share;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    /**
     * 调用微信分享进行分享
     *
     * @param flag 是分享到会话还是朋友圈 0：会话  1：朋友圈
     */
    private void wechatShare(int flag, String title, String content, String url) {
        wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
        msg.thumbData = CommonUtils.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the bare millisecond time here, while the image path goes through
        // buildTransaction with an "img" prefix.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // 0 picks a chat session; any other value, not only 1, picks Moments.
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);

        dismiss();
    }

    /**
     * 通过第三方分享到微信
     *
     * @param flag 是分享到会话还是朋友圈 0：会话  1：朋友圈
     * @param file 图片文件
     */
    private void wechatShare(int flag, File file) {
        wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        WXImageObject imageObject = new WXImageObject();
        // The image is passed by path, not by bytes, so what gets shared is the file that
        // saveImage just wrote.
        imageObject.setImagePath(file.getAbsolutePath());

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        // 设置缩略图

        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        // The thumbnail is a fixed 120 by 120, whatever the source's aspect ratio; the full bitmap
        // is recycled only after the thumbnail bytes exist.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
        msg.thumbData = CommonUtils.bmpToByteArray(thumbBmp, true);
        bitmap.recycle();

        // 构造一个Req

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        wxApi.sendReq(req);

        dismiss();
    }


    private String buildTransaction(final String type) {
        // Puts the type before the timestamp: type "img" at time 1234 ms gives "img1234"; a null
        // type gives just the timestamp.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Writes bmp as a quality-100 JPEG, then passes the file to the image wechatShare with the
     * same flag. If the directory can't be found or created, nothing is shared. A write error is
     * printed and also skips sharing, so the popup stays open.
     */
    private void saveImage(int flag, Bitmap bmp) {
        // The millisecond timestamp gives each saved file its own name across shares.
        String fileName = "JPEG_bqj" + System.currentTimeMillis() + ".jpg";
        // The path is the public Pictures directory, created if it does not exist yet.
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (file.exists() || file.mkdirs()) {
            // The image file is written inside the Pictures directory.
            File foutput = new File(file, fileName);
            try {
                OutputStream fout = new FileOutputStream(foutput);
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                // The stream is closed before sharing, so the JPEG is fully written when its path
                // is handed over.
                fout.close();
                wechatShare(flag, foutput);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.ll_share_weixin, R.id.ll_share_weixin_circle, R.id.btn_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_share_weixin:
                // Glide loads in the background, so the popup stays open until onResourceReady
                // saves and shares; if the load fails, no callback here runs.
                if (isPicture) {
                    Glide.with(getContext()).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            saveImage(0, resource);
                        }
                    });
                } else {
                    wechatShare(0, title, content, url);
                }

                break;
            // Same as the chat case, but with flag 1 for Moments.
            case R.id.ll_share_weixin_circle:
                if (isPicture) {
                    Glide.with(getContext()).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            saveImage(1, resource);
                        }
                    });
                } else {
                    wechatShare(1, title, content, url);
                }

                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }
}
