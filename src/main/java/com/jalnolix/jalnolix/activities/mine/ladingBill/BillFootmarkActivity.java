/*
 * Shows one bill's footmark as a ListView, with BillFootMarkHeaderView above it,
 * BillFootMarkFootView below it and BillFootMarkItemAdapter for the leaseback entries in between.
 * onCreate reads the id and builds the views, then payTbillDetail fetches the bean asynchronously;
 * its callback caches the bean and binds the header and footer. The leaseback rows are filled
 * through onSetViewData only while the header's lease box is checked, as tracked by mLeaseChecked
 * from the header's One and Two tags. A refresh repeats the fetch.
 */
package com.jalnolix.jalnolix.activities.mine.ladingBill;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.bill.BillFootMarkBean;
import com.app.data.bean.api.bill.FootMarkLeasebackBean;
import com.app.data.callback.DialogCallback;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.ladingBill.BillFootMarkItemAdapter;

import okhttp3.Call;
import okhttp3.Response;

public class BillFootmarkActivity extends BaseActivity<BillFootMarkBean> {
    private BillFootMarkHeaderView mHeaderView;
    private BillFootMarkFootView mFooterView;
    private ListView mListView;
    private BillFootMarkItemAdapter mAdapter;
    /**
     * Bill id taken from the intent's "Id" extra; while it is null or empty, no request is made.
     */
    private String idVal;
    // Whether the header's lease box is checked
    private boolean mLeaseChecked;
    // 无数据
    private EmptyView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_footmark);
        // The intent is read first so idVal is set before onInitData fetches, and the views are
        // built before data so the header, footer and adapter exist when the callback binds them.
        // onSetViewData here returns at its null check unless a bean is already cached.
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        if (getIntentData()){
            idVal = mIntentData.getStringExtra("Id");
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("我的提单足迹");
        onInitSwipeRefreshLayout(R.id.include_swipeRefresh);

        emptyView = (EmptyView) findViewById(R.id.include_empty_view);
        mListView = (ListView) findViewById(R.id.include_lv);
        mHeaderView = new BillFootMarkHeaderView(getActivity());
        mFooterView = new BillFootMarkFootView(getActivity());
        // The header and footer are added before setAdapter, which older ListView versions
        // require.
        mListView.addHeaderView(mHeaderView.getConvertView());
        mListView.addFooterView(mFooterView.getConvertView());
        mAdapter = new BillFootMarkItemAdapter(getActivity());
        mListView.setAdapter(mAdapter);

    }

    @Override
    public void onInitData() {
        super.onInitData();
        payTbillDetail();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        onInitData();
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        if (getData() == null) return;

        mHeaderView.setData(getData(), -1);
        mFooterView.setData(getData(),-1);

        if (!ArrayUtils.listIsNull(getData().getLeasebackBean())){
            int size = getData().getLeasebackBean().size();
            // Positions are 1-based and stored in the beans themselves, so repeated calls assign
            // the same values; three entries get 1, 2 and 3.
            for (int i = 0; i < size; i ++){
                FootMarkLeasebackBean bean = getData().getLeasebackBean().get(i);
                bean.setPosition((i+1));
            }

            // With no sale or extraction, the last entry is flagged to hide its dot, and a lone
            // entry is also flagged as the only one, so a single entry gets both flags.
            if (getData().getSoldBean() == null && getData().getExtractionBean() == null){
                getData().getLeasebackBean().get(size-1).setHideDot(true);
            }
            if (getData().getSoldBean() == null && getData().getExtractionBean() == null && size == 1){
                getData().getLeasebackBean().get(0).setOnlyOne(true);
            }
            // The list is filled only here. The fetch callback clears it and refills it only
            // while the header's lease box is checked.
            mAdapter.setList(getData().getLeasebackBean());
        }
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        mHeaderView.setListener(new AbsTagListener<AbsListenerTag>() {
            @Override
            public void onClick(AbsListenerTag tag) {
                // One records the checked state and fills the list through onSetViewData; Two
                // records the unchecked state and empties the list.
                if (tag == AbsListenerTag.One){
                    mLeaseChecked = true;
                    onSetViewData();
                }
                if (tag == AbsListenerTag.Two) {
                    mLeaseChecked = false;
                    mAdapter.setList(null);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    private void payTbillDetail() {
        if (TextUtils.isEmpty(idVal)) return;

        ApiUtils.getPay().tbillFootMark(idVal, new DialogCallback<RequestBean<BillFootMarkBean>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<BillFootMarkBean> responseBean, Call call, Response response) {
                // A null body or null data shows the no-data state and keeps whatever bean was
                // cached before.
                if (responseBean == null || responseBean.getData() == null) {
                    emptyView.setEmptyViewType(EmptyView_Tag.not_data);
                    return;
                }
                emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                // 缓存数据
                setData(responseBean.getData());
                mHeaderView.setData(getData(),-1);
                mFooterView.setData(getData(),-1);
                // After each load the list follows the header's lease box.
                mAdapter.setList(null);
                // onSetViewData binds the header and footer again and refills the list from the
                // new bean.
                if (mLeaseChecked) {
                    onSetViewData();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // 网络异常
                emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                // The retry tap goes through onResume(); this error path leaves the cached bean
                // and the list as they were.
                emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                    @Override
                    public void onClick(EmptyView_Tag tag) {
                        onResume();
                    }
                });
            }
        });
    }
}
