/*
 * Shows a paged list of orders, filtered by an order type and status, in a RecyclerView with
 * pull-to-refresh and load-more. The two filters arrive as fragment arguments from newInstance,
 * are read back in onInitIntent, and are sent with each page request in requestData. setOrderType
 * swaps the type and refreshes the list. Each response is appended to MyOrderAdapter, which is
 * cleared first on a refresh, and the bottom view is shown only while the adapter holds no items.
 */
package com.jalnolix.jalnolix.fragments.pay.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.order.MyOrderBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.data.RequestBean;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.order.MyOrderAdapter;
import com.jalnolix.jalnolix.template.fragment.BaseTemplateFragment;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage_Tag;
import com.jalnolix.jalnolix.windows.order.SelectOrderTypePopup;

import okhttp3.Call;
import okhttp3.Response;

public class MyOrderFragment extends BaseTemplateFragment {

    @BindView(R.id.include_lv)
    RecyclerView mRecyclerView;

    @BindView(R.id.order_bottom_layout)
    View mBottomView;    //底部View

    private int mOrderStatus;
    private int mOrderType;

    private MyOrderAdapter mOrderAdapter;

    /**
     * The keys here must match the ones onInitIntent reads: status goes under
     * IntentManage_Tag.Status and type under the literal "Type".
     */
    public static MyOrderFragment newInstance(int status, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(IntentManage_Tag.Status, status);
        bundle.putInt("Type", type);
        MyOrderFragment fragment = new MyOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        if (getIntentData()) {
            mOrderType = mIntentData.getInt("Type");
            mOrderStatus = mIntentData.getInt(IntentManage_Tag.Status);
        }
    }

    @Override
    public int inflateLayoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected void requestData() {
        // Fetches one page for the current type and status. Both callbacks use mOrderAdapter, so
        // initView must have run before the first request.
        ApiUtils.getPay().getOrderList(mOrderType, mOrderStatus, getPage(), getPageSize(), new JsonCallback<RequestBean<MyOrderBean>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<MyOrderBean> requestBean, Call call, Response response) {
                openLoadMoreByAdapter(mOrderAdapter, mRecyclerView);
                if (null != requestBean && null != requestBean.getData()) {
                    // On a refresh the old rows are dropped before the new page is added;
                    // otherwise the page is appended after the existing rows.
                    if (isRefresh()) {
                        mOrderAdapter.clearData();
                    }
                    mOrderAdapter.addData(requestBean.getData().getDataList());
                }
                loadDataSuc(mOrderAdapter.getItemCount());

                // The null check is needed because the binding clears this field on unbind, and
                // the response can arrive after that. With 0 items the bottom view shows; with 3
                // it is hidden.
                if (mBottomView != null) {
                    mBottomView.setVisibility(mOrderAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                loadEnd(mOrderAdapter.getItemCount());
                if (mBottomView != null) {
                    mBottomView.setVisibility(mOrderAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initView() {
        openRefresh();
        openLoadMore();
        mOrderAdapter = new MyOrderAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager((mContext)));
        mRecyclerView.setAdapter(mOrderAdapter);
        mOrderAdapter.setFragment(this);

        findViewById(cn.zggold.gold.R.id.mOrderDetailsBtn1).setOnClickListener(v -> ViewUtils.goHome());
        findViewById(cn.zggold.gold.R.id.mOrderDetailsBtn3).setOnClickListener(v -> ViewUtils.goGoldInvestFragment());
    }

    /**
     * Only the type changes and the status from the arguments is kept. onRefresh() is called so
     * the list is requested again under the new type.
     */
    public void setOrderType(SelectOrderTypePopup.OrderTypeBean bean) {
        mOrderType = bean.type;
        onRefresh();
    }
}
