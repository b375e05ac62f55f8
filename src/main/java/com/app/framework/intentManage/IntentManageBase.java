/*
 * Starts activities from whichever activity BaseApplication reports as current. The login check is
 * left to subclasses through toLogin, which is exposed in a redirecting form and a non-redirecting
 * form.
 */
package com.app.framework.intentManage;

import android.app.Activity;
import android.content.Intent;

import com.app.framework.app.BaseApplication;

/**
 * 页面跳转的基类：从当前Activity发起跳转，登录判断由子类实现
 */
public abstract class IntentManageBase {

    /**
     * 是否已登录
     *
     * @param isStartActivity 未登录时是否跳转到登录页
     */
    protected abstract boolean toLogin(boolean isStartActivity);

    /**
     * 当前显示的Activity
     */
    public Activity getCurrentActivity() {
        return BaseApplication.getInstance().getCurrentActivity();
    }

    /**
     * 已登录返回true；未登录跳转到登录页并返回false
     */
    public boolean isLoginToDOActivity() {
        return toLogin(true);
    }

    /**
     * 只判断是否已登录，不跳转
     */
    public boolean isLoginNoToActivity() {
        return toLogin(false);
    }

    /**
     * 从当前Activity启动
     */
    public void startActivity(Intent intent) {
        // Every start needs a current activity. BaseApplication clears it when that activity is
        // destroyed, so a call made while no screen is shown has nothing to start from.
        getCurrentActivity().startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        // Results come back to the current activity's onActivityResult, not to this class.
        getCurrentActivity().startActivityForResult(intent, requestCode);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(getCurrentActivity(), cls), requestCode);
    }
}
