/*
 * Shows a paged list of bill records in a RecyclerView with pull-to-refresh. Paging state is held
 * in pageIndex: onRefresh resets it to 1 and requests, and the adapter's add-data listener sets it
 * to the page it asks for before requesting. Each request copies the page into a final local, so
 * its callbacks know whether they answer the first page; only page 1 may show the empty or error
 * state. Tapping an item with tag One redraws the list and reports the record as read to the
 * server.
 */
package com.jalnolix.jalnolix.activities.pay.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.bill.BillCenterBean;
import com.app.data.bean.api.bill.BillCenterItemBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsAddDataListener;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.ladingBill.BillCenterItemAdapter;

import okhttp3.Call;
import okhttp3.Response;

public class InvalidOrderActivity extends BaseActivity {

    /**
     * The page the next request asks for. It starts at 1 and is overwritten by onRefresh and by
     * the adapter's onAddData.
     */
    private int pageIndex = 1;
    private RecyclerView mLv;
    private EmptyView emptyView;
    private BillCenterItemAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invalid_order_list);
        onInitIntent();
        onInitView();
        onInitData();
        // Here onSetViewData only calls the base implementation; list content is set in the
        // request callback.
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
        onInitSwipeRefreshLayout(R.id.include_swipeRefresh);
        addTitleBar("");
        getTitleBar().getBgImage().setBackgroundColor(0);
        mLv = (RecyclerView) findViewById(R.id.include_lv);
        mLv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BillCenterItemAdapter(getActivity());
        mLv.setAdapter(mAdapter);
        emptyView = (EmptyView) findViewById(R.id.include_empty_view);
        // The loading state stays until the first response hides the view or replaces it with a
        // message.
        emptyView.setEmptyViewType(EmptyView_Tag.loading);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // The first load goes through onRefresh, so it also sets pageIndex to 1.
        onRefresh();
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        mAdapter.setAddDataListener(new AbsAddDataListener() {
            @Override
            public void onAddData(int page) {
                // The page number comes from the adapter. For example, if it asks for page 2,
                // pageIndex becomes 2 and page 2 is requested with a page size of 7.
                pageIndex = page;
                queryPayByMemberId();
            }

            @Override
            public void onLastData() {

            }
        });
        mAdapter.setListener(new AbsTagDataListener<BillCenterItemBean, AbsListenerTag>() {
            @Override
            public void onClick(BillCenterItemBean o, final int position, AbsListenerTag absListenerTag) {
                if (absListenerTag == AbsListenerTag.One) {
                    // The list is redrawn before the read request is sent, and the request's
                    // result is ignored.
                    mAdapter.notifyDataSetChanged();
                    tbillRead(o.getOperationNO());
                }
            }
        });
    }

    /**
     * 消息已读接口
     */
    private void tbillRead(String operationNO) {
        // The success body is empty; errors are handled only by JsonCallback's own behaviour.
        ApiUtils.getBill().tbillRead(operationNO, new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> stringRequestBean, Call call, Response response) {

            }
        });
    }

    /**
     * 其他失败列表
     */
    private void queryPayByMemberId() {
        // pageIndex can change before this response arrives, for example through a refresh. The
        // local copy keeps the page this response belongs to.
        final int page = pageIndex;
        ApiUtils.getBill().tbillCenterList(page, 7, new JsonCallback<RequestBean<BillCenterBean>>() {
            @Override
            public void onSuccess(RequestBean<BillCenterBean> billBeanRequestBean, Call call, Response response) {
                // A missing or empty list shows "no records" only on page 1. On a later page
                // nothing changes, so the rows already loaded stay.
                if (billBeanRequestBean == null || billBeanRequestBean.getData() == null || ArrayUtils.listIsNull(billBeanRequestBean.getData().getDataList())) {
                    if (page == 1) {
                        emptyView.setEmptyNODataImage("无任何记录", R.mipmap.wujilu_image);
                    }
                } else {
                    emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                    mLv.setVisibility(View.VISIBLE);
                    // The rows are passed to the adapter together with the page number they belong
                    // to.
                    mAdapter.setList(billBeanRequestBean.getData().getDataList(), page);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Errors on later pages leave the list as it is; only a failed first page shows
                // the network message.
                if (page == 1) {
                    emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                    emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                        @Override
                        public void onClick(EmptyView_Tag emptyView_tag) {
                            // A retry starts again from page 1.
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
        // The reset must come before the query, because queryPayByMemberId reads pageIndex.
        pageIndex = 1;
        queryPayByMemberId();
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
        switch (v.getId()) {

        }
    }
}
