/*
 * Lists a product's purchase records page by page, for the product id passed in the intent.
 * onInitData calls onRefresh, which loads page 1, and the adapter's add-data listener asks for the
 * pages that follow. Both paths store the page in pageIndex and go through
 * queryRecordsByProductId. The empty and error states are shown only for page 1, and the error
 * retry starts again from page 1.
 */
package com.jalnolix.jalnolix.activities.products.regular;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.bill.BillRecordsBean;
import com.app.data.bean.api.bill.BillRecordsListBean;
import com.app.data.callback.DialogCallback;
import com.app.framework.abs.AbsListener.AbsAddDataListener;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.products.BillRecordsAdapter;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 注释：历史抢购记录
 */
public class HistoryRecordsActivity extends BaseActivity<List<BillRecordsBean>> {

    private String productId;//商品id

    /**
     * The page for the next request: 1 on refresh, otherwise the number the adapter supplies.
     */
    private int pageIndex;

    private ListView mLv_purchase;

    private BillRecordsAdapter purchaseNumAdapter;//适配器

    private EmptyView emptyView;//空view

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_records);
        onInitIntent();
        onInitView();
        onInitData();
        onInitClick();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        if (getIntentData()) {
            // Without the extra, productId stays null and onRefresh sends no request.
            productId = mIntentData.getStringExtra("Id");
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("");
        onInitSwipeRefreshLayout(R.id.include_swipeRefresh);

        mLv_purchase = (ListView) findViewById(R.id.include_lv);
        purchaseNumAdapter = new BillRecordsAdapter(getActivity());
        mLv_purchase.setAdapter(purchaseNumAdapter);

        emptyView = (EmptyView) findViewById(R.id.include_empty_view);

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

    @Override
    public void onInitClick() {
        super.onInitClick();

        purchaseNumAdapter.setAddDataListener(new AbsAddDataListener() {
            @Override
            public void onAddData(int page) {
                // Later pages use the same query, with the page number that the adapter passes in.
                pageIndex = page;
                queryRecordsByProductId(productId);
            }

            @Override
            public void onLastData() {

            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // No id means no request.
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        pageIndex = 1;
        queryRecordsByProductId(productId);
    }

    /**
     * 注释：查询抢购记录列表
     */
    private void queryRecordsByProductId(final String productId) {
        // The page is copied into a final local, so each callback sees the page it asked for even
        // if pageIndex changes before the response arrives.
        final int page = pageIndex;
        ApiUtils.getProducts().payBillRecords(productId, page, new DialogCallback<RequestBean<BillRecordsListBean>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<BillRecordsListBean> RequestBean, Call call, Response response) {
                // An empty later page returns without touching the list, so rows already loaded
                // stay. Only an empty first page shows the no-records text.
                if (RequestBean == null || RequestBean.getData() == null || ArrayUtils.listIsNull(RequestBean.getData().getDataList())) {
                    if (page == 1) {
                        emptyView.setEmptyText("尚无抢购记录\n快来买第一桶金吧", false);
                    }
                    return;
                }
                emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                purchaseNumAdapter.setList(RequestBean.getData().getDataList(), page);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Errors on later pages change nothing here. On page 1, the retry view calls
                // onInitData, which goes back through onRefresh to page 1.
                if (page == 1) {
                    emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                    emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                        @Override
                        public void onClick(EmptyView_Tag tag) {
                            onInitData();
                        }
                    });
                }

            }
        });
    }

    @Override
    public void onClick(View mView) {
        super.onClick(mView);
        switch (mView.getId()) {

        }
    }
}
