/*
 * Handles phone-number login by either opening the Flutter login page or running the JVerification
 * one-key flow. oneKeyLogin(Activity) builds the custom auth screen and starts loginAuth, and a
 * successful result passes its token to the private oneKeyLogin(Context, String), which exchanges
 * it with the server through ModuleUserApi. On a good server reply, loginSuccess stores the
 * credentials, sets the push alias and notifies Flutter with the "oneKeyLogin" event. An account
 * the server reports as unbound is sent to a Flutter registration page instead.
 */
package com.zenrotor.mall.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;

import com.zenrotor.mall.R;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.entity.LoginBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.view.dialog.AlarmDailog;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LoginManager {

    /**
     * Opens the Flutter login page through FlutterBoost with an empty argument map.
     */
    public static void jumpLoginPage(Context context) {
        Map<String, Object> params = new HashMap<>();
        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                .arguments(params)
                .pageName("flutterroute://mall/user/login_page")
                .build();
        FlutterBoost.instance().open(options);
    }

    public static void oneKeyLogin(Activity context) {
        // When checkVerifyEnable returns false, no auth screen is built and only a toast appears.
        if (JVerificationInterface.checkVerifyEnable(context)){
            // The dialog holds the agreement reminder text and is passed to enableHintToast below
            // as the custom hint.
            AlarmDailog alarmDailog = new AlarmDailog(context);
            alarmDailog.setShowText("请您仔细阅读并勾选用户协议");
            alarmDailog.setDuration(0);
            List<PrivacyBean> privacyBeanList = new ArrayList<>();
            PrivacyBean bqjPrivacyBean=new PrivacyBean("《示例商城服务协议》","https://backend.shop.example/register/user_register_protocol.html","、");
            privacyBeanList.add(bqjPrivacyBean);
            PrivacyBean privacyPrivacyBean=new PrivacyBean("《隐私政策》","https://backend.shop.example/privacy/privacy_for_app.html","");
            privacyBeanList.add(privacyPrivacyBean);

            // This custom text sits 400 dp from the top and is centred horizontally; its click
            // callback below closes the auth screen.
            TextView mTvOtherLogin=new TextView(context);
            mTvOtherLogin.setTextColor(Color.parseColor("#767676"));
            mTvOtherLogin.setTextSize(14);
            mTvOtherLogin.setText("其他方式登录>");
            RelativeLayout.LayoutParams otherLoginParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            otherLoginParams.setMargins(0, DisplayUtils.dip2px(context,400),0,0);
            mTvOtherLogin.setGravity(Gravity.CENTER_HORIZONTAL);
            mTvOtherLogin.setLayoutParams(otherLoginParams);

            // The title view is placed 30 dp from the top, while its left margin of 20 is given in
            // raw pixels without going through dip2px.
            final TextView mTvTitle = new TextView(context);
            mTvTitle.setText("示例商城\"\n做您身边的私人搭配师");
            mTvTitle.setTextSize(21);
            mTvTitle.setTextColor(context.getResources().getColor(R.color.colorfff3e5));
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            titleParams.setMargins(20,DisplayUtils.dip2px(context,30),0,0);
            mTvTitle.setGravity(Gravity.LEFT);
            mTvTitle.setLayoutParams(titleParams);

            // The Y offsets stack the number field, slogan, privacy line and button at 180, 220,
            // 280 and 340, and the privacy line and button share an X offset of 25. The button
            // width is the screen width after DisplayUtils.px2dip minus 50, so a result of 360
            // gives a 310-wide button. setPrivacyState(false) starts the agreement box unchecked.
            JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder()
                    .setAuthBGImgPath(String.valueOf(R.drawable.shape_login_bg))
                    .setNumFieldOffsetY(180)
                    .setSloganOffsetY(220)
                    .setPrivacyTopOffsetY(280)
                    .setPrivacyOffsetX(25)
                    .setLogBtnOffsetY(340)
                    .setLogBtnOffsetX(25)
                    .setNavReturnImgPath(String.valueOf(R.mipmap.ic_back))
                    .setNavText("一键登录")
                    .setNavTextSize(15)
                    .setNavHidden(false)
                    .setNavColor(Color.TRANSPARENT)
                    .setNavReturnBtnHeight(20)
                    .setNavReturnBtnWidth(20)
                    .setStatusBarTransparent(true)
                    .setLogoHidden(true)
                    .setNumberColor(0xff333333)
                    .setNumberSize(24)
                    .setNumberTextBold(true)
                    .setLogBtnText("本机号码一键登录")
                    .setLogBtnTextColor(Color.WHITE)
                    .setLogBtnImgPath(String.valueOf(R.drawable.shape_login_btn))
                    .setLogBtnHeight(40)
                    .setLogBtnWidth(DisplayUtils.px2dip(context, ScreenUtils.getScreenWidth(context)) - 50)
                    .setPrivacyState(false)
                    //设置隐私条款名称
                    .setPrivacyNameAndUrlBeanList(privacyBeanList)
                    //设置隐私条款基础文字颜色
                    .setAppPrivacyColor(0xff767676, 0xffeb6f82)
                    .setPrivacyWithBookTitleMark(false)
                    //设置隐私条款页标题文字大小
                    .setPrivacyNavTitleTextSize(12)
                    .setPrivacyCheckboxSize(12)
                    .setCheckedImgPath(String.valueOf(R.drawable.ic_protocol_checked))
                    .setUncheckedImgPath(String.valueOf(R.drawable.ic_protocol_unchecked))
                    .enableHintToast(true, alarmDailog)
                    .addCustomView(mTvTitle, true, null)
                    .addCustomView(mTvOtherLogin, true, new JVerifyUIClickCallback() {
                        @Override
                        public void onClicked(Context context, View view) {
                            // Tapping the text only closes the auth screen, and this path opens no
                            // other page itself.
                            JVerificationInterface.dismissLoginAuthActivity();
                        }
                    })
                    .setNavReturnBtnHidden(true)
                    .build();
            // The config has to be applied before loginAuth so that the auth screen uses these
            // views and offsets.
            JVerificationInterface.setCustomUIWithConfig(uiConfig);

            JVerificationInterface.loginAuth(context, true, new VerifyListener() {
                @Override
                public void onResult(int code, String content, String operator, JSONObject jsonObject) {
                    // The pre-login cache is cleared on every result. Only code 6000 continues,
                    // with content passed on as the login token, and any other code ends the flow
                    // here silently.
                    JVerificationInterface.clearPreLoginCache();
                    if (code == 6000){
                        // With a Context and a String, this call resolves to the private
                        // two-argument overload, not back to oneKeyLogin(Activity).
                        oneKeyLogin(context,content);
                    }
                }
            });
        }else{
            ToastUtils.showShortToast(context,"当前网络环境不支持一键登录");
        }
    }

    /**
     * Passes the user id, user name, token type and access token to BQJSPUtils.login, registers
     * the push alias, and then sends the same identity to Flutter.
     */
    private static void loginSuccess(Context context, LoginBean loginBean) {
        BQJSPUtils.login(context,loginBean.getUser().getId(), loginBean.getUser().getUserName(), loginBean.getJwt().getToken_type(), loginBean.getJwt().getAccess_token());
        // The sequence number is the current millisecond time cast to int, which keeps only its
        // low 32 bits. The alias is the user id with hyphens turned into underscores, so "ab-cd"
        // becomes "ab_cd".
        JPushInterface.setAlias(context, (int) new Date().getTime(),  loginBean.getUser().getId().replaceAll("-","_"));
        Map<String, Object> maps = new HashMap<>();
        maps.put("id", loginBean.getUser().getId());
        // The token sent to Flutter is the token type and the access token joined with no
        // separator added here.
        maps.put("token", loginBean.getJwt().getToken_type() + loginBean.getJwt().getAccess_token());
        maps.put("phone", loginBean.getUser().getUserName());
        FlutterBoost.instance().sendEventToFlutter("oneKeyLogin", maps);
    }


    /**
     * Sends the push registration id and the one-key token to ModuleUserApi.oneKeyLogin, then
     * branches on the code inside the response body.
     */
    private static void oneKeyLogin(Context context,String loginToken){
        ModuleUserApi.oneKeyLogin(JPushInterface.getRegistrationID(context), loginToken,new DialogCallback<BQJResponse<LoginBean>>(context) {
            @Override
            public void onSuccess(Response<BQJResponse<LoginBean>> response) {
                // Code 0 with data shows the message and logs the user in; code 0 with null data
                // does nothing.
                if (response.body().getCode() == 0) {
                    if (response.body().getData() != null) {
                        ToastUtils.showShortToast(context, response.body().getMessage());
                        loginSuccess(context, response.body().getData());
                    }
                } else if (response.body().getCode() == 20004) {
                    // For code 20004 the message field is read as the phone number and passed to
                    // the Flutter registration page, with both union ids left empty.
                    ToastUtils.showShortToast(context, "请先进行授权绑定");
                    Map<String, Object> params = new HashMap<>();
                    params.put("wxUnionId", "");
                    params.put("qqUnionId", "");
                    params.put("phone", response.body().getMessage());
                    FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                            .arguments(params)
                            .pageName("flutterroute://mall/user/fast_login_register_page")
                            .build();
                    FlutterBoost.instance().open(options);
                } else {
                    ToastUtils.showShortToast(context, response.body().getMessage());
                }
            }
        });
    }
}
