/*
 * Wraps a SharedPreferences file chosen by name. Android caches one object per name, so instances
 * created with the same name see each other's writes.
 */
package com.app.framework.sharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.framework.app.BaseApplication;

/**
 * 按文件名读写的SharedPreferences
 */
public class MySpUtils {

    private final SharedPreferences mSp;

    /**
     * @param name SharedPreferences文件名
     */
    public MySpUtils(String name) {
        mSp = BaseApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * 没有保存过时为false
     */
    public boolean getBoolean(String key) {
        // A missing key and a stored false both read as false.
        return mSp.getBoolean(key, false);
    }

    /**
     * 保存（已异步提交），返回Editor以便需要时同步commit
     */
    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = mSp.edit().putBoolean(key, value);
        editor.apply();
        return editor;
    }
}
