/*
 * Shows a paged list of orders awaiting payment and opens the detail screen for a tapped order.
 * Every request goes through queryToBePaidRecords, which asks for the page held in pageIndex.
 * onResume and onRefresh reset pageIndex to 1, and the adapter's load-more callback increments it.
 * Page 1 replaces the list or shows an empty or network-error view, while later pages are handed
 * to the adapter with their page number. A failed later page rolls pageIndex back so that the same
 * page is asked for again.
 */
package com.jalnolix.jalnolix.activities.pay.payWaiting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.assets.RegularAccrualDetailBean;
import com.app.data.bean.api.mine.InvestRecordBean;
import com.app.data.callback.DialogCallback;
import com.app.data.callback.JsonCallback;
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
import com.jalnolix.jalnolix.adapters.payWaiting.PayWaitingAdapter;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 类描述：待支付订单
 */
public class PayWaitingActivity extends BaseActivity{
	private LinearLayout mLl_consumed;
	private ListView mLv_product;
	private PayWaitingAdapter mAdapter_record;
	private EmptyView emptyView;

	/**
	 * Page number of the most recent list request; always at least 1, because the error path only
	 * decrements it when it is above 1.
	 */
	private int pageIndex = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_wait);
		// onInitView must run before onInitClick, because onInitClick attaches listeners to the
		// adapter that onInitView creates.
		onInitIntent();
		onInitView();
		onInitData();
		onSetViewData();
		onInitClick();
	}

	public void onInitIntent() {
		super.onInitIntent();
	}

	public void onInitView() {
		super.onInitView();
		onInitSwipeRefreshLayout(R.id.include_swipeRefresh);
		addTitleBar("待支付订单");

		mLl_consumed = (LinearLayout) findViewById(R.id.activity_pay_wait_consumed_ll);

		//logs
		mLv_product = (ListView) findViewById(R.id.include_lv);
		mAdapter_record = new PayWaitingAdapter(getActivity());
		mLv_product.setAdapter(mAdapter_record);
		emptyView = (EmptyView) findViewById(R.id.include_empty_view);
	}

	public void onInitData() {
		super.onInitData();
		ApiUtils.getmAssets().productOrderLookup( 1, new JsonCallback<RequestBean<String>>() {
			@Override
			public void onSuccess(RequestBean<String> mRequestBean, Call call, Response response) {

			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading page 1 on every resume also covers the first display after onCreate, so
		// onCreate needs no list request of its own.
		onRefresh();
	}

	public void onSetViewData() {
		super.onSetViewData();
	}

	public void onInitClick() {
		super.onInitClick();
		mAdapter_record.setAddDataListener(new AbsAddDataListener() {
			@Override
			public void onAddData(int lastItemData) {
				// The page is advanced before the request is sent; onError in queryToBePaidRecords
				// undoes this if that page fails.
				pageIndex++;
				queryToBePaidRecords();
			}

			@Override
			public void onLastData() {

			}
		});

		mAdapter_record.setListener(new AbsTagDataListener<InvestRecordBean, AbsListenerTag>() {
			@Override
			public void onClick(InvestRecordBean mT, int position, AbsListenerTag mMoreType) {
				// Only the Default tag opens the detail screen, passing the order id; any other
				// tag is ignored.
				if (mMoreType == AbsListenerTag.Default) {
					IntentManage.getInstance().toPayWaitingDetailActivity(mT.getId());
				}
			}
		});
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		pageIndex = 1;
		queryToBePaidRecords();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}


	/**请求待支付列表*/
	private void queryToBePaidRecords(){
		// Captures the requested page so the callback knows which page it answered, even if a
		// refresh changes pageIndex while the request is in flight.
		final int page = pageIndex;
		ApiUtils.getmAssets().queryToBePaidRecords( page ,new DialogCallback<RequestBean<RegularAccrualDetailBean>>(getActivity()) {
			@Override
			public void onSuccess(RequestBean<RegularAccrualDetailBean> mRequestBean, Call call, Response response) {
				onRefreshFinish();
				if (mRequestBean != null && mRequestBean.getData() != null && !ArrayUtils.listIsNull(mRequestBean.getData().getDataList())){
					// A first page clears the old rows so that a refresh replaces the list instead
					// of appending to it.
					if (page == 1) {
						mAdapter_record.clearList();
					}
					mLl_consumed.setVisibility(View.VISIBLE);
					emptyView.setEmptyViewType(EmptyView_Tag.GONE);
					mAdapter_record.setList(mRequestBean.getData().getDataList(), page);
				} else {
					// An empty later page leaves the rows already shown; only an empty first page
					// switches to the empty view.
					if (page == 1){
						mLl_consumed.setVisibility(View.GONE);
						emptyView.setEmptyNODataImage("无任何记录",R.mipmap.wujilu_image);
					}
				}
			}

			@Override
			public void onError(Call call, Response response, Exception e) {
				super.onError(call, response, e);
				onRefreshFinish();
				// Rolls back only if nothing else has moved pageIndex since the request. For
				// example, if page 3 fails while pageIndex is still 3, pageIndex returns to 2 and
				// the next load-more asks for 3 again; if a refresh has meanwhile reset pageIndex
				// to 1, it is left alone.
				if (page != 1 && page == pageIndex) {
					pageIndex--;
				}
				if (page == 1){
					mLl_consumed.setVisibility(View.GONE);
					emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
					// Tapping the error view reruns onRefresh, which requests page 1 again.
					emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
						@Override
						public void onClick(EmptyView_Tag mT) {
							onRefresh();
						}
					});
				}
			}
		});
	}
}
