/*
 * Thin wrappers over android.util.Log that always pass a non-null message. A JSON helper
 * pretty-prints object or array text and falls back to the raw string when parsing fails.
 */
package com.app.framework.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志工具类
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        // Concatenating with "" turns a null msg into the text "null", so Log always gets a
        // string.
        Log.e(tag, "" + msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, "" + msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, "" + msg);
    }

    /**
     * 以tag输出对象的 toString()
     */
    public static void dTag(String tag, Object obj) {
        // String.valueOf prints a null obj as "null" instead of throwing.
        Log.d(tag, String.valueOf(obj));
    }

    /**
     * 格式化输出json，不是json时原样输出
     */
    public static void json(String tag, String json) {
        // Starts as the raw input. It is replaced only when the trimmed text parses as a JSON
        // object or array.
        String message = json;
        if (json != null) {
            try {
                String trimmed = json.trim();
                if (trimmed.startsWith("{")) {
                    // toString(4) re-indents nested levels by four spaces each.
                    message = new JSONObject(trimmed).toString(4);
                } else if (trimmed.startsWith("[")) {
                    message = new JSONArray(trimmed).toString(4);
                }
            } catch (JSONException e) {
                // On a parse error the original, untrimmed string is logged.
                message = json;
            }
        }
        Log.d(tag, "" + message);
    }
}
