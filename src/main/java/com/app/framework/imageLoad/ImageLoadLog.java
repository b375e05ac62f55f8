/*
 * Sends image-loading log calls through one debug flag from AppControl. The e overloads forward to
 * LogUtils only while that flag is true, and the d overloads only read the flag and write nothing.
 */
package com.app.framework.imageLoad;

import com.app.framework.app.AppControl;
import com.app.framework.utils.LogUtils;

/**
 * desc:用于调试图片加载的Log
 */
public class ImageLoadLog {

    // debug级别的输出已关闭
    public static void d(String tag, String s) {
        AppControl.isDeBug_showImageDownloader();
    }

    public static void d(String s) {
        AppControl.isDeBug_showImageDownloader();
    }

    public static void e(String tag, String s) {
        if (AppControl.isDeBug_showImageDownloader())
            LogUtils.e(tag, s);
    }

    public static void e(String s) {
        if (AppControl.isDeBug_showImageDownloader())
            LogUtils.e(s);
    }

}
