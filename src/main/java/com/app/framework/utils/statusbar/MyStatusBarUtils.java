/*
 * Sets the status bar color as a side effect of construction, on Lollipop and later only. It does
 * not extend the layout under the bar.
 */
package com.app.framework.utils.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

/**
 * 页面状态栏颜色：创建即生效，内容布局仍在状态栏下方
 */
public class MyStatusBarUtils {

    /**
     * 状态栏背景透明，透出窗口背景
     */
    public MyStatusBarUtils(Activity activity) {
        // With no layout-fullscreen flag, the content stays below the bar, and a transparent bar
        // shows the window background.
        setStatusBarColor(activity, Color.TRANSPARENT);
    }

    /**
     * 状态栏背景为指定颜色
     *
     * @param colorResId 颜色资源id
     */
    public MyStatusBarUtils(Activity activity, int colorResId) {
        // The resource id is resolved to a color here, so the caller passes an id and not a color
        // value.
        setStatusBarColor(activity, ContextCompat.getColor(activity, colorResId));
    }

    private void setStatusBarColor(Activity activity, int color) {
        // On versions before Lollipop, nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The window must not be translucent and must draw the system bar backgrounds, or
            // setStatusBarColor has no effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }
}
