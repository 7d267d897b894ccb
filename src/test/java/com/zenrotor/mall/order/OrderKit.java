/*
 * Shared helpers for the order-module tests. start builds a seed from path and JSON pairs, hands
 * it to a new fake backend and the home start, and logs in u1. It then clears the request log and
 * keeps the backend in a static field, which the request readers filter by method and path. The
 * tap helpers resolve view ids by name on the top activity, search only visible views, click and
 * settle. The dialog, popup and photo helpers reach the latest dialog, PopupWindow, XPopup or
 * PictureSelector callback.
 */
package com.zenrotor.mall.order;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.BasePopupView;
import com.zenrotor.mall.module.main.activity.SplashActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.MallBackend;
import host.AppHost;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the order-module tests: seed, start as user u1, tap by id and text, read the backend log. */
final class OrderKit {
    /**
     * Set by start and read by requests, last and paths. It is null until start runs, and each
     * start replaces it, so a test reads only its own backend.
     */
    static MallBackend backend;

    /** One order row; extra is more JSON fields ("" for none). */
    static String order(String id, String status, String name, String goodsName, String extra) {
        // Ids derive from id: orderCode is C+id, the goods line id g+id, goodsId G+id and refundId
        // R+id; order("A2", ...) gives CA2, gA2, GA2 and RA2. extra is spliced after
        // originalPrice, so it must be empty or start with a comma. The goods line always holds
        // "refundBtnShow":true, which callers replace.
        return "{\"orderId\":\"" + id + "\",\"orderCode\":\"C" + id + "\",\"memberId\":\"u1\",\"status\":\"" + status
                + "\",\"receiverName\":\"" + name + "\",\"receiverTelephone\":\"13900000000\",\"addressProvince\":\"浙江省\","
                + "\"addressCity\":\"杭州市\",\"addressArea\":\"西湖区\",\"address\":\"文三路1号\",\"count\":1,\"price\":20,"
                + "\"originalPrice\":20" + extra + ",\"goodsList\":[{\"id\":\"g" + id + "\",\"goodsId\":\"G" + id + "\",\"orderId\":\""
                + id + "\",\"goodsName\":\"" + goodsName + "\",\"count\":1,\"price\":20,\"refundBtnShow\":true,"
                + "\"refundId\":\"R" + id + "\",\"status\":\"on_shift\"}]}";
    }

    static String rows(String... rows) {
        // Wraps the rows in the {"rows":[...]} shape the order endpoint answers with.
        return "{\"rows\":[" + String.join(",", rows) + "]}";
    }

    /** A new user's start with this seed ({"/backend/path": json, ...} from key/value pairs), logged in as u1. */
    static Activity start(String... pathAndJson) throws Exception {
        StringBuilder seed = new StringBuilder("{");
        // Keys are quoted and values kept as raw JSON; a trailing odd element is ignored.
        // start("/a", "1", "/b", "[2]") builds {"/a":1,"/b":[2]}.
        for (int i = 0; i + 1 < pathAndJson.length; i += 2) {
            seed.append(i == 0 ? "" : ",").append('"').append(pathAndJson[i]).append("\":").append(pathAndJson[i + 1]);
        }
        String json = seed.append('}').toString();
        backend = AppHost.backend(json);
        AppHost.home(SplashActivity.class, json);
        AppHost.login("u1");
        // Clearing after login keeps the startup and login requests out of requests and last.
        backend.clearRequests();
        return AppHost.top();
    }

    /** The first shown view with this id (and this text, when given) in the top window, popups included. */
    static View find(String idName, String text) {
        Activity a = AppHost.top();
        // Ids are looked up by name at run time, so tests name them as they appear in the layouts.
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        View v = find(a.getWindow().getDecorView(), id, text);
        if (v == null) {
            // The failure message lists the screen's texts to show what was there.
            throw new AssertionError("no " + idName + " '" + text + "' on " + a.getClass().getSimpleName() + " " + AppHost.texts(a));
        }
        return v;
    }

