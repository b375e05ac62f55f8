/*
 * Drives a header-fade effect from a list's scroll events. On each onScroll it first classifies
 * the list as Top, Middle or Bottom and passes that to AlphaScrollUtil.onPosition. It then reads
 * the first attached row's offset, and while that row is within mViewHeight pixels of the top it
 * reports a 0..1 ratio to AlphaScrollUtil.onAlphaTop. The first scroll after leaving that zone
 * reports full opacity once. setViewHeight must be called before the listener is attached so that
 * the ratio has a range.
 */
package com.app.framework.utils.alphaScroll;

import android.view.View;
import android.widget.AbsListView;

import com.app.framework.impl.ScrollPositionEnum;

public class AlphaScrollListener implements AbsListView.OnScrollListener {
    /**
     * Scroll distance over which the ratio rises from 0 to 1; setViewHeight keeps it non-negative.
     */
    private int mViewHeight = 0;
    /**
     * True while the last onScroll was in the top zone, so the leaving branch sends 1.0 only once
     * per exit.
     */
    private boolean isAllAlpha = false;

    private int mChildCount = -1; // listView的子View个数
    /**
     * Topmost attached row, refreshed on every onScroll once a positive child count has been seen.
     */
    private View mView_first = null;

    private boolean mIsOpenLog = false; // 是否打开log

    private AlphaScrollUtil mAlphaScrollUtil;

    public AlphaScrollListener(AlphaScrollUtil mAlphaToolbarUtil) {
        this.mAlphaScrollUtil = mAlphaToolbarUtil;
    }

    public AlphaScrollListener setViewHeight(int viewHeight) {
        // A negative height is mirrored, e.g. -200 becomes 200. At 0 the top zone needs scrollY
        // below 0.
        mViewHeight = viewHeight >= 0 ? viewHeight : -viewHeight;
        return this;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_IDLE: // 空闲状态
                // 是否滑到了底部
                if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                }
                break;
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: // 拖动滚动触摸到ListView时
                break;
            case OnScrollListener.SCROLL_STATE_FLING: // 手指用力滚动，离开屏幕后
                break;
        }
    }

    /**
     * onScroll() 第一个参数是滑动List的引用，后面三个参数：
     * 1. int firstVisibleItem:屏幕中能看到的第一个数据项的索引
     * 2. int visibleItemCount：屏幕中能看到的数据项的个数
     * 3. int totalItemCount：数据项总个数 【以上所有索引值都从0开始】
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (view == null) {
            return;
        }

        // 初始化依赖项
        if (mChildCount <= 0) {
            // The child count is read on each onScroll until it is positive, so mView_first is
            // set once rows are attached.
            mChildCount = view.getChildCount(); // 获取子元素个数
        }
        if (mChildCount > 0) {
            // Index 0 is the topmost attached row, not adapter position 0, so onScrollTop also
            // checks firstVisibleItem == 0.
            mView_first = view.getChildAt(0);
        }

        // 滚动位置 onScrollPosition
        onScrollPosition(view, firstVisibleItem, visibleItemCount, totalItemCount);
        // 滚动到顶部 onScrollTop
        onScrollTop(mView_first, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    /**
     * 当列表滚动到了顶部
     */

    private void onScrollTop(View view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        if (view == null) {
            return;
        }

        // Zero when the row is flush with the list top and positive as it scrolls up, e.g. top -60
        // gives 60. It is negative when the row sits below the top.
        int scrollY = -view.getTop(); // “-”：到最顶端时是0的临界点【View左上角在Parent坐标系中的y坐标】
        // 返回表示是否在最顶端
        boolean isTopEvent = scrollY < mViewHeight && firstVisibleItem == 0;

        // Example: with mViewHeight 200, firstVisibleItem 0 and scrollY 60, this is a top event.
        if (isTopEvent) {
            isAllAlpha = true;

            // 60 / 200 gives 0.3. A negative scrollY gives a negative ratio, which min leaves
            // unchanged.
            float alphaRate = Math.min(1f, scrollY / (float) mViewHeight); // 当前相对透明值
            // 先判断是否设置,再设置值
            if (mAlphaScrollUtil != null) {
                mAlphaScrollUtil.onAlphaTop(alphaRate, scrollY);
            }
        } else if (isAllAlpha) { // 离开顶部区域后恢复完全不透明
            // Reached on the first scroll outside the zone, and sends the real scrollY with alpha
            // 1.
            isAllAlpha = false;
            if (mAlphaScrollUtil != null) {
                mAlphaScrollUtil.onAlphaTop(1.0f, scrollY);
            }
        }
    }

    /**
     * 根据可见位置判断列表处于顶部、中间或底部,并回调
     */
    private void onScrollPosition(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int count = view.getCount();
        int firstVisiblePosition = view.getFirstVisiblePosition();
        int lastVisiblePosition = view.getLastVisiblePosition();
        ScrollPositionEnum spe = ScrollPositionEnum.Middle;
        if (firstVisiblePosition == 0) {
            spe = ScrollPositionEnum.Top;
        }
        // The pre-decrement turns the count into the last index. Bottom is tested after Top, so a
        // list whose rows all fit (first 0, last count-1) reports Bottom.
        if (lastVisiblePosition == --count) {
            spe = ScrollPositionEnum.Bottom;
        }

        // 先判断是否设置,再设置值
        if (mAlphaScrollUtil != null) {
            mAlphaScrollUtil.onPosition(view, spe);
        }
    }

    //----------------------------------------------------------------------------------------
    // log

    public AlphaScrollListener setIsOpenLog(boolean isOpenLog) {
        mIsOpenLog = isOpenLog;
        return this;
    }

    public boolean isOpenLog() {
        return mIsOpenLog;
    }
}
