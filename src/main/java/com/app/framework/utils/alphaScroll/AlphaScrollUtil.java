/*
 * Wires an AlphaScrollListener to a list and turns its callbacks into client events.
 * addOnScrollListener stores the color, refresh layout and height, and creates the scroll
 * listener. builder(list) then installs that listener on the list, and does nothing for a list
 * passed before the listener exists. When the listener calls back, onAlphaTop enables or disables
 * the refresh layout and hands alpha plus a tinted color to the AlphaListener. onPosition forwards
 * to the ScrollPositionListener.
 */
package com.app.framework.utils.alphaScroll;

import android.support.annotation.ColorInt;
import android.support.annotation.FloatRange;
import android.view.View;
import android.widget.AbsListView;

import com.app.framework.color.ColorBase;
import com.app.framework.impl.AlphaListener;
import com.app.framework.impl.ScrollPositionEnum;
import com.app.framework.impl.ScrollPositionListener;
import com.app.framework.widget.listView.VerticalRefreshLayout;

public class AlphaScrollUtil {
    /**
     * Tint passed through ColorBase.getColorWithAlpha for each alpha. Replaced by the
     * five-argument addOnScrollListener.
     */
    @ColorInt
    private int mColor = 0xFFFFBE34;

    private int mViewHeight = 0;

    // listener
    private AbsListView mAbsListView = null;
    /**
     * Null until addOnScrollListener runs; builder attaches nothing while it is null.
     */
    private AlphaScrollListener mListenerScroll = null;
    private AlphaListener mListenerTop = null;
    private ScrollPositionListener mListenerPosition = null;
    /**
     * Optional; when null, onAlphaTop does not change any refresh state.
     */
    private VerticalRefreshLayout mSwipeRefreshLayout = null;

    // log
    private boolean mIsOpenLog = false;

    //----------------------------------------------------------------------------------------
    // 监听

    public AlphaScrollUtil addOnScrollListener(final View view, final AlphaListener alphaListener) {
        return addOnScrollListener(null, view, alphaListener);
    }

    /**
     * Returns at once. The height is read in a posted runnable, after the view has been laid out,
     * because getHeight is 0 before that.
     */
    public AlphaScrollUtil addOnScrollListener(final VerticalRefreshLayout swipeRefreshLayout, final View view, final AlphaListener alphaListener) {
        // 获取头部的实际高度
        view.post(new Runnable() {
            @Override
            public void run() {
                // init
                int height0 = view.getHeight();

                // The private builder() uses the list stored by an earlier builder(list). If none
                // was stored yet, nothing is attached, and a later builder(list) attaches with
                // this stored height.
                addOnScrollListener(swipeRefreshLayout, height0, alphaListener).builder();
            }
        });
        return this;
    }

    public AlphaScrollUtil addOnScrollListener(final int viewHeight, final AlphaListener alphaListener) {
        return addOnScrollListener(null, viewHeight, alphaListener);
    }

    public AlphaScrollUtil addOnScrollListener(final VerticalRefreshLayout swipeRefreshLayout, final int viewHeight, final AlphaListener alphaListener) {
        // Defaults: start at alpha 0 and use the default tint.
        return addOnScrollListener(true, 0xFFFFBE34, swipeRefreshLayout, viewHeight, alphaListener);
    }

    public AlphaScrollUtil addOnScrollListener(final boolean isSetAlpha0, @ColorInt final int color, final VerticalRefreshLayout swipeRefreshLayout, final int viewHeight, final AlphaListener alphaListener) {
        // 设置顶部透明度监听
        addListenerTop(alphaListener);

        mColor = color;
        // 设置下拉刷新控件
        mSwipeRefreshLayout = swipeRefreshLayout;
        // A new listener is made on every call, so top-zone state starts fresh. Its log flag
        // starts false, so setIsOpenLog must follow this call to reach it.
        mListenerScroll = new AlphaScrollListener(this);// scroll

        mViewHeight = viewHeight;

        if (isSetAlpha0) {
            // Scroll 0 enables the refresh layout and sends alpha 0 before any scroll happens.
            onAlphaTop(0, 0);// 设置默认
        }

        return this;
    }

    //----------------------------------------------------------------------------------------
    // 设置监听

    public AlphaScrollUtil addListenerPosition(ScrollPositionListener listenerPosition) {
        mListenerPosition = listenerPosition;
        return this;
    }

    public AlphaScrollUtil addListenerTop(AlphaListener listenerTop) {
        mListenerTop = listenerTop;
        return this;
    }

    //----------------------------------------------------------------------------------------
    // view

    private AlphaScrollUtil builder() {
        return builder(mAbsListView);
    }

    public AlphaScrollUtil builder(final AbsListView absListView) {
        return builder(absListView, mViewHeight);
    }

    public AlphaScrollUtil builder(final AbsListView absListView, int viewHeight) {
        // A null list is ignored, so the earlier list and height stay.
        if (absListView != null) {
            mAbsListView = absListView;
            mViewHeight = viewHeight;

            if (mAbsListView != null && mListenerScroll != null) {// scroll
                // setViewHeight returns the listener itself, so it can be passed straight in. The
                // list keeps a single scroll listener, so this replaces any earlier one.
                mAbsListView.setOnScrollListener(mListenerScroll.setViewHeight(mViewHeight));
            }
        }
        return this;
    }

    /**
     * Called by AlphaScrollListener with the ratio and the first row's scroll distance.
     */
    protected void onAlphaTop(@FloatRange(from = 0.0f, to = 1.0f) float alpha, int scrollYDistance) {

        // 滚动距离非负时才允许下拉刷新
        if (mSwipeRefreshLayout != null) {
            // Example: a distance of -10 (row pulled below the top) disables the refresh layout,
            // while 0 or 60 enables it.
            if (scrollYDistance >= 0) {
                mSwipeRefreshLayout.setEnabled(true);
            } else {
                mSwipeRefreshLayout.setEnabled(false);
            }
        }

        if (mListenerTop != null) {
            mListenerTop.setAlpha(alpha, ColorBase.getColorWithAlpha(alpha, mColor), scrollYDistance);
        }
    }

    protected void onPosition(AbsListView view, ScrollPositionEnum position) {
        if (mListenerPosition != null) {
            mListenerPosition.onPosition(view, position);
        }
    }

    public int getViewHeight() {
        return mViewHeight;
    }

    public AlphaScrollUtil setIsOpenLog(boolean isOpenLog) {
        mIsOpenLog = isOpenLog;
        // Only the listener present now gets the flag.
        if (mListenerScroll != null) {
            mListenerScroll.setIsOpenLog(isOpenLog);
        }
        return this;
    }

    public boolean isOpenLog() {
        return mIsOpenLog;
    }
}
