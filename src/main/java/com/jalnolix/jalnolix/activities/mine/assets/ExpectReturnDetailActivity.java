/*
 * Shows a paged list of expected-reward records. onCreate builds the views, onInitData triggers
 * onRefresh, and onRefresh resets pageIndex to 1 before calling queryRegularProfit. The adapter's
 * add-data callback advances pageIndex and requests the next page. So pageIndex is the shared
 * state that decides whether a response or failure counts as the first page or a later one. An
 * empty or failed first page replaces the list with an empty view, while problems on later pages
 * leave the rows already shown alone.
 */
package com.jalnolix.jalnolix.activities.mine.assets;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.assets.RegularAccrualDetailBean;
import com.app.data.callback.DialogCallback;
import com.app.framework.abs.AbsListener.AbsAddDataListener;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.assets.RegularProfitAdapter;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 功能描述：预期奖励明细
 **/

public class ExpectReturnDetailActivity extends BaseActivity<RegularAccrualDetailBean> {

    private EmptyView emptyView;
    private ListView mLv;
    private RegularProfitAdapter mAdapter;
    private LinearLayout mLl_consumed;

    /**
     * One-based page number sent with each request; 1 means the first page, and each branch in the
     * callbacks tests it against 1.
     */
    private int pageIndex = 1;

    /* 初始化 */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expect_return_detail);
        onInitIntent();     //初始化意图
        // onInitView must run before onInitData, because the request started there writes into
        // emptyView, mLv, mLl_consumed and mAdapter from its callbacks.
        onInitView();       //初始化View
        onInitData();       //初始化数据
        onSetViewData();    //给View设置数据
        onInitClick();      //点击事件
    }

    /* 初始化意图 */
    @Override
    public void onInitIntent() {
        super.onInitIntent();
    }

    /* 初始化View */
    @Override
    public void onInitView() {
        super.onInitView();
        //初始化下拉刷新布局
        onInitSwipeRefreshLayout(R.id.include_swipeRefresh);
        //顶部标题栏
        addTitleBar("预期奖励明细");
        emptyView = (EmptyView) findViewById(R.id.include_empty_view);
        mLv = (ListView) findViewById(R.id.include_lv);
        mAdapter = new RegularProfitAdapter(getActivity());
        mLv.setAdapter(mAdapter);
        mLl_consumed = (LinearLayout) findViewById(R.id.activity_expect_return_consumed_ll);
        mLl_consumed.setVisibility(View.VISIBLE);
        findViewById(R.id.activity_expect_return_top_ins_tv).setVisibility(View.GONE);
    }

    /* 初始化数据 */
    @Override
    public void onInitData() {
        super.onInitData();
        //请求网络
        onRefresh();
    }

    /* 给View设置数据 */
    @Override
    public void onSetViewData() {
        super.onSetViewData();
    }

    /* 下拉刷新 */
    @Override
    public void onRefresh() {
        super.onRefresh();
        pageIndex=1;
        queryRegularProfit();
    }

    /* 点击事件 */
    @Override
    public void onInitClick() {
        super.onInitClick();
        mAdapter.setAddDataListener(new AbsAddDataListener() {
            @Override
            public void onAddData(int position) {
                // Advances the page before requesting, e.g. from 1 to 2; if that request fails,
                // onError steps it back to 1 so the same page is asked for next time.
                pageIndex++;
                queryRegularProfit();
            }

            @Override
            public void onLastData() {

            }
        });
    }

    /* 点击方法 */
    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /*----------------------接口回调------------------------*/
    private void queryRegularProfit(){
        ApiUtils.getmAssets().queryRegularProfit(pageIndex, new DialogCallback<RequestBean<RegularAccrualDetailBean>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<RegularAccrualDetailBean> body, Call call, Response response) {
                onRefreshFinish();
                // Treats a null body, null data or an empty list alike as having no rows.
                if(body == null || body.getData() == null || ArrayUtils.listIsNull(body.getData().getDataList())){
                    // Only page 1 swaps in the empty view; an empty later page changes no view and
                    // keeps the rows already shown.
                    if(pageIndex == 1){
                        mLl_consumed.setVisibility(View.GONE);
                        emptyView.setEmptyNODataImage("无任何记录", R.mipmap.wujilu_image);
                    }
                }else {
                    mLl_consumed.setVisibility(View.VISIBLE);
                    emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                    mLv.setVisibility(View.VISIBLE);
                    // Hands the page number over with the rows so the adapter is told which page
                    // this list belongs to.
                    mAdapter.setList(body.getData().getDataList(), pageIndex);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                onRefreshFinish();
                // After a failed first load the retry action calls onRefresh, which resets
                // pageIndex to 1 before requesting again.
                if(pageIndex == 1){
                    mLl_consumed.setVisibility(View.GONE);
                    emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                    emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                        @Override
                        public void onClick(EmptyView_Tag screenHintVisible) {
                            onRefresh();
                        }
                    });
                }else {
                    // Step back so the next load asks for the same page again.
                    pageIndex--;
                }
            }
        });
    }
}
