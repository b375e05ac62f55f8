/*
 * Lazily created singleton that stores the last login's account, token and time in its own
 * SharedPreferences file, and can wipe that file.
 */
package com.app.framework.sharedPreferences.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.framework.app.BaseApplication;

/**
 * 上次登录用户的账号、token和登录时间
 */
public class MySPLastLoginUser {

    private static final String NAME = "last_login_user";
    /**
     * These strings are the stored key names. Renaming one leaves earlier saved values under the
     * old name, where they are no longer read.
     */
    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_TOKEN = "accessToken";
    private static final String KEY_LOGIN_TIME = "loginTime";

    private static MySPLastLoginUser mInstance = null;

    private final SharedPreferences mSp;

    private MySPLastLoginUser() {
        mSp = BaseApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static MySPLastLoginUser getInstance() {
        if (mInstance == null) {
            mInstance = new MySPLastLoginUser();
        }
        return mInstance;
    }

    /**
     * 保存上次登录用户
     *
     * @param mobile      账号
     * @param accessToken token
     * @param loginTime   登录时间戳（毫秒）
     */
    public void setLastLoginUser(String mobile, String accessToken, long loginTime) {
        // All three values go into one Editor, so they are applied together rather than as three
        // separate writes.
        mSp.edit()
                .putString(KEY_MOBILE, mobile)
                .putString(KEY_TOKEN, accessToken)
                .putLong(KEY_LOGIN_TIME, loginTime)
                .apply();
    }

    /**
     * 清除上次登录用户
     */
    public void cleanLastLoginUser() {
        // clear removes every key in the last_login_user file, not only the three written here.
        mSp.edit().clear().apply();
    }
}
