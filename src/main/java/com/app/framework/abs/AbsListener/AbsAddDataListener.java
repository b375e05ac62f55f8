package com.app.framework.abs.AbsListener;

/**
 * 列表加载更多的监听
 */
public interface AbsAddDataListener {

    /**
     * 需要加载下一页
     *
     * @param page 下一页页码
     */
    void onAddData(int page);

    /**
     * 已是最后一页
     */
    void onLastData();
}
