/*
 * Shows the paged list of bills that are currently in effect. It reuses the bill-center list
 * request and layout with its own BillDrawItemAdapter. Setup, first load and load-more follow the
 * same page flow as the other list fragments, except that in the success callback the rows go
 * straight to the adapter. A tap tagged One redraws the list and marks the bill read. When that
 * succeeds, the hosting BillEffectiveActivity updates its dot marker. An EventBus-style event
 * whose description is "read_bill_effective" also redraws the list.
 */
package com.jalnolix.jalnolix.fragments.ladingBill;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.bill.BillCenterBean;
import com.app.data.bean.api.bill.BillCenterItemBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsAddDataListener;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseFragment;
import com.app.framework.data.RequestBean;
import com.app.framework.event.EventModel;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.mine.ladingBill.BillEffectiveActivity;
import com.jalnolix.jalnolix.adapters.ladingBill.BillDrawItemAdapter;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 生效中
 */

public class BillDrawFragment extends BaseFragment<BillCenterBean> {

    /**
     * The list type sent with every tbillCenterList call, taken from the "type" argument; it
     * defaults to 0.
     */
    private int incomePayType;
    private EmptyView emptyView;
    private RecyclerView mLv;
    private BillDrawItemAdapter mAdapter;
    private int pageIndex = 1;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            incomePayType = bundle.getInt("type", 0);
        }
    }

    @Override
    public int inflateLayoutId() {
        return R.layout.fragment_bill_center;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        onInitView();
        onInitData();
        onInitClick();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        onInitSwipeRefreshLayout(R.id.include_swipeRefresh);
        mLv = (RecyclerView) findViewById(R.id.include_lv);
        mLv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BillDrawItemAdapter(getActivity());
        mLv.setAdapter(mAdapter);
        emptyView = (EmptyView) findViewById(R.id.include_empty_view);
        emptyView.setEmptyViewType(EmptyView_Tag.loading);
    }


    @Override
    public void onInitClick() {
        super.onInitClick();
        // The adapter passes the page to load as position. It becomes pageIndex and is fetched
        // with the same type.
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

        // Taps with any tag other than One are ignored.
        mAdapter.setListener(new AbsTagDataListener<BillCenterItemBean, AbsListenerTag>() {
            @Override
            public void onClick(BillCenterItemBean bean, int position, AbsListenerTag tag) {
                if (tag == AbsListenerTag.One) {
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    // The list is redrawn first and the read request sent after; the redraw does
                    // not wait for the server.
                    tbillRead(bean.getOrderNO());
                }
            }
        });

    }

    /**
     * 设置已读
     */
    private void tbillRead(String orderNo) {
        ApiUtils.getBill().tbillRead(orderNo, new JsonCallback<RequestBean<String>>() {

            @Override
            public void onSuccess(RequestBean<String> bean, Call call, Response response) {
                // Assumes the host is BillEffectiveActivity. The null check skips the dot update
                // when the response arrives after the fragment is detached.
                BillEffectiveActivity activity = (BillEffectiveActivity) BillDrawFragment.this.getActivity();
                if (activity != null) {
                    activity.updateDotted();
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
        // Returns without touching the adapter when the stored data is missing or empty, so the
        // rows on screen stay.
        if (getData() == null || ArrayUtils.listIsNull(getData().getDataList()))
            return;
        // A first page clears the adapter before the rows are added, so a refresh replaces the
        // list rather than appending to it.
        if (pageIndex == 1) {
            mAdapter.clearList();
        }
        emptyView.setEmptyViewType(EmptyView_Tag.GONE);
        mLv.setVisibility(View.VISIBLE);
        mAdapter.setList(getData().getDataList(), pageIndex);
    }

    private void queryPayByMemberId(int incomePayType) {
        // The snapshot ties each callback to the page it asked for, even if a later load-more or
        // refresh changes pageIndex first.
        final int page = pageIndex;
        ApiUtils.getBill().tbillCenterList(page, incomePayType, new JsonCallback<RequestBean<BillCenterBean>>() {

            @Override
            public void onSuccess(RequestBean<BillCenterBean> bean, Call call, Response response) {
                // An empty later page leaves the list as is; only an empty page 1 shows the
                // no-records image.
                if (bean == null || bean.getData() == null || ArrayUtils.listIsNull(bean.getData().getDataList())) {
                    if (page == 1) {
                        emptyView.setEmptyNODataImage("无任何记录", R.mipmap.wujilu_image);
                    }
                } else {
                    // For a non-empty page, the empty view is hidden and the RecyclerView made
                    // visible before rows are added.
                    emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                    mLv.setVisibility(View.VISIBLE);
                    // The rows and the captured page go straight to setList. setData is not called
                    // and pageIndex is not changed here, so onSetViewData's clearing step does not
                    // run on this path.
                    mAdapter.setList(bean.getData().getDataList(), page);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Later-page errors leave the loaded rows in place; only page 1 offers the retry
                // screen, which calls onRefresh when tapped.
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
        // Resets paging so the next response is treated as the first page.
        pageIndex = 1;
        queryPayByMemberId(incomePayType);
    }

    /**
     * Redraws the rows when an event reports that an effective bill was read, so their read state
     * stays current.
     */
    @Override
    public void onEventMainThread(EventModel eventModel) {
        super.onEventMainThread(eventModel);
        // isEmpty is checked first so a null description never reaches equals; any other
        // description is ignored.
        if (!TextUtils.isEmpty(eventModel.getDesc()) && eventModel.getDesc().equals("read_bill_effective")) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

}
