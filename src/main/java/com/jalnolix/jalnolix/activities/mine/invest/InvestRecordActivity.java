/*
 * Lists booking records page by page, filtered by a status picked with two radio buttons: left is
 * 1 and right is 2. The shared fields pageIndex and statusVal are read by queryAccrualRecords.
 * Every refresh path resets the page to 1: the initial load, a tab change and the error retry. The
 * adapter's add-data callback sets the page it needs instead. Each non-empty result goes to the
 * adapter together with its page index. An empty or failed first page shows a no-records view or a
 * retry view. Tapping a record opens its detail screen by id.
 */
package com.jalnolix.jalnolix.activities.mine.invest;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.assets.RegularAccrualDetailBean;
import com.app.data.bean.api.mine.InvestRecordBean;
import com.app.data.callback.DialogCallback;
import com.app.framework.abs.AbsListener.AbsAddDataListener;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.invest.InvestRecordAdapter;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import okhttp3.Call;
import okhttp3.Response;

public class InvestRecordActivity extends BaseActivity {
    private LinearLayout mLl_consumed;
    private RadioGroup mRg_container;
    private RadioButton mRb_left;
    private RadioButton mRb_right;
    private ListView mLv_product;
    private InvestRecordAdapter mAdapter_record;
    private EmptyView emptyView;
    /**
     * One-based page number. Only page 1 can switch on the empty or error view.
     */
    private int pageIndex = 1;
    /**
     * Status filter sent with every request. It is changed only by the radio group.
     */
    private int statusVal = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest_record);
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
        addTitleBar("预订记录");
        emptyView = (EmptyView) findViewById(R.id.include_empty_view);
        mLl_consumed = (LinearLayout) findViewById(R.id.activity_invest_record_consumed_ll);
        mRg_container = (RadioGroup) findViewById(R.id.activity_invest_record_rg);
        mRb_left = (RadioButton) findViewById(R.id.activity_invest_record_left_rb);
        mRb_right = (RadioButton) findViewById(R.id.activity_invest_record_right_rb);
        mLv_product = (ListView) findViewById(R.id.include_lv);
        mAdapter_record = new InvestRecordAdapter(getActivity());
        mLv_product.setAdapter(mAdapter_record);
        // The header row stays hidden until a non-empty page arrives.
        mLl_consumed.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Resetting to page 1 makes the adapter receive the first page and lets the empty and
        // error branches apply.
        pageIndex = 1;
        queryAccrualRecords();

    }

    @Override
    public void onInitData() {
        super.onInitData();
        // The first load goes through onRefresh, so it asks for page 1 with status 1.
        onRefresh();
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        mRg_container.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.activity_invest_record_left_rb:
                        // The old rows are cleared and the status is set before onRefresh, because
                        // the request reads statusVal when it is built.
                        mAdapter_record.setList(null);
                        statusVal = 1;
                        onRefresh();
                        break;
                    case R.id.activity_invest_record_right_rb:
                        mAdapter_record.setList(null);
                        statusVal = 2;
                        onRefresh();
                        break;
                }
            }
        });
        mAdapter_record.setAddDataListener(new AbsAddDataListener() {
            @Override
            public void onAddData(int addPageIndex) {
                // The page counter is taken from addPageIndex.
                pageIndex = addPageIndex;
                // Requests the page just stored. If this page comes back empty or fails, the rows
                // already loaded stay as they are.
                queryAccrualRecords();
            }

            @Override
            public void onLastData() {

            }
        });
        mAdapter_record.setListener(new AbsTagDataListener<InvestRecordBean, AbsListenerTag>() {
            @Override
            public void onClick(InvestRecordBean bean, int position, AbsListenerTag tag) {
                // Only the Default tag opens the detail screen, and the record's id is passed
                // along.
                if (tag == AbsListenerTag.Default) IntentManage.getInstance().toInvestDetailActivity(bean.getId());
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    private void queryAccrualRecords() {
        ApiUtils.getmAssets().queryAccrualRecords(pageIndex, statusVal, new DialogCallback<RequestBean<RegularAccrualDetailBean>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<RegularAccrualDetailBean> bean, Call call, Response response) {
                // The refresh indicator is stopped first on both the success and the error path.
                onRefreshFinish();
                // A non-empty list shows the header, hides the empty view and hands the rows to
                // the adapter with their page. An empty result on a later page changes nothing;
                // for example, an empty page 3 leaves pages 1 and 2 on screen.
                if (bean != null && bean.getData() != null && !ArrayUtils.listIsNull(bean.getData().getDataList())) {
                    mLl_consumed.setVisibility(View.VISIBLE);
                    emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                    mAdapter_record.setList(bean.getData().getDataList(), pageIndex);
                } else {
                    if (pageIndex == 1) {
                        mLl_consumed.setVisibility(View.GONE);
                        emptyView.setEmptyNODataImage("无任何记录", R.mipmap.wujilu_image);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                onRefreshFinish();
                // Only a first-page failure replaces the list area. The retry tap calls onRefresh,
                // which goes back to page 1 with the current statusVal.
                if (pageIndex == 1) {
                    mLl_consumed.setVisibility(View.GONE);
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
}
