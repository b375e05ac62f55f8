/*
 * Fetches the bank list from the user API, shows it in a ListView and hands the bank the user taps
 * back to the calling screen. onCreate calls onInitIntent, onInitData, onInitView and onInitClick
 * in that order. The query result either fills the adapter or turns the empty view into a
 * tap-to-retry prompt. onRefresh repeats the same query.
 */
package com.jalnolix.jalnolix.activities.mine.bindBankCard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.mine.BankBean;
import com.app.data.callback.DialogCallback;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.mine.BankListAdapter;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 银行列表
 */

public class BankListActivity extends BaseActivity {

    private ListView mLv_bank;

    private EmptyView emptyView;
    private BankListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);
        // The request starts before onInitView runs, so its callback depends on mAdapter and
        // emptyView having been assigned by the time it fires.
        onInitIntent();
        onInitData();
        onInitView();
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
        addTitleBar("银行列表");

        mLv_bank = (ListView) findViewById(R.id.include_lv);
        // Clearing the divider and setting its height to zero removes the lines between rows.
        mLv_bank.setDivider(null);
        mLv_bank.setDividerHeight(0);
        mAdapter = new BankListAdapter(getActivity());
        mLv_bank.setAdapter(mAdapter);
        emptyView = (EmptyView) findViewById(R.id.include_empty_view);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        //查询银行卡列表
        ApiUtils.getUser().queryBankInfoList(new DialogCallback<RequestBean<List<BankBean>>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<List<BankBean>> data, Call call, Response response) {
                // A null response and an empty list are handled like a network failure. Both show
                // the no-network image, and tapping it calls onRefresh to query again.
                if (data == null || ArrayUtils.listIsNull(data.getData())) {
                    emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                    emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                        @Override
                        public void onClick(EmptyView_Tag s) {
                            BankListActivity.this.onRefresh();
                        }
                    });
                } else {
                    // Only a non-empty result gets here. The adapter receives the whole list and
                    // the empty view is hidden.
                    mAdapter.setList(data.getData());
                    emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Calling super first keeps DialogCallback's own error handling before the retry
                // prompt is shown.
                super.onError(call, response, e);
                emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                    @Override
                    public void onClick(EmptyView_Tag s) {
                        BankListActivity.this.onRefresh();
                    }
                });
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A refresh simply reruns the query, so the list is replaced rather than appended to.
        onInitData();
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        mAdapter.setListener(new AbsTagDataListener<BankBean, AbsListenerTag>() {

            @Override
            public void onClick(BankBean bankBean, int value, AbsListenerTag absListenerTag) {
                // Only the Default tag returns a bank; clicks carrying any other tag are ignored.
                if (absListenerTag == AbsListenerTag.Default) {
                    Intent intent = new Intent();
                    intent.putExtra("Data", bankBean);
                    // The caller gets result code 1001 and the chosen BankBean under the "Data"
                    // extra. This screen then closes.
                    getActivity().setResult(1001, intent);
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
