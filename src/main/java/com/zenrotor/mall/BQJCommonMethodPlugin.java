/*
 * Connects the Flutter side of the mall app to native Android features over the method channel
 * "bqj_common_method". onMethodCall picks a branch by method name and hands the arguments to
 * sharing, login, push, payment, popup, image picking, location, cache and app-update helpers.
 * Some branches reply through the channel's Result at once, some only after a dialog, picker or
 * SDK callback finishes, and location fixes go back as a FlutterBoost event instead. Every branch
 * works through mContext, which the ActivityAware callbacks set and clear. Several popups call
 * getPreSale when they close, and a shared MyApplication flag limits how often that shows the
 * pre-sale popup.
 */
package com.zenrotor.mall;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.OpenAuthTask;
import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.zenrotor.mall.base.GlideEngine;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.ChooseSpeceBean;
import com.zenrotor.mall.module.main.entity.EggsMapBean;
import com.zenrotor.mall.module.main.entity.HomeCouponBean;
import com.zenrotor.mall.module.main.entity.PreSaleBean;
import com.zenrotor.mall.module.main.entity.UpdateBean;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.entity.CreatPayGiftBean;
import com.zenrotor.mall.module.user.activity.BindWithDrawAccountActivity;
import com.zenrotor.mall.module.user.activity.VerificationPhoneActivity;
import com.zenrotor.mall.module.user.entity.BigPackCouponList;
import com.zenrotor.mall.net.ByteCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.net.UrlConfig;
import com.zenrotor.mall.old.MyUtils.GsonTypeAdapterFactory;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.CacheUtil;
import com.zenrotor.mall.utils.CommonUtils;
import com.zenrotor.mall.utils.DateUtils;
import com.zenrotor.mall.utils.DeviceUtils;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.utils.LocationUtils;
import com.zenrotor.mall.utils.LoginManager;
import com.zenrotor.mall.utils.SaveUtils;
import com.zenrotor.mall.utils.ShareUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.dialog.BQJBaseDialog;
import com.zenrotor.mall.view.dialog.BQJDialog;
import com.zenrotor.mall.view.dialog.PayPasswordDialog;
import com.zenrotor.mall.view.entity.MineCouponBean;
import com.zenrotor.mall.view.entity.ShareGoodsBean;
import com.zenrotor.mall.view.popupwindow.AppletLivePopupWindow;
import com.zenrotor.mall.view.popupwindow.BirthdayWarnPopupWindow;
import com.zenrotor.mall.view.popupwindow.CampusCouponGiftPackPopupWindow;
import com.zenrotor.mall.view.popupwindow.CommentPopupWindow;
import com.zenrotor.mall.view.popupwindow.CouponGiftPackPopupWindow;
import com.zenrotor.mall.view.popupwindow.CouponPackListPopupWindow;
import com.zenrotor.mall.view.popupwindow.FlipCardPopupWindow;
import com.zenrotor.mall.view.popupwindow.GoodsSubscribeNoticePopupWindow;
import com.zenrotor.mall.view.popupwindow.MutilSkuChooseDialog;
import com.zenrotor.mall.view.popupwindow.PayGiftPopupWindow;
import com.zenrotor.mall.view.popupwindow.PreSalePopupWindow;
import com.zenrotor.mall.view.popupwindow.SearchEggOutPopupWindow;
import com.zenrotor.mall.view.popupwindow.SearchEggPopupWindow;
import com.zenrotor.mall.view.popupwindow.ShareGoodsPopupWindow;
import com.zenrotor.mall.view.popupwindow.TeamPerformanceDialog;
import com.zenrotor.mall.view.popupwindow.picker.AddressPickerPopupWindow;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * Serves as the Flutter plugin, the channel handler and the activity-aware object at once, so one
 * instance owns the channel, the current activity and the location listener's lifetime.
 */
public class BQJCommonMethodPlugin extends CommonMethodImpl implements ActivityAware, MethodChannel.MethodCallHandler {

    private static final int PRC_LOCATION = 2;
    /**
     * Activity supplied by onAttachedToActivity and onReattachedToActivityForConfigChanges and set
     * to null by onDetachedFromActivity. It is the context for every dialog, toast, preference
     * read and SDK call below.
     */
    private Activity mContext;
    /**
     * Created in onAttachedToEngine. onDetachedFromEngine uses it to remove this handler, so it
     * must be attached before any detach.
     */
    private MethodChannel channel;
    Map<String, Object> linkServiceParams = null;

