/*
 * Converts between dp, sp and px using display density, and reads screen size and status bar
 * height from resources. Each conversion rounds by adding 0.5 before truncating to int.
 */
package com.app.framework.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸和单位换算工具类
 */
public class ScreenUtil {

    /**
     * dp 转 px，四舍五入
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds non-negative values to the nearest integer. For
        // example, 10dp at density 2.75 gives 27.5 + 0.5 = 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * dp 转 px，按系统显示密度换算（不需要Context）
     */
    public static int dip2px(float dpValue) {
        // Resources.getSystem() supplies the system display metrics, so this works where no
        // Context is at hand.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * dp 转 px，按系统显示密度换算（不需要Context）
     */
    public static int dpToPx(int dp) {
        // The int dp is widened to float and goes through the same rounding.
        return dip2px(dp);
    }

    /**
     * px 转 dp，四舍五入
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // This is the inverse of dip2px. For example, 28px at density 2.75 is 10.18, plus 0.5,
        // which truncates to 10dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * sp 转 px，四舍五入
     */
    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font-size setting, so sp sizes grow with it.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 获取屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 获取屏幕高度（px）
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 获取状态栏高度（px），取不到时为0
     */
    public static int getStatusHeight(Context context) {
        // getIdentifier returns 0 when the resource is missing, which is why the result is checked
        // for > 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
