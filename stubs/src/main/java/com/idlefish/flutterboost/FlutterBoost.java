// Stand-in for FlutterBoost 3.x's FlutterBoost. No Flutter engine runs: setup keeps the app's
// delegate and starts an engine stand-in (the callback registers the plugins on it); open goes to the
// delegate's pushFlutterRoute; the top activity is tracked through activity lifecycle callbacks.
// Events sent to Flutter are logged and kept (sentEvents()); sendEventToNative plays Flutter's part
// of sending an event to the native listeners.
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterBoost {
    private static final FlutterBoost INSTANCE = new FlutterBoost();
    private FlutterBoostDelegate delegate;
    private FlutterEngine engine;
    private Activity topActivity;
    private final List<Map.Entry<String, Map<?, ?>>> sentEvents = new ArrayList<>();
    private final Map<String, List<EventListener>> listeners = new HashMap<>();

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        this.delegate = delegate;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = activity;
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
                topActivity = activity;
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityDestroyed(Activity activity) {
                if (topActivity == activity) {
                    topActivity = null;
                }
            }
        });
        engine = new FlutterEngine(application);
        if (callback != null) {
            callback.onStart(engine);
        }
    }

    public void open(FlutterBoostRouteOptions options) {
        delegate.pushFlutterRoute(options);
    }

    /** Plays the Flutter side's part: a Flutter page pushes a native:// page, which goes to the delegate. */
    public void pushNativeRoute(FlutterBoostRouteOptions options) {
        delegate.pushNativeRoute(options);
    }

    public void open(String pageName, Map<String, Object> arguments) {
        open(new FlutterBoostRouteOptions.Builder().pageName(pageName).arguments(arguments).build());
    }

    public Activity currentActivity() {
        return topActivity;
    }

    public FlutterEngine getEngine() {
        return engine;
    }

    public void tearDown() {
        if (engine != null) {
            engine.destroy();
            engine = null;
        }
    }

    public void sendEventToFlutter(String key, Map args) {
        Log.i("FlutterBoost", "event to Flutter: " + key + " " + args);
        synchronized (sentEvents) {
            sentEvents.add(new AbstractMap.SimpleEntry<String, Map<?, ?>>(key, args));
        }
    }

    /** The events sent to Flutter so far, oldest first: key and arguments. */
    public List<Map.Entry<String, Map<?, ?>>> sentEvents() {
        synchronized (sentEvents) {
            return new ArrayList<>(sentEvents);
        }
    }

    public ListenerRemover addEventListener(final String key, final EventListener listener) {
        synchronized (listeners) {
            List<EventListener> list = listeners.get(key);
            if (list == null) {
                listeners.put(key, list = new ArrayList<>());
            }
            list.add(listener);
        }
        return new ListenerRemover() {
            @Override
            public void remove() {
                synchronized (listeners) {
                    listeners.get(key).remove(listener);
                }
            }
        };
    }

    /** What Flutter does when it sends an event to native: each listener of the key gets it. */
    public void sendEventToNative(String key, Map<Object, Object> args) {
        List<EventListener> list;
        synchronized (listeners) {
            list = listeners.containsKey(key) ? new ArrayList<>(listeners.get(key)) : new ArrayList<EventListener>();
        }
        for (EventListener listener : list) {
            listener.onEvent(key, args);
        }
    }

    public interface Callback {
        void onStart(FlutterEngine engine);
    }
}
