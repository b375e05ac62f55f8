/*
 * Keeps one listener in a public static field, so the setter on any instance replaces the same
 * shared callback.
 */
package com.app.data.utils;

/**
 * 登录状态监听：接口返回登录失效（503）时通知主界面
 */
public class LogStateChangeListent {

    /**
     * 当前的监听（JsonCallback读取）
     */
    public static LogStateChangeListener mLogStateChangeListener;

    /**
     * A later call overwrites the earlier listener, and passing null clears it.
     */
    public void setLogStateChangeListener(LogStateChangeListener listener) {
        mLogStateChangeListener = listener;
    }

    public interface LogStateChangeListener {
        /**
         * @param state 服务器返回的提示
         */
        void onChange(String state);
    }
}
