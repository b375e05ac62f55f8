package com.jalnolix.jalnolix.mine;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** Small view helpers shared by the tests of this folder: type, read, tap by label, list rows, popups. */
final class Ui {
    private Ui() {
    }

    /**
     * The main screen of the app started from its launcher (the test's launchApp()), for IntentManage
     * to start the screen under test from; what it started on its own (permission requests and the
     * like) is passed over.
     */
    static Activity host(Activity main) {
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) {
        }
        return main;
    }

    /** A view of the screen, looked up without the screen's own findViewById (which binds clicks). */
    @SuppressWarnings("unchecked")
    static <T extends View> T v(Activity screen, int id) {
        return (T) screen.getWindow().getDecorView().findViewById(id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void type(View root, int id, String s) {
        ((TextView) root.findViewById(id)).setText(s);
    }

    /** The content of the popup window shown last (an empty view while none showed). */
    static View popup() {
        android.widget.PopupWindow w = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return w == null ? new View(RuntimeEnvironment.getApplication()) : w.getContentView();
    }

    /** The row view at the position of the list with this id, or null while it is not laid out. */
    static View row(View root, int listId, int position) {
        RecyclerView.ViewHolder h = ((RecyclerView) root.findViewById(listId)).findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    static List<String> texts(Dialog dialog) {
        List<String> out = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), out, null);
        return out;
    }

    /** Taps the first shown text view with this label under the root. */
    static void tap(View root, String label) {
        find(root, label).performClick();
    }

    /** Taps the row (the view with this id) that shows the label. */
    static void tapRow(View root, String label, int rowId) {
        View v = find(root, label);
        while (v.getId() != rowId) v = (View) v.getParent();
        v.performClick();
    }

    static View find(View root, String label) {
        View hit = shown(root, label);
        if (hit == null) throw new AssertionError("no " + label);
        return hit;
    }

    /** The first shown text view with this label under the root, or null. */
    static View shown(View root, String label) {
        List<View> hit = new ArrayList<>();
        collect(root, new ArrayList<>(), v -> {
            if (hit.isEmpty() && label.contentEquals(((TextView) v).getText())) hit.add(v);
        });
        return hit.isEmpty() ? null : hit.get(0);
    }

    private static void collect(View v, List<String> out, java.util.function.Consumer<View> each) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
            if (each != null) each.accept(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out, each);
        }
    }
}
