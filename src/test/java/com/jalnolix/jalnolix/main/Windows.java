package com.jalnolix.jalnolix.main;

import android.view.View;
import android.view.WindowManagerGlobal;

import java.util.List;

/** Views of the windows on screen (popups and overlays included), the topmost window first. */
final class Windows {
    private Windows() {
    }

    /** The shown view with this id in the topmost window that holds one, or null. */
    static View find(int id) {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = roots.get(i).findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }
}
