/*
 * Lets a ViewPager's swipe paging be switched off at run time. While the flag is set, both touch
 * handlers return false, so the pager neither takes touches from its pages nor moves itself.
 */
package com.app.framework.widget.viewPager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止手势滑动的ViewPager，禁止后只能用 setCurrentItem 切换页面
 */
public class NoScrollViewPager extends ViewPager {

    private boolean mNoScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param noScroll true 禁止手势滑动
     */
    public void setNoScroll(boolean noScroll) {
        mNoScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mNoScroll) {
            // Unhandled touches pass back up to the parent instead.
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mNoScroll) {
            // Returning false here leaves touches with the page's children, so their own clicks
            // and scrolling still work.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
