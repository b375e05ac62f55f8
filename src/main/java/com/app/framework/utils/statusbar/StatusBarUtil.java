/*
 * Handles immersive status bars. immersive lets content draw behind a transparent bar, darkMode
 * switches the bar's icon color, and setPaddingSmart pushes a top view down by the status bar
 * height. After immersive, the top view usually needs setPaddingSmart so it is not covered.
 */
package com.app.framework.utils.statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.app.framework.utils.ScreenUtil;

/**
 * 沉浸式状态栏工具：透明状态栏、状态栏图标深浅色、为顶部View补状态栏高度
 */
public class StatusBarUtil {

    /**
     * 状态栏透明，内容布局延伸到状态栏下面（顶部View需用 setPaddingSmart 让出状态栏高度）
     */
    public static void immersive(Activity activity) {
        Window window = activity.getWindow();
        // On Lollipop and later, the bar is made transparent and the layout is extended beneath
        // it. The new flags are ORed into the existing ones so other UI flags are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            int flags = window.getDecorView().getSystemUiVisibility();
            window.getDecorView().setSystemUiVisibility(flags
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            // Before Lollipop, the translucent-status flag is used instead. It gives a tinted bar,
            // not a fully transparent one.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 状态栏图标和文字颜色
     *
     * @param dark true 深色图标（浅色背景用），false 浅色图标
     */
    public static void darkMode(Activity activity, boolean dark) {
        // The light-status-bar flag exists only from Marshmallow on. Below that, the icon color is
        // left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (dark) {
                // Only this one bit is set or cleared. All other system UI flags are kept.
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    /**
     * 顶部View的上内边距加上状态栏高度；高度为固定值时高度也相应加高
     */
    public static void setPaddingSmart(Context context, View view) {
        int statusBarHeight = getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only fixed heights are positive, because MATCH_PARENT and WRAP_CONTENT are negative
        // constants. For example, a fixed height of 144px with a 72px status bar becomes 216px, so
        // the content area keeps its 144px.
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        // The padding is added to the current value and not set outright, so calling this twice on
        // one view adds the height twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * 状态栏高度（px）
     */
    public static int getStatusBarHeight(Context context) {
        // Returns 0 when the platform has no status bar height resource.
        return ScreenUtil.getStatusHeight(context);
    }
}
