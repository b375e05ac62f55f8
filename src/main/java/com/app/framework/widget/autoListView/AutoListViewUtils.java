/*
 * Formats the current device time, to the minute, as text for the refresh header's last-update
 * line.
 */
package com.app.framework.widget.autoListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * AutoListView 工具
 */
public class AutoListViewUtils {

    /**
     * 当前时间，格式 yyyy-MM-dd HH:mm，用于“最后更新”
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
}
