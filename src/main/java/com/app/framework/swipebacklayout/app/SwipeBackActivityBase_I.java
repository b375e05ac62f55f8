package com.app.framework.swipebacklayout.app;

import com.app.framework.swipebacklayout.SwipeBackLayout;

/**
 * 支持滑动返回的Activity
 */
public interface SwipeBackActivityBase_I {

    /**
     * @return 滑动返回布局
     */
    SwipeBackLayout getSwipeBackLayout();

    /**
     * 开启/关闭滑动返回
     */
    void setSwipeBackEnable(boolean enable);

    /**
     * 以动画滑出并关闭Activity
     */
    void scrollToFinishActivity();
}
