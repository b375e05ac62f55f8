/*
 * Adds swipe-to-go-back to an AppCompatActivity by handing all the work to a
 * SwipeBackActivityHelper. onCreate builds the helper and its SwipeBackLayout, and onPostCreate
 * attaches that layout to the activity. The interface methods then forward to that layout. A
 * subclass that overrides either lifecycle method must call super, because every other method
 * reads mHelper.
 */
package com.app.framework.swipebacklayout.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.app.framework.swipebacklayout.SwipeBackLayout;

/**
 * 支持滑动返回的AppCompatActivity
 */
public abstract class SwipeBackActivity extends AppCompatActivity implements SwipeBackActivityBase_I {

    protected SwipeBackActivityHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper and its layout must exist before onPostCreate, which attaches the layout to
        // the window.
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mHelper.onPostCreate();
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        // Valid only after onCreate has run, since mHelper is still null before then.
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        getSwipeBackLayout().scrollToFinishActivity();
    }
}
