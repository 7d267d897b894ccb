// Stand-in for the Android device that hosts the app: runs it under Robolectric from its launcher, starts the
// activities it asks for, and reports what the screen shows. Used by the start command (StartApp) and the tests.
package host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.MallBackend;
import com.lzy.okgo.OkGo;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

public class AppHost {
    private static MallBackend backend;
    private static final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /** Activities covered by a newer one: paused, and resumed when they are on top again. */
    private static final Set<ActivityController<? extends Activity>> paused = new HashSet<>();
    private static Object lastReply;
    private static final List<Intent> outside = new ArrayList<>();

    /** The backend stand-in, started once per JVM; the app's base URL points at it. */
    public static synchronized MallBackend backend(String seedJson) throws IOException {
        if (backend == null) {
            backend = MallBackend.start(seedJson);
            System.setProperty("mall.base_url", backend.baseUrl() + "/backend");
        } else {
            backend.reseed(seedJson);
        }
        return backend;
    }

    /** Starts the launcher activity as Android does and lets the app settle. */
    public static Activity launch(Class<? extends Activity> launcher) {
        for (ActivityController<? extends Activity> c : controllers) {
            if (!c.get().isDestroyed()) {
                try {
                    c.pause().stop().destroy();
                } catch (RuntimeException e) {
                    // an activity of an earlier run that its own code already tore down
                }
            }
        }
        controllers.clear();
        paused.clear();
        outside.clear();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), launcher.getName());
        start(intent);
        settle();
        return top();
    }

    private static void start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            ActivityController<? extends Activity> below = topController();
            // Unlike on a device, the covered activity is only paused, never stopped, so its
            // onStop runs only when it is torn down later.
            if (below != null && paused.add(below)) {
                below.pause();
            }
            controllers.add(c);
            c.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + intent.getComponent(), e);
        }
    }

    /** A new user's start: launcher, consent given, no launch ad; returns the Flutter home page. */
    public static Activity home(Class<? extends Activity> launcher, String seedJson) throws IOException {
        backend(seedJson);
        launch(launcher);
        tap("tv_agree");
        advance(Duration.ofSeconds(1));
        return top();
    }

    /** Plays Flutter pushing a native:// page (args: key, value, key, value ...); returns the top activity. */
    public static Activity route(String page, Object... args) {
        FlutterBoost.instance().pushNativeRoute(new FlutterBoostRouteOptions.Builder()
                .pageName(page).arguments(map(args)).build());
        settle();
        return top();
    }

    /** Plays Flutter calling a bqj_common_method method; returns its reply (or "notImplemented"/"error:..."). */
    public static Object call(String method, Object... args) {
        final Object[] reply = {null};
        lastReply = null;
        MethodChannel.handlerFor("bqj_common_method").onMethodCall(new MethodCall(method, map(args)),
                new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        reply[0] = lastReply = result;
                    }

                    @Override
                    public void error(String code, String message, Object details) {
                        reply[0] = "error:" + code + " " + message;
                    }

                    @Override
                    public void notImplemented() {
                        reply[0] = "notImplemented";
                    }
                });
        settle();
        return reply[0];
    }

    /** The last reply of any call so far, also one sent after call() returned (a popup's submit). */
    public static Object lastReply() {
        return lastReply;
    }

    /** Logs in as the Flutter login page does once the backend accepted the user. */
    public static void login(String userId) {
        call("loginSuccess", "userId", userId, "phone", "13800000000", "token_type", "Bearer", "token", "token-" + userId);
    }

    private static HashMap<String, Object> map(Object... args) {
        HashMap<String, Object> m = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            m.put(String.valueOf(args[i]), args[i + 1]);
        }
        return m;
    }

    /** Runs the main looper, waits for network answers, and opens the activities the app started; returns once quiet. */
    public static void settle() {
        // Unlike on a device, time does not pass on its own: idle() runs only what is already due,
        // so delayed posts wait for advance(). Settling also gives up after 40 polls of 25 ms even
        // while requests are still running; the count restarts at 0 whenever an activity is
        // started.
        for (int i = 0, quiet = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                i = 0;
                continue;
            } else if (next != null) {
                outside.add(next);
            }
            for (int j = controllers.size() - 1; j >= 0; j--) {
                if (controllers.get(j).get().isFinishing()) {
                    ActivityController<? extends Activity> gone = controllers.remove(j);
                    (paused.remove(gone) ? gone : gone.pause()).stop().destroy();
                    deliverResult(gone.get());
                }
            }
            // As Android does, the activity that comes back on top is resumed.
            ActivityController<? extends Activity> back = topController();
            if (back != null && paused.remove(back)) {
                back.resume();
            }
            // Done once the main looper has nothing due and no request is on its way, four polls running.
            okhttp3.Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
            if (shadowOf(Looper.getMainLooper()).isIdle() && calls.runningCallsCount() + calls.queuedCallsCount() == 0) {
                if (++quiet == 4) {
                    return;
                }
            } else {
                quiet = 0;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** As Android does, a result set by a finished activity goes back to the one that started it for a result. */
    private static void deliverResult(Activity finished) {
        ActivityController<? extends Activity> caller = topController();
        if (caller == null) {
            return;
        }
        try {
            shadowOf(caller.get()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                    shadowOf(finished).getResultIntent());
        } catch (NullPointerException e) {
            if (e.getMessage() == null || !e.getMessage().startsWith("No intent matches")) {
                throw e;
            }
            // it was not started for a result
        }
    }

    /** Moves the clock on (timers, countdowns), then settles. */
    public static void advance(Duration duration) {
        for (long ms = 0; ms < duration.toMillis(); ms += 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            settle();
        }
    }

    /** The intents the app started for other apps (dialler, settings, market), oldest first. */
    public static List<Intent> outsideIntents() {
        return new ArrayList<>(outside);
    }

    public static Activity top() {
        ActivityController<? extends Activity> c = topController();
        return c == null ? null : c.get();
    }

    private static ActivityController<? extends Activity> topController() {
        for (int j = controllers.size() - 1; j >= 0; j--) {
            Activity a = controllers.get(j).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return controllers.get(j);
            }
        }
        return null;
    }

    /** Taps the view with this id name in the top activity's window (popups included). */
    public static void tap(String idName) {
        Activity a = top();
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        View v = a.getWindow().getDecorView().findViewById(id);
        if (v == null) {
            throw new IllegalStateException("no view " + idName + " on " + a.getClass().getSimpleName());
        }
        if (!v.isEnabled()) {
            return; // a disabled view takes no tap
        }
        v.performClick();
        settle();
    }

    /** The texts of the visible text views, in window order. */
    public static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity a, File file) throws IOException {
        View root = a.getWindow().getDecorView();
        // The window is always drawn at a fixed 1080 by 1920 pixels, whatever screen size the
        // activity was laid out for.
        int w = 1080, h = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
