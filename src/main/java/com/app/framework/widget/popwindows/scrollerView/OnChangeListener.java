package com.app.framework.widget.popwindows.scrollerView;

/**
 * 滚动选择回调
 */
public interface OnChangeListener {

    /**
     * 滚动停止，选中了一项
     *
     * @param id   选中的位置
     * @param text 选中的文字
     */
    void endSelect(int id, String text);

    /**
     * 滚动中，经过的一项
     *
     * @param id   当前位置
     * @param text 当前文字
     */
    void selecting(int id, String text);
}
