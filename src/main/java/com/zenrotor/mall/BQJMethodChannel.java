/*
 * Sends calls from native code to Dart over one MethodChannel that is built lazily on the
 * FlutterBoost engine's Dart executor. Callers go through getInstance() and then a notify method.
 * The channel is only created on the first such call, so the FlutterBoost engine has to exist by
 * then.
 */
package com.zenrotor.mall;

import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.plugin.common.MethodChannel;

/**
 * 原生调用Flutter的通道 (com.zenrotor.mall)
 */
public class BQJMethodChannel {
    private static BQJMethodChannel instance;
    private MethodChannel channel;

    public static synchronized BQJMethodChannel getInstance() {
        if (instance == null) {
            instance = new BQJMethodChannel();
        }
        return instance;
    }

    /**
     * Built once and then reused, so every call travels on the same channel name,
     * FlutterNativeRoutes.FLUTTER_NATIVE_CHANNEL_NAME.
     */
    private MethodChannel getChannel() {
        if (channel == null) {
            channel = new MethodChannel(FlutterBoost.instance().getEngine().getDartExecutor(),
                    FlutterNativeRoutes.FLUTTER_NATIVE_CHANNEL_NAME);
        }
        return channel;
    }

    /**
     * 通知Flutter登录token已失效
     */
    public void nativeInvokeFlutterInvalidToken() {
        getChannel().invokeMethod(FlutterNativeRoutes.FLUTTER_NATIVE_CHANNEL_METHOD_TOKEN_INVALID, null);
    }
}
