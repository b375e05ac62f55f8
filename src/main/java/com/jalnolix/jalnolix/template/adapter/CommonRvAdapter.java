/*
 * Base RecyclerView adapter with null-tolerant add methods, a replace that copes with getting back
 * its own list, a count of data rows only, and a custom load-more footer. It keeps the Context so
 * subclasses can read strings and colours.
 */
package com.jalnolix.jalnolix.template.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.jalnolix.jalnolix.R;

import java.util.Collection;
import java.util.List;

/**
 * 添加加载更多页面
 *
 * @param <T>
 */
public abstract class CommonRvAdapter<T> extends BaseQuickAdapter<T, CommonViewHolder> {

    public Context mContext;

    public CommonRvAdapter(Context mContext) {
        this(mContext, 0);
    }

    public CommonRvAdapter(Context mContext, int layoutResId) {
        super(layoutResId);
        this.mContext = mContext;
    }

    /**
     * Removes the range just after the header rows, because header rows come before the data in
     * adapter positions.
     */
    public void clearData() {
        int size = mData.size();
        mData.clear();
        notifyItemRangeRemoved(getHeaderLayoutCount(), size);
    }

    public T getData(int i) {
        return mData.get(i);
    }

    @NonNull
    @Override
    public List<T> getData() {
        return super.getData();
    }

    public void addData(List<T> newData) {
        if (newData != null) {
            super.addData(newData);
        }
    }

    @Override
    public void addData(T data) {
        if (data != null) {
            super.addData(data);
        }

    }

    @Override
    public void replaceData(@NonNull Collection<? extends T> newData) {
        // When the adapter's own list is passed back in, it is neither cleared nor copied into
        // itself, so its contents stay and the adapter only redraws.
        if (newData != mData) {
            mData.clear();
        }
        if (newData != null && newData != mData) {
            mData.addAll(newData);
        }
        notifyDataSetChanged();
    }

    @Override
    protected abstract void convert(CommonViewHolder helper, T item);

    public String getString(int id) {
        return mContext.getResources().getString(id);
    }

    public int getColor(int id) {
        return mContext.getResources().getColor(id);
    }

    public int getCount() {
        // Leaves header and footer rows out of the count and clamps the result at zero, so the
        // value tracks data rows; setLoadMore depends on this.
        int mCount = getItemCount() - getHeaderLayoutCount() - getFooterLayoutCount();
        return mCount < 0 ? 0 : mCount;
    }

    @Override
    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        super.setOnLoadMoreListener(requestLoadMoreListener, recyclerView);
        // Swaps the library's default load-more footer for view_load_more, using its loading and
        // load-failed views.
        setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.view_load_more;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.load_more_loading_view;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.load_more_load_fail_view;
            }

            @Override
            protected int getLoadEndViewId() {
                return 0;
            }
        });
    }

}
