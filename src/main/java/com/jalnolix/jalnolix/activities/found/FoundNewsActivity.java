/*
 * Lists news items of type "new" page by page, in a ListView backed by NewsItemAdapter, with swipe
 * refresh and an empty/retry view. Opening the screen and pulling to refresh both go through
 * onRefresh, which puts pageIndex back to 1 before querying; the adapter asks for later pages
 * through onAddData. Every request goes through queryArticle, whose callbacks write to
 * mAdapter_acts and emptyView, so onInitView has to set those before onInitData sends the first
 * request. An error on the first page turns the empty view into a retry prompt that calls
 * onRefresh again.
 */
package com.jalnolix.jalnolix.activities.found;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.products.ArticleBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsAddDataListener;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.found.NewsItemAdapter;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 发现 - 新闻资讯
 */
public class FoundNewsActivity extends BaseActivity {
    private ListView mLv_acts;
    private NewsItemAdapter mAdapter_acts;
    private EmptyView emptyView;
    /**
     * Page number sent with each request, starting at 1. Both callbacks use the value the request
     * was sent with.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_found_detail);
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("新闻资讯");
        onInitSwipeRefreshLayout(R.id.activity_found_detail_refresh);
        mLv_acts = (ListView) findViewById(R.id.activity_found_detail_lv);
        mAdapter_acts = new NewsItemAdapter(getActivity());
        mLv_acts.setAdapter(mAdapter_acts);
        emptyView = (EmptyView) findViewById(R.id.include_empty_view);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        onRefresh();
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        // onLastData is left empty, so reaching the last page triggers nothing here; only
        // onAddData loads more.
        mAdapter_acts.setAddDataListener(new AbsAddDataListener() {
            @Override
            public void onLastData() {

            }

            @Override
            public void onAddData(int page) {
                // Set the page first. queryArticle reads pageIndex when sending and passes that
                // value to setList when the reply comes back.
                pageIndex = page;
                queryArticle("new");
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        pageIndex = 1;
        queryArticle("new");
    }

    private void queryArticle(String type) {
        // For example, onAddData(2) sets pageIndex to 2 and this copy becomes 2. setList later
        // receives 2 even if a refresh has reset the field to 1 in the meantime.
        final int page = pageIndex;
        ApiUtils.getProducts().queryArticle(type, page, new JsonCallback<RequestBean<ArticleBean>>() {
            @Override
            public void onSuccess(RequestBean<ArticleBean> bean, Call call, Response response) {
                // A reply without items is ignored, so neither the list nor the empty view
                // changes.
                if (bean != null && bean.getData() != null && !ArrayUtils.listIsNull(bean.getData().getDataList())) {
                    mAdapter_acts.setList(bean.getData().getDataList(), page);
                    emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Only a failed first page shows the retry image. Its listener calls onRefresh,
                // which restarts from page 1 rather than retrying the failed page.
                if (page == 1) {
                    emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                    emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                        @Override
                        public void onClick(EmptyView_Tag tag) {
                            onRefresh();
                        }
                    });
                }
            }
        });
    }
}
