// Stand-in for AndroidEventBus's EventBus: register() finds the subscriber's @Subscriber methods
// (private ones and inherited ones too) by reflection; post() calls each registered method whose
// parameter type accepts the event and whose tag matches, on the thread its mode names.
// Subscribers are held weakly.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventBus {

    public static final String DEFAULT_TAG = "default_tag";

    private static final EventBus DEFAULT = new EventBus();

    private final List<WeakReference<Object>> subscribers = new ArrayList<>();
    private final ExecutorService async = Executors.newSingleThreadExecutor();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (indexOf(subscriber) < 0) subscribers.add(new WeakReference<>(subscriber));
    }

    public synchronized void unregister(Object subscriber) {
        int index = indexOf(subscriber);
        if (index >= 0) subscribers.remove(index);
    }

    private int indexOf(Object subscriber) {
        for (int i = subscribers.size() - 1; i >= 0; i--) {
            Object o = subscribers.get(i).get();
            if (o == null) subscribers.remove(i);
            else if (o == subscriber) return i;
        }
        return -1;
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        List<Object> targets = new ArrayList<>();
        synchronized (this) {
            for (WeakReference<Object> ref : subscribers) {
                Object o = ref.get();
                if (o != null) targets.add(o);
            }
        }
        for (Object target : targets) {
            for (Class<?> c = target.getClass(); c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    Subscriber s = m.getAnnotation(Subscriber.class);
                    if (s == null || m.getParameterTypes().length != 1 || !s.tag().equals(tag)
                            || !m.getParameterTypes()[0].isInstance(event)) continue;
                    deliver(target, m, event, s.mode());
                }
            }
        }
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("android.") || name.startsWith("androidx.");
    }

    private void deliver(final Object target, final Method method, final Object event, ThreadMode mode) {
        Runnable call = new Runnable() {
            @Override
            public void run() {
                try {
                    method.setAccessible(true);
                    method.invoke(target, event);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                } catch (InvocationTargetException e) {
                    // A subscriber's exception is rethrown here to the poster, or to the async or
                    // main thread, whereas AndroidEventBus catches it and only prints it.
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                    if (cause instanceof Error) throw (Error) cause;
                    throw new RuntimeException(cause);
                }
            }
        };
        if (mode == ThreadMode.ASYNC) {
            async.execute(call);
        } else if (mode == ThreadMode.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(call);
        } else {
            call.run();
        }
    }
}
