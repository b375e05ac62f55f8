/*
 * Lazily created singleton that holds the account and the access token in memory only. Both are
 * null again after the process restarts, until something sets them.
 */
package com.app.framework.app;

import android.text.TextUtils;

/**
 * 当前用户的账号与token（内存中）
 */
public class AppUserInfo {

    private static AppUserInfo mInstance = null;

    // 登录账号（手机号）
    private String mAccount;

    // access_token
    private String mToken;

    private AppUserInfo() {
    }

    public static AppUserInfo getInstance() {
        if (mInstance == null) {
            mInstance = new AppUserInfo();
        }
        return mInstance;
    }

    public String getAccount() {
        return mAccount;
    }

    public void setAccount(String account) {
        mAccount = account;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    /**
     * 是否游客（没有token）
     */
    public boolean isYouKe() {
        // TextUtils.isEmpty treats null and "" alike, so both a token that was never set and one
        // set to empty return true.
        return TextUtils.isEmpty(mToken);
    }
}
