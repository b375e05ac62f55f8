package com.app.framework.impl;

/**
 * 滚动时透明度变化的监听
 */
public interface AlphaListener {

    /**
     * @param alpha    透明比例 0~1
     * @param color    带该透明度的颜色
     * @param position 滚动距离
     */
    void setAlpha(float alpha, int color, int position);
}
