/*
 * Shows the logged-in user's wallet records as a paged list. onCreate runs the init hooks in
 * order, and onInitData goes through onRefresh, which sets pageIndex back to 1 and requests the
 * first page. The adapter's load-more callback sets pageIndex to the index it passes and requests
 * that page. Each reply is checked against the page it was requested for. A non-empty list goes to
 * the adapter; an empty list or an error changes the screen only for page 1, where it shows a
 * no-records view or a tap-to-retry view.
 */
package com.jalnolix.jalnolix.activities.mine.assets;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.assets.JalnoLixAccrualDetailBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsAddDataListener;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.db.model.DBUserModelUtil;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.assets.JalnoLixAccrualDetailAdapter;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 黄金守卫兽平台钱包明细
 */
public class JalnoLixAccrualActivity extends BaseActivity<JalnoLixAccrualDetailBean> {
    private TabLayout mTl;
    private EmptyView emptyView;
    private ListView mLv;
    private JalnoLixAccrualDetailAdapter mAdapter;
    private LinearLayout mLl_consumed;
    /**
     * Page number for the next request. It starts at 1, onRefresh resets it to 1, and the
     * adapter's onAddData overwrites it.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expect_return_detail);

        // The hooks run in this order so the views and adapter exist before onInitData sends the
        // first request and before onInitClick attaches a listener to mAdapter.
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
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
        addTitleBar("黄金守卫兽平台钱包明细");

        emptyView = (EmptyView) findViewById(R.id.include_empty_view);
        findViewById(R.id.activity_expect_return_top_ins_tv).setVisibility(View.GONE);

        mLv = (ListView) findViewById(R.id.include_lv);
        mAdapter = new JalnoLixAccrualDetailAdapter(getActivity());
        mLv.setAdapter(mAdapter);

        mLl_consumed = (LinearLayout) findViewById(R.id.activity_expect_return_consumed_ll);
        mLl_consumed.setVisibility(View.VISIBLE);
    }

    @Override
    public void onInitData() {
        super.onInitData();

        // The first load uses the refresh path, so it always starts from page 1.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        pageIndex = 1;
        queryCurrentProfit();
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
    }

    @Override
    public void onInitClick() {
        super.onInitClick();

        mAdapter.setAddDataListener(new AbsAddDataListener() {
            @Override
            public void onLastData() {
            }

            @Override
            public void onAddData(int currIndex) {
                // currIndex is taken from the adapter as it is, and the page it names is requested
                // next.
                pageIndex = currIndex;
                queryCurrentProfit();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * 钱包明细列表
     */
    private void queryCurrentProfit() {
        // pageIndex is copied into a final local so the callbacks test the page this request was
        // for, even if a refresh or load-more changes pageIndex before the reply arrives.
        final int page = pageIndex;
        // The query is keyed by the id of the last logged-in user model, so that model must exist
        // when this runs.
        ApiUtils.getmAssets().queryForWalletList(DBUserModelUtil.getInstance().getLastLoginUserModel().getId(),
                page, new JsonCallback<RequestBean<JalnoLixAccrualDetailBean>>() {
            @Override
            public void onSuccess(RequestBean<JalnoLixAccrualDetailBean> requestBean, Call call, Response response) {
                if (null != requestBean && requestBean.getData() != null &&
                        !ArrayUtils.listIsNull(requestBean.getData().getDataList())) {
                    mLl_consumed.setVisibility(View.VISIBLE);
                    emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                    // The requested page goes with the list so the adapter knows which rows these are.
                    mAdapter.setList(requestBean.getData().getDataList(), page);
                } else {
                    // An empty later page changes nothing, so rows already loaded stay visible.
                    // Only an empty first page hides the summary row and shows the no-records
                    // image.
                    if (page == 1) {
                        mLl_consumed.setVisibility(View.GONE);
                        emptyView.setEmptyNODataImage("无任何记录", R.mipmap.wujilu_image);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

                // For pages after the first, only the base error handler runs, and the loaded list
                // stays on screen.
                if (page == 1) {
                    mLl_consumed.setVisibility(View.GONE);
                    emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                    emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                        @Override
                        public void onClick(EmptyView_Tag mTag) {
                            // Retry calls onInitData, which goes through onRefresh and restarts
                            // from page 1.
                            onInitData();
                        }
                    });
                }
            }
        });
    }
}
