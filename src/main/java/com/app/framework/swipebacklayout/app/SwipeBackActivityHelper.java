/*
 * Wires a SwipeBackLayout into an Activity in two steps. onActivityCreate builds the layout and
 * onPostCreate attaches it, so the calls must come in that order.
 */
package com.app.framework.swipebacklayout.app;

import android.app.Activity;
import android.view.View;

import com.app.framework.swipebacklayout.SwipeBackLayout;

/**
 * 为Activity接入SwipeBackLayout：onCreate中创建，onPostCreate中挂到窗口上
 */
public class SwipeBackActivityHelper {

    private final Activity mActivity;
    private SwipeBackLayout mSwipeBackLayout;

    public SwipeBackActivityHelper(Activity activity) {
        mActivity = activity;
    }

    public void onActivityCreate() {
        mSwipeBackLayout = new SwipeBackLayout(mActivity);
    }

    public void onPostCreate() {
        // Needs onActivityCreate to have run first, or mSwipeBackLayout is still null here.
        mSwipeBackLayout.attachToActivity(mActivity);
    }

    /**
     * 在滑动返回布局中查找控件
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // Before onActivityCreate there is no layout to search, so the result is null.
        if (mSwipeBackLayout != null) {
            // The cast is unchecked, so asking for the wrong T only fails later, with a
            // ClassCastException where the caller uses the result.
            return (T) mSwipeBackLayout.findViewById(id);
        }
        return null;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }
}
