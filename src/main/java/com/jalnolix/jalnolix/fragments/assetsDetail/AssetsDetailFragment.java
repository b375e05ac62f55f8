package com.jalnolix.jalnolix.fragments.assetsDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.mine.IncomePayBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsAddDataListener;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseFragment;
import com.app.framework.data.RequestBean;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.assets.AssetsDetailAdapter;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 黄金资产明细（全部 0 / 转入 1 / 转出 2），分页加载
 */
public class AssetsDetailFragment extends BaseFragment<IncomePayBean> {

    /**
     * 明细类型，取自参数 type
     */
    private int assetsType;
    private EmptyView emptyView;
    private ListView mLv;
    private AssetsDetailAdapter mAdapter;
    private int pageIndex = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            assetsType = bundle.getInt("type", 0);
        }
    }

    @Override
    public int inflateLayoutId() {
        return R.layout.frg_assets_detail;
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
        mLv = findViewById(R.id.include_lv);
        mLv.setDivider(null);
        mLv.setDividerHeight(0);
        mAdapter = new AssetsDetailAdapter(getActivity());
        mLv.setAdapter(mAdapter);
        emptyView = findViewById(R.id.include_empty_view);
        emptyView.setEmptyViewType(EmptyView_Tag.loading);
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        mAdapter.setAddDataListener(new AbsAddDataListener() {
            @Override
            public void onAddData(int position) {
                //加载更多
                pageIndex = position;
                queryByMemberId();
            }

            @Override
            public void onLastData() {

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
        if (getData() == null || ArrayUtils.listIsNull(getData().getDataList()))
            return;
        if (pageIndex == 1) {
            mAdapter.clearList();
        }
        emptyView.setEmptyViewType(EmptyView_Tag.GONE);
        mLv.setVisibility(View.VISIBLE);
        mAdapter.setList(getData().getDataList(), pageIndex);
    }

    private void queryByMemberId() {
        final int page = pageIndex;
        ApiUtils.getmAssets().queryByMemberId(page, assetsType, new JsonCallback<RequestBean<IncomePayBean>>() {

            @Override
            public void onSuccess(RequestBean<IncomePayBean> bean, Call call, Response response) {
                if (bean == null || bean.getData() == null || ArrayUtils.listIsNull(bean.getData().getDataList())) {
                    if (page == 1) {
                        mAdapter.clearList();
                        emptyView.setEmptyNODataImage("无任何记录", R.mipmap.wujilu_image);
                    }
                } else {
                    setData(bean.getData());
                    pageIndex = page;
                    onSetViewData();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (page == 1) {
                    emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                    emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                        @Override
                        public void onClick(EmptyView_Tag tag) {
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
        pageIndex = 1;
        queryByMemberId();
    }
}
