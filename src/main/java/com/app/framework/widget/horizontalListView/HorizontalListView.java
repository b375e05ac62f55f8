/*
 * AdapterView that lays every adapter item out in a single row and scrolls by shifting its
 * children, not by scrolling the view itself. A data change only sets mDataChanged and requests
 * layout; the next onMeasure or onLayout then rebuilds all children from the adapter at once, with
 * no view recycling. Every touch goes to a GestureDetector alongside normal dispatch. Drags move
 * children through scrollToOffset, flings drive a Scroller that computeScroll reads each frame,
 * and single taps hit-test the children to fire item clicks. mScrollOffset is kept between 0 and
 * getMaxOffset(), which uses mContentWidth from the last measure.
 */
package com.app.framework.widget.horizontalListView;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * 横向滚动的列表：子项从左到右排列，手指左右拖动或快速滑动，点击子项回调 OnItemClickListener
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /** 当前向左滚动的距离（px） */
    private int mScrollOffset;
    /** 全部子项的总宽度（px） */
    private int mContentWidth;
    /**
     * Starts true so the first measure builds the children.
     */
    private boolean mDataChanged = true;
    private final Scroller mScroller;
    private final GestureDetector mGestureDetector;

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // The scroll position is kept; onLayout clamps it if the content got narrower.
            mDataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            mDataChanged = true;
            // Invalidated data also returns the row to its start.
            mScrollOffset = 0;
            requestLayout();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running fling. Returning true makes dispatchTouchEvent
                // report the down as handled, so the rest of the gesture keeps arriving.
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Once dragging starts, the parent is told not to intercept the remaining events.
                getParent().requestDisallowInterceptTouchEvent(true);
                // distanceX is the previous x minus the current x, so dragging left (a positive
                // value) raises the offset and shows later items.
                scrollToOffset(mScrollOffset + (int) distanceX);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because a leftward fling has negative velocityX and must
                // raise the offset. The bounds 0 to getMaxOffset() limit how far it travels.
                mScroller.fling(mScrollOffset, 0, (int) -velocityX, 0, 0, getMaxOffset(), 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                Rect rect = new Rect();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.getHitRect(rect);
                    // A child's index equals its adapter position, because every item is a child
                    // and none is recycled.
                    if (rect.contains((int) e.getX(), (int) e.getY())) {
                        performItemClick(child, i, mAdapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        mScrollOffset = 0;
        mDataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        // Selection is not supported: this returns null, and setSelection ignores its argument.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /**
     * 数据变化后按Adapter重新生成全部子项
     */
    private void rebuildChildren() {
        // The in-layout variants add and remove children without requesting another layout pass
        // while measure or layout is running.
        removeAllViewsInLayout();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                View child = mAdapter.getView(i, null, this);
                ViewGroup.LayoutParams params = child.getLayoutParams();
                // Views built without a parent carry no params, so wrap-content is used.
                if (params == null) {
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                }
                addViewInLayout(child, -1, params, true);
            }
        }
        mDataChanged = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mDataChanged) {
            rebuildChildren();
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Children fill the inner height when this view's height is exact; otherwise they size
        // themselves.
        int childHeightSpec = heightMode == MeasureSpec.EXACTLY
                ? MeasureSpec.makeMeasureSpec(heightSize - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int maxHeight = 0;
        mContentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            // A positive fixed width is honoured exactly. MATCH_PARENT and WRAP_CONTENT, which are
            // negative constants, both get an unbounded spec.
            int childWidthSpec = params.width > 0
                    ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // A fixed child height applies only when this view's own height is not exact.
            int heightSpec = params.height > 0 && heightMode != MeasureSpec.EXACTLY
                    ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY) : childHeightSpec;
            child.measure(childWidthSpec, heightSpec);
            // Sum of all child widths with no gaps between them; getMaxOffset depends on this
            // value.
            mContentWidth += child.getMeasuredWidth();
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Only an unbounded width shrinks to fit the content; EXACTLY and AT_MOST both take the
        // given size.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = mContentWidth + getPaddingLeft() + getPaddingRight();
        }
        int height = maxHeight + getPaddingTop() + getPaddingBottom();
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mDataChanged) {
            rebuildChildren();
            // Data changed after the last measure, so the children are rebuilt and measured again
            // at the final size before they are placed.
            measure(MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY));
        }
        // Clamps the stored offset. For example, if the content shrinks to 900 inside a 400px
        // area, the maximum becomes 500, and a stored 800 becomes 500.
        mScrollOffset = Math.max(0, Math.min(mScrollOffset, getMaxOffset()));
        // Children are placed back to back, starting shifted left by the offset.
        int left = getPaddingLeft() - mScrollOffset;
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    /** 最大滚动距离 */
    private int getMaxOffset() {
        // Content width minus inner width, never negative. 1000px of content in a 400px area gives
        // 600; content narrower than the area gives 0, so the row cannot scroll.
        return Math.max(0, mContentWidth - (getWidth() - getPaddingLeft() - getPaddingRight()));
    }

    private void scrollToOffset(int offset) {
        int newOffset = Math.max(0, Math.min(offset, getMaxOffset()));
        // dx is the change in child position. Raising the offset by 30 gives dx = -30, moving
        // every child 30px left.
        int dx = mScrollOffset - newOffset;
        if (dx != 0) {
            mScrollOffset = newOffset;
            for (int i = 0; i < getChildCount(); i++) {
                // Children are moved in place; the next onLayout recomputes the same positions
                // from mScrollOffset.
                getChildAt(i).offsetLeftAndRight(dx);
            }
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // While a fling runs, each frame applies the Scroller's current x as the offset and
            // schedules another frame.
            scrollToOffset(mScroller.getCurrX());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event, including events a child consumes. The event counts as
        // handled if either the normal dispatch or the detector consumed it.
        boolean handled = mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev) || handled;
    }
}
