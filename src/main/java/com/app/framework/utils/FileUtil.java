/*
 * Reads a whole assets file into a UTF-8 string. Any I/O failure is logged through LogUtils and
 * turned into an empty string.
 */
package com.app.framework.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件工具类
 */
public class FileUtil {

    /**
     * 读取assets下的文本文件（UTF-8），读取失败时返回""
     *
     * @param fileName assets下的文件名，如 sys_area.json
     */
    public static String readAssets(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            // The file is copied in 4096-byte chunks until read returns -1, so its size does not
            // need to be known in advance.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // The bytes are decoded only once, at the end, so a multi-byte UTF-8 character split
            // across two chunks still decodes correctly.
            return out.toString("UTF-8");
        } catch (IOException e) {
            LogUtils.e("FileUtil", "readAssets " + fileName + ": " + e.getMessage());
            // Callers cannot tell a missing or unreadable file from an empty one, since both yield
            // "".
            return "";
        } finally {
            // in stays null when open itself failed, so there is nothing to close.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
