/*
 * Stand-in for the SmartRefreshLayout 1.x library (com.scwang.smartrefresh), written for this
 * project: the states of the refresh layout.
 */
package com.scwang.smartrefresh.layout.constant;

/**
 * 刷新状态
 */
public enum RefreshState {
    /** 空闲 */
    None,
    /** 下拉中，未到刷新高度 */
    PullDownToRefresh,
    /** 上拉中，未到加载高度 */
    PullUpToLoad,
    /** 下拉已到刷新高度，松手即刷新 */
    ReleaseToRefresh,
    /** 上拉已到加载高度，松手即加载 */
    ReleaseToLoad,
    /** 刷新中 */
    Refreshing,
    /** 加载中 */
    Loading,
    /** 刷新结束，头部收回中 */
    RefreshFinish
}
