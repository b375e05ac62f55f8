/*
 * Shows a paged list of exchange records. onRefresh and the adapter's add-data callback set a
 * shared page number, and otayoniiExchange then requests that page. Empty results and errors
 * change the empty view only for the first page, and later pages leave the rows already shown
 * untouched. Tapping a record opens the result screen with that record's order number.
 */
package com.jalnolix.jalnolix.activities.mine.otayonii;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.coupon.OtayoniiExchangeRecordsBean;
import com.app.data.bean.api.coupon.OtayoniiExchangesListBean;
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
import com.jalnolix.jalnolix.adapters.otayonii.OtayoniiChangeRecordsAdapter;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import okhttp3.Call;
import okhttp3.Response;

/*
  兑换记录
*/
public class OtayoniiExchangeListActivity extends BaseActivity {
    private ListView mLv_acts;
    private OtayoniiChangeRecordsAdapter mAdapter_acts;
    private EmptyView emptyView;
    /**
     * Page number for the next request, starting at 1. It is written by onRefresh and by the
     * adapter's add-data callback.
     */
    private int pageIndex = 1;

    /* -------- 生命周期 开始 -------- */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_found_detail);
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    /* -------- 界面数据初始化 开始 -------- */
    @Override
    public void onInitIntent() {
        super.onInitIntent();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("兑换记录");

        onInitSwipeRefreshLayout(R.id.activity_found_detail_refresh);

        mLv_acts = (ListView) findViewById(R.id.activity_found_detail_lv);
        mAdapter_acts = new OtayoniiChangeRecordsAdapter(getActivity());
        mLv_acts.setAdapter(mAdapter_acts);

        emptyView = (EmptyView) findViewById(R.id.include_empty_view);
    }

    @Override
    public void onInitData() {
        super.onInitData();

        // The first load goes through onRefresh, so it starts at page 1 and gets the same
        // first-page empty and error handling as a manual refresh.
        onRefresh();
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        mAdapter_acts.setAddDataListener(new AbsAddDataListener() {
            @Override
            public void onAddData(int page) {
                // The page is stored before the request because otayoniiExchange reads
                // pageIndex.
                pageIndex = page;
                otayoniiExchange();
            }

            @Override
            public void onLastData() {

            }
        });
        mAdapter_acts.setListener(new AbsTagDataListener<OtayoniiExchangeRecordsBean, AbsListenerTag>() {
            @Override
            public void onClick(OtayoniiExchangeRecordsBean data, int position, AbsListenerTag tag) {
                IntentManage.getInstance().toOtayoniiResultActivity(data.getOrderNO());
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    /* -------- 控件滚动监听 开始 -------- */

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Resetting to 1 makes the response handlers treat this load as the first page.
        pageIndex = 1;
        otayoniiExchange();
    }

    /* -------- api 开始 -------- */
    private void otayoniiExchange() {
        // The page is captured in a final local so both callbacks use the page this request asked
        // for, even if pageIndex changes while it is in flight. For example, if page 2 is pending
        // and a refresh sets pageIndex to 1, the page-2 response still passes 2 to setList.
        final int page = pageIndex;
        ApiUtils.getCoupon().otayoniiExchange(page, new DialogCallback<RequestBean<OtayoniiExchangesListBean>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<OtayoniiExchangesListBean> requestBean, Call call, Response response) {
                // A null body, null data or a list that ArrayUtils.listIsNull rejects all count as
                // no rows. For pages after the first, this returns silently and keeps the existing
                // rows.
                if (requestBean == null || requestBean.getData() == null || ArrayUtils.listIsNull(requestBean.getData().getDataList())) {
                    if (page == 1) {
                        emptyView.setEmptyNODataImage("尚无相关记录",R.mipmap.wujilu_image);
                    }
                    return;
                }
                mAdapter_acts.setList(requestBean.getData().getDataList(), page);
                // Hiding the empty view here also clears an earlier no-record or network message
                // once rows arrive.
                emptyView.setEmptyViewType(EmptyView_Tag.GONE);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Only a failed first page replaces the screen with the network message. A failed
                // later page leaves the loaded rows as they are.
                if (page == 1) {
                    emptyView.setEmptyNODataImage("网络有点问题，点击重新加载",R.mipmap.wuwangluo_image);
                    // Tapping the empty view retries through onRefresh, which restarts from page
                    // 1.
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