    /**
     * With this annotation, EasyPermissions calls the method again once both location permissions
     * are granted under code 2. The second pass finds them granted and goes straight to
     * getAddressInfo.
     */
    @AfterPermissionGranted(PRC_LOCATION)
    private void locationWrapper() {
        // hasPermissions is true only when every listed permission is held, so having coarse
        // location alone still leads to the explanation dialog.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            getAddressInfo();
        } else {
            // An explanation dialog comes before the system prompt. Only its positive button asks
            // for the permissions. The negative button does nothing, so Flutter gets no location
            // event in that case.
            new BQJDialog(mContext)
                    .setYes("允许")
                    .setNo("拒绝")
                    .setTitle("温馨提示")
                    .setMessage("为您提供地区优惠活动(如郑州站)以及提高物流配送时效,请允许访问您的位置权限")
                    .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                        // Starts the system permission request. The dialog text passed here is
                        // EasyPermissions' rationale, and the code identifies the request when the
                        // result returns.
                        @Override
                        public void onYesClick() {
                            // 请求权限
                            EasyPermissions.requestPermissions(mContext, "悦享商城需要访问您的位置权限", PRC_LOCATION, perms);
                        }

                        // Left empty on purpose. Refusing just closes the dialog and sends nothing
                        // to Flutter.
                        @Override
                        public void onNoClick() {

                        }
                    })
                    .show();

        }
    }

    /**
     * Registers a location listener through LocationUtils and turns the first update that can be
     * reverse-geocoded into a "locationSuccess" FlutterBoost event. It also caches province and
     * city in preferences, which is where getLocation later reads them.
     */
    private void getAddressInfo() {
        LocationUtils.register(mContext, 5000, 10000, new LocationUtils.OnLocationChangeListener() {
            @Override
            public void getLastKnownLocation(Location location) {
                // The last known location is only logged. Only onLocationChanged produces data for
                // Flutter.
                Logger.d(location.toString());
            }

            @Override
            public void onLocationChanged(Location location) {
                // When reverse geocoding returns null, the listener stays registered and simply
                // waits for the next location update.
                Address address = LocationUtils.getAddress(mContext, location.getLatitude(), location.getLongitude());
                if (address != null) {
                    // The keys here form the address map that the Flutter side receives. def is
                    // always false and location is always true for an address produced this way.
                    Map<Object, Object> map = new HashMap();
                    map.put("province", address.getAdminArea());
                    map.put("city", address.getLocality());
                    map.put("area", address.getSubLocality());
                    map.put("street", address.getSubAdminArea());
                    map.put("address", address.getFeatureName());
                    map.put("def", false);
                    map.put("location", true);
                    // Persisting province and city here is what lets the getLocation branch answer
                    // later without a new fix.
                    BQJSPUtils.setProvince(mContext, address.getAdminArea());
                    BQJSPUtils.setCity(mContext, address.getLocality());
                    // Unregistering before sending the event stops further updates, so one
                    // successful geocode produces exactly one locationSuccess event.
                    LocationUtils.unregister(mContext);
                    FlutterBoost.instance().sendEventToFlutter("locationSuccess", map);
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                Logger.d(status);
            }
        });
    }

    /**
     * Binds the channel to the engine's messenger. The name "bqj_common_method" has to match the
     * channel name used on the Dart side, or no calls arrive.
     */
    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "bqj_common_method");
        channel.setMethodCallHandler(this);
    }

    /**
     * Compares call.method against each name in turn, and the first match handles the call. An
     * unknown name falls through every branch with no reply. Arguments are read with call.argument
     * or by casting call.arguments to a HashMap, so each branch depends on the exact key names and
     * value types the Dart side sends.
     */
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // The raw faceImgData bytes travel with faceImgUrl, and ShareUtils decides how to use them
        // for the mini-program card.
        if (call.method.equals("shareWechatForApplet")) {
            String title = call.argument("title");
            String content = call.argument("content");
            String faceImgUrl = call.argument("faceImgUrl");
            String contentUrl = call.argument("contentUrl");
            String path = call.argument("path");
            byte[] faceImgData = call.argument("faceImgData");
            ShareUtils.shareWechatForApplet(mContext, title, content, faceImgUrl, contentUrl, path, faceImgData);
        } else if (call.method.equals("shareWechatForLink")) {
            String title = call.argument("title");
            String content = call.argument("content");
            String iconUrl = call.argument("iconUrl");
            String url = call.argument("url");
            // isWechatMoments is unboxed into a primitive boolean, so Dart has to send a non-null
            // bool here.
            boolean isWechatMoments = call.argument("isWechatMoments");
            ShareUtils.shareWechatForLink(mContext, title, content, iconUrl, url, isWechatMoments);
        } else if (call.method.equals("shareWechatForImage")) {
            String imageUrl = call.argument("imageUrl");
            boolean isWechatMoments = call.argument("isWechatMoments");
            ShareUtils.shareWechatForImage(mContext, imageUrl, isWechatMoments);
        } else if (call.method.equals("getVersion")) {
            // Returns the same hard-coded version string that checkUpdate compares with the server
            // version, so the two literals must change together.
            result.success("1.9.7");
        } else if (call.method.equals("androidVersion")) {
            // Replies with the device API level as an int, for example 33 on Android 13.
            result.success(Build.VERSION.SDK_INT);
        } else if (call.method.equals("getChannel")) {
            result.success(CommonUtils.getChannel(mContext));
        } else if (call.method.equals("getRegistrationId")) {
            // Replies with the JPush registration id for this device, which the server can use to
            // target pushes.
            result.success(JPushInterface.getRegistrationID(mContext));
        } else if (call.method.equals("isProxy")) {
            // Always replies false.
            result.success(false);
        } else if (call.method.equals("sharePreSaleDetails")) {
            String goodsName = call.argument("goodsName");
            String preSaleId = call.argument("preSaleId");
            String imgUrl = call.argument("imgUrl");
            sharePreSaleDetailsWechatMini(mContext, goodsName, preSaleId, imgUrl);
        } else if (call.method.equals("shareDiaryToMini")) {
            String diaryId = call.argument("diaryId");
            String title = call.argument("title");
            String faceImg = call.argument("faceImg");
            ShareUtils.shareDiaryWechat(mContext, diaryId, title, faceImg);
        } else if (call.method.equals("shareDiaryWechatTimeLine")) {
            String content = call.argument("content");
            String title = call.argument("title");
            String shareUrl = call.argument("shareUrl");
            String faceImg = call.argument("faceImg");
            ShareUtils.shareIpDiaryForWechat(true, mContext, title, content, shareUrl, faceImg);
        } else if (call.method.equals("showSearchEggsDialog")) {
            String eggsReceiveId = call.argument("eggsReceiveId");
            String eggsActivityId = call.argument("eggsActivityId");
            // eggsActType arrives as a string and is parsed. 1 opens the search-egg popup with the
            // two ids, 2 opens the egg-out popup, and any other number shows nothing. A
            // non-numeric value throws NumberFormatException.
            int eggsActType = Integer.parseInt(call.argument("eggsActType"));
            if (eggsActType == 1) {
                SearchEggPopupWindow searchEggPopupWindow = new SearchEggPopupWindow(mContext, new EggsMapBean(eggsReceiveId, eggsActivityId));
                new XPopup.Builder(mContext)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(searchEggPopupWindow).show();
            } else if (eggsActType == 2) {
                new XPopup.Builder(mContext)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(new SearchEggOutPopupWindow(mContext))
                        .show();
            }
        } else if (call.method.equals("loginSuccess")) {
            // Stores the credentials, registers the push alias and closes native activities,
            // leaving only Flutter pages. No reply is sent.
            String userId = call.argument("userId");
            String phone = call.argument("phone");
            String token_type = call.argument("token_type");
            String token = call.argument("token");
            BQJSPUtils.login(mContext, userId, phone, token_type, token);
            // The sequence argument is the current time in milliseconds cast to int, which keeps
            // only the low 32 bits. The alias is the user id with hyphens replaced, for example
            // "ab-12-cd" becomes "ab_12_cd".
            JPushInterface.setAlias(mContext, (int) new Date().getTime(), userId.replaceAll("-", "_"));
            ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
        } else if (call.method.equals("registerSuccess")) {
            // Registration repeats the login steps, then opens the user guide page with the new
            // user's name and registration time.
            String userId = call.argument("userId");
            String phone = call.argument("phone");
            String token_type = call.argument("token_type");
            String token = call.argument("token");
            String userName = call.argument("userName");
            String registerTime = call.argument("registerTime");
            BQJSPUtils.login(mContext, userId, phone, token_type, token);
            JPushInterface.setAlias(mContext, (int) new Date().getTime(), userId.replaceAll("-", "_"));
            ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
            HashMap<String, Object> map = new HashMap<>();
            // The key is spelled "nikeName", and the guide page reads it under that spelling.
            map.put("nikeName", userName);
            map.put("registerTime", registerTime);
            map.put("from", "register");
            // The route string must match a page registered with FlutterBoost on the Dart side.
            FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder().arguments(map).pageName("flutterroute://mall/user/user_guide_page").build();
            FlutterBoost.instance().open(options);
        } else if (call.method.equals("qqLogin")) {
            // The result is answered later by QQSSOResultListenner, not in this branch.
            qqLogin(mContext, result);
        } else if (call.method.equals("wechatLogin")) {
            // The result is answered later by WXSSOResultListenner, which sends a reply only when
            // both openid and unionid are present.
            wechatLogin(mContext, result);
        } else if (call.method.equals("wechatAuth")) {
            String phone = call.argument("phone");
            // Authorizes WeChat for binding a withdrawal account. The phone is passed on to the
            // bind page and no channel reply is sent.
            wechatAuth(mContext, phone);
        } else if (call.method.equals("inviteNewFriend")) {
            ShareUtils.inviteFriend(mContext);
        } else if (call.method.equals("isOpenPush")) {
            result.success(JPushInterface.isPushStopped(mContext));
        } else if (call.method.equals("changePushStatus")) {
            // true resumes JPush and false stops it. This branch sends no reply.
            boolean status = call.argument("status");
            if (status) {
                JPushInterface.resumePush(mContext);
            } else {
                JPushInterface.stopPush(mContext);
            }
        } else if (call.method.equals("oneKeyLoginEnable")) {
            // Replies with whether JVerification can do one-key login in the current network and
            // SIM state.
            result.success(JVerificationInterface.checkVerifyEnable(mContext));
        } else if (call.method.equals("oneKeyLogin")) {
            LoginManager.oneKeyLogin(mContext);
        } else if (call.method.equals("internalReferral")) {
            ShareUtils.shareInternalReferral(mContext);
        } else if (call.method.equals("showPayGiftDialog")) {
            // The whole argument map is serialized by fastjson and parsed back into
            // CreatPayGiftBean, so the bean's field names must match the map keys.
            HashMap<String, Object> payMap = (HashMap<String, Object>) call.arguments;
            if (payMap != null) {
                CreatPayGiftBean bean = JSONObject.parseObject(JSONObject.toJSONString(payMap), CreatPayGiftBean.class);
                showPayGift(bean);
            }
        } else if (call.method.equals("skip_prefect_info")) {
            BQJSPUtils.setShowPrefectUserInfo(mContext, false);
        } else if (call.method.equals("show_pay_pwd_dialog")) {
            String withDrawAmount = call.argument("withDrawAmount");
            // The password is delivered through result only when the user submits. Choosing
            // "forget password" opens phone verification tagged "reset_pay_password" and leaves
            // the call without a reply.
            new PayPasswordDialog(mContext, withDrawAmount, "提现金额", new PayPasswordDialog.onSubmitWithDraw() {
                @Override
                public void onSubmit(String payPassword) {
                    result.success(payPassword);
                }

                @Override
                public void onForgetPayPassword() {
                    VerificationPhoneActivity.jumpVerificationPhoneActivity(mContext, BQJSPUtils.getPhone(mContext), "reset_pay_password");
                }
            }).show();
        } else if (call.method.equals("showLiveDialog")) {
            String roomId = call.argument("roomId");
            String livePic = call.argument("livePic");
            // When this popup closes, getPreSale runs, so the pre-sale popup can follow it.
            new XPopup.Builder(mContext).dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true).setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            getPreSale();
                        }
                    }).asCustom(new AppletLivePopupWindow(mContext, livePic, roomId)).show();
        } else if (call.method.equals("showBirthdayDialog")) {
            // Same close chain as the live dialog: getPreSale runs once the birthday popup is
            // gone.
            String maxDiscountedPrice = call.argument("maxDiscountedPrice");
            new XPopup.Builder(mContext).dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true).setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            getPreSale();
                        }
                    }).asCustom(new BirthdayWarnPopupWindow(mContext, maxDiscountedPrice)).show();
        } else if (call.method.equals("showRegisterGift")) {
            // Chooses the popup by showType and identityType. "gift_pack" with 0 opens the general
            // gift pack and with 1 the campus pack. "flop" opens the flip card. For example
            // {"showType":"flop"} goes to showFlowCardPopupWindow, while an unknown showType shows
            // nothing.
            HashMap<String, Object> payMap = (HashMap<String, Object>) call.arguments;
            if (payMap != null) {
                HomeCouponBean.CouponFlopResultBean flopResultBean = JSONObject.parseObject(JSONObject.toJSONString(payMap), HomeCouponBean.CouponFlopResultBean.class);
                if ("gift_pack".equals(flopResultBean.getShowType())) {
                    if (flopResultBean.getIdentityType() == 0) {
                        showGiftPackPopupWindow(flopResultBean);
                    } else if (flopResultBean.getIdentityType() == 1) {
                        showCampusGiftPopWindow(flopResultBean);
                    }
                } else if ("flop".equals(flopResultBean.getShowType())) {
                    showFlowCardPopupWindow(flopResultBean);
                }
            }
        } else if (call.method.equals("showLoginGift")) {
            // Uses the same decision rules as showRegisterGift, applied to the login gift.
            HashMap<String, Object> payMap = (HashMap<String, Object>) call.arguments;
            if (payMap != null) {
                HomeCouponBean.CouponFlopResultBean flopResultBean = JSONObject.parseObject(JSONObject.toJSONString(payMap), HomeCouponBean.CouponFlopResultBean.class);
                if ("gift_pack".equals(flopResultBean.getShowType())) {
                    if (flopResultBean.getIdentityType() == 0) {
                        showGiftPackPopupWindow(flopResultBean);
                    } else if (flopResultBean.getIdentityType() == 1) {
                        showCampusGiftPopWindow(flopResultBean);
                    }
                } else if ("flop".equals(flopResultBean.getShowType())) {
                    showFlowCardPopupWindow(flopResultBean);
                }
            }
        } else if (call.method.equals("showPreSales")) {
            getPreSale();
        } else if (call.method.equals("seeBigPhoto")) {
            // index picks the image shown first inside imgUrlList. It must be an int, and the list
            // holds the image sources for the viewer.
            int index = call.argument("index");
            List<Object> imgUrlList = call.argument("imgUrlList");
            new XPopup.Builder(mContext)
                    .asImageViewer(null, index, imgUrlList, null,
                            new SmartGlideImageLoader(true, R.drawable.ps_ic_placeholder)).show();
        } else if (call.method.equals("miniProgramLive")) {
            // miniprogramType is passed unchanged into WeChat's launch request together with the
            // page path.
            int miniprogramType = call.argument("miniprogramType");
            String path = call.argument("path");
            jumpToMiniProgram(path, miniprogramType);
        } else if (call.method.equals("showCommentDialog")) {
            String hint = call.argument("hint");
            // Opens a comment box with the keyboard shown. The typed text is sent through result
            // only on submit, so closing the box without submitting sends no reply.
            new XPopup.Builder(mContext).dismissOnTouchOutside(true).autoOpenSoftInput(true).moveUpToKeyboard(true)
                    .dismissOnBackPressed(true).asCustom(new CommentPopupWindow(mContext, hint, new CommentPopupWindow.OnSubmitResult() {
                @Override
                public void onSubmit(String content) {
                    result.success(content);
                }
            })).show();
        } else if (call.method.equals("openWechatApp")) {
            DeviceUtils.openWechatApp(mContext);
        } else if (call.method.equals("openMarcoApp")) {
            DeviceUtils.openMarcoApp(mContext);
        } else if (call.method.equals("cacheSize")) {
            // If computing the cache size throws, the exception is only printed and the Dart call
            // gets no reply.
            try {
                result.success(CacheUtil.getTotalCacheSize(mContext));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (call.method.equals("noticeSetting")) {
            CommonUtils.openNotificationSettingsForApp(mContext);
        } else if (call.method.equals("clearCache")) {
            CacheUtil.clearAllCache(mContext);
        } else if (call.method.equals("showTeamPerformanceDialog")) {
            String nickName = call.argument("nickName");
            String level = call.argument("level");
            // levelGradle and levelType must arrive as Dart ints because they are unboxed straight
            // into int.
            int levelGradle = call.argument("levelGradle");
            int levelType = call.argument("levelType");
            TeamPerformanceDialog dialog = new TeamPerformanceDialog(mContext, nickName, level, levelGradle, levelType);
            // Touching outside and pressing Back are both disabled, so only the dialog's own
            // controls can close it.
            new XPopup.Builder(mContext).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(dialog).show();
        } else if (call.method.equals("getLocation")) {
            // Replies with the province and city cached by getAddressInfo. If either one is empty,
            // both are returned as "", for example a stored province with no city gives
            // {"province":"","city":""}.
            Map<String, Object> map = new HashMap<>();
            if (!EmptyUtils.isEmpty(BQJSPUtils.getProvince(mContext)) && !EmptyUtils.isEmpty(BQJSPUtils.getCity(mContext))) {
                map.put("province", BQJSPUtils.getProvince(mContext));
                map.put("city", BQJSPUtils.getCity(mContext));
            } else {
                map.put("province", "");
                map.put("city", "");
            }
            result.success(map);
        } else if (call.method.equals("aliPayNonSecretSign")) {
            // Starts Alipay signing only when signParams is present. Any outcome is shown as a
            // toast and not returned over the channel.
            if (call.argument("signParams") != null) {
                aliPayNoSecretSign(call.argument("signParams"));
            }
        } else if (call.method.equals("noticeMsgFlag")) {
            result.success(BQJSPUtils.getNoticeMsg(mContext));
        } else if (call.method.equals("showPayGiftCouponList")) {
            HashMap<String, Object> payMap = (HashMap<String, Object>) call.arguments;
            if (payMap != null) {
                CreatPayGiftBean bean = JSONObject.parseObject(JSONObject.toJSONString(payMap), CreatPayGiftBean.class);
                // Loads the gift pack's coupons by activity id. A non-zero code, missing data or
                // an empty coupon list shows the server message as a toast instead of the list.
                ModuleOrderApi.getBigPack(bean.getActivityId(), new JsonCallback<BQJResponse<BigPackCouponList>>() {
                    @Override
                    public void onSuccess(Response<BQJResponse<BigPackCouponList>> response) {
                        if (response.body().getCode() != 0 || EmptyUtils.isEmpty(response.body().getData()) || EmptyUtils.isEmpty(response.body().getData().getCouponList())) {
                            ToastUtils.showShortToast(mContext, response.body().getMessage());
                            return;
                        }
                        showPayGiftCouponList(mContext, response.body().getData().getCouponList());
                    }
                });
            }
        } else if (call.method.equals("savePromotionQrCode")) {
            // Downloads the member's promotion QR code as bytes, decodes them into a Bitmap and
            // saves it to the album. The bitmap is recycled and a success toast shown only after
            // the save succeeds. Empty bytes or a failed decode end silently.
            ModuleMainApiManager.savePromotionQrCode(mContext, BQJSPUtils.getMemberId(mContext), new ByteCallback(mContext, true) {
                @Override
                public void onSuccess(Response<byte[]> response) {
                    // The activity may have been detached while the download ran. In that case
                    // mContext is null and nothing is saved.
                    if (mContext != null) {
                        if (response != null && response.body().length > 0) {
                            Bitmap bitmap = BitmapFactory.decodeByteArray(response.body(), 0, response.body().length);
                            if (bitmap != null) {
                                boolean result = SaveUtils.saveBitmapToAlbum(mContext, bitmap);
                                if (result) {
                                    bitmap.recycle();
                                    ToastUtils.showShortToast(mContext, "保存成功");
                                }
                            }
                        }
                    }
                }
            });
        } else if (call.method.equals("imagePicker")) {
            // Picks exactly one still image, with no video, GIF or BMP. Picked files go through
            // Luban before PictureSelector returns, and the reply is a map holding the image path.
            PictureSelector.create(mContext)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setCompressEngine(new CompressFileEngine() {
                        @Override
                        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                            // Luban leaves files smaller than the ignoreBy threshold, 4096 KB
                            // here, uncompressed.
                            Luban.with(context).load(source).ignoreBy(4096).setCompressListener(new OnNewCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(String source, File compressFile) {
                                    // Reports the source together with its compressed file path
                                    // back to PictureSelector. On error the source is reported
                                    // with null instead.
                                    if (null != call) {
                                        call.onCallback(source, compressFile.getAbsolutePath());
                                    }
                                }

                                @Override
                                public void onError(String source, Throwable e) {
                                    if (null != call) {
                                        call.onCallback(source, null);
                                    }
                                }
                            }).launch();
                        }
                    }).setMaxVideoSelectNum(0)
                    .isGif(false)
                    .isBmp(false)
                    .setMaxSelectNum(1)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> pickers) {
                            // Rejects images narrower than 100 px or taller than 4096 px with a
                            // toast and no reply. For example an 80×500 image fails the width
                            // check and a 1080×5000 image fails the height check.
                            if (pickers != null && pickers.size() > 0) {
                                if (pickers.get(0).getWidth() < 100) {
                                    ToastUtils.showShortToast(mContext, "图片太小，请重新选择图片");
                                    return;
                                } else if (pickers.get(0).getHeight() > 4096) {
                                    ToastUtils.showShortToast(mContext, "图片过高，请先裁剪");
                                    return;
                                }
                                Map<String, Object> map = new HashMap<>();
                                map.put("path", pickers.get(0).getRealPath());
                                result.success(map);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        } else if (call.method.equals("goodsShare")) {
            // Every value is cast to a fixed type. salesCount and sourceType must arrive as ints,
            // goodsPrice as a double and the flags as bools, or the cast throws
            // ClassCastException.
            HashMap<String, Object> map = (HashMap<String, Object>) call.arguments;
            String goodsId = (String) map.get("goodsId");
            String goodsName = (String) map.get("goodsName");
            String pic = (String) map.get("pic");
            Boolean videoFlag = (Boolean) map.get("videoFlag");
            String shareUrl = (String) map.get("shareUrl");
            Integer salesCount = (Integer) map.get("salesCount");
            Double goodsPrice = (Double) map.get("goodsPrice");
            String goodsType = (String) map.get("goodsType");
            Integer sourceType = (Integer) map.get("sourceType");
            String nickName = (String) map.get("nickName");
            Boolean insuranceFreightFlag = (Boolean) map.get("insuranceFreightFlag");
            Boolean priceRange = (Boolean) map.get("priceRange");
            String shareTitle = (String) map.get("shareTitle");
            String marketPrice = (String) map.get("marketPrice");
            // The arguments are positional, so their order has to follow the ShareGoodsBean
            // constructor rather than the order the keys were read.
            ShareGoodsBean bean = new ShareGoodsBean(goodsId, goodsName, pic, shareUrl, salesCount, goodsPrice, priceRange, marketPrice,
                    goodsType, sourceType, nickName, insuranceFreightFlag, shareTitle, videoFlag);
            ShareGoodsPopupWindow shareGoodsPopupWindow = new ShareGoodsPopupWindow(mContext, bean);
            new XPopup.Builder(mContext).asCustom(shareGoodsPopupWindow).show();
        } else if (call.method.equals("showSkuDialog")) {
            HashMap<String, Object> map = (HashMap<String, Object>) call.arguments;
            // data goes through String.valueOf and then Gson, so the Dart side has to send it as a
            // JSON string of ChooseSpeceBean.
            String data = String.valueOf(map.get("data"));
            Gson gson = new Gson();
            ChooseSpeceBean chooseSpeceBean = gson.fromJson(data, new TypeToken<ChooseSpeceBean>() {
            }.getType());
            MutilSkuChooseDialog chooseDialog = new MutilSkuChooseDialog(mContext, chooseSpeceBean);
            new XPopup.Builder(mContext).moveUpToKeyboard(false).autoFocusEditText(false).autoOpenSoftInput(false).asCustom(chooseDialog).show();
        } else if (call.method.equals("getAddress")) {
            // Does nothing while the privacy-dialog flag is set. Otherwise it either starts the
            // permission and location flow or, when location services are off, offers a shortcut
            // to the GPS settings.
            if (BQJSPUtils.getShowPrivacyDialog(mContext)) {
                return;
            }
            if (LocationUtils.isLocationEnabled(mContext)) {
                locationWrapper();
            } else {
                new BQJDialog(mContext)
                        .setYes("去打开")
                        .setNo("暂不打开")
                        .setTitle("请打开定位服务")
                        .setMessage("为了您使用全部功能，请先打开定位服务")
                        .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                            @Override
                            public void onYesClick() {
                                LocationUtils.openGpsSettings(mContext);
                            }

                            @Override
                            public void onNoClick() {

                            }
                        })
                        .show();

            }
        } else if (call.method.equals("chooseAddress")) {
            HashMap<String, Object> map = (HashMap<String, Object>) call.arguments;
            String addressId = (String) map.get("addressId");
            // Users who are not logged in are sent to the login page and never see the picker.
            // addressId tells the picker which address to preselect.
            if (!BQJSPUtils.isLogin(mContext)) {
                LoginManager.jumpLoginPage(mContext);
                return;
            }
            new XPopup.Builder(mContext).asCustom(new AddressPickerPopupWindow(mContext, addressId)).show();
        } else if (call.method.equals("showSubscribeNotice")) {
            // Shows the subscription notice only to logged-in users, and only when the stored
            // notice date falls in a different calendar month from now.
            if (!DateUtils.isSameMonth(BQJSPUtils.getSubscibeNoticeDate(mContext), System.currentTimeMillis()) && BQJSPUtils.isLogin(mContext)) {
                new XPopup.Builder(mContext).dismissOnTouchOutside(false).enableDrag(false).dismissOnBackPressed(false).asCustom(new GoodsSubscribeNoticePopupWindow(mContext)).show();
            }
        } else if (call.method.equals("getShowAgentQR")) {
            result.success(BQJSPUtils.getShowAgentQR(mContext));
        } else if (call.method.equals("setShowAgentQR")) {
            BQJSPUtils.setShowAgentQr(mContext);
        } else if (call.method.equals("clearNativeActivityStack")) {
            ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
        } else if (call.method.equals("setAgentInfo")) {
            HashMap<String, Object> map = (HashMap<String, Object>) call.arguments;
            if (map != null) {
                // Saves agent info only when staffId, agent and nickName are all non-empty. agent
                // must be a bool for the Boolean cast.
                if (!EmptyUtils.isEmpty(map.get("staffId")) && !EmptyUtils.isEmpty(map.get("agent")) && !EmptyUtils.isEmpty(map.get("nickName"))) {
                    BQJSPUtils.setStaffId(mContext, (String) map.get("staffId"));
                    BQJSPUtils.setIsAgent(mContext, (Boolean) map.get("agent"));
                    BQJSPUtils.setNickName(mContext, (String) map.get("nickName"));
                }
            }
        } else if (call.method.equals("logout")) {
            // Clearing SharedPreferences wipes everything, so firstEnter is read first and written
            // back afterward, which keeps it across logout. The push alias is deleted using the
            // stored login time as the sequence number.
            int firstEnter = BQJSPUtils.getFirstEnter(FlutterBoost.instance().currentActivity());
            JPushInterface.deleteAlias(FlutterBoost.instance().currentActivity(), BQJSPUtils.getLoginTime(FlutterBoost.instance().currentActivity()));
            SharedPreferencesHelper.getInstance(FlutterBoost.instance().currentActivity()).clear();
            BQJSPUtils.setFirstEnter(FlutterBoost.instance().currentActivity(), firstEnter);
        } else if (call.method.equals("checkVersion")) {
            // The update check is skipped while the privacy-dialog flag is still set.
            if (!BQJSPUtils.getShowPrivacyDialog(mContext)) {
                checkUpdate();
            }
        } else if (call.method.equals("appExit")) {
            // Before tearing down FlutterBoost, the engine is told the app is detached and its
            // platform views are detached. Only then does the process exit through
            // ActivityStackManager.
            FlutterEngine mFlutterEngine = FlutterBoost.instance().getEngine();
            if (mFlutterEngine != null) {
                if (mFlutterEngine.getLifecycleChannel() != null) {
                    mFlutterEngine.getLifecycleChannel().appIsDetached();
                }
                if (mFlutterEngine.getPlatformViewsController() != null) {
                    mFlutterEngine.getPlatformViewsController().detachFromView();
                }
            }
            FlutterBoost.instance().tearDown();
            ActivityStackManager.getAppInstance().exitApp();
        }
    }

    /**
     * Asks the version endpoint for this member's update info. A UIData result makes
     * AllenVersionChecker show the custom dialog below and download the APK. A null result means
     * no update is offered, and a failed request is ignored.
     */
    private void checkUpdate() {
        HttpParams params = new HttpParams();
        params.put("memberId", BQJSPUtils.getMemberId(mContext));
        DownloadBuilder builder = AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestUrl(UrlConfig.CHECK_VERSION)
                .setRequestParams(params)
                .request(new RequestVersionListener() {
                    @Override
                    public UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String result) {
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                        UpdateBean updateBean = gson.fromJson(result, UpdateBean.class);
                        if (updateBean != null && updateBean.getData() != null) {
                            // Versions are compared by removing the dots and reading the rest as
                            // an integer. For example, server "1.9.8" becomes 198, which is
                            // greater than the local 197, so the update is offered.
                            int serverVersion = Integer.valueOf(updateBean.getData().getVersions().replaceAll("[.]", ""));
                            int localVersion = Integer.valueOf("1.9.7".replaceAll("[.]", ""));
                            // The server's popFlag must be true as well. A newer version with
                            // popFlag false still returns null and shows nothing.
                            if (updateBean.getData().getPopFlag() && serverVersion > localVersion) {
                                downloadBuilder.setForceRedownload(updateBean.getData().getForceFlag());
                                UIData uiData = UIData.create();
                                uiData.setTitle("悦享商城版本更新啦！");
                                uiData.setContent(updateBean.getData().getUpdateMessage());
                                uiData.setDownloadUrl(updateBean.getData().getDownUrl());
                                // The version and force flag travel in the UIData bundle because
                                // getCustomVersionDialog reads them there to build its title and
                                // cancel behavior.
                                uiData.getVersionBundle().putString("version", updateBean.getData().getVersions());
                                uiData.getVersionBundle().putBoolean("isForceUpdate", updateBean.getData().getForceFlag());
                                downloadBuilder.setForceRedownload(updateBean.getData().getForceFlag());
                                return uiData;
                            } else {
                                return null;
                            }
                        } else {
                            return null;
                        }
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {

                    }
                });
        // Builds the update dialog from the app's own layout. A forced update hides the cancel
        // button and blocks dismissal by Back or by touching outside.
        builder.setCustomVersionDialogListener(new CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                BQJBaseDialog baseDialog = new BQJBaseDialog(context, R.style.BaseDialog,
                        R.layout.dailog_upgrade_bugly);
                TextView title = (TextView) baseDialog
                        .findViewById(R.id.beta_title);
                TextView info = (TextView) baseDialog
                        .findViewById(R.id.beta_upgrade_info);
                Button cancle = (Button) baseDialog
                        .findViewById(R.id.versionchecklib_version_dialog_cancel);
                cancle.setVisibility(versionBundle.getVersionBundle().getBoolean("isForceUpdate") ? View.GONE : View.VISIBLE);
                // The upgrade_title string resource is a format pattern that gets the server
                // version string, for example "1.9.8".
                title.setText(String.format(context.getResources().getString(R.string.upgrade_title), versionBundle.getVersionBundle().getString("version")));
                info.setText(versionBundle.getContent());
                baseDialog.setCancelable(!versionBundle.getVersionBundle().getBoolean("isForceUpdate"));
                baseDialog.setCanceledOnTouchOutside(!versionBundle.getVersionBundle().getBoolean("isForceUpdate"));
                return baseDialog;
            }
        });
        // The download is visible, not silent, and shows a system notification. executeMission
        // then starts the request built above.
        builder.setSilentDownload(false);
        builder.setShowNotification(true);
        builder.executeMission(mContext);
    }

    /**
     * Shows the gift-pack coupon list in a popup that cannot be closed by touching outside. Its
     * dismiss callback does nothing beyond the default.
     */
    private void showPayGiftCouponList(Context context, List<MineCouponBean> couponList) {
        CouponPackListPopupWindow listPopupWindow = new CouponPackListPopupWindow(context, couponList);
        new XPopup.Builder(context).setPopupCallback(new SimpleCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {
                super.onDismiss(popupView);
            }
        }).dismissOnTouchOutside(false).asCustom(listPopupWindow).show();
    }


    /**
     * Runs Alipay's Deduct authorization with the sign params under the key "sign_params". Result
     * 9000 shows nothing, 4001 shows its own toast, and any other code shows a failure toast with
     * the SDK message.
     */
    private void aliPayNoSecretSign(String signParams) {
        Map<String, String> params = new HashMap<>();
        params.put("sign_params", signParams);
        new OpenAuthTask(mContext).execute("bqj://alipay.result", OpenAuthTask.BizType.Deduct, params, new OpenAuthTask.Callback() {
            @Override
            public void onResult(int resultCode, String message, Bundle bundle) {
                if (resultCode != 9000) {
                    if (resultCode == 4001) {
                        ToastUtils.showShortToast(mContext, "请先安装支付宝App");
                    } else {
                        ToastUtils.showShortToast(mContext, "签约失败:" + message);
                    }
                }
            }
        }, true);
    }

    /**
     * Registers the app with WeChat and sends a request to open the given mini-program path. The
     * program id and miniprogramType are set directly on the request.
     */
    private void jumpToMiniProgram(String path, int miniprogramType) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
        req.path = path;                  ////拉起小程序页面的路径
        req.miniprogramType = miniprogramType;
        iwxapi.sendReq(req);
    }

    /**
     * Runs only while MyApplication.showPresaleDialog is true. A successful response with an
     * attached activity sets the flag to false before the rows are checked, so even an empty list
     * uses up the one chance, and later calls skip the network until something sets the flag
     * again.
     */
    public void getPreSale() {
        if (MyApplication.showPresaleDialog) {
            ModuleMainApiManager.getPreSale(BQJSPUtils.getMemberId(mContext), new JsonCallback<BQJResponse<PreSaleBean>>() {
                @Override
                public void onSuccess(Response<BQJResponse<PreSaleBean>> response) {
                    if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                        if (mContext != null) {
                            MyApplication.showPresaleDialog = false;
                            if (response.body().getData() != null && response.body().getData().getRows() != null && response.body().getData().getRows().size() > 0) {
                                showPreSaleWindow(response.body().getData().getRows());
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Shows a standard PopupWindow centered on the activity's decor view, so mContext must be an
     * attached activity.
     */
    public void showPreSaleWindow(List<PreSaleBean.RowsBean> rowsBeans) {
        PreSalePopupWindow preSalePopupWindow = new PreSalePopupWindow(mContext, rowsBeans);
        preSalePopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * An empty receive detail means there is no card to flip, so nothing is shown. Otherwise the
     * popup can only be closed by its own controls, and closing it runs getPreSale.
     */
    private void showFlowCardPopupWindow(HomeCouponBean.CouponFlopResultBean flopResultBean) {
        if (EmptyUtils.isEmpty(flopResultBean.getReceiveDetail())) {
            return;
        }
        FlipCardPopupWindow couponGiftPackPopupWindow = new FlipCardPopupWindow(mContext, flopResultBean);
        new XPopup.Builder(mContext).setPopupCallback(new SimpleCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {
                super.onDismiss(popupView);
                getPreSale();
            }
        }).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(couponGiftPackPopupWindow).show();
    }


    /**
     * The popup gets no CreatPayGiftBean, only the flop result, and its onDismiss callback chains
     * into getPreSale.
     */
    private void showCampusGiftPopWindow(HomeCouponBean.CouponFlopResultBean flopResultBean) {
        CampusCouponGiftPackPopupWindow campusCouponGiftPackPopupWindow = new CampusCouponGiftPackPopupWindow(mContext, null, flopResultBean, new CampusCouponGiftPackPopupWindow.OnGiftPackGetSuccessAndSuccess() {
            @Override
            public void onDismiss() {
                getPreSale();
            }
        });
        new XPopup.Builder(mContext).dismissOnTouchOutside(false).asCustom(campusCouponGiftPackPopupWindow).show();
    }

    /**
     * Same setup as the campus pack, using the general gift-pack popup. Closing it leads to
     * getPreSale.
     */
    private void showGiftPackPopupWindow(HomeCouponBean.CouponFlopResultBean flopResultBean) {
        CouponGiftPackPopupWindow couponGiftPackPopupWindow = new CouponGiftPackPopupWindow(mContext, null, flopResultBean, new CouponGiftPackPopupWindow.OnGiftPackGetSuccessAndSuccess() {
            @Override
            public void onDismiss() {
                getPreSale();
            }
        });
        new XPopup.Builder(mContext).dismissOnTouchOutside(false).asCustom(couponGiftPackPopupWindow).show();
    }

    /**
     * Returns early when the bean or its showType is empty. "invite_gift" also needs a payGiftId.
     * "gift_pack" compares identityType with the strings "0" and "1". These popups get null
     * callbacks, so unlike the register and login gifts they do not lead to getPreSale.
     */
    private void showPayGift(CreatPayGiftBean data) {
        if (EmptyUtils.isEmpty(data)) {
            return;
        }
        if (EmptyUtils.isEmpty(data.getShowType())) {
            return;
        }
        if ("invite_gift".equals(data.getShowType()) && !EmptyUtils.isEmpty(data.getPayGiftId())) {
            new XPopup.Builder(
                    mContext).
                    dismissOnTouchOutside(false)
                    .asCustom(new PayGiftPopupWindow(
                                    mContext,
                                    data.getPayGiftId(),
                                    data.getReceiverCount()
                            )
                    )
                    .show();
        } else if ("gift_pack".equals(data.getShowType())) {
            if ("0".equals(data.getIdentityType())) {
                new XPopup.Builder(
                        mContext).dismissOnTouchOutside(false)
                        .asCustom(new CouponGiftPackPopupWindow(
                                mContext, data,
                                null,
                                null))
                        .show();
            } else if ("1".equals(data.getIdentityType())) {
                new XPopup.Builder(
                        mContext).dismissOnTouchOutside(false)
                        .asCustom(new CampusCouponGiftPackPopupWindow(
                                mContext, data, null, null))
                        .show();
            }
        }
    }

    /**
     * Removing the saved account first forces a fresh authorization every time. On success it
     * reads openid, nickname and icon from the platform store and opens the bind-account page on
     * the main thread. An empty openid ends silently, and errors or cancellation only show a
     * toast.
     */
    private synchronized void wechatAuth(
            Activity mContext, String phone) {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.removeAccount(true);
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                String openid = platform.getDb().get("openid");
                String nikeName = platform.getDb().get("nickname");
                String wechatAvator = platform.getDb().get("icon");
                if (android.text.TextUtils.isEmpty(openid)) {
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("openId", openid);
                map.put("wechatAvator", wechatAvator);
                map.put("nikeName", nikeName);
                // ShareSDK may call back off the UI thread, so starting the activity is posted to
                // the main handler.
                ThreadManager.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        BindWithDrawAccountActivity.jumpBindWithDrawAccountActivity(mContext,
                                openid,
                                nikeName,
                                wechatAvator, phone
                        );
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.showShortToast(mContext, "微信授权异常");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showShortToast(mContext, "取消微信授权");
            }
        });
        platform.showUser(null);
    }

    /**
     * Clears any cached WeChat account and starts authorization. The listener replies to result
     * once the user info arrives.
     */
    public synchronized void wechatLogin(Context mContext, MethodChannel.Result result) {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.removeAccount(true);
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new WXSSOResultListenner(result, mContext));
        platform.showUser(null);
    }

    /**
     * Same flow as wechatLogin, for the QQ platform and its listener.
     */
    public synchronized void qqLogin(Context mContext, MethodChannel.Result result) {
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        platform.removeAccount(true);
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new QQSSOResultListenner(result, mContext));
        platform.showUser(null);
    }

    /**
     * Replies to the pending Dart call with openId, unionId and nikeName. If either id is empty,
     * no reply is sent. Errors and cancellation show a toast and also send no reply.
     */
    public class WXSSOResultListenner implements PlatformActionListener {

        MethodChannel.Result result;
        Context mContext;

        public WXSSOResultListenner(MethodChannel.Result result, Context mContext) {
            this.result = result;
            this.mContext = mContext;
        }

        @Override
        public synchronized void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            if (platform == null) {
                return;
            }
            String openid = platform.getDb().get("openid");
            String unionid = platform.getDb().get("unionid");
            String nikenName = platform.getDb().get("nickname");
            if (android.text.TextUtils.isEmpty(openid) || android.text.TextUtils.isEmpty(unionid)) {
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("openId", openid);
            map.put("unionId", unionid);
            map.put("nikeName", nikenName);
            // Flutter channel replies must be sent on the main thread, so result.success is posted
            // there from the SDK callback.
            ThreadManager.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    result.success(map);
                }
            });
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            ToastUtils.showShortToast(mContext, "微信登录异常");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastUtils.showShortToast(mContext, "取消微信登录");
        }
    }

    /**
     * Replies with openId from getUserId and the nickname under "nickName". This differs from the
     * WeChat listener's "nikeName" key, and the Dart side reads each key as spelled.
     */
    public class QQSSOResultListenner implements PlatformActionListener {

        MethodChannel.Result result;
        Context mContext;

        public QQSSOResultListenner(MethodChannel.Result result, Context mContext) {
            this.result = result;
            this.mContext = mContext;
        }

        @Override
        public synchronized void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            if (platform == null) {
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("openId", platform.getDb().getUserId());
            map.put("nickName", platform.getDb().getUserName());
            // Posted to the main thread for the same reason as in the WeChat listener.
            ThreadManager.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    result.success(map);
                }
            });
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            ToastUtils.showShortToast(mContext, "QQ登录异常");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastUtils.showShortToast(mContext, "取消QQ登录");

        }
    }

    /**
     * Removes this handler from the channel and stops any location listener still registered by
     * getAddressInfo.
     */
    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        LocationUtils.unregister(mContext);
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        // A reattach after a config change also replaces mContext. A full detach clears it.
        mContext = binding.getActivity();
    }

    /**
     * Nothing is cleared here. mContext keeps the old activity until
     * onReattachedToActivityForConfigChanges replaces it.
     */
    @Override
    public void onDetachedFromActivityForConfigChanges() {

    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        mContext = binding.getActivity();
    }

    /**
     * After this, mContext is null. Callbacks that check it, such as savePromotionQrCode and
     * getPreSale, then do nothing.
     */
    @Override
    public void onDetachedFromActivity() {
        mContext = null;
    }
}
