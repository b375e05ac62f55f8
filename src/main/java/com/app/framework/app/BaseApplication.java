/*
 * Application subclass that publishes itself as a static instance in onCreate and tracks the
 * current activity through lifecycle callbacks. It also keeps the logged-in user model and two tab
 * flags in memory. Token and account calls are forwarded to the AppUserInfo singleton, which
 * stores them separately from the user model.
 */
package com.app.framework.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.app.framework.db.model.DBUserModel;

/**
 * Application基类：全局实例、当前Activity、当前用户
 */
public class BaseApplication extends Application {

    private static BaseApplication mInstance = null;

    // 当前显示（最近创建或恢复）的Activity
    private Activity mCurrentActivity = null;

    // 当前登录用户
    private DBUserModel mUserInfo_model = null;

    // 首页tab：是否显示黄金投资
    private boolean mGOLDINVEST = false;

    // 首页tab：是否显示行情
    private boolean mMARKETINFO = false;

    public static BaseApplication getInstance() {
        // Returns null until onCreate has run, so code that runs earlier, such as a
        // ContentProvider initialized before Application.onCreate, gets null.
        return mInstance;
    }

    /**
     * 当前用户的账号与token
     */
    public static AppUserInfo getAppUserBase() {
        return AppUserInfo.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mCurrentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Both creation and resume mark the activity as current, so the value follows
                // whichever screen most recently came to the front.
                mCurrentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The identity check matters on back navigation. When B finishes, A is resumed and
                // set as current before B's onDestroy runs, so clearing the field unconditionally
                // would drop A.
                if (mCurrentActivity == activity) {
                    mCurrentActivity = null;
                }
            }
        });
    }

    public Context getContext() {
        return this;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public String getToken() {
        // Token and account live in AppUserInfo, not in mUserInfo_model, so updating one leaves
        // the other unchanged.
        return getAppUserBase().getToken();
    }

    public void setToken(String token) {
        getAppUserBase().setToken(token);
    }

    public void setAccount(String account) {
        getAppUserBase().setAccount(account);
    }

    public DBUserModel getUserInfo_model() {
        return mUserInfo_model;
    }

    public void setUserInfo_model(DBUserModel userInfo_model) {
        mUserInfo_model = userInfo_model;
    }

    public boolean isGOLDINVEST() {
        return mGOLDINVEST;
    }

    public void setGOLDINVEST(boolean GOLDINVEST) {
        mGOLDINVEST = GOLDINVEST;
    }

    public boolean isMARKETINFO() {
        return mMARKETINFO;
    }

    public void setMARKETINFO(boolean MARKETINFO) {
        mMARKETINFO = MARKETINFO;
    }
}
