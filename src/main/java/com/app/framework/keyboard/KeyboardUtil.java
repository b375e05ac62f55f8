/*
 * Lazily created singleton that hides or shows the soft keyboard through InputMethodManager,
 * working from an activity's focused view.
 */
package com.app.framework.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的显示与隐藏
 */
public class KeyboardUtil {

    private static KeyboardUtil mInstance = null;

    private KeyboardUtil() {
    }

    public static KeyboardUtil getInstance() {
        if (mInstance == null) {
            mInstance = new KeyboardUtil();
        }
        return mInstance;
    }

    /**
     * 隐藏Activity的软键盘
     */
    public void hiddenKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view can still supply a window token. peekDecorView
            // returns null before the decor exists, and the call then does nothing.
            view = activity.getWindow().peekDecorView();
        }
        hiddenKeyboard(view);
    }

    /**
     * 隐藏View所在窗口的软键盘
     */
    public void hiddenKeyboard(View view) {
        if (view == null) {
            return;
        }
        // Any view in the window works here, because hiding is keyed on the view's window token
        // rather than on the focused view.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 为Activity当前获得焦点的控件弹出软键盘
     */
    public void showKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Showing the keyboard needs a focused view to receive input, so nothing happens when
            // no view has focus.
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
