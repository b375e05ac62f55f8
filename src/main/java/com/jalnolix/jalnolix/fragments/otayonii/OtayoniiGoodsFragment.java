/*
 * Shows a paged list of exchangeable goods for one asset type, with the user's current usable bean
 * count copied onto every item. Arguments give the type and the starting count, and onCreateView
 * builds the views and loads page 1 before wiring the adapter's load-more and item-click
 * listeners. Each reply passes through otayoniiGoodsList, where only page 1 drives the empty and
 * error screens. A "return_otayonii" event fetches a new bean count through memberStatistics, and
 * a successful fetch reloads from page 1 so every item carries the new value.
 */
package com.jalnolix.jalnolix.fragments.otayonii;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.CommonListBean;
import com.app.data.bean.api.coupon.OtayoniiAeestsBean;
import com.app.data.bean.api.coupon.OtayoniiGoodsItemBean;
import com.app.data.bean.api.coupon.OtayoniiGoodsListBean;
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
import com.jalnolix.jalnolix.adapters.otayonii.OtayoniiGoodsAdapter;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 往哒卡商品列表
 */

public class OtayoniiGoodsFragment extends BaseFragment<CommonListBean> {
    /**
     * Page of the next request, where 1 means a fresh load; onRefresh resets it and the load-more
     * listener moves it forward.
     */
    private int pageIndex = 1;
    private ListView mLv;
    private OtayoniiGoodsAdapter mAdapter;
    private EmptyView emptyView;
    private int assetsType;
    /**
     * Bean count stamped on each loaded item; it defaults to 0 without arguments and is replaced
     * by memberStatistics.
     */
    private int usableBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            assetsType = bundle.getInt("type", 1);
            usableBean = bundle.getInt("usableBean", 0);
        }
    }

    /**
     * The views are built before onInitData starts a request whose callbacks use emptyView and
     * mAdapter, so this order must hold.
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
        mAdapter = new OtayoniiGoodsAdapter(getActivity());
        mLv.setAdapter(mAdapter);
        emptyView = (EmptyView) findViewById(R.id.include_empty_view);
        // Stays in the loading state until the first reply either hides it or swaps in the no-data
        // or error image.
        emptyView.setEmptyViewType(EmptyView_Tag.loading);
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        //加载更多
        mAdapter.setAddDataListener(new AbsAddDataListener() {
            @Override
            public void onAddData(int page) {
                // pageIndex is a shared field, so otayoniiGoodsList copies it and the callbacks use
                // the page that was asked for, not whatever page is current when the reply arrives.
                pageIndex = page;
                otayoniiGoodsList();
            }

            @Override
            public void onLastData() {

            }
        });

        mAdapter.setListener(new AbsTagDataListener<OtayoniiGoodsItemBean, AbsListenerTag>() {
            @Override
            public void onClick(OtayoniiGoodsItemBean tagData, int position, AbsListenerTag absListenerTag) {
                // Passes along the bean count that was stamped on this item when its page loaded,
                // not a later value.
                IntentManage.getInstance().toOtayoniiExchangeOrderActivity(tagData.getGiftId(),tagData.getUsableBean());
            }
        });
    }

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

    private void otayoniiGoodsList() {
        final int page = pageIndex;
        ApiUtils.getCoupon().otayoniiGoodsList(page,assetsType, new JsonCallback<RequestBean<OtayoniiGoodsListBean>>() {
            @Override
            public void onSuccess(RequestBean<OtayoniiGoodsListBean> otayoniiGoodsListBeanRequestBean, Call call, Response response) {
                onRefreshFinish();
                // A missing body, missing data or empty list all count as no data. Only page 1
                // shows the no-records image, so an empty later page returns without changing the
                // list.
                if (otayoniiGoodsListBeanRequestBean == null || otayoniiGoodsListBeanRequestBean.getData() == null || ArrayUtils.listIsNull(otayoniiGoodsListBeanRequestBean.getData().getDataList())) {
                    if (page == 1) {
                        emptyView.setEmptyNODataImage("尚无相关记录", R.mipmap.wujilu_image);
                    }
                    return;
                }
                // Any non-empty page hides the empty view, clearing a loading or error state left
                // from before.
                emptyView.setEmptyViewType(EmptyView_Tag.GONE);

                //给每个商品设置当前可用豆数：
                List<OtayoniiGoodsItemBean> goodsItemBeenList = otayoniiGoodsListBeanRequestBean.getData().getDataList();
                int goodsItemBeenListSize = goodsItemBeenList.size();
                // Every item on the page gets the same count; with usableBean at 120, each item
                // reports 120.
                for (int i = 0; i < goodsItemBeenListSize; i++) {
                    OtayoniiGoodsItemBean bean = goodsItemBeenList.get(i);
                    bean.setUsableBean(usableBean);
                }
                mAdapter.setList(otayoniiGoodsListBeanRequestBean.getData().getDataList(), page);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                onRefreshFinish();

                // A failed later page leaves both the list and the empty view as they are. A
                // failed first page shows the retry image, and clicking it restarts from page 1.
                if (page == 1) {
                    emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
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
        // Resetting to 1 makes a refresh reload from the start and brings back page 1's empty-view
        // handling.
        pageIndex = 1;
        otayoniiGoodsList();
    }

    @Override
    public void onEventMainThread(EventModel eventModel) {
        super.onEventMainThread(eventModel);
        if (null == eventModel) return;
        // Other event types only reach the base class; just this one triggers a recount.
        if (!TextUtils.isEmpty(eventModel.eventType)&& eventModel.eventType.equals("return_otayonii")) {
            memberStatistics();
        }
    }

    private void memberStatistics() {
        ApiUtils.getCoupon().memberStatistics(new JsonCallback<RequestBean<OtayoniiAeestsBean>>() {
            @Override
            public void onSuccess(RequestBean<OtayoniiAeestsBean> stringRequestBean, Call call, Response response) {
                // On an empty reply the old count stays and no reload happens.
                if (stringRequestBean == null || stringRequestBean.getData() == null) {
                    return;
                }
                OtayoniiAeestsBean otayoniiAeestsBean = stringRequestBean.getData();
                usableBean = otayoniiAeestsBean.getUsableBean();
                // Reloads from page 1, so the new bean count is stamped on every shown item.
                onRefresh();
            }
        });
    }
}
