/*
 * Helpers shared by the order and pay tests. One plays a WeChat response back through the
 * OpenSDK's own send path and then lets the host settle. Others filter the backend's request log
 * by method and path, and collect the SDK's log lines from Robolectric's log. The last finds a
 * shown text view by exact text with a depth-first search of the window.
 */
package com.zenrotor.mall.order;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import backend.MallBackend;
import host.AppHost;

/** What the order and pay tests share: WeChat handing a result back, the request log, the SDK's log. */
final class PayTestSupport {
    /**
     * The class only holds static helpers, so nothing may create it.
     */
    private PayTestSupport() {
    }

    /** Plays WeChat returning a response to the app's wxapi entry activity, the way WeChat sends it (through the SDK). */
    static void wechatReturns(Activity from, String entryActivity, BaseResp resp) {
        // The response is written into a Bundle in the SDK's own format. The token key is then
        // added alongside it before sending.
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The target is the caller's own package, plus the entry activity name appended to a fixed
        // wxapi package prefix.
        args.targetPkgName = from.getPackageName();
        args.targetClassName = "com.example.baiqiujie.baiqiujie.wxapi." + entryActivity;
        args.bundle = bundle;
        MMessageActV2.send(from, args);
        // Settling lets the entry activity run and hand on the response before the caller asserts
        // anything.
        AppHost.settle();
    }

    /** The requests taken at this path with this method, oldest first. */
    static List<MallBackend.Logged> sent(MallBackend backend, String method, String path) {
        // The result is a new list that keeps the log's order. It is empty when nothing matches.
        // Method and path must match exactly, so no prefix or query matching takes place.
        List<MallBackend.Logged> out = new ArrayList<>();
        for (MallBackend.Logged r : backend.requests()) {
            if (r.method.equals(method) && r.path.equals(path)) {
                out.add(r);
            }
        }
        return out;
    }

    /** The WeChat OpenSDK's log lines. */
    static String wechatSdkLog() {
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only entries whose tag starts with MicroMsg are kept, and each message ends with a
            // newline. With no such entries the result is an empty string.
            if (item.tag.startsWith("MicroMsg")) {
                sb.append(item.msg).append('\n');
            }
        }
        return sb.toString();
    }

    /** The first shown text view with this text in the activity's window. */
    static View shownText(Activity a, String text) {
        // The search starts at the window's decor view, so it also reaches views outside the
        // content layout.
        return shownText(a.getWindow().getDecorView(), text);
    }

    private static View shownText(View v, String text) {
        // isShown is false if the view or any ancestor is hidden, so text on hidden panels is
        // skipped. The text must not be null, since equals is called on it.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            // Children are searched in index order, depth first. The first match wins, and null
            // means no match anywhere below.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shownText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
