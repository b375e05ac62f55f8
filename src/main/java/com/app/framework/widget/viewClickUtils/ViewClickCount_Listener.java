package com.app.framework.widget.viewClickUtils;

/**
 * 连续点击计数回调
 */
public interface ViewClickCount_Listener {

    /**
     * 连续点击达到次数
     */
    void onClickCount();

    /**
     * 每次点击后还差的次数
     */
    void onSubCount(int count);
}
