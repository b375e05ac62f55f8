package com.app.framework.widget.emptyView;

/**
 * 空布局状态
 */
public enum EmptyView_Tag {
    /** 隐藏 */
    GONE,
    /** 加载中 */
    loading,
    /** 没有数据 */
    not_data
}
