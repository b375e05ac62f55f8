/*
 * Callback given the scrolled view and its current ScrollPositionEnum value.
 */
package com.app.framework.impl;

import android.view.View;

/**
 * 滚动位置（顶部/中间/底部）的监听
 */
public interface ScrollPositionListener {

    void onPosition(View view, ScrollPositionEnum position);
}
