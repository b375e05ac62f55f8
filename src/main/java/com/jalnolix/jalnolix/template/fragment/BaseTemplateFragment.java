/*
 * Runs a paged list screen on top of the lazy fragment base. The no-argument onCreateView() reads
 * intent data, finds the empty view, calls the subclass's initView and click setup, then
 * refreshes. A refresh resets pageIndex to 1 and calls the subclass's requestData; a load-more
 * comes from either the refresh layout or a registered CommonRvAdapter, increments pageIndex and
 * also calls requestData. The subclass reports the outcome through loadDataSuc, loadError or
 * loadEnd, which close the pending refresh or load-more indicator and show or hide the empty view.
 * AutoSize scales the layout against a 375dp design width.
 */
package com.jalnolix.jalnolix.template.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseLazyFragment;
import com.app.framework.utils.netWork.MyNetWork;
import com.app.framework.utils.statusbar.StatusBarUtil;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.template.adapter.CommonRvAdapter;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * dess: 模板：列表加载的Fragment
 */

public abstract class BaseTemplateFragment<D> extends BaseLazyFragment<D> implements OnLoadMoreListener,
        CustomAdapt {
    protected Context mContext;
    protected EmptyView emptyView;
    //刷新默认操作
    protected int pageIndex = 1;
    protected int pageSize = 10;
    private Unbinder mUnbinder;
    /**
     * True while the pending request is a refresh of page 1 and false for a load-more; setRefresh
     * reads it to choose which finish callback to run.
     */
    private boolean isRefresh = true;
    /**
     * Set only by openRefresh, openLoadMore and openLoadMoreByAdapter; while it is false,
     * setRefresh finishes no indicator.
     */
    private boolean isOpenRefresh = false;
    private CommonRvAdapter mLoadMoreAdapter;

    public boolean isRefresh() {
        return isRefresh;
    }

    protected void openRefresh() {
        openRefresh(R.id.include_swipeRefresh);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Binds after super.onCreateView so that getRootView already returns the inflated layout.
        mUnbinder = ButterKnife.bind(this, getRootView());
        return getRootView();
    }

    //适配器开启加载更多
    protected void openLoadMoreByAdapter(CommonRvAdapter mAdapter, RecyclerView mRecyclerView) {
        // A second call is ignored, so only the first adapter and RecyclerView get the load-more
        // listener.
        if (mLoadMoreAdapter != null) {
            return;
        }
        this.isOpenRefresh = true;
        mLoadMoreAdapter = mAdapter;
        mLoadMoreAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);
    }

    protected void openLoadMore() {
        isOpenRefresh = true;
        getSwipeRefreshLayout().autoLoadMore();
    }

    protected void setPaddingSmart(int viewId) {
        StatusBarUtil.setPaddingSmart(getActivity(), findViewById(viewId));
    }

    /**
     * * 统一执行方法
     */
    @Override
    public void onCreateView() {
        //接收数据
        onInitIntent();
        mContext = getActivity();
        //初始化
        initBaseView();
        initView();
        // 初始化View 监听
        onInitClick();
        // 刷新
        onRefresh();
    }

    protected void openRefresh(int viewId) {
        isOpenRefresh = true;
        onInitSwipeRefreshLayout(viewId);
        getSwipeRefreshLayout().autoLoadMore();
        getSwipeRefreshLayout().setEnableLoadMore(false);
        // The fragment itself receives the layout's load-more events and forwards them to
        // loadMore.
        getSwipeRefreshLayout().setOnLoadMoreListener(this);
    }

    protected abstract void requestData();

    protected abstract void initView(); // 初始化view

    protected void loadDataSuc() {
        // Passing 1 means the empty view is always hidden on this path.
        loadDataSuc(1);
    }

    protected void loadDataSuc(int listSize) {
        setRefresh();
        // Cleared after the indicator has finished; only onRefresh sets it back to true.
        isRefresh = false;
        if (listSize == 0) {
            if (emptyView != null) {
                loadError(listSize, "无任何记录");
            }
        } else {
            if (emptyView != null) {
                emptyView.setEmptyViewType(EmptyView_Tag.GONE);
            }
        }
    }

    protected void loadEnd(int listSize) {
        loadError(listSize, "无任何记录");
    }

    protected void loadError(int listSize, String msg) {
        setRefresh();
        if (listSize == 0) {
            // With no connection, the network message replaces msg.
            if (MyNetWork.getConnectState() == MyNetWork.NetWorkState.NONE) {
                loadErrorNetWork();
            } else {
                if (emptyView != null) {
                    emptyView.setEmptyNODataImage(msg,
                            R.mipmap.wujilu_image);
                }
            }
        } else {
            if (emptyView != null) {
                emptyView.setEmptyViewType(EmptyView_Tag.GONE);
            }
        }
    }

    protected void loadErrorNetWork() {
        setRefresh();
        if (emptyView != null) {
            emptyView.setEmptyNODataImage("网络有点问题，点击重新加载",
                    R.mipmap.wuwangluo_image);
        }
    }

    public void setEmptyNODataImage(String msg, int img) {
        if (emptyView != null) {
            emptyView.setEmptyNODataImage(msg, img);
        }
    }

    private void setRefresh() {
        if (isOpenRefresh) {
            if (isRefresh) {
                onRefreshFinish();
            } else {
                onLoadMoreFinish();
            }
        }
    }

    @Override
    public void onLoadMoreFinish() {
        super.onLoadMoreFinish();
        if (mLoadMoreAdapter != null) {
            setLoadMore();
        }
    }

    private void setLoadMore() {
        // The page is treated as full when the adapter count reaches pageIndex * pageSize; e.g.
        // page 2 with size 10 gives 20, so 17 items ends loading and 20 items allows another page.
        if (mLoadMoreAdapter.getCount() < pageIndex * pageSize) {
            mLoadMoreAdapter.loadMoreEnd();
        } else {
            mLoadMoreAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadMore();
    }

    protected void loadMore() {
        isRefresh = false;
        // Incremented before requestData so getPage returns the page being requested; nothing
        // rolls it back if the request fails.
        pageIndex++;
        requestData();
    }

    public int getPage() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        pageIndex = 1;
        requestData();
    }

    protected void initBaseView() {
        emptyView = (EmptyView) findViewById(R.id.include_empty_view);
        if (emptyView != null) {
            // Tapping the empty view, including the network error state, reloads from page 1.
            emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                @Override
                public void onClick(EmptyView_Tag emptyViewTag) {
                    onRefresh();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }

    protected int getColor(@ColorRes int colorId) {
        return getResources().getColor(colorId);
    }

    protected String getText(TextView textView) {
        return textView.getText().toString().trim();
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public float getSizeInDp() {
        // AutoSize treats the screen as 375dp wide and scales by width.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

}
