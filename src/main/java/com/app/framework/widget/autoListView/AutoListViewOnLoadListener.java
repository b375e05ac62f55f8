package com.app.framework.widget.autoListView;

/**
 * 上拉加载更多回调
 */
public interface AutoListViewOnLoadListener {

    /**
     * @param page 要加载的页码
     */
    void onLoad(int page);
}
