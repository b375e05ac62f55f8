/*
 * Adds swipe-to-go-back to a preference screen by handing the work to a SwipeBackActivityHelper
 * made in onCreate. The helper is started in onActivityCreate and finished in onPostCreate. It
 * backs view lookup and every swipe-back call, so those calls need onCreate to have run first.
 */
package com.app.framework.swipebacklayout.app;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.View;

import com.app.framework.swipebacklayout.SwipeBackLayout;

/**
 * 支持滑动返回的PreferenceActivity
 */
public class SwipeBackPreferenceActivity extends android.preference.PreferenceActivity implements SwipeBackActivityBase_I{
    private SwipeBackActivityHelper mHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mHelper.onPostCreate();
    }

    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        // The null check covers lookups made before onCreate assigns mHelper. Views the activity
        // itself cannot find are then looked up through the helper.
        if (v == null && mHelper != null)
            return mHelper.findViewById(id);
        return v;
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        getSwipeBackLayout().scrollToFinishActivity();
    }

}
