/*
 * Lazily builds the app's storage paths on first use. It prefers the app-specific external files
 * directory and falls back to internal storage. Creating the paths and creating the directories
 * are separate steps, and initFile does the second.
 */
package com.app.framework.utils.sdCard;

import android.content.Context;

import com.app.framework.app.BaseApplication;

import java.io.File;

/**
 * 应用的存储目录
 */
public class SDCard {

    private static SDCard instance;

    /** 应用文件根目录 */
    public File FILE_root;
    /** 临时图片目录 */
    public File FILE_tempImage;

    private SDCard() {
        // Requires BaseApplication to be set up already, so getInstance must not run before the
        // application object exists.
        Context context = BaseApplication.getInstance().getContext();
        // getExternalFilesDir returns null when external storage is unavailable, which triggers
        // the internal fallback.
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        FILE_root = root;
        // Only the File path is built here. The directory itself is created later by initFile.
        FILE_tempImage = new File(root, "tempImage");
    }

    public static SDCard getInstance() {
        if (instance == null) {
            instance = new SDCard();
        }
        return instance;
    }

    /**
     * 创建目录（需要存储权限时在授权后调用）
     */
    public void initFile() {
        if (!FILE_root.exists()) {
            // mkdirs also creates any missing parents. Its boolean result is not checked.
            FILE_root.mkdirs();
        }
        if (!FILE_tempImage.exists()) {
            FILE_tempImage.mkdirs();
        }
    }
}
