/*
 * Reads a color resource through the application Context from BaseApplication, so callers need no
 * Activity or View.
 */
package com.jalnolix.jalnolix.template.utils;

import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

import com.app.framework.app.BaseApplication;

/**
 * 不依赖界面 Context 读取资源
 */
public class ResUtils {

    /**
     * 颜色资源转成颜色值，用应用的 Context 读取
     */
    public static int getColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(BaseApplication.getInstance().getContext(), colorRes);
    }
}
