package com.jalnolix.jalnolix.mine;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** Small view helpers shared by the tests of this folder: type, read, tap by label, list rows, popups. */
final class Ui {
    private Ui() {
    }

    /**
     * A plain screen in front, for IntentManage to start the screen under test from, as the screen
     * that opens it in the app would (the launcher's home tab does not start in this branch yet).
     */
    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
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

    /** The content of the popup window shown last. */
    static View popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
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
        List<View> hit = new ArrayList<>();
        collect(root, new ArrayList<>(), v -> {
            if (hit.isEmpty() && label.contentEquals(((TextView) v).getText())) hit.add(v);
        });
        if (hit.isEmpty()) throw new AssertionError("no " + label);
        return hit.get(0);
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
