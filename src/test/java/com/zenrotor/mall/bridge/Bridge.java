/*
 * Static helpers shared by the bridge tests. now calls the common channel's handler directly and
 * returns what it answered during the call. The other helpers read from the top activity: its
 * newest popup, a list row, the Flutter page and its params, the last event sent to Flutter, and
 * filtered log lines.
 */
package com.zenrotor.mall.bridge;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.lxj.xpopup.core.BasePopupView;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import host.AppHost;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** What the bridge tests read off the screen, and Flutter's call of a method that answers at once. */
final class Bridge {

    /** As AppHost.call, without waiting: for methods that need no network and open no page. */
    static Object now(String method, Object... args) {
        HashMap<String, Object> map = new HashMap<>();
        // Arguments come as name, value pairs; the i + 1 < length bound drops a trailing unpaired
        // name, so now("m", "a") sends an empty map.
        for (int i = 0; i + 1 < args.length; i += 2) {
            map.put((String) args[i], args[i + 1]);
        }
        // A one-element array lets the anonymous Result store the answer; it stays null if the
        // handler replies later or not at all, so only immediate methods suit this helper.
        final Object[] reply = {null};
        MethodChannel.handlerFor("bqj_common_method").onMethodCall(new MethodCall(method, map), new MethodChannel.Result() {
            public void success(Object result) {
                reply[0] = result;
            }

            public void error(String code, String message, Object details) {
                // Errors and missing methods come back as strings, so a test can tell them apart
                // from a null success.
                reply[0] = "error:" + code;
            }

            public void notImplemented() {
                reply[0] = "notImplemented";
            }
        });
        return reply[0];
    }

    /** The popup on top of the top activity, or null. */
    static BasePopupView popup() {
        ViewGroup content = AppHost.top().findViewById(android.R.id.content);
        // Scans from the last child down, so the most recently added popup wins.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i) instanceof BasePopupView) {
                return (BasePopupView) content.getChildAt(i);
            }
        }
        return null;
    }

    static String texts() {
        return AppHost.texts(AppHost.top()).toString();
    }

    /** The list row that shows this text. */
    static View row(String text) {
        ArrayList<View> found = new ArrayList<>();
        AppHost.top().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Takes the first view showing the text and climbs parents until reaching the one directly
        // under a RecyclerView; get(0) throws when no view shows the text.
        View row = found.get(0);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    static void tap(View view) {
        view.performClick();
        // The host is settled after the click so its effects can be asserted at once.
        AppHost.settle();
    }

    static String page() {
        FlutterBoostActivity page = (FlutterBoostActivity) AppHost.top();
        // Drops the route prefix and appends the params map, giving strings such as
        // "user/login_page {}".
        return page.getUrl().replace("flutterroute://mall/", "") + " " + page.getUrlParams();
    }

    static Map.Entry<String, Map<?, ?>> lastEvent() {
        List<Map.Entry<String, Map<?, ?>>> events = FlutterBoost.instance().sentEvents();
        return events.get(events.size() - 1);
    }

    /** The log lines of the tags starting with this prefix since the last clear, then clears the log. */
    static String log(String tagPrefix) {
        StringBuilder b = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.startsWith(tagPrefix)) {
                b.append(item.msg).append('\n');
            }
        }
        // Clearing makes each call return only lines logged since the previous one; log("")
        // therefore just empties the log.
        ShadowLog.clear();
        return b.toString();
    }
}
