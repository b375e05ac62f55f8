/*
 * Loads "hot_activity" entries into a paged ListView through HotActsAdapter, with swipe refresh
 * and an empty/retry view. onRefresh (run once from onInitData, and again on each refresh or
 * retry) resets pageIndex to 1. The adapter's onAddData sets pageIndex to a later page. Both then
 * call queryArticle, which snapshots the page and, on a non-empty reply, gives the items and that
 * page to setList and hides the empty view. A failure on page 1 shows a no-network image that
 * retries through onRefresh.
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
import com.jalnolix.jalnolix.adapters.found.HotActsAdapter;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 发现 - 热门活动
 */
public class HotActsActivity extends BaseActivity {
    private ListView mLv_acts;
    private EmptyView emptyView;
    private HotActsAdapter mAdapter_acts;
    /**
     * Current page, starting at 1. Each request keeps its own copy and hands that to setList.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_found_detail);
        onInitIntent();
        onInitView();
        // The adapter and empty view from onInitView must exist before this first request, since
        // its callbacks use them.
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
        addTitleBar("热门活动");
        onInitSwipeRefreshLayout(R.id.activity_found_detail_refresh);
        mLv_acts = (ListView) findViewById(R.id.activity_found_detail_lv);
        mAdapter_acts = new HotActsAdapter(getActivity());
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
        mAdapter_acts.setAddDataListener(new AbsAddDataListener() {
            @Override
            public void onLastData() {

            }

            @Override
            public void onAddData(int page) {
                // The field is set before queryArticle because queryArticle reads pageIndex, not
                // the argument.
                pageIndex = page;
                queryArticle("hot_activity");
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
        queryArticle("hot_activity");
    }

    private void queryArticle(String type) {
        // Snapshotting matters when requests overlap: a page-4 request followed by a refresh sends
        // pages 4 and 1, and each reply passes its own number.
        final int page = pageIndex;
        ApiUtils.getProducts().queryArticle(type, page, new JsonCallback<RequestBean<ArticleBean>>() {
            @Override
            public void onSuccess(RequestBean<ArticleBean> bean, Call call, Response response) {
                // An empty or missing list falls through with no effect, leaving whatever the
                // empty view last showed.
                if (bean != null && bean.getData() != null && !ArrayUtils.listIsNull(bean.getData().getDataList())) {
                    mAdapter_acts.setList(bean.getData().getDataList(), page);
                    emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Errors on pages after the first leave the view untouched; only page 1 installs
                // the retry prompt, and clicking it resets to page 1.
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
