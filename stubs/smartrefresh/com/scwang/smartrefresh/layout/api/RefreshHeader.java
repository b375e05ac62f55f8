/*
 * Stand-in for the SmartRefreshLayout 1.x library (com.scwang.smartrefresh), written for this
 * project: a refresh header (a View shown above the content while pulling down and refreshing).
 */
package com.scwang.smartrefresh.layout.api;

/**
 * 下拉刷新头部
 */
public interface RefreshHeader extends RefreshInternal {
}
