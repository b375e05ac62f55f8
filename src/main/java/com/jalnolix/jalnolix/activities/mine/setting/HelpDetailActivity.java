/*
 * Shows the FAQ entries of one category, named by the "Data" string extra of the starting intent.
 * onInitIntent must run before onInitView, because the extra also becomes the screen title.
 * onInitData then requests that category's entries with an empty keyword and fills the adapter
 * already attached to the list.
 */
package com.jalnolix.jalnolix.activities.mine.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.helper.HelperItemBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.helper.HelperDetailItemAdapter;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 帮助详情
 */
public class HelpDetailActivity extends BaseActivity<List<HelperItemBean>> {
    private ListView mLv;
    private HelperDetailItemAdapter mAdapter;
    private EmptyView emptyView;

    /**
     * Category taken from the intent. It stays null when no intent data is found, and it is sent
     * to the server as the category filter as is.
     */
    private String categoryVal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_detail);
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        // mIntentData is read only when getIntentData() reports that it is available.
        if (getIntentData()) {
            categoryVal = mIntentData.getStringExtra("Data");
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        onInitSwipeRefreshLayout(R.id.include_swipeRefresh);
        getSwipeRefreshLayout().setEnabled(false);
        // The bar starts with an empty title and takes the category name only when one was given.
        addTitleBar("");

        if (!TextUtils.isEmpty(categoryVal)) {
            getTitleBar().setTitle(categoryVal);
        }
        mLv = (ListView) findViewById(R.id.include_lv);
        mAdapter = new HelperDetailItemAdapter(getActivity());
        // The adapter is attached here while still empty, so onSuccess only has to hand it the
        // list.
        mLv.setAdapter(mAdapter);
        emptyView = (EmptyView) findViewById(R.id.include_empty_view);

    }

    @Override
    public void onInitData() {
        super.onInitData();
        ApiUtils.getHelper().helpFaqDisplayList("", categoryVal, new JsonCallback<RequestBean<List<HelperItemBean>>>() {
            @Override
            public void onSuccess(RequestBean<List<HelperItemBean>> data, Call call, Response response) {
                // An empty reply returns early and leaves the empty view in whatever state it
                // already had.
                if (data == null || ArrayUtils.listIsNull(data.getData()))
                    return;
                // The list is stored in the base class as well, so getData() matches what the
                // adapter shows.
                setData(data.getData());
                mAdapter.setList(data.getData());
                emptyView.setEmptyViewType(EmptyView_Tag.GONE);
            }


            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                    @Override
                    public void onClick(EmptyView_Tag data) {
                        // Retrying reruns the whole request with the same categoryVal.
                        onInitData();
                    }
                });

            }
        });
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();


    }

    @Override
    public void onInitClick() {
        super.onInitClick();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

}
