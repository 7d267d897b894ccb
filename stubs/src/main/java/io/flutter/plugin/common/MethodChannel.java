// Stand-in for the Flutter embedding's MethodChannel. No Dart side runs here: the handler a plugin
// sets is kept by channel name, so the Flutter side's part (tests, start command) can call it with
// handlerFor(name), and each invokeMethod towards Flutter is recorded per channel (invokedOn(name))
// and answered as Flutter answers a method it does not handle: notImplemented.
package io.flutter.plugin.common;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MethodChannel {
    private static final Map<String, MethodCallHandler> HANDLERS = new HashMap<>();
    private static final Map<String, List<MethodCall>> INVOKED = new HashMap<>();
    private final String name;

    /**
     * The messenger is ignored, so the handlers of all engines share one static map keyed by name,
     * unlike the real channel, which registers on its messenger.
     */
    public MethodChannel(BinaryMessenger messenger, String name) {
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        synchronized (HANDLERS) {
            if (handler == null) {
                HANDLERS.remove(name);
            } else {
                HANDLERS.put(name, handler);
            }
        }
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        Log.i("MethodChannel", "to Flutter on " + name + ": " + method + " " + arguments);
        synchronized (INVOKED) {
            List<MethodCall> calls = INVOKED.get(name);
            if (calls == null) {
                INVOKED.put(name, calls = new ArrayList<>());
            }
            calls.add(new MethodCall(method, arguments));
        }
        if (callback != null) {
            // The answer comes at once, on the calling thread, before invokeMethod returns,
            // whereas a real reply comes later on the platform thread.
            callback.notImplemented();
        }
    }

    /** The handler registered on the named channel, or null: what Flutter's calls reach. */
    public static MethodCallHandler handlerFor(String channel) {
        synchronized (HANDLERS) {
            return HANDLERS.get(channel);
        }
    }

    /** The calls sent towards Flutter on the named channel, oldest first. */
    public static List<MethodCall> invokedOn(String channel) {
        synchronized (INVOKED) {
            List<MethodCall> calls = INVOKED.get(channel);
            return calls == null ? new ArrayList<MethodCall>() : new ArrayList<>(calls);
        }
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
