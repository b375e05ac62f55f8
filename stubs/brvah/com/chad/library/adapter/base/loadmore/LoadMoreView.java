/*
 * Stand-in for the BaseRecyclerViewAdapterHelper 2.x library (com.chad.library), written for this
 * project: the load-more row at the end of a BaseQuickAdapter list. The subclass names its layout
 * and the ids of its loading, failed and end views; the row shows the one that fits the state.
 */
package com.chad.library.adapter.base.loadmore;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 加载更多的底部行
 */
public abstract class LoadMoreView {
    /** 未加载 */
    public static final int STATUS_DEFAULT = 1;
    /** 加载中 */
    public static final int STATUS_LOADING = 2;
    /** 加载失败 */
    public static final int STATUS_FAIL = 3;
    /** 没有更多 */
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;

    public void setLoadMoreStatus(int loadMoreStatus) {
        mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    /**
     * Shows the view of the current state and hides the others; ids the layout lacks are skipped.
     */
    public void convert(BaseViewHolder holder) {
        setVisible(holder, getLoadingViewId(), mLoadMoreStatus == STATUS_LOADING);
        setVisible(holder, getLoadFailViewId(), mLoadMoreStatus == STATUS_FAIL);
        setVisible(holder, getLoadEndViewId(), mLoadMoreStatus == STATUS_END);
    }

    private void setVisible(BaseViewHolder holder, int viewId, boolean visible) {
        if (viewId == 0) {
            return;
        }
        View view = holder.getView(viewId);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * With no end view (id 0) the row is removed once there is nothing more to load.
     */
    public final boolean isLoadEndGone() {
        return getLoadEndViewId() == 0;
    }

    @LayoutRes
    public abstract int getLayoutId();

    @IdRes
    protected abstract int getLoadingViewId();

    @IdRes
    protected abstract int getLoadFailViewId();

    @IdRes
    protected abstract int getLoadEndViewId();
}