    private static View find(View v, int id, String text) {
        // A view that is not VISIBLE hides its whole subtree from the search.
        if (v.getVisibility() != View.VISIBLE) return null;
        // A null text matches any view with the id; otherwise the view must be a TextView whose
        // text is exactly equal. Children are searched depth first in order, so the first match in
        // layout order wins.
        if (v.getId() == id && (text == null || (v instanceof TextView && text.contentEquals(((TextView) v).getText())))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void tap(String idName, String text) {
        find(idName, text).performClick();
        // Settling after each click lets started activities and loaded answers appear before the
        // next check.
        AppHost.settle();
    }

    /** Taps the list row that holds the view with this id and text (a BaseQuickAdapter item click). */
    static void tapRow(String idName, String text) {
        View v = find(idName, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
        AppHost.settle();
    }

    /** Taps a view in the content of the last framework PopupWindow (its first child when idName is null). */
    static void tapInPopupWindow(String idName) {
        // Only the latest PopupWindow recorded by the shadow application is used.
        ViewGroup content = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        (idName == null ? content.getChildAt(0)
                : content.findViewById(content.getResources().getIdentifier(idName, "id", content.getContext().getPackageName()))).performClick();
        AppHost.settle();
    }

    /** Answers the last BQJDialog with its yes button. */
    static void dialogYes() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Looks up the yes button by name in the dialog's own context.
        d.findViewById(d.getContext().getResources().getIdentifier("tv_bqj_dialog_yes", "id", d.getContext().getPackageName())).performClick();
        AppHost.settle();
    }

    /** Plays the user picking one photo in PictureSelector's gallery, opened from this photo grid's add cell. */
    static File pickPhoto(Activity screen, int gridId) throws Exception {
        // The photo is a small temp file, so the selector gets a real path.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // PictureSelector's double-tap guard keeps the last tap time in a static field, which outlives a test here.
        java.lang.reflect.Field lastClick = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // Zeroing it lets the add-cell tap pass the double-tap guard.
        lastClick.setLong(null, 0);
        ViewGroup grid = screen.findViewById(gridId);
        // The add cell is the grid's last child.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        AppHost.settle();
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        media.setMimeType("image/jpeg");
        // Hands the picked media straight to the selector's result listener, as the gallery would
        // on confirm.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(media)));
        // Closes whatever screen the add-cell tap opened, so the caller's screen is on top again.
        if (AppHost.top() != screen) AppHost.top().finish();
        AppHost.settle();
        return photo;
    }

    static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        return ((TextView) d.findViewById(d.getContext().getResources().getIdentifier("tv_bqj_dialog_message", "id",
                d.getContext().getPackageName()))).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The XPopup shown last over the top activity, or null. */
    static BasePopupView popup() {
        ViewGroup content = AppHost.top().findViewById(android.R.id.content);
        // Scans the content children from last to first, so the most recently added XPopup wins.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i) instanceof BasePopupView) return (BasePopupView) content.getChildAt(i);
        }
        return null;
    }

    static List<MallBackend.Logged> requests(String method, String path) {
        List<MallBackend.Logged> out = new ArrayList<>();
        for (MallBackend.Logged r : backend.requests()) {
            // Method and path must match exactly; the query is not compared.
            if (r.method.equals(method) && r.path.equals(path)) out.add(r);
        }
        return out;
    }

    static MallBackend.Logged last(String method, String path) {
        List<MallBackend.Logged> all = requests(method, path);
        // The failure message lists every logged request to show what was sent instead.
        if (all.isEmpty()) throw new AssertionError("no " + method + " " + path + " in " + paths());
        return all.get(all.size() - 1);
    }

    /** A field of a request's form or JSON body. */
    static String field(MallBackend.Logged r, String name) {
        // Returns null when the body has no such field; values are read with getAsString.
        return r.json.getAsJsonObject().has(name) ? r.json.getAsJsonObject().get(name).getAsString() : null;
    }

    static String paths() {
        StringBuilder sb = new StringBuilder();
        // One line per request, written as method, path, ? and query.
        for (MallBackend.Logged r : backend.requests()) sb.append(r.method).append(' ').append(r.path).append('?').append(r.query).append('\n');
        return sb.toString();
    }

    private OrderKit() {
    }
}
