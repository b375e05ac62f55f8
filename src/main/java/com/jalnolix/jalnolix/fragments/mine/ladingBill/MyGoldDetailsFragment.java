/*
 * Shows a list of rent records for one numeric type and shares the whole reply with other screens.
 * newInstance stores the type in the arguments, onInitIntent copies it into mType, and initView
 * builds the adapter with that value. requestData then calls the pay API with mType, hands the
 * rent infos to the adapter, and ends the loading state with the adapter's item count. After a
 * successful load with data, the full OrderGoldBean is posted as a "Gold_data" event.
 */
package com.jalnolix.jalnolix.fragments.mine.ladingBill;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.order.OrderGoldBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.data.RequestBean;
import com.app.framework.event.EventModel;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.mine.ladingBill.MyGoldDetailsAdapter;
import com.jalnolix.jalnolix.template.adapter.ListItemDecoration;
import com.jalnolix.jalnolix.template.fragment.BaseTemplateFragment;

import okhttp3.Call;
import okhttp3.Response;

public class MyGoldDetailsFragment extends BaseTemplateFragment {

    @BindView(R.id.include_lv)
    RecyclerView mRv;

    private MyGoldDetailsAdapter mAdapter;

    /**
     * Picks which records the pay API returns and configures the adapter; it stays 0 when
     * getIntentData() reports nothing.
     */
    private int mType;


    /**
     * The "Type" key must match the one onInitIntent reads from mIntentData; a fragment made with
     * plain new gets no type.
     */
    public static MyGoldDetailsFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("Type",type);
        MyGoldDetailsFragment fragment = new MyGoldDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int inflateLayoutId() {
        return R.layout.fragment_gold_details;
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();

        if (getIntentData()) {
            mType = mIntentData.getInt("Type");
        }
    }

    @Override
    protected void requestData() {
        //获取我的租约详情
        ApiUtils.getPay().getOrderGoldData(mType,new JsonCallback<RequestBean<OrderGoldBean>>() {
            @Override
            public void onSuccess(RequestBean<OrderGoldBean> requestBean, Call call, Response response) {

                // A null body or null data returns early, so the list stays as it was, the current
                // count ends the loading state and no "Gold_data" event is posted.
                if (requestBean == null || requestBean.getData() == null) {
                    loadDataSuc(mAdapter.getItemCount());
                    return;
                }
                // Only the rent infos reach the adapter, while the event below carries the whole
                // OrderGoldBean.
                mAdapter.replaceData(requestBean.getData().getRentInfos());
                loadDataSuc(mAdapter.getItemCount());

                postEvent(new EventModel<>("Gold_data",requestBean.getData()));

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call,response,e);
                // A failed request leaves the adapter untouched, so whatever was shown before
                // stays and its count ends the loading state.
                loadDataSuc(mAdapter.getItemCount());
            }
        });
    }

    @Override
    protected void initView() {
        // Reads mType here, so onInitIntent has to run before initView or the adapter is built for
        // type 0.
        mAdapter = new MyGoldDetailsAdapter(mContext,mType);
        mRv.setAdapter(mAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.addItemDecoration(ListItemDecoration.get(mContext, R.color.gray_ea));
    }
}
