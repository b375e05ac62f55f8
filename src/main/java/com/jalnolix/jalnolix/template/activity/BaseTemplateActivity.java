/*
 * Base list screen that builds the page, binds views, wires the empty view's retry click and asks
 * the subclass for data, then tracks paging and settles the refresh, load-more and empty-view
 * state when a request ends. Subclasses supply the layout, view setup and requestData. They call
 * loadDataSuc, loadEnd or loadError when a request finishes. Paging runs through pageIndex and
 * pageSize: loadMore raises the page and calls requestData again, and setLoadMore compares the
 * adapter's item count against the pages loaded so far.
 */
package com.jalnolix.jalnolix.template.activity;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.utils.netWork.MyNetWork;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.template.adapter.CommonRvAdapter;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 所有列表基类
 */
public abstract class BaseTemplateActivity extends BaseActivity<Object> implements OnLoadMoreListener, CustomAdapt {
    /**
     * Page number starting at 1; loadMore increments it before requesting, and setLoadMore
     * multiplies it by pageSize to get the expected item count.
     */
    protected int pageIndex = 1;
    protected int pageSize = 10;
    protected EmptyView emptyView;
    private CommonRvAdapter mLoadMoreAdapter;
    private Unbinder mUnbinder;

    public boolean isRefresh() {
        return isRefresh;
    }

    // 下拉刷新
    private boolean isRefresh = false;
    /**
     * Set by any of the three open methods; while it is false, setRefresh leaves the refresh and
     * load-more indicators alone.
     */
    private boolean isOpenRefresh = false;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void requestData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onInitIntent();
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        onInitView();
        onInitClick();
        initBaseView();
        requestData();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        initView();
    }

    // --------------------------------- 以下是下拉加载功能(两种) / 流程结束置空 / 列表失败重连 -------------------------------------------

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        loadMore();
    }

    /**
     * 开启加载更多刷新模式，布局在id=include_swipeRefresh里
     */
    protected void openRefresh() {
        openRefresh(R.id.include_swipeRefresh);
    }

    /**
     * 开启加载更多刷新模式
     *
     * @param viewId
     */
    protected void openRefresh(int viewId) {
        // Uses the refresh layout given by viewId, starts an automatic load-more on it, then turns
        // load-more off and routes its load-more events to loadMore through onLoadMore.
        isOpenRefresh = true;
        onInitSwipeRefreshLayout(viewId);
        getSwipeRefreshLayout().autoLoadMore();
        getSwipeRefreshLayout().setEnableLoadMore(false);
        getSwipeRefreshLayout().setOnLoadMoreListener(this);
    }

    /**
     * 开启加载更多模式
     *
     * @param mLoadMoreAdapter
     */
    protected void openLoadMoreByAdapter(CommonRvAdapter mLoadMoreAdapter, RecyclerView view) {
        // Keeps the adapter so onLoadMoreFinish can mark paging as complete or ended, and sends
        // the adapter's load-more requests to loadMore.
        isOpenRefresh = true;
        this.mLoadMoreAdapter = mLoadMoreAdapter;
        this.mLoadMoreAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, view);
    }

    /**
     * 开启加载更多模式
     */
    protected void openLoadMore() {
        isOpenRefresh = true;
        getSwipeRefreshLayout().autoLoadMore();
    }

    /**
     * 请求成功
     */
    protected void loadDataSuc() {
        // Passes a count of 1, so the empty view is hidden instead of showing the no-data state.
        loadDataSuc(1);
    }

    /**
     * 请求成功 并判断 数据 是否 为空
     *
     * @param count getCount 获取data的size
     */
    protected void loadDataSuc(int count) {
        // Clears the refresh flag before setRefresh, so setRefresh finishes load-more rather than
        // refresh.
        isRefresh = false;
        setRefresh();
        if (count == 0) {
            if (emptyView != null) {
                emptyView.setEmptyViewType(EmptyView_Tag.not_data);
            }
        } else {
            if (emptyView != null) {
                emptyView.setEmptyViewType(EmptyView_Tag.GONE);
            }
        }
    }

    /**
     * 加载更多
     */
    protected void loadMore() {
        isRefresh = false;
        pageIndex++;
        requestData();
    }

    /**
     * 实在没东西可加载了
     */
    protected void loadEnd(int code) {
        // Reuses loadError with a fixed "no records" hint; with code 0 the empty view shows that
        // hint, or the network-error view when there is no connection.
        loadError(code, "无任何记录");
    }

    /**
     * 加载出现错误了
     */
    protected void loadError(int code, String emptyHint) {
        // Code 0 shows the network-error image when no connection is reported, or else the given
        // hint with the no-records image; any other code hides the empty view.
        setRefresh();
        if (code == 0) {
            if (MyNetWork.getConnectState() == MyNetWork.NetWorkState.NONE) {
                loadErrorNetWork();
            } else {
                if (emptyView != null) {
                    emptyView.setEmptyNODataImage(emptyHint, R.mipmap.wujilu_image);
                }
            }
        } else {
            if (emptyView != null) {
                emptyView.setEmptyViewType(EmptyView_Tag.GONE);
            }
        }
    }

    /**
     * 加载出现网络错误了
     */
    protected void loadErrorNetWork() {
        setRefresh();
        if (emptyView != null) {
            emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
        }
    }

    public void setEmptyNODataImage(String hint, int resId) {
        if (emptyView != null) {
            emptyView.setEmptyNODataImage(hint, resId);
        }
    }

    /**
     * 判断刷新or加载更多成功
     */
    private void setRefresh() {
        // Does nothing unless a refresh or load-more mode was opened; otherwise it finishes the
        // pull-refresh when isRefresh is set and the load-more in every other case.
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
        // Paging state is only updated when load-more runs through an adapter registered by
        // openLoadMoreByAdapter.
        if (mLoadMoreAdapter != null) {
            setLoadMore();
        }
    }

    /**
     * 设置分页状态
     */
    private void setLoadMore() {
        // Fewer items than pages times page size means the last page was short, so paging ends.
        // Example: pageIndex 2, pageSize 10 gives 20; 15 items ends paging, while 20 items leaves
        // load-more enabled.
        if (mLoadMoreAdapter.getCount() < (pageIndex * pageSize)) {
            mLoadMoreAdapter.loadMoreEnd();
        } else {
            mLoadMoreAdapter.loadMoreComplete();
        }
    }

    // --------------------------------- 以下是 错误点击重试功能 -------------------------------------------

    /**
     * 列表失败重连 事件
     */
    private void initBaseView() {
        // The empty view is optional in the layout; when it is present, tapping it calls the
        // inherited onRefresh to retry.
        emptyView = findViewById(R.id.include_empty_view);
        if (emptyView != null) {
            // 动画图片点击 回调事件
            emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                @Override
                public void onClick(EmptyView_Tag tag) {
                    onRefresh();
                }
            });
        }
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases the ButterKnife bindings made in onCreate before the base class tears the
        // activity down.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }

    public int getColor2(@ColorRes int colorId) {
        return getResources().getColor(colorId);
    }

    public String getText(TextView textView) {
        // Trims the text and removes every "%20" and every space, so inner spaces are stripped as
        // well.
        return textView.getText().toString().trim().replace("%20", "").replace(" ", "");
    }

    public boolean isEmpty(TextView textView) {
        return TextUtils.isEmpty(getText(textView));
    }

    public boolean checkRequestBean(RequestBean bean) {
        // True only when both the bean and its data are non-null.
        return !(bean == null || bean.getData() == null);
    }

}
