package com.app.framework.widget.titleBarView;

/**
 * 标题栏下空布局的状态
 */
public enum TitleBarEmptyView_Tag {
    /** 隐藏 */
    GONE,
    /** 加载中 */
    loading,
    /** 网络错误 */
    netWork_err,
    /** 数据错误 */
    data_err,
    /** 没有数据 */
    not_data
}
