package com.app.framework.utils.alphaScroll;

import android.widget.AbsListView;

/**
 * 列表滚动状态，即 {@link AbsListView.OnScrollListener} 的
 * SCROLL_STATE_IDLE、SCROLL_STATE_TOUCH_SCROLL、SCROLL_STATE_FLING，
 * 供本包内按简单名 OnScrollListener 引用
 */
public interface OnScrollListener extends AbsListView.OnScrollListener {
}
