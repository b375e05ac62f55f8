/*
 * Single-method callback that receives a vertical scroll offset as an int.
 */
package com.app.framework.impl;

/**
 * 纵向滚动距离的监听
 */
public interface ScrollYListener {

    void onScrollY(int scrollY);
}
