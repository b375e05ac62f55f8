/*
 * Callback with no arguments, fired when a pull-down refresh is requested.
 */
package com.app.framework.widget.autoListView;

/**
 * 下拉刷新回调
 */
public interface AutoListViewOnRefreshListener {

    void onRefresh();
}
