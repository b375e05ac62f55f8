/*
 * Declares a paging contract: page counters that start at page 1 with 20 items per page, plus
 * package-private callbacks for refresh, load-more, errors and end of data.
 */
package com.jalnolix.jalnolix.template.paging;

/**
 * dess: 页面的所有类
 */

public abstract class IPaging {
    //刷新默认操作
    protected int pageIndex = 1;
    protected int pageSize = 20;
    /**
     * 刷新完成 / 刷新错误
     */
    abstract void onRefreshComplete();
    abstract void onRefreshError();

    /**
     * 加载...
     */
    abstract void onLoadMore();
    abstract void onLoadMoreError();
    abstract void onLoadMoreComplete();
    abstract void onLoadMoreEnd();

    /**
     * 刷新
     */
    abstract void onRefresh();
}
