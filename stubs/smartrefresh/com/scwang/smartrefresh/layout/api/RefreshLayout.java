/*
 * Stand-in for the SmartRefreshLayout 1.x library (com.scwang.smartrefresh), written for this
 * project: the refresh layout as its listeners and header see it.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * 刷新布局（SmartRefreshLayout 实现）
 */
public interface RefreshLayout {
}
