/*
 * Shows a paged list of mall orders for one status, taken from the fragment's arguments. Loading
 * starts at page 1 through onRefresh on every resume, and the adapter asks for later pages through
 * its add-data listener. Each request captures its page number, so its reply is placed correctly.
 * A successful page is stored with setData and passed to onSetViewData. Tapping an order marks it
 * read on the server if it is unread, then opens the payment screen or the order detail screen.
 */
package com.jalnolix.jalnolix.fragments.mall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.mall.GoodsOrderBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsAddDataListener;
import com.app.framework.activity.BaseFragment;
import com.app.framework.data.RequestBean;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.ScreenUtil;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.mine.ladingBill.BillDrawListActivity;
import com.jalnolix.jalnolix.adapters.mall.mallOrder.MallOrderItemAdapter;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 说明： 商城订单列表
 */

public class MallOrderFragment extends BaseFragment<GoodsOrderBean> {

    /**
     * 订单状态，取自参数 type
     */
    private int orderStatus;

    /**
     * Shown only when page 1 comes back empty; onInitView places it near the middle of the screen.
     */
    private TextView mTv_nodata;

    private EmptyView emptyView;
    private RecyclerView mLv;
    private int pageIndex = 1; // 第一页同时也做刷新使用
    MallOrderItemAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing arguments or a missing key leave the status at 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderStatus = bundle.getInt("type", 0);
        }
    }

    @Override
    public int inflateLayoutId() {
        return R.layout.fragment_mall_order;
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        // Views must exist before onInitClick attaches listeners to mAdapter.
        onInitView();
        onInitData();
        onInitClick();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        onInitSwipeRefreshLayout(R.id.include_swipeRefresh);
        mLv = findViewById(R.id.include_lv);
        mLv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MallOrderItemAdapter(getActivity());
        mLv.setAdapter(mAdapter);
        emptyView = findViewById(R.id.include_empty_view);
        emptyView.setEmptyViewType(EmptyView_Tag.loading);
        mTv_nodata = findViewByIdNoClick(R.id.fragment_mall_order_nodata_tv);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margin is half the screen height minus 160 dp. For example, on a 1920-pixel screen
        // where 160 dp is 480 pixels, 960 - 480 = 480 pixels.
        params.topMargin = ScreenUtil.getScreenHeight(getContext()) / 2 - ScreenUtil.dip2px(getContext(), 160);
        mTv_nodata.setLayoutParams(params);
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        mAdapter.setAddDataListener(new AbsAddDataListener() {
            @Override
            public void onAddData(int pageIndex) {
                // The adapter chooses the next page, and the page is stored before loading so that
                // mallOrderList requests it.
                MallOrderFragment.this.pageIndex = pageIndex;
                mallOrderList();
            }

            @Override
            public void onLastData() {

            }
        });
        // Marking as read and navigation run independently: the next screen opens at once while
        // the lookup call is still running. When the lookup succeeds, the row is marked read
        // locally and the host activity recounts unread orders.
        mAdapter.setListener((data, type, tag) -> {

            if (data.getReaded() == 0) {
                ApiUtils.getMall().orderLookup(data.getSerial(), new JsonCallback<RequestBean<String>>() {
                    @Override
                    public void onSuccess(RequestBean<String> stringRequestBean, Call call, Response response) {
                        if (mAdapter != null && data != null) {
                            data.setReaded(1);
                            mAdapter.notifyDataSetChanged();
                            ((BillDrawListActivity) MallOrderFragment.this.getActivity()).queryMallUnreadAll();// 刷新界面上的未读条数
                        }
                    }
                });
            }
            // Status 1 opens payment; any other status opens the order detail screen.
            if (data.getStatus() == 1) {// 待付款
                IntentManage.getInstance().toGoodsCommonPayActivity(data.getSerial());
            } else {
                 IntentManage.getInstance().toGoodsOrderDetailActivity(data.getSerial(), 1);
            }
        });
    }

    @Override
    public void onInitData() {
        super.onInitData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 每次回到界面时从第一页重新加载
        onRefresh();
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        // Acts only on a non-empty list. Page 1 clears old rows first, so a refresh replaces the
        // list instead of adding to it.
        if (getData() != null && !ArrayUtils.listIsNull(getData().getDataList())) {
            if (pageIndex == 1) {
                mAdapter.clearList();
            }
            mLv.setVisibility(View.VISIBLE);
            mAdapter.setList(getData().getDataList(), pageIndex);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    private void mallOrderList() {
        // Captured in a final local because pageIndex can change before the reply arrives. For
        // example, a refresh resets it to 1 while page 3 is still loading, and the page 3 reply
        // still uses 3.
        final int page = pageIndex;
        ApiUtils.getMall().mallOrderList(page, orderStatus, new JsonCallback<RequestBean<GoodsOrderBean>>() {
            @Override
            public void onSuccess(RequestBean<GoodsOrderBean> requestBean, Call call, Response response) {
                mTv_nodata.setVisibility(View.GONE);
                emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                if (requestBean != null && requestBean.getData() != null && !ArrayUtils.listIsNull(requestBean.getData().getDataList())) {
                    setData(requestBean.getData());
                    // Puts this reply's page back into pageIndex so that onSetViewData handles the
                    // right page.
                    pageIndex = page;
                    onSetViewData();
                } else {
                    // An empty later page leaves the current list unchanged. Only an empty first
                    // page clears the list and shows the no-data text.
                    if (page == 1) {
                        mAdapter.clearList();
                        mTv_nodata.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (page == 1) {
                    emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                    emptyView.setListener(type -> onRefresh());
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Resetting to page 1 makes the next successful reply clear the old rows.
        pageIndex = 1;
        mallOrderList();
    }
}
