/*
 * Lazily created singleton over the my_preference SharedPreferences file, used here to store the
 * guide-page flag.
 */
package com.app.framework.sharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.framework.app.BaseApplication;

/**
 * 应用设置
 */
public class MyPreference {

    private static final String NAME = "my_preference";

    // 是否已看过引导页
    private static final String KEY_GUIDE_PAGE = "guide_page";

    private static MyPreference mInstance = null;

    private final SharedPreferences mSp;

    private MyPreference() {
        // Reading BaseApplication.getInstance() here means the first getInstance call must come
        // after Application.onCreate has set the instance.
        mSp = BaseApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static MyPreference getInstance() {
        if (mInstance == null) {
            mInstance = new MyPreference();
        }
        return mInstance;
    }

    public void setGuidePage(boolean guidePage) {
        // apply updates the in-memory values at once and writes them to disk in the background.
        mSp.edit().putBoolean(KEY_GUIDE_PAGE, guidePage).apply();
    }
}
