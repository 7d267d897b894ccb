/*
 * Shared helpers for the inside-module tests, which find views by their exact visible text on the
 * top activity and tap them. They also read what the backend logged. start must run first in each
 * test, because it replaces the static backend that put, last, field and queries all read. Lookups
 * throw AssertionError with context instead of returning null, so a failing test reports what was
 * on screen or what was requested.
 */
package com.zenrotor.mall.inside;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.mall.module.main.activity.SplashActivity;

import java.util.List;

import backend.MallBackend;
import host.AppHost;

/** Small finders for the inside-module tests: views by text on the top window, list rows, logged requests. */
final class Screen {
    private Screen() {
    }

    /**
     * Reassigned by every start, so it always refers to the current test's backend.
     */
    static MallBackend backend;

    /** A new user's start with the backend seeded (JSON written with ' for "), logged in as u1 as Flutter's login page does. */
    static void start(String seed) throws Exception {
        // Every single quote becomes a double quote, so a seed cannot carry a literal apostrophe.
        seed = seed.replace('\'', '"');
        backend = AppHost.backend(seed);
        AppHost.home(SplashActivity.class, seed);
        AppHost.login("u1");
    }

    static void put(String path, String json) {
        backend.put(path, json.replace('\'', '"'));
    }

    static View find(View v, String text) {
        // Anything not VISIBLE, whether GONE or INVISIBLE, is skipped together with its whole
        // subtree.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Matches only the whole text; a substring does not count.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    static View find(String text) {
        View v = find(AppHost.top().getWindow().getDecorView(), text);
        // The error lists every text on the top screen to show what was there instead.
        if (v == null) throw new AssertionError("no text " + text + " in " + AppHost.texts(AppHost.top()));
        return v;
    }

    /** Taps the view showing this text (or the list row holding it when row is true). */
    static void tap(String text, boolean row) {
        View v = find(text);
        while (row && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        while (!row && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        AppHost.settle();
    }

    /** The last logged request to this path (method + " " + path). */
    static MallBackend.Logged last(String methodAndPath) {
        List<MallBackend.Logged> all = backend.requests();
        // Walks backwards so the newest matching request wins; the key is method and path, and the
        // query is not part of it.
        for (int i = all.size() - 1; i >= 0; i--) {
            if ((all.get(i).method + " " + all.get(i).path).equals(methodAndPath)) return all.get(i);
        }
        throw new AssertionError("no request " + methodAndPath);
    }

    /** A form or JSON field of the last request to this path. */
    static String field(String methodAndPath, String key) {
        // Reads the request's parsed JSON; a missing key makes get return null, so the call fails
        // with a NullPointerException rather than an assertion message.
        return last(methodAndPath).json.getAsJsonObject().get(key).getAsString();
    }

    /** The queries of every logged request to this path, one a line. */
    static String queries(String methodAndPath) {
        // Collects requests in log order and returns an empty string when none match, which suits
        // contains checks that must see any earlier request.
        StringBuilder b = new StringBuilder();
        for (MallBackend.Logged r : backend.requests()) {
            if ((r.method + " " + r.path).equals(methodAndPath)) b.append(r.query).append('\n');
        }
        return b.toString();
    }

    static String texts() {
        return AppHost.texts(AppHost.top()).toString();
    }
}
