package com.app.framework.activity.getUserCallback;

import com.app.framework.db.model.DBUserModel;

/**
 * 接收当前用户信息的页面
 */
public interface GetUser_I {

    /**
     * @param dbUserModel 上次登录的用户，没有时为null
     * @param isUserLogin 是否已登录
     */
    void onSetUser(DBUserModel dbUserModel, boolean isUserLogin);
}
