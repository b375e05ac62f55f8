/*
 * Shows one store's detail page: it takes a store passed in the launching intent, fetches that
 * store's detail by id, and fills a list whose header shows the store and whose rows show its
 * services. onCreate runs the init hooks in a fixed order. The first onSetViewData call finds no
 * data and returns. The data is drawn only after shopDetail's success callback stores the detail
 * and calls onSetViewData again. onRefresh and the error view's retry both go back through
 * shopDetail.
 */
package com.jalnolix.jalnolix.activities.store;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.store.StoreDetailBean;
import com.app.data.bean.api.store.StoreListBean;
import com.app.data.callback.DialogCallback;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.store.StoreIntroduceAdapter;

import okhttp3.Call;
import okhttp3.Response;

public class StoreIntroduceActivity extends BaseActivity<StoreDetailBean> {
    private EmptyView      emptyView;
    /**
     * Store chosen on the list screen. It supplies the id for the detail request and is attached
     * to the returned detail so the header can read its coordinates.
     */
    private StoreListBean storeListBean;
    private ListView               mLv_store;
    private StoreIntroduceAdapter  mAdapter;
    private StoreIntroduceHeaderView mHeaderView;
    
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_introduce);
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }
    
    @Override
    public void onInitIntent () {
        super.onInitIntent();
        // If the intent has no "Data" extra, storeListBean stays null and no request is ever made.
        if (getIntentData()) {
            storeListBean = (StoreListBean) mIntentData.getSerializableExtra("Data");
        }
    }
    
    @Override
    public void onInitView () {
        super.onInitView();
        addTitleBar("门店介绍");
        onInitSwipeRefreshLayout(R.id.include_swipeRefresh);
        mLv_store = (ListView) findViewById(R.id.include_lv);
        mHeaderView = new StoreIntroduceHeaderView(getActivity());
        mAdapter = new StoreIntroduceAdapter(getActivity());
        // The header must be added before setAdapter so the ListView shows it above the service
        // rows.
        mLv_store.addHeaderView(mHeaderView.getConvertView());
        mLv_store.setAdapter(mAdapter);
        
        emptyView = (EmptyView) findViewById(R.id.include_empty_view);
        // Starts in the loading state. If storeListBean is null, the request is skipped and this
        // state is never replaced.
        emptyView.setEmptyViewType(EmptyView_Tag.loading);
    }
    
    @Override
    public void onInitData () {
        super.onInitData();
        onRefresh();
    }
    
    @Override
    public void onRefresh () {
        super.onRefresh();
        // Pull-to-refresh and the error view's retry both reach here. Without a store there is no
        // id to ask for, so nothing happens.
        if (storeListBean != null) {
            shopDetail();
        }
    }
    
    @Override
    public void onSetViewData () {
        super.onSetViewData();
        // Called once from onCreate before any response has arrived, and then again after each
        // successful load.
        if (getData() == null) return;
        mHeaderView.setData(getData(), -1);
        mAdapter.setList(getData().getServices());
    }
    
    @Override
    public void onInitClick () {
        super.onInitClick();
    }
    
    @Override
    public void onClick (View v) {
        super.onClick(v);
    }
    
    private void shopDetail () {
        // The store id is cast to int for the API, so an id outside int range would be truncated.
        ApiUtils.getProducts().shopDetail((int) storeListBean.getId(), new DialogCallback<RequestBean<StoreDetailBean>>(getActivity()) {
            @Override
            public void onSuccess (RequestBean<StoreDetailBean> listRequestBean, Call call, Response response) {
                if (listRequestBean == null || (listRequestBean.getData() == null)) {
                    emptyView.setEmptyViewType(EmptyView_Tag.not_data);
                    return;
                } else {
                    emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                }
                // Copies the list item onto the detail so the header's location tap can open the
                // map with the list item's latitude and longitude.
                listRequestBean.getData().setStoreListBean(storeListBean);
                setData(listRequestBean.getData());
                onSetViewData();
            }
    
            @Override
            public void onError (Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Shows the network-error image and makes a tap on it rerun onRefresh, which
                // issues the same detail request again.
                emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                    @Override
                    public void onClick (EmptyView_Tag tag) {
                        onRefresh();
                    }
                });
            }
        });
    }
}
