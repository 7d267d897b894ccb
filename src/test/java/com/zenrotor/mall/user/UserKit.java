/*
 * Test helpers that act on whatever activity AppHost.top() returns at the moment of the call, so
 * after a tap opens a new screen the next call already works on that screen. Ids are resolved by
 * resource name at run time rather than through R. Every action ends with AppHost.settle() before
 * returning, so a caller's next read of the screen, toast or backend log comes after the action's
 * own work. tapText searches the visible view tree and falls back to an AdapterView's items; pick
 * and dialogYes build on tapText and the latest dialog. sent filters the backend's request log.
 */
package com.zenrotor.mall.user;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.MallBackend;
import host.AppHost;

/** What the user module's tests do on screen: type, tap a row's view or a text, answer a dialog, read the toast. */
final class UserKit {

    /**
     * getIdentifier returns 0 when no id of this name exists in the app's package, so a misspelt
     * name surfaces later as a failed cast or click rather than here.
     */
    static int id(String name) {
        Activity a = AppHost.top();
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }

    static void type(String idName, String text) {
        ((EditText) AppHost.top().findViewById(id(idName))).setText(text);
        AppHost.settle();
    }

    /** Taps a view of row {@code pos} in the list with this id. */
    static void tapRow(String listId, int pos, String viewId) {
        RecyclerView list = AppHost.top().findViewById(id(listId));
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // only rows currently bound on screen can be tapped; a later row throws a
        // NullPointerException here.
        View row = list.findViewHolderForAdapterPosition(pos).itemView;
        // A null viewId taps the whole row instead of a child of it.
        View v = viewId == null ? row : row.findViewById(id(viewId));
        v.performClick();
        AppHost.settle();
    }

    /** Taps the first shown text view with this text (pickers, popups), or the list item with it beyond the screen. */
    static void tapText(String text) {
        // Visible text views are searched first; the AdapterView fallback below is tried only when
        // none of them matched.
        View v = find(AppHost.top().getWindow().getDecorView(), text);
        AdapterView<?> shown = first(AppHost.top().getWindow().getDecorView(), AdapterView.class);
        // The loop runs only while nothing visible matched, and compares String.valueOf of each
        // adapter item with the text, so it reaches items that are off screen only when their
        // toString equals the shown text.
        for (int i = 0; v == null && shown != null && i < shown.getCount(); i++) {
            if (text.equals(String.valueOf(shown.getItemAtPosition(i)))) {
                // performItemClick is given a null view because the item may have no view;
                // setSelection comes first so the list's selection also points at the item.
                shown.setSelection(i);
                shown.performItemClick(null, i, shown.getItemIdAtPosition(i));
                AppHost.settle();
                return;
            }
        }
        // The message lists the texts of the top screen, so a failure shows what was there
        // instead.
        if (v == null) throw new IllegalStateException("no text " + text + " in " + AppHost.texts(AppHost.top()));
        // A text view that is a direct child of a list is clicked as a list item, so the list's
        // OnItemClickListener fires; a plain performClick on the row would not reach it.
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int pos = list.getPositionForView(v);
            list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        } else {
            v.performClick();
        }
        AppHost.settle();
    }

    private static View find(View v, String text) {
        // Only the view's own visibility is checked, but returning here skips its whole subtree,
        // so anything under an invisible or gone parent is never found.
        if (v.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares the characters, so styled or spanned text matches as well. The
        // search is depth-first in child order, and the first match wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Sets the shown picker's first column to {@code value} and confirms with the submit text. */
    static void pick(int value, String submit) {
        // first() takes the first NumberPicker in depth-first order, which is why only the first
        // column can be set; it checks no visibility and returns null when there is no picker,
        // which ends in a NullPointerException here.
        first(AppHost.top().getWindow().getDecorView(), NumberPicker.class).setValue(value);
        tapText(submit);
    }

    /**
     * Pre-order, depth-first: the root itself is returned when it already has the type.
     */
    static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = first(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Answers the latest BQJDialog with its yes button; returns its message. */
    static String dialogYes() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The message is read before the tap, since the yes handler may dismiss the dialog or
        // change its views.
        String message = ((TextView) d.findViewById(id("tv_bqj_dialog_message"))).getText().toString();
        d.findViewById(id("tv_bqj_dialog_yes")).performClick();
        AppHost.settle();
        return message;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The requests of this method and path, oldest first. */
    static List<MallBackend.Logged> sent(MallBackend backend, String method, String path) {
        // The query is not compared, so requests to the same path with different queries are all
        // returned, in the log's order.
        List<MallBackend.Logged> out = new java.util.ArrayList<>();
        for (MallBackend.Logged r : backend.requests()) {
            if (r.method.equals(method) && r.path.equals(path)) out.add(r);
        }
        return out;
    }

    private UserKit() {
    }
}
