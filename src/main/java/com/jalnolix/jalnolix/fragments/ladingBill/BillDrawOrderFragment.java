/*
 * Shows one page-by-page list of lading-bill orders for the list type read from the fragment
 * arguments. Loading starts in onInitData through onRefresh, which resets to page 1 and queries.
 * The adapter asks for further pages through its add-data listener, and each response is stamped
 * with the type before being handed to the adapter. Tapping an item sends a read request; on
 * success the hosting BillDrawListActivity re-queries. Only first-page failures or empty first
 * pages change the empty views.
 */
package com.jalnolix.jalnolix.fragments.ladingBill;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.bill.BillOrderBean;
import com.app.data.bean.api.bill.BillOrderListBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsAddDataListener;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseFragment;
import com.app.framework.data.RequestBean;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.ScreenUtil;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.mine.ladingBill.BillDrawListActivity;
import com.jalnolix.jalnolix.adapters.ladingBill.BillDrawOrderItemAdapter;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 说明: 我的提单Fragment
 */
public class BillDrawOrderFragment extends BaseFragment<BillOrderListBean> {

    private RecyclerView mLv;
    private TextView mTv_nodata;
    private EmptyView emptyView;
    private BillDrawOrderItemAdapter mAdapter;
    /**
     * Current page for the next query; onRefresh resets it to 1 and onAddData sets it to the page
     * the adapter asks for.
     */
    private int pageIndex = 1;
    /**
     * Stays 0 when there are no arguments or the "type" key is absent.
     */
    private int incomePayType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.incomePayType = arguments.getInt("type", 0);
        }
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        // Views must exist first, because onInitData starts a request whose callback uses
        // mAdapter, emptyView and mTv_nodata, and onInitClick attaches listeners to mAdapter.
        onInitView();
        onInitData();
        onInitClick();
    }

    /**
     * 初始化View
     */
    @Override
    public void onInitView() {
        super.onInitView();
        onInitSwipeRefreshLayout(R.id.include_swipeRefresh);
        mLv = findViewById(R.id.include_lv);
        mLv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BillDrawOrderItemAdapter(getActivity());
        mLv.setAdapter(mAdapter);
        emptyView = findViewById(R.id.include_empty_view);
        // Starts in the loading state; the first successful response sets it to GONE.
        emptyView.setEmptyViewType(EmptyView_Tag.loading);
        mTv_nodata = findViewByIdNoClick(R.id.fragment_bill_center_nodata_tv);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Pushes the no-data text down to roughly the middle of the screen; e.g. on a 1920 px tall
        // screen where dip2px gives 480 for 160, the margin is 960 - 480 = 480 px.
        layoutParams.topMargin = ScreenUtil.getScreenHeight(getContext()) / 2 - ScreenUtil.dip2px(getContext(), 160);
        mTv_nodata.setLayoutParams(layoutParams);
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        mAdapter.setAddDataListener(new AbsAddDataListener() {
            @Override
            public void onAddData(int currentPage) {
                // queryPayByMemberId reads pageIndex rather than taking a page argument, so it
                // must be set before the call.
                pageIndex = currentPage;
                queryPayByMemberId(incomePayType);
            }

            @Override
            public void onLastData() {
            }
        });
        mAdapter.setListener(new AbsTagDataListener<BillOrderBean, AbsListenerTag>() {
            @Override
            public void onClick(BillOrderBean dataBean, int postion, AbsListenerTag tag) {
                tbillRead(dataBean);
                // Runs straight after the read request is sent, not when it completes; the
                // refreshed data arrives later through the activity's query.
                mAdapter.notifyDataSetChanged();
            }
        });
    }


    private void tbillRead(BillOrderBean bean) {
        ApiUtils.getBill().extractOrderRead(bean.getOrderNo(), bean.getType(), new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> baseBean, Call call, Response response) {
                // Assumes the host is a BillDrawListActivity; the null check covers a fragment
                // detached before the response arrives.
                BillDrawListActivity activity = (BillDrawListActivity) BillDrawOrderFragment.this.getActivity();
                if (activity != null) {
                    activity.queryPayByMemberId();
                }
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
    }

    /**
     * 查询提金订单列表
     */
    private void queryPayByMemberId(int type) {
        // Captured so the callback compares against the page actually requested, even if pageIndex
        // changes before the response (e.g. a refresh during paging).
        final int page = pageIndex;
        ApiUtils.getBill().extractGoldOrderList(type, page, new JsonCallback<RequestBean<BillOrderListBean>>() {

            @Override
            public void onSuccess(RequestBean<BillOrderListBean> baseBean, Call call, Response response) {
                mTv_nodata.setVisibility(View.GONE);
                emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                // Missing or empty data shows the no-data text only for page 1; an empty later
                // page leaves the items already shown.
                if (baseBean == null || baseBean.getData() == null || ArrayUtils.listIsNull(baseBean.getData().getDataList())) {
                    if (page == 1) {
                        mTv_nodata.setVisibility(View.VISIBLE);
                    }
                } else {
                    mLv.setVisibility(View.VISIBLE);
                    mLv.setVisibility(View.VISIBLE);
                    // Tags every item with the type it was queried for.
                    for (int i = 0; i < baseBean.getData().getDataList().size(); i++) {
                        baseBean.getData().getDataList().get(i).setListType(type);
                    }

                    // The adapter receives the page number together with the items.
                    mAdapter.setList(baseBean.getData().getDataList(), page);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Only a first-page failure turns the empty view into a retry prompt, whose tap
                // restarts from page 1 through onRefresh; errors on later pages leave the list as
                // it is.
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

    @Override
    protected void lazyLoad() {
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        pageIndex = 1;
        queryPayByMemberId(this.incomePayType);
    }

    @Override
    public int inflateLayoutId() {
        return R.layout.fragment_bill_center;
    }
}
