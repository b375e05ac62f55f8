/*
 * Turns raw scroll changes from ObservableScrollView into the three events of the owning
 * ScrollAlphaView. Each change first yields an alpha based on the header height, then the scroll
 * Y, then a Top/Middle/Bottom position. The header height comes from ScrollAlphaView.builder via
 * setViewHeight. isAllAlpha remembers whether the full alpha of 1 has already been sent.
 */
package com.app.framework.widget.scrollAlphaView;

import com.app.framework.impl.ScrollPositionEnum;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

public class ScrollAlphaViewCallbacks implements ObservableScrollViewCallbacks {
    private ScrollAlphaView mScrollAlphaView;
    /**
     * 头部布局高度
     */
    private int mViewHeight = 0;
    /**
     * True while the view is above the header height. Cleared once alpha 1 has been sent, so that
     * value is not sent again.
     */
    private boolean isAllAlpha = true;
    private boolean mIsOpenLog = false;

    public ScrollAlphaViewCallbacks(ScrollAlphaView scrollAlphaView) {
        this.mScrollAlphaView = scrollAlphaView;
    }


    public ScrollAlphaViewCallbacks setViewHeight(int height) {
        if (height < 0) {
            // Stores the absolute value, so -200 and 200 both give a height of 200.
            mViewHeight = -height;
        } else {
            mViewHeight = height;
        }
        return this;
    }

    @Override
    public void onScrollChanged(int y, boolean isScrollToTop, boolean isScrollToBottom) {
        onAlphaTop(y);
        onScrollY(y);
        onScrollPosition(y);
        isOpenLog();
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    private void onAlphaTop(int position) {
        float alpha;
        if (position < mViewHeight) {
            isAllAlpha = true;
            // Example with a height of 200: y 50 gives 0.25. Reaching y 250 sends 1 once, y 300
            // sends nothing, and y 150 sends 0.75 and sets the flag again.
            alpha = Math.min(1, (float) position / mViewHeight);
            if (null != mScrollAlphaView) {
                mScrollAlphaView.onAlphaTop(alpha, position);
            }
        } else {
            if (isAllAlpha) {
                isAllAlpha = false;
                if (null != mScrollAlphaView) {
                    mScrollAlphaView.onAlphaTop(1, position);
                }
            }
        }
        isOpenLog();
    }

    private void onScrollY(int position) {
        mScrollAlphaView.getChildCount();
        if (null != mScrollAlphaView) {
            mScrollAlphaView.onScrollY(position);
        }
        isOpenLog();

    }

    private void onScrollPosition(int position) {
        mScrollAlphaView.getVerticalScrollbarPosition();
        int scrollY = mScrollAlphaView.getCurrentScrollY();
        ScrollPositionEnum mPosition = ScrollPositionEnum.Middle;
        // Top when the scroll Y is exactly 0. Bottom is checked next and wins when the view cannot
        // scroll further down, so content too short to scroll reports Bottom.
        if (scrollY == 0) {
            mPosition = ScrollPositionEnum.Top;
        }
        if (!mScrollAlphaView.canScrollVertically(1)) {
            mPosition = ScrollPositionEnum.Bottom;
        }
        if (null != mScrollAlphaView) {
            mScrollAlphaView.onPosition(mScrollAlphaView, mPosition);
        }
        isOpenLog();
    }

    public ScrollAlphaViewCallbacks setIsOpenLog(boolean isOpenLog) {
        mIsOpenLog = isOpenLog;
        return this;
    }

    public boolean isOpenLog() {
        return mIsOpenLog;
    }
}
