/*
 * Lifts ScrollListView's height cap by setting the maximum to Integer.MAX_VALUE >> 2 in every
 * constructor, so the list measures to its full content height.
 */
package com.app.framework.widget.listView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 不滚动的ListView：即不限高的 ScrollListView，高度随内容全部展开，用于嵌在ScrollView或列表中
 */
public class NoScrollListView extends ScrollListView {

    /** 最大高度不限，MeasureSpec 能表示的最大值 */
    private static final int NO_LIMIT = Integer.MAX_VALUE >> 2;

    public NoScrollListView(Context context) {
        super(context);
        // Runs after super, so it replaces any limit the parent constructor applied.
        setMaxHeight(NO_LIMIT);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxHeight(NO_LIMIT);
    }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setMaxHeight(NO_LIMIT);
    }
}
