/*
 * Shows a paged list of bean records for one asset type, taken from the "type" argument.
 * onCreateView builds the views, loads page 1 through onRefresh, and then wires the adapter's
 * load-more listener, which requests later pages. Each reply passes through beanRecords, where
 * page 1 alone controls the empty and error screens and the requested page goes to the adapter
 * with the items. A failed first page offers a retry that starts again from page 1.
 */
package com.jalnolix.jalnolix.fragments.otayonii;

import android.os.Bundle;
import android.widget.ListView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.CommonListBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsAddDataListener;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseFragment;
import com.app.framework.data.RequestBean;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.mine.OtayoniiRecordsAdapter;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 往哒卡---往哒卡记录的详情
 */

public class OtayoniiRecordsDetailFragment extends BaseFragment<CommonListBean> {
    /**
     * Page of the next request, set by the load-more listener and reset to 1 by onRefresh.
     */
    private int pageIndex = 1;
    private ListView mLv;
    private OtayoniiRecordsAdapter mAdapter;
    private int assetsType;//用于区分列表数据
    private EmptyView   emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            assetsType = bundle.getInt("type",0);
        }
    }

    /**
     * onInitView must come before onInitData because the first request's callbacks use emptyView
     * and mAdapter.
     */
    @Override
    public void onCreateView() {
        super.onCreateView();
        onInitView();
        onInitData();
        onInitClick();
    }

    @Override
    public int inflateLayoutId() {
        return R.layout.fragment_income_pay;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        onInitSwipeRefreshLayout(R.id.include_swipeRefresh);
        mLv = (ListView) findViewById(R.id.include_lv);
        mLv.setDivider(null);
        mAdapter = new OtayoniiRecordsAdapter(getActivity());
        mLv.setAdapter(mAdapter);
        emptyView = (EmptyView) findViewById(R.id.include_empty_view);
        // Starts as loading and stays that way until page 1 answers.
        emptyView.setEmptyViewType(EmptyView_Tag.loading);
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        //加载更多
        mAdapter.setAddDataListener(new AbsAddDataListener() {
            @Override
            public void onAddData(int page) {
                // Each response is judged by the page it asked for, even when it arrives late.
                pageIndex = page;
                beanRecords();
            }

            @Override
            public void onLastData() {

            }
        });
    }

    /**
     * Empty because loading already begins in onCreateView.
     */
    @Override
    protected void lazyLoad() {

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

    private void beanRecords() {
        final int page = pageIndex;
        ApiUtils.getmAssets().beanRecords(page,assetsType, new JsonCallback<RequestBean<CommonListBean>>() {
            @Override
            public void onSuccess(RequestBean<CommonListBean> commonListBeanRequestBean, Call call, Response response) {
                onRefreshFinish();
                // A null body, null data or empty list means no records. Page 1 then shows the
                // empty image, while a later page leaves the list alone; for example, page 3
                // returning an empty list keeps pages 1 and 2 on screen.
                if (commonListBeanRequestBean == null || commonListBeanRequestBean.getData() == null|| ArrayUtils.listIsNull(commonListBeanRequestBean.getData().getDataList())) {
                    if (page == 1) {
                        emptyView.setEmptyNODataImage("无任何记录",R.mipmap.wujilu_image);
                    }
                    return;
                }
                // Any page with records hides the empty view, including an error image left from
                // an earlier failed first page.
                emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                mAdapter.setList(commonListBeanRequestBean.getData().getDataList(),page);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                onRefreshFinish();

                // Later-page failures change nothing on screen; only page 1 swaps in the network
                // image and a retry click.
                if (page == 1) {
                    emptyView.setEmptyNODataImage("网络有点问题，点击重新加载",R.mipmap.wuwangluo_image);
                    emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                        @Override
                        public void onClick(EmptyView_Tag tagData) {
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
        // A refresh always restarts at page 1, so the empty and error handling applies again.
        pageIndex = 1;
        beanRecords();
    }
}
