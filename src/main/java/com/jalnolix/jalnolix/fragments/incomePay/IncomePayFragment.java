/*
 * Shows a paged list of income and expense records for one record type, passed in the fragment
 * arguments. onCreateView runs view setup, then the first load through onRefresh, then the
 * load-more listener. queryPayByMemberId fetches the page number held in pageIndex. On success it
 * stores the response with setData and draws it through onSetViewData, which clears the adapter
 * first when the page is 1. The empty view reports no records or a network error only for the
 * first page; later pages that fail or come back empty leave the current list unchanged.
 */
package com.jalnolix.jalnolix.fragments.incomePay;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.mine.IncomePayBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsAddDataListener;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseFragment;
import com.app.framework.data.RequestBean;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.incomePayDatail.IncomePayDetailAdapter;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 收益支出
 */

public class IncomePayFragment extends BaseFragment<IncomePayBean> {

    /**
     * Sent to the server as the record filter. It is read from the "type" argument and stays 0
     * when no arguments were supplied.
     */
    private int incomePayType;
    private EmptyView emptyView;
    private ListView mLv;
    private IncomePayDetailAdapter mAdapter;
    /**
     * The page requested next. onRefresh resets it to 1, the load-more listener overwrites it, and
     * a successful response writes back the page it answered.
     */
    private int pageIndex = 1;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The argument is read in onCreate, before onCreateView, so the type is already set
            // when onInitData triggers the first request.
            incomePayType = bundle.getInt("type", 0);
        }
    }

    @Override
    public int inflateLayoutId() {
        return R.layout.fragment_income_pay;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        // onInitView must run first, because onInitData starts a request whose callback uses mLv,
        // mAdapter and emptyView.
        onInitView();
        onInitData();
        onInitClick();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        onInitSwipeRefreshLayout(R.id.include_swipeRefresh);
        mLv = (ListView) findViewById(R.id.include_lv);
        // Setting both a null divider and a height of 0 removes the ListView separator lines
        // between rows.
        mLv.setDivider(null);
        mLv.setDividerHeight(0);
        mAdapter = new IncomePayDetailAdapter(getActivity());
        mLv.setAdapter(mAdapter);
        emptyView = (EmptyView) findViewById(R.id.include_empty_view);
        emptyView.setEmptyViewType(EmptyView_Tag.loading);
    }


    @Override
    public void onInitClick() {
        super.onInitClick();
        // The adapter reports, through onAddData, the position to load next. That value becomes
        // pageIndex, and the next request asks the server for that page.
        mAdapter.setAddDataListener(new AbsAddDataListener() {
            @Override
            public void onAddData(int position) {
                //触发加载更多
                pageIndex = position;
                queryPayByMemberId(incomePayType);
            }

            @Override
            public void onLastData() {

            }
        });
    }

    @Override
    public void onInitData() {
        super.onInitData();
        onRefresh();
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        // A missing or empty page draws nothing, so the existing rows stay on screen.
        if (getData() == null || ArrayUtils.listIsNull(getData().getDataList()))
            return;
        // Only a first page (refresh) clears the old rows. Example: after pages 1 and 2 are
        // loaded, pulling to refresh sets pageIndex to 1, so the response replaces the rows
        // instead of being appended.
        if (pageIndex == 1) {
            mAdapter.clearList();
        }
        emptyView.setEmptyViewType(EmptyView_Tag.GONE);
        mLv.setVisibility(View.VISIBLE);
        mAdapter.setList(getData().getDataList(), pageIndex);
    }

    private void queryPayByMemberId(int incomePayType) {
        // The page is copied into a final local variable so that each callback judges its own
        // request even if pageIndex changes while the call is in flight.
        final int page = pageIndex;
        ApiUtils.getUser().queryPayByMemberId(page, incomePayType, new JsonCallback<RequestBean<IncomePayBean>>() {

            @Override
            public void onSuccess(RequestBean<IncomePayBean> bean, Call call, Response response) {
                // An empty answer for a later page means there is nothing more to load, so the
                // list is left as it is; only page 1 switches to the no-records image.
                if (bean == null || bean.getData() == null || ArrayUtils.listIsNull(bean.getData().getDataList())) {
                    if (page == 1) {
                        emptyView.setEmptyNODataImage("无任何记录", R.mipmap.wujilu_image);
                    }
                } else {
                    setData(bean.getData());
                    // Restores the page this response answered before onSetViewData reads
                    // pageIndex to decide whether to clear the list.
                    pageIndex = page;
                    onSetViewData();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Errors on later pages show nothing here beyond what the JsonCallback base class
                // does in super.onError, so already loaded rows stay visible.
                if (page == 1) {
                    emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                    emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                        @Override
                        public void onClick( EmptyView_Tag tag) {
                            onRefresh();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Every refresh restarts from the first page with the same record type.
        pageIndex = 1;
        queryPayByMemberId(incomePayType);
    }
}
