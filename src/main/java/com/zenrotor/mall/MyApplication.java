/*
 * Sets up process-wide services at startup and exposes some of them statically. onCreate registers
 * the notification channel, stores the instance for getContext, initialises logging and helper
 * libraries, starts Flutter Boost with a callback that adds a plugin to each engine it starts, and
 * finally builds the HTTP client used by OkGo. A video cache proxy is built lazily on first
 * request and reused. The public static boolean flags are plain mutable globals any class can read
 * or write.
 */
package com.zenrotor.mall;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import com.zenrotor.mall.net.HeaderInterceptor;
import com.zenrotor.mall.net.SSLSocketClient;
import com.zenrotor.mall.utils.DebugUtils;
import com.danikula.videocache.HttpProxyCacheServer;
import com.idlefish.flutterboost.FlutterBoost;
import com.luliang.shapeutils.DevShapeUtils;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public class MyApplication extends Application {
    /**
     * The field holds the Application, which lives as long as the process, so the static-context
     * lint warning is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private static Application instance;
    public static boolean shortVideoVolumeFlag = true; // 短视频播放 声音控制  true有声音
    public static boolean hasShortVideo = false; //是否播放过短视频
    public static boolean showPresaleDialog = false; //是否打开定金弹窗

    //获取ApplicationContext
    public static Context getContext() {
        // Returns null until onCreate has run, since instance is only set there.
        return instance;
    }

    /**视频缓存服务*/
    private HttpProxyCacheServer proxy;

    /**
     * Casts the application context to MyApplication, so it only works when that is the running
     * Application class; the proxy is created on the first call and the same one is returned
     * afterwards.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        MyApplication app = (MyApplication) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheSize(1024 * 1024 * 1024) // 1G缓存空间
                .build();
    }


    @Override
    public void onCreate() {
        super.onCreate();

        createNotificationChannel();

        instance = this;

        Logger.init("demomall");

        DevShapeUtils.init(this);
        DebugUtils.checkDebuggableInNotDebugModel(this);

        FlutterBoost.Callback flutterBoostCallback = new FlutterBoost.Callback() {
            @Override
            public void onStart(FlutterEngine engine) {
                // Runs for each engine Flutter Boost starts, so every such engine gets its own
                // BQJCommonMethodPlugin.
                engine.getPlugins().add(new BQJCommonMethodPlugin());
            }
        };

        FlutterBoost.instance().setup(this, new BQJFlutterBoostDelegate(), flutterBoostCallback);

        ZXingLibrary.initDisplayOpinion(this);
        initHttpUtils();
    }

    //Android 8.0(API 26)及以上需创建通知通道
    private void createNotificationChannel() {
        // NotificationChannel exists only from API 26; on older versions nothing is created and
        // notifications need no channel.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel("1", "示例商城通知通道", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("示例商城通知通道");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            // Values are milliseconds alternating off and on, starting with a 100 ms wait; the
            // whole pattern lasts 2800 ms.
            notificationChannel.setVibrationPattern(new
                    long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            // 必须要先创建NotificationChannel，然后在 builder.setChannelId("1")...
            // 每个Channel为拥有相同特性的通知的集合。
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * 对网络进行自定义设置
     */
    private void initHttpUtils() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //超时时间设置为60秒
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);      //全局的连接超时时间
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);         //全局的读取超时时间
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);        //全局的写入超时时间
        // Lets OkHttp itself retry failed connections, while setRetryCount(0) below turns off
        // OkGo's separate retries.
        builder.retryOnConnectionFailure(true);                    //是否支持连接失败重连

        builder.addInterceptor(new HeaderInterceptor());
        //配置https访问支持
        HostnameVerifier hostnameVerifier = SSLSocketClient.getHostnameVerifier();
        builder.hostnameVerifier(hostnameVerifier);
        SSLSocketFactory sslSocketFactory = SSLSocketClient.getSSLSocketFactory();
        X509TrustManager x509TrustManager = SSLSocketClient.getX509TrustManager();
        builder.sslSocketFactory(sslSocketFactory, x509TrustManager);
        //只使用HTTP/1.1
        List<Protocol> protocols = Collections.singletonList(Protocol.HTTP_1_1);
        builder.protocols(protocols);
        // build() takes the builder's settings at this moment, so any builder change must come
        // before this line.
        OkGo.getInstance().init(this).setRetryCount(0).setOkHttpClient(builder.build());

    }
}
