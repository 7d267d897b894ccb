/*
 * Static helpers that send content to WeChat chats or Moments, mostly through the OnekeyShare
 * sharing UI and, in one case, directly through the WeChat SDK. Each OnekeyShare method fills a
 * new OnekeyShare with title, text, image and link. Many then add a customize callback that turns
 * the share into a mini-program card with a built path, and a result listener that shows toasts.
 * show is called last. Methods that need the user's invite code first call
 * ModuleMainApiManager.getShareInfo and build the share only when the response code is 0 and the
 * data is non-empty, so nothing is shown otherwise. No state is kept between calls.
 */
package com.zenrotor.mall.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.zenrotor.mall.R;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.ShareInfoBean;
import com.zenrotor.mall.net.JsonCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * Has no fields and only static members, so each call builds and owns all of its share objects.
 */
public class ShareUtils {
    /**
     * 以小程序形式分享到微信好友
     *注意 小程序分享只兼容微信
     *
     * @param title 分享标题
     * @param content 分享内容
     * @param faceImgUrl 网络图片地址，thumbData 为空时使用
     * @param contenUrl 分享链接，可为空
     * @param path　小程序路径
     * @param thumbData 缩略图数据
     */
    public static void shareWechatForApplet(final Context context, final String title, String content, String faceImgUrl, String contenUrl, final String path, byte[] thumbData) {
        // A new OnekeyShare per call keeps settings from one share out of the next; setPlatform
        // then targets WeChat chat directly.
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(Wechat.NAME);
        oks.setTitle(title);
        oks.setText(content);
        // Caller-supplied bytes take priority over faceImgUrl; a null or zero-length array falls
        // through to the network image instead.
        if (thumbData != null && thumbData.length > 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 stores 2 bytes per pixel instead of 4 and drops alpha, which halves the
            // memory of the decoded thumbnail.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap result = BitmapFactory.decodeByteArray(thumbData, 0, thumbData.length,options);
            oks.setImageData(result);
        } else {
            // Reached when thumbData is null or empty; OnekeyShare then fetches the image from
            // this URL itself.
            oks.setImageUrl(faceImgUrl);//网络图片的url
        }
        // The link is set only when contenUrl is non-empty, so an empty value leaves OnekeyShare's
        // link unset rather than set to "".
        if(!EmptyUtils.isEmpty(contenUrl)){
            oks.setUrl(contenUrl);
        }
        //转为小程序分享
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Switching the share type to mini-program makes WeChat open the mini-program page
                // given by path, captured from the method argument, instead of the link.
                paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM);
                paramsToShare.setWxPath(path);
            }
        });
        //分享结果回调
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // onComplete fires after the share succeeds; the toast invites the user to share
                // again.
                ToastUtils.showShortToast(context, "分享成功,点击可继续分享");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Errors are only logged with the throwable's message; the user sees no toast on
                // this path.
                Logger.d(throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showShortToast(context, "取消分享");
            }
        });
        // Called after every setter so the platform, content, customize callback and listener are
        // all in place when the share is launched.
        oks.show(context);
    }

    /**
     * 以小程序形式分享商品到微信好友，成功后上报分享次数
     *注意 小程序分享只兼容微信
     *
     * @param goodsId 商品id
     * @param title 分享标题
     * @param goodsImgBitmap　商品图片
     * @param path　小程序路径
     * @param shareUrl 分享链接
     */
    public static void shareGoodsForMini(final Context context,final String goodsId, String title, Bitmap goodsImgBitmap, final String path, String shareUrl) {
        // Same flow as shareWechatForApplet, except that the image is a Bitmap the caller has
        // already loaded and success is reported to the server.
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(Wechat.NAME);
        oks.setTitle(title);
        // Text is deliberately empty; the card relies on the title and the goods image.
        oks.setText("");

        oks.setImageData(goodsImgBitmap);
        // Unlike shareWechatForApplet, the link is set even when shareUrl is empty or null.
        oks.setUrl(shareUrl);
        //转为小程序分享
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            // Runs at share time and swaps the link share for a mini-program share opening path.
            @Override
            public void onShare(Platform plat, final Platform.ShareParams paramsToShare) {
                //转发小程序
                paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM);
                // The path string is passed through unchanged from the caller.
                paramsToShare.setWxPath(path);

            }
        });
        //分享结果回调
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.showShortToast(context, "分享成功");
                // Reports the share for goodsId with type code 3 once WeChat confirms success;
                // sharePresaleDetails uses code 1 for the same call. The response is not
                // inspected.
                ModuleMainApiManager.shareCount(goodsId, 3, new JsonCallback<BQJResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<BQJResponse<Object>> response) {

                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Unlike the applet variant, failures here show a toast instead of only logging.
                ToastUtils.showShortToast(context, "分享失败");

            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showShortToast(context, "取消分享");

            }
        });
        oks.show(context);
    }
    /**
     * 以链接形式分享到微信好友或朋友圈
     *
     * @param title 分享标题
     * @param content 分享内容
     * @param iconUrl　网络图片地址，为空时使用应用图标
     * @param url　分享链接
     * @param toWxTimeline true 朋友圈  false 微信好友
     */
    public static void shareWechatForLink(final Context context, String title, String content, String iconUrl, String url, boolean toWxTimeline) {
        // Plain link share with no customize callback, so the card opens url rather than a
        // mini-program.
        OnekeyShare oks = new OnekeyShare();
        // toWxTimeline picks Moments when true and chat when false.
        oks.setPlatform( toWxTimeline ? WechatMoments.NAME: Wechat.NAME);
        oks.setTitle(title);
        oks.setText(content);

        // With no icon URL the app logo from resources is used as the image, so the card always
        // has a picture.
        if (EmptyUtils.isEmpty(iconUrl)) {
            oks.setImageData(CommonUtils.getBitmap(context, R.mipmap.ic_logo));
        } else {
            oks.setImageUrl(iconUrl);
        }
        // No emptiness check is made on url here.
        oks.setUrl(url);

        // No result listener is attached, so this share gives no success or cancel toasts.
        oks.show(context);
    }

    /**
     * 分享图片到微信好友或朋友圈
     * @param context
     * @param netImageUrl
     * @param friendCircle  true 朋友圈  false 微信好友
     */
    public static void shareWechatForImage(final Context context, String netImageUrl, final boolean friendCircle) {
        // Glide downloads and decodes the image asynchronously. The WeChat request is built only
        // inside onResourceReady, after the bitmap is available, so the method returns before
        // anything is sent.
        Glide.with(context)
                .asBitmap()
                .load(netImageUrl)
                .into(new SimpleTarget<Bitmap>(){
                    // If the load fails this method is never called, so nothing is sent and no
                    // message is shown.
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Guards against a missing bitmap before it is wrapped and scaled.
                        if (resource == null) return;
                        // A WXAPI instance is created and registered on every call, just before
                        // the request is sent, rather than kept between shares.
                        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
                        api.registerApp("YOUR_WECHAT_APP_ID");
                        // The full-size bitmap becomes the shared image; a separate small
                        // thumbnail is attached below for the chat preview.
                        WXImageObject imgObj = new WXImageObject(resource);

                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = imgObj;
                        // Scales to a fixed 150 by 150 without keeping the aspect ratio; true
                        // enables filtering for smoother downscaling.
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(resource, 150, 150, true);
                        msg.thumbData = CommonUtils.bmpToByteArray(thumbBmp, true);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // Produces an id such as "img" followed by the current milliseconds, so
                        // each request gets a distinct transaction string.
                        req.transaction = buildTransaction("img");
                        req.message = msg;
                        // friendCircle true posts to Moments (timeline), false to a chat session.
                        req.scene = friendCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

                        // The request goes straight to WeChat; its return value is not checked and
                        // no toast is shown here.
                        api.sendReq(req);
                    }
                });

    }

    /**
     * Builds a transaction id from an optional prefix and the current time. For example, with type
     * "img" and a clock reading of 12345 ms the result is "img12345"; a null type yields "12345".
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 分享心得
     * @param context
     */
    public static void shareDiaryWechat(final Context context,String diaryId,String shareTitle,String faceImg){

        // Fetches share info first because the mini-program path needs the user's invite code.
        // This call uses the overload that takes a string, passed as empty.
        ModuleMainApiManager.getShareInfo("", new JsonCallback<BQJResponse<ShareInfoBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<ShareInfoBean>> response) {
                // A code other than 0 ends the flow silently, with no share screen and no message.
                if (response.body().getCode() == 0) {
                    // Empty data also ends the flow, because getUserInviteCode is read from it
                    // when the path is built.
                    if (!EmptyUtils.isEmpty(response.body().getData())){
                        OnekeyShare oks = new OnekeyShare();
                        oks.setPlatform(Wechat.NAME);
                        oks.setTitle(shareTitle);
                        oks.setText(shareTitle);
                        // An empty faceImg falls back to a fixed image URL so the card always has
                        // an image.
                        oks.setImageUrl(TextUtils.isEmpty(faceImg)?"http://img.mall.example/prod/efee340a2c074a1aa7418f25447f3f4b.png":faceImg);//网络图片的url
                        // The link uses the same choice as the image: faceImg when present,
                        // otherwise the fixed URL.
                        oks.setUrl(!TextUtils.isEmpty(faceImg)?faceImg:"http://img.mall.example/prod/efee340a2c074a1aa7418f25447f3f4b.png");
                        //转为小程序分享
                        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                            @Override
                            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                                paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM);
                                // Builds the page path at share time from the captured response.
                                // For example, diaryId "42", invite code "AB12" and member id "7"
                                // give
                                // "/pages/Ip/IpDetails/IpDetails?diaryId=42&cd=AB12&inviter=7".
                                paramsToShare.setWxPath("/pages/Ip/IpDetails/IpDetails?diaryId="
                                        +diaryId+"&cd="
                                        +response.body().getData().getUserInviteCode()+
                                        "&inviter="+ BQJSPUtils.getMemberId(context));

                            }
                        });
                        //分享结果回调
                        oks.setCallback(new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                ToastUtils.showShortToast(context, "分享成功,点击可继续分享");
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                                ToastUtils.showShortToast(context, "取消分享");

                            }
                        });

                        // Runs inside the network callback, so the share screen opens only after
                        // getShareInfo succeeds.
                        oks.show(context);
                    }
                }
            }
        });


    }

    /**
     * 分享内部推广
     * @param context
     */
    public static void shareInternalReferral(final Context context){
        // Uses the no-argument overload of getShareInfo; the title and text are filled in only
        // once the invite code is known.
        ModuleMainApiManager.getShareInfo(new JsonCallback<BQJResponse<ShareInfoBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<ShareInfoBean>> response) {
                if (response.body().getCode() == 0) {
                    if (!EmptyUtils.isEmpty(response.body().getData())){
                        OnekeyShare oks = new OnekeyShare();
                        oks.setPlatform(Wechat.NAME);
                        // The invite code is inserted into both title and text, so recipients see
                        // it on the card.
                        oks.setTitle("客服"+response.body().getData().getUserInviteCode()+"邀您入驻优品商城，引领团队，共创辉煌");
                        oks.setText("客服"+response.body().getData().getUserInviteCode()+"邀您入驻优品商城，引领团队，共创辉煌");
                        oks.setImageUrl("http://img.mall.example/prod/0a727bc233aa4f77ac4c7bafa73b4805.jpg");// 网络图片的url
                        oks.setUrl("http://img.mall.example/prod/0a727bc233aa4f77ac4c7bafa73b4805.jpg");
                        //转为小程序分享
                        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                            @Override
                            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                                paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM);
                                // For example, invite code "AB12" and member id "7" give
                                // "pages/applyCustomer/customerTel/customerTel?cd=AB12&inviter=7".
                                paramsToShare.setWxPath("pages/applyCustomer/customerTel/customerTel?cd="
                                        +response.body().getData().getUserInviteCode()+
                                        "&inviter="+ BQJSPUtils.getMemberId(context));

                            }
                        });
                        //分享结果回调
                        oks.setCallback(new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                ToastUtils.showShortToast(context, "分享成功,点击可继续分享");
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                                ToastUtils.showShortToast(context, "取消分享");

                            }
                        });

                        oks.show(context);
                    }
                }
            }
        });

    }

    /**
     * 预售
     * @param context
     */
    public static void sharePresaleDetails(final Context context,final String goodsName,final String preSaleId,final String netImageUrl){
        // Presale share: needs the invite code for the path, and reports the share count on
        // success.
        ModuleMainApiManager.getShareInfo(new JsonCallback<BQJResponse<ShareInfoBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<ShareInfoBean>> response) {
                if (response.body().getCode() == 0) {
                    if (!EmptyUtils.isEmpty(response.body().getData())){
                        OnekeyShare oks = new OnekeyShare();
                        oks.setPlatform(Wechat.NAME);
                        // Falls back to a fixed phrase when no nickname is stored locally;
                        // getNickName is read twice, once for the test and once for the value.
                        String nickName= !TextUtils.isEmpty(BQJSPUtils.getNickName(context)) ?BQJSPUtils.getNickName(context): "你的好友";
                        oks.setTitle(nickName+"向你分享了一个热卖好物"+goodsName);
                        oks.setText(nickName+"向你分享了一个热卖好物"+goodsName);
                        // The caller's image URL serves as both image and link; no emptiness check
                        // is made.
                        oks.setImageUrl(netImageUrl);//网络图片的url
                        oks.setUrl(netImageUrl);
                        //转为小程序分享
                        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                            @Override
                            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                                paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM);//小程序类型
                                // For example, preSaleId "5", invite code "AB12" and member id "7"
                                // give
                                // "/pages/main/previewDetails/previewDetails?preId=5&cd=AB12&inviter=7".
                                paramsToShare.setWxPath("/pages/main/previewDetails/previewDetails?preId="
                                        +preSaleId+"&cd="+response.body().getData().getUserInviteCode()+
                                        "&inviter="+BQJSPUtils.getMemberId(context));

                            }
                        });
                        //分享结果回调
                        oks.setCallback(new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                ToastUtils.showShortToast(context, "分享成功");
                                // Reports the presale share with type code 1; the response is not
                                // inspected.
                                ModuleMainApiManager.shareCount(preSaleId, 1, new JsonCallback<BQJResponse<Object>>() {
                                    @Override
                                    public void onSuccess(Response<BQJResponse<Object>> response) {

                                    }
                                });
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {
                                ToastUtils.showShortToast(context, "分享失败");

                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                                ToastUtils.showShortToast(context, "取消分享");

                            }
                        });
                        oks.show(context);
                    }
                }
            }
        });


    }

    /**
     * 支付送礼
     * @param context
     * @param payGiftId
     */
    public static void sharePayGift(final Context context, final String payGiftId){
        // The gift card text and image are fixed. Only payGiftId, the invite code and the member
        // id vary, and all of them go into the mini-program path.
        ModuleMainApiManager.getShareInfo(new JsonCallback<BQJResponse<ShareInfoBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<ShareInfoBean>> response) {
                if (response.body().getCode() == 0) {
                    if (!EmptyUtils.isEmpty(response.body().getData())){
                        OnekeyShare oks = new OnekeyShare();
                        oks.setPlatform(Wechat.NAME);
                        oks.setTitle("您的好友送您一个红包，点击领取");
                        oks.setText("您的好友送您一个红包，点击领取");
                        oks.setImageUrl("http://img.mall.example/prod/db280fb3025c4b3d9ff7a595fbcc0edd.jpg");// 网络图片的url
                        oks.setUrl("http://img.mall.example/prod/db280fb3025c4b3d9ff7a595fbcc0edd.jpg");
                        //转为小程序分享
                        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                            @Override
                            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                                paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM);
                                // Adds a fixed source tag after the invite code. For example,
                                // payGiftId "9", code "AB12" and member id "7" give
                                // "...sharePackets?payGiftId=9&cd=AB12&source=bqj_pay_gift&inviter=7".
                                paramsToShare.setWxPath("/pages/discountBuy/sharePackets/sharePackets?payGiftId="
                                       +payGiftId+"&cd="+response.body().getData().getUserInviteCode()+"&source=bqj_pay_gift"
                                                +"&inviter="+ BQJSPUtils.getMemberId(context));

                            }
                        });
                        //分享结果回调
                        oks.setCallback(new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                ToastUtils.showShortToast(context, "分享成功,点击可继续分享");
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                                ToastUtils.showShortToast(context, "取消分享");

                            }
                        });
                        oks.show(context);
                    }
                }

            }
        });


    }

    /**
     * 邀请好友
     * @param context
     */
    public static void inviteFriend(final Context context){
        // The member id is read before the request, so the value at call time is used even if it
        // changes before the response arrives.
        final String userId = BQJSPUtils.getMemberId(context);
        ModuleMainApiManager.getShareInfo(new JsonCallback<BQJResponse<ShareInfoBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<ShareInfoBean>> response) {
                if (response.body().getCode() == 0) {
                    if (!EmptyUtils.isEmpty(response.body().getData())){
                        OnekeyShare oks = new OnekeyShare();
                        oks.setPlatform(Wechat.NAME);
                        // The nickname comes from the server response here, not from local storage
                        // as in sharePresaleDetails.
                        oks.setTitle(response.body().getData().getNickName()+"发现了一个宝藏平台分享给你");
                        oks.setText(response.body().getData().getNickName()+"发现了一个宝藏平台分享给你");
                        oks.setImageUrl("http://img.mall.example/prod/74f0287966c942e0b628af35ac460d7f.png");//网络图片的url
                        oks.setUrl("http://img.mall.example/prod/74f0287966c942e0b628af35ac460d7f.png");
                        //转为小程序分享
                        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                            @Override
                            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                                paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM);
                                // Opens the mini-program home page with invite code, inviter and a
                                // fixed cn tag. For example, "AB12" and "7" give
                                // "/pages/main/home/home?cd=AB12&inviter=7&cn=BQJ_poster_under".
                                paramsToShare.setWxPath("/pages/main/home/home?cd="+response.body().getData().getUserInviteCode()+
                                        "&inviter="+userId+"&cn=BQJ_poster_under");

                            }
                        });
                        //分享结果回调
                        oks.setCallback(new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                ToastUtils.showShortToast(context, "分享成功,点击可继续分享");
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                                ToastUtils.showShortToast(context, "取消分享");

                            }
                        });

                        oks.show(context);
                    }
                }
            }
        });


    }
    /**
     * 任务邀请新好友
     * @param context
     */
    public static void shareTaskInviteNewFriend(final Context context){
        // Same card as inviteFriend; only the tracking parameter at the end of the path differs.
        ModuleMainApiManager.getShareInfo(new JsonCallback<BQJResponse<ShareInfoBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<ShareInfoBean>> response) {
                if (response.body().getCode() == 0) {
                    if (!EmptyUtils.isEmpty(response.body().getData())){
                        // Unlike inviteFriend, the member id is read inside the response callback,
                        // so it reflects the value when the response arrives.
                        String userId = BQJSPUtils.getMemberId(context);
                        OnekeyShare oks = new OnekeyShare();
                        oks.setPlatform(Wechat.NAME);
                        oks.setTitle(response.body().getData().getNickName()+"发现了一个宝藏平台分享给你");
                        oks.setText(response.body().getData().getNickName()+"发现了一个宝藏平台分享给你");
                        oks.setImageUrl("http://img.mall.example/prod/74f0287966c942e0b628af35ac460d7f.png");//网络图片的url
                        oks.setUrl("http://img.mall.example/prod/74f0287966c942e0b628af35ac460d7f.png");
                        //转为小程序分享
                        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                            @Override
                            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                                paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM);
                                // Uses source=BQJ_points where inviteFriend uses
                                // cn=BQJ_poster_under.
                                paramsToShare.setWxPath("/pages/main/home/home?cd="+response.body().getData().getUserInviteCode()+
                                        "&inviter="+userId+"&source=BQJ_points");

                            }
                        });
                        //分享结果回调
                        oks.setCallback(new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                ToastUtils.showShortToast(context, "分享成功,点击可继续分享");
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                                ToastUtils.showShortToast(context, "取消分享");

                            }
                        });

                        oks.show(context);
                    }
                }
            }
        });


    }

    /**
     * 分享盲盒详情
     * @param context
     */
    public static void shareBlindBox(final Context context, final String blindBoxId, final String price){
        // Member id captured at call time, as in inviteFriend.
        final String userId = BQJSPUtils.getMemberId(context);
        ModuleMainApiManager.getShareInfo(new JsonCallback<BQJResponse<ShareInfoBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<ShareInfoBean>> response) {
                if (response.body().getCode() == 0) {
                    if (!EmptyUtils.isEmpty(response.body().getData())){
                        OnekeyShare oks = new OnekeyShare();
                        oks.setPlatform(Wechat.NAME);
                        // price is concatenated as given, so "9.9" yields a title starting with
                        // "¥9.9". No number formatting is applied.
                        oks.setTitle("¥"+price+"超值盲盒，快来开启你的福利惊喜吧");
                        oks.setText("¥"+price+"超值盲盒，快来开启你的福利惊喜吧");
                        oks.setImageUrl("http://img.mall.example/prod/906161175a1f4e99be55272a296d307a.jpg");//网络图片的url
                        oks.setUrl("http://img.mall.example/prod/906161175a1f4e99be55272a296d307a.jpg");
                        //转为小程序分享
                        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                            @Override
                            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                                paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM);
                                // Parameter order here is blindBoxId, inviter, cd, source. For
                                // example, id "3", member "7" and code "AB12" give
                                // "...mysteryBoxDetails?blindBoxId=3&inviter=7&cd=AB12&source=BQJ_blindBox".
                                paramsToShare.setWxPath("/packageE/pages/mysteryBox/mysteryBoxDetails/mysteryBoxDetails?blindBoxId=" + blindBoxId
                                        + "&inviter=" + userId + "&cd=" + response.body().getData().getUserInviteCode()
                                        + "&source=BQJ_blindBox");

                            }
                        });
                        //分享结果回调
                        oks.setCallback(new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                ToastUtils.showShortToast(context, "分享成功,点击可继续分享");
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                                ToastUtils.showShortToast(context, "取消分享");

                            }
                        });

                        oks.show(context);
                    }
                }
            }
        });


    }

    /**
     * 分享盲盒道具卡，打开小程序首页
     * @param context
     */
    public static void shareBlindBoxPropsCard(final Context context){
        // Like shareBlindBox, but with no box id or price: the card opens the home page with the
        // same source tag.
        final String userId = BQJSPUtils.getMemberId(context);
        ModuleMainApiManager.getShareInfo(new JsonCallback<BQJResponse<ShareInfoBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<ShareInfoBean>> response) {
                if (response.body().getCode() == 0) {
                    if (!EmptyUtils.isEmpty(response.body().getData())){
                        OnekeyShare oks = new OnekeyShare();
                        oks.setPlatform(Wechat.NAME);
                        oks.setTitle("超划算盲盒已就位，快来开启你的惊喜福利吧");
                        oks.setText("超划算盲盒已就位，快来开启你的惊喜福利吧");
                        oks.setImageUrl("http://img.mall.example/prod/906161175a1f4e99be55272a296d307a.jpg");//网络图片的url
                        oks.setUrl("http://img.mall.example/prod/906161175a1f4e99be55272a296d307a.jpg");
                        //转为小程序分享
                        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                            @Override
                            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                                paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM);
                                // For example, member "7" and code "AB12" give
                                // "/pages/main/home/home?inviter=7&cd=AB12&source=BQJ_blindBox".
                                paramsToShare.setWxPath("/pages/main/home/home?inviter=" + userId
                                        + "&cd=" + response.body().getData().getUserInviteCode()
                                        + "&source=BQJ_blindBox");

                            }
                        });
                        //分享结果回调
                        oks.setCallback(new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                ToastUtils.showShortToast(context, "分享成功,点击可继续分享");
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                                ToastUtils.showShortToast(context, "取消分享");

                            }
                        });

                        oks.show(context);
                    }
                }
            }
        });


    }

    /**
     * Link share to Moments when isWechatMoents is true, otherwise to chat. It follows the same
     * steps as shareWechatForLink with the flag moved to the first parameter and the icon moved
     * last.
     */
    public static void shareIpDiaryForWechat(boolean isWechatMoents, Context context, String title, String content, String url, String imgLogo) {
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(isWechatMoents ? WechatMoments.NAME : Wechat.NAME);
        oks.setTitle(title);
        oks.setText(content);
        // An empty imgLogo falls back to the app logo bitmap from resources.
        if (EmptyUtils.isEmpty(imgLogo)) {
            oks.setImageData(CommonUtils.getBitmap(context, R.mipmap.ic_logo));
        } else {
            oks.setImageUrl(imgLogo);
        }
        oks.setUrl(url);

        // No customize callback or listener is set, so this is a plain link share with no result
        // toasts.
        oks.show(context);
    }
}
