/*
 * Exposes three fixed flags through static getters: debug output, formal environment and
 * image-load logging. Because they are private static final constants, switching a mode means
 * editing them and rebuilding.
 */
package com.app.framework.app;

/**
 * 应用开关：调试输出与正式环境
 */
public class AppControl {

    /**
     * 是否调试模式（调试Toast、日志）
     */
    private static final boolean DEBUG = false;

    /**
     * 是否正式环境
     */
    private static final boolean FORMAL = true;

    /**
     * 是否输出图片加载日志
     */
    private static final boolean DEBUG_SHOW_IMAGE_DOWNLOADER = false;

    public static boolean isDeBug() {
        return DEBUG;
    }

    public static boolean isFormal() {
        return FORMAL;
    }

    public static boolean isDeBug_showImageDownloader() {
        return DEBUG_SHOW_IMAGE_DOWNLOADER;
    }
}
