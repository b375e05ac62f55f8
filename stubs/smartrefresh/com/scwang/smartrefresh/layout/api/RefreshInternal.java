/*
 * Stand-in for the SmartRefreshLayout 1.x library (com.scwang.smartrefresh), written for this
 * project: the callbacks a refresh header gets from the layout.
 */
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 头部收到的回调
 */
public interface RefreshInternal {
    /**
     * The layout has started refreshing and holds the header open at its height.
     */
    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /**
     * The refresh has finished; returns how many milliseconds the header stays open before it
     * closes.
     */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
