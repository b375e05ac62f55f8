/*
 * Tracks activities in a private stack and finishes them on request: a given one, the most
 * recently added, all of one exact class, or all except one class. Only the finish methods remove
 * entries, so an activity that closes by itself stays listed until one of them is called for it.
 */
package com.app.framework.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Activity栈管理
 */
public class AppActivityManager {

    private static AppActivityManager mInstance = null;

    private final Stack<Activity> mActivityStack = new Stack<>();

    private AppActivityManager() {
    }

    public static AppActivityManager getAppManager() {
        if (mInstance == null) {
            mInstance = new AppActivityManager();
        }
        return mInstance;
    }

    /**
     * 添加Activity到栈
     */
    public void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    /**
     * 结束当前（最后压入的）Activity
     */
    public void finishActivity() {
        if (!mActivityStack.isEmpty()) {
            // The emptiness check guards lastElement, which throws on an empty stack.
            finishActivity(mActivityStack.lastElement());
        }
    }

    /**
     * 结束指定的Activity并移出栈
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // Stack.remove drops only the first matching entry, so an activity that was added twice
        // stays listed once.
        mActivityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 结束指定类名的所有Activity
     */
    public void finishActivity(Class<?> cls) {
        // Iterates over a copy because finishActivity removes entries from the stack while it is
        // being walked. Matching uses equals on the class, so subclasses do not match.
        for (Activity activity : new ArrayList<>(mActivityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束除指定类名外的所有Activity
     */
    public void finishOthersActivity(Class<?> cls) {
        List<Activity> list = new ArrayList<>(mActivityStack);
        for (Activity activity : list) {
            if (!activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }
}
