// Stand-in for the Flutter embedding's FlutterEngine. No Dart code runs: the engine holds the
// plugins added to it, attaches them to the activity that shows a Flutter page, and takes them down
// on destroy.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;

public class FlutterEngine {
    private final BinaryMessenger messenger = new BinaryMessenger() {
    };
    private final FlutterPlugin.FlutterPluginBinding binding;
    private final Plugins plugins = new Plugins();
    private final LifecycleChannel lifecycleChannel = new LifecycleChannel();
    private final PlatformViewsController platformViewsController = new PlatformViewsController();

    public FlutterEngine(Context context) {
        // Unlike the real engine, this one registers no plugins by itself, and the binding gets
        // the context as passed rather than its application context.
        binding = new FlutterPlugin.FlutterPluginBinding(context, messenger);
    }

    public Plugins getPlugins() {
        return plugins;
    }

    public BinaryMessenger getDartExecutor() {
        return messenger;
    }

    public LifecycleChannel getLifecycleChannel() {
        return lifecycleChannel;
    }

    public PlatformViewsController getPlatformViewsController() {
        return platformViewsController;
    }

    public void destroy() {
        plugins.detachFromActivity(plugins.activity);
        for (FlutterPlugin plugin : new ArrayList<>(plugins.list)) {
            plugin.onDetachedFromEngine(binding);
        }
        plugins.list.clear();
    }

    /** The engine's plugin registry and activity control. */
    public class Plugins {
        private final List<FlutterPlugin> list = new ArrayList<>();
        private Activity activity;

        public void add(FlutterPlugin plugin) {
            // A second plugin of the same class is added and attached again, whereas the real
            // registry ignores it with a warning.
            list.add(plugin);
            plugin.onAttachedToEngine(binding);
            if (activity != null && plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(new ActivityPluginBinding(activity));
            }
        }

        /** The added plugin of this class, or null. */
        public FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass) {
            for (FlutterPlugin plugin : list) {
                // Subclasses match here too, whereas the real registry looks up the exact class.
                if (pluginClass.isInstance(plugin)) {
                    return plugin;
                }
            }
            return null;
        }

        /** Attaches the activity-aware plugins to the activity now showing Flutter. */
        public void attachToActivity(Activity newActivity) {
            if (newActivity == activity) {
                return;
            }
            detachFromActivity(activity);
            activity = newActivity;
            for (FlutterPlugin plugin : new ArrayList<>(list)) {
                if (plugin instanceof ActivityAware) {
                    ((ActivityAware) plugin).onAttachedToActivity(new ActivityPluginBinding(newActivity));
                }
            }
        }

        /** Detaches the plugins if the engine is attached to this activity. */
        public void detachFromActivity(Activity oldActivity) {
            if (oldActivity == null || oldActivity != activity) {
                return;
            }
            activity = null;
            for (FlutterPlugin plugin : new ArrayList<>(list)) {
                if (plugin instanceof ActivityAware) {
                    ((ActivityAware) plugin).onDetachedFromActivity();
                }
            }
        }
    }

    /** Tells the Dart side about app lifecycle; with no Dart side it only logs. */
    public static class LifecycleChannel {
        public void appIsDetached() {
            Log.i("FlutterEngine", "app is detached");
        }
    }

    /** Holds the platform views Flutter embeds; none exist here. */
    public static class PlatformViewsController {
        /**
         * This does nothing, whereas the real controller detaches the platform views from the
         * Flutter view.
         */
        public void detachFromView() {
        }
    }
}
