/*
 * ListView that can cap its measured height and, once given its enclosing ScrollView, stops that
 * ScrollView from taking over touches while a gesture is in progress inside the list. Touch
 * handling does nothing until setParentScrollView is called.
 */
package com.app.framework.widget.listView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.ScrollView;

/**
 * 解决ListView与scrollView嵌套显示不全问题
 */

public class ScrollListView extends ListView {
    // -1 表示不限制最大高度
    private int maxHeight = -1;
    /**
     * Null by default, which turns setParentScrollAble into a no-op.
     */
    ScrollView parentScrollView;

    public ScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollListView(Context context) {
        super(context);
    }
    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    /**
     * 在onMeasure中限制最大高度。
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any maxHeight of 0 or more replaces the parent's spec with AT_MOST that height. For
        // example, 600 lets the list measure up to 600 px; -1 keeps the parent's spec, unless it
        // is unspecified (as inside a ScrollView), in which case the list measures all its rows.
        int height = maxHeight > -1 ? MeasureSpec.makeMeasureSpec(maxHeight,
                MeasureSpec.AT_MOST)
                : MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST)
                : heightMeasureSpec;
        // The shift by two keeps the size within the bits MeasureSpec leaves for size, since its
        // top two bits hold the mode.
        super.onMeasure(widthMeasureSpec, height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                // On finger down the ScrollView is told not to intercept, so move events reach the
                // list; up or cancel lets it intercept again, without which the ScrollView would
                // stay unable to scroll.
                setParentScrollAble(false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setParentScrollAble(true);
                break;
            case MotionEvent.ACTION_MOVE:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void setParentScrollAble(boolean flag) {
        if (parentScrollView != null) {
            // The flag is inverted: allowing the parent to scroll means not disallowing its
            // interception.
            parentScrollView.requestDisallowInterceptTouchEvent(!flag);
        }
    }

    public ScrollView getParentScrollView() {
        return parentScrollView;
    }

    public void setParentScrollView(ScrollView parentScrollView) {
        this.parentScrollView = parentScrollView;
    }
}
