/*
 * Reads the device's Android ID through the app-wide content resolver that BaseApplication holds.
 */
package com.app.framework.utils;

import android.provider.Settings;

import com.app.framework.app.BaseApplication;

/**
 * 应用工具类
 */
public class AppUtils {

    public static String getAndroidId() {
        return Settings.System.getString(BaseApplication.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}
