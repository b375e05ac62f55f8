/*
 * Lazily created singleton that reads the last logged-in user from the database and reports it to
 * a GetUser_I callback on the calling thread before returning.
 */
package com.app.framework.activity.getUserCallback;

import android.text.TextUtils;

import com.app.framework.db.model.DBUserModel;
import com.app.framework.db.model.DBUserModelUtil;

/**
 * 获取用户信息：从数据库读取上次登录的用户并回调给页面
 */
public class GetUserUtil {

    private static GetUserUtil mInstance = null;

    private GetUserUtil() {
    }

    public static GetUserUtil getInstance() {
        if (mInstance == null) {
            mInstance = new GetUserUtil();
        }
        return mInstance;
    }

    /**
     * 读取上次登录的用户；有accessToken才算已登录
     */
    public void getUserInfo(GetUser_I getUser) {
        DBUserModel user = DBUserModelUtil.getInstance().getLastLoginUserModel();
        // A stored user whose token is null or empty still counts as logged out, so the callback
        // can receive a non-null user together with false.
        boolean isLogin = user != null && !TextUtils.isEmpty(user.getAccessToken());
        getUser.onSetUser(user, isLogin);
    }
}
