/*
 * Shows a paged list of "perusal_24k" articles with swipe refresh and an empty/retry view.
 * onCreate builds the views, then onInitData calls onRefresh, which resets pageIndex to 1 and
 * calls queryArticle. Later, the adapter's add-data listener sets pageIndex to the page it asks
 * for and calls queryArticle again. queryArticle copies pageIndex into a final local, so each
 * reply hands setList the page it was sent with. A reply with no list leaves the screen as it is,
 * and a failed first page shows a no-network image whose click runs onRefresh.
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
import com.jalnolix.jalnolix.adapters.found.FoundArticleAdapter;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 发现 - 文章
 */
public class FoundArticleActivity extends BaseActivity {
    private ListView mLv_acts;
    private EmptyView emptyView;
    private FoundArticleAdapter mAdapter_acts;
    /**
     * Page number sent with each request, starting at 1. Each request keeps its own copy for its
     * reply callbacks.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_found_detail);
        onInitIntent();
        // onInitView must run before onInitData, because the first request's callbacks write to
        // mAdapter_acts and emptyView. The add-data listener is attached only afterwards, in
        // onInitClick.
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
        addTitleBar("文章精读");
        onInitSwipeRefreshLayout(R.id.activity_found_detail_refresh);
        mLv_acts = (ListView) findViewById(R.id.activity_found_detail_lv);
        mAdapter_acts = new FoundArticleAdapter(getActivity());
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
                pageIndex = page;
                queryArticle("perusal_24k");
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
        queryArticle("perusal_24k");
    }

    private void queryArticle(String type) {
        // Example: if page 3 is requested and a refresh then sets the field to 1 before page 3's
        // reply arrives, that reply still passes 3 to setList.
        final int page = pageIndex;
        ApiUtils.getProducts().queryArticle(type, page, new JsonCallback<RequestBean<ArticleBean>>() {
            @Override
            public void onSuccess(RequestBean<ArticleBean> bean, Call call, Response response) {
                // All three checks must pass. A null bean, null data or an empty list skips
                // setList and leaves the empty view in its current state.
                if (bean != null && bean.getData() != null && !ArrayUtils.listIsNull(bean.getData().getDataList())) {
                    mAdapter_acts.setList(bean.getData().getDataList(), page);
                    emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Only a failed page 1 swaps the empty view to the retry image; a failed later
                // page changes nothing on screen here.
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
