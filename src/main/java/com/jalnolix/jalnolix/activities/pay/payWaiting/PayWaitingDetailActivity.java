/*
 * Shows one unpaid order, identified by the "Id" intent extra, and lets the user pay for it before
 * a server-given deadline. Every onResume fetches the order detail. On success the order is stored
 * with setData, and onSetViewData fills the views and either starts the countdown or reports the
 * timeout. The bank card and usable balance are loaded once at start-up and kept in fields, and
 * showPayPop passes them to the payment popup. Submitting a password from the popup sends the
 * payment request, and its result opens a web payment page. The payClick flag is cleared when a
 * payment request is sent and set back when that request fails, so repeated confirms send only one
 * request at a time.
 */
package com.jalnolix.jalnolix.activities.pay.payWaiting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.data.apiUtils.ApiHost;
import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.coupon.ProductOrderFeeBean;
import com.app.data.bean.api.mine.AccountBean;
import com.app.data.bean.api.mine.BankBean;
import com.app.data.bean.api.mine.InvestRecordDetailBean;
import com.app.data.bean.api.pay.OrderStatusBean;
import com.app.data.bean.api.pay.PayWindowBean;
import com.app.data.callback.DialogCallback;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.app.BaseApplication;
import com.app.framework.data.RequestBean;
import com.app.framework.dialog.MyBuilder1Image1Text2Btn;
import com.app.framework.dialog.MyBuilder1Image1Text2BtnData;
import com.app.framework.event.EventModel;
import com.app.framework.utils.LogUtils;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.widgit.TimeTextView;
import com.jalnolix.jalnolix.windows.payPasswordWindow.PayPopWindow;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 类描述：待支付详情
 */
public class PayWaitingDetailActivity extends BaseActivity<InvestRecordDetailBean>{
	/**
	 * Order id read from the intent; if it is empty, onResume never fetches the detail.
	 */
	private String idVal;

	private TextView mTv_name;//产品名
	private TextView mTv_num;//订单编号
	private TextView mTv_time;//购买时间
	private TextView mTv_price;//金价
	private TextView mTv_gram;//克重
	private TextView mTv_pay;//支付金额
	private TextView mTv_fee;//手续费
	private TextView mTv_profit;//年化收益
	private TextView mTv_expiry_time;//结束时间
	private TextView mTv_ins;
	private TimeTextView mTv_count_time;

	private TextView mTv_cash_bonus;
	private TextView mTv_coupon_rewords;
	private TextView mTv_coupon_profit;
	private TextView mTv_coupon_ins;
	private TextView mTv_expect_profit;

	private RelativeLayout mRl_expect_profit;
	private TextView mTv_pay_price;
	private TextView mTv_pay_buy;

	private LinearLayout mLl_expiry_time,mLl_cash_bonus,mLl_coupon_rewords,mLl_coupon_profit;

	/**
	 * Filled asynchronously by queryMemberBankCard; it stays null if the popup is opened before
	 * that response arrives or if the response carries no data.
	 */
	private BankBean bankBean;
	private String mOrderId = "";
	private PayPopWindow payPopWindow;
	/**
	 * Usable balance as a string, set by getAccountBalance; while it is empty, showPayPop passes
	 * -1.0 as the account value.
	 */
	private String accountBalanceVal;
	/**
	 * True when a payment request may be sent; commonPayRequest clears it before sending, and its
	 * onError sets it back.
	 */
	private boolean payClick = true;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_wait_detail);
		// onSetViewData runs here before any order data exists, so it returns early; the real fill
		// happens after queryProfitDetail succeeds.
		onInitIntent();
		onInitView();
		onInitData();
		onSetViewData();
		onInitClick();
	}

	public void onInitIntent() {
		super.onInitIntent();
		// The id is read only when intent data is present; otherwise idVal stays null and no
		// detail is requested.
		if (getIntentData()) {
			idVal = mIntentData.getStringExtra("Id");
		}
	}

	public void onInitView() {
		super.onInitView();
		addTitleBar("待支付详情");

		mTv_name = (TextView) findViewById(R.id.activity_invest_detail_name);
		mTv_num = (TextView) findViewById(R.id.activity_invest_detail_num);
		mTv_time = (TextView) findViewById(R.id.activity_invest_detail_time);
		mTv_price = (TextView) findViewById(R.id.activity_invest_detail_price);
		mTv_gram = (TextView) findViewById(R.id.activity_invest_detail_gram);
		mTv_pay = (TextView) findViewById(R.id.activity_invest_detail_pay);
		mTv_fee = (TextView) findViewById(R.id.activity_invest_detail_fee);
		mTv_profit = (TextView) findViewById(R.id.activity_invest_detail_profit);
		mTv_ins = (TextView) findViewById(R.id.activity_pay_wait_detail_ins_tv);
		mTv_count_time = (TimeTextView) findViewById(R.id.activity_pay_wait_detail_time_tv);

		mTv_pay_price = (TextView) findViewById(R.id.include_bottom_pay_price_tv);
		mTv_pay_buy = (TextView) findViewById(R.id.include_bottom_pay_buy_tv);

		mTv_expect_profit = (TextView) findViewById(R.id.activity_include_expect_profit_tv);
		mTv_cash_bonus = (TextView) findViewById(R.id.activity_include_cash_bonus_tv);
		mTv_coupon_profit = (TextView) findViewById(R.id.activity_include_coupon_profit_tv);
		mTv_coupon_rewords = (TextView) findViewById(R.id.activity_include_coupon_rewords_tv);
		mTv_coupon_ins = (TextView) findViewById(R.id.activity_include_coupon_ins_tv);

		mRl_expect_profit = (RelativeLayout) findViewById(R.id.activity_include_expect_profit_rl);
		mLl_cash_bonus = (LinearLayout) findViewById(R.id.activity_include_cash_bonus_ll);
		mLl_coupon_profit = (LinearLayout) findViewById(R.id.activity_include_coupon_profit_ll);
		mLl_coupon_rewords = (LinearLayout) findViewById(R.id.activity_include_coupon_rewords_ll);
		mLl_expiry_time = (LinearLayout) findViewById(R.id.activity_invest_detail_expiry_time_ll);
		mTv_expiry_time = (TextView) findViewById(R.id.activity_invest_detail_expiry_time);
	}

	public void onInitData() {
		super.onInitData();
		// Both requests run independently and only store their results in fields for later use by
		// showPayPop.
		queryMemberBankCard();
		getAccountBalance();
	}

	private void queryMemberBankCard() {
		ApiUtils.getUser().queryMemberBankCard(new JsonCallback<RequestBean<BankBean>>() {

			@Override
			public void onSuccess(RequestBean<BankBean> mRequestBean, Call call, Response response) {
				if (mRequestBean != null && mRequestBean.getData() != null) {
					bankBean = mRequestBean.getData();
				}
			}

			@Override
			public void onError(Call call, Response response, Exception e) {
				super.onError(call, response, e);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Fetching again on each resume refreshes the order state and the remaining time after
		// returning from other screens, since onPause stops the countdown.
		if (!TextUtils.isEmpty(idVal)){
			queryProfitDetail();
		}
	}

	public void onSetViewData() {
		super.onSetViewData();
		// Guards the call from onCreate and any call made before an order has been stored.
		if (getData() == null) return;
		mTv_name.setText(""+getData().getProductName());//产品名
		mTv_num.setText(""+getData().getOrderId());//订单编号
		mTv_time.setText(ViewUtils.getJalnoLixAccrualDay(getData().getAddTimeString()));//投资时间
		mTv_price.setText(NumberUtils.keepTwoDigits(getData().getGoldPrice()) + "元/克");//金价
		mTv_gram.setText(NumberUtils.keepFiveDigits(getData().getAmount()) + "克");//克重
		mTv_pay.setText(NumberUtils.keepTwoDigits(getData().getActualAmount()) + "元");//支付金额
		mTv_fee.setText(NumberUtils.keepTwoDigits(getData().getFee()) + "元");//手续费
		mTv_profit.setText(NumberUtils.keepTwoDigits(getData().getYearsIncome())+"%");//年化收益

		mTv_pay_price.setText(NumberUtils.keepTwoDigits(getData().getActualAmount()));

		// Expected income is shown only for types other than 2 and 3, and only when the income
		// value is present; a type 1 order with an income amount shows it, and a type 2 order
		// never does.
		if (!(getData().getType() == 3 || getData().getType() == 2) && getData().getIncomeAmount() != null){
			mRl_expect_profit.setVisibility(View.VISIBLE);
			mTv_expect_profit.setText(NumberUtils.keepFiveDigits(getData().getIncomeAmount()) + "克");
		}

		// The end-time row appears only for types 1 and 4.
		if (getData().getType() == 1 || getData().getType() == 4){
			mLl_expiry_time.setVisibility(View.VISIBLE);
			mTv_expiry_time.setText(ViewUtils.getJalnoLixAccrualDay(getData().getEndTimeString()));
		}

		//优惠显示
		if (getData().getProductOrderFeeBean() != null){
			ProductOrderFeeBean productOrderFeeBean = getData().getProductOrderFeeBean();
			// Each discount row is switched on only when its coupon id is non-empty.
			if (!TextUtils.isEmpty(productOrderFeeBean.getCouponRedId())){
				mLl_cash_bonus.setVisibility(View.VISIBLE);
				mTv_cash_bonus.setText(NumberUtils.keepTwoDigits(productOrderFeeBean.getCouponRedAmount()) + "元");
			}
			if (!TextUtils.isEmpty(productOrderFeeBean.getCouponIncreaseId())){
				mLl_coupon_profit.setVisibility(View.VISIBLE);
				mTv_coupon_profit.setText(NumberUtils.keepOneDigits(productOrderFeeBean.getCouponIncreaseRate()) + "%");
			}

			// The reward-money row and its explanatory text share the increase-coupon id test with
			// the rate row above, so both appear together.
			if (!TextUtils.isEmpty(productOrderFeeBean.getCouponIncreaseId())){
				mLl_coupon_rewords.setVisibility(View.VISIBLE);
				mTv_coupon_ins.setVisibility(View.VISIBLE);
				mTv_coupon_rewords.setText(NumberUtils.keepTwoDigits(productOrderFeeBean.getCouponIncreaseMoney()) + "元");
			}
		}

		// Zero remaining seconds means the payment window has closed; a non-cancelable dialog is
		// shown whose only button closes this screen.
		if (getData().getStopPayTimeSecond() == 0){
			// Skips the dialog while the activity is finishing, so no dialog is built for a
			// closing screen.
			if (!isFinishing()){
				new MyBuilder1Image1Text2Btn(BaseApplication.getInstance().getCurrentActivity()) {

					public MyBuilder1Image1Text2BtnData setItemData() {
						MyBuilder1Image1Text2BtnData mData = new MyBuilder1Image1Text2BtnData();
						mData.myResId = -1;
						mData.myContent = "交易已超时，请重新购买";
						mData.myOk = "确定";
						mData.rightBtnBg = R.drawable.bg_590_d48_hori_gradient_r8_bottom;
						mData.isWebData = false;
						return mData;
					}
				}.setPositiveButton(new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
					}
				}).setNegativeButton(null).setCancelable(false).create().show();
			}
		} else {
			// The server gives seconds and the countdown takes milliseconds; for example, 900
			// seconds becomes 900000 ms.
			mTv_count_time.setTimes(getData().getStopPayTimeSecond() * 1000L);
		}
	}


	public void onInitClick() {
		super.onInitClick();
		// When the countdown reaches zero, the same timeout dialog appears, but its button goes to
		// the product list instead of just finishing this screen.
		mTv_count_time.setOnCountFinishListener(new TimeTextView.OnCountFinishListener() {
			@Override
			public void countFinished() {
				if (!isFinishing()){
					new MyBuilder1Image1Text2Btn(BaseApplication.getInstance().getCurrentActivity()) {

						public MyBuilder1Image1Text2BtnData setItemData() {
							MyBuilder1Image1Text2BtnData mData = new MyBuilder1Image1Text2BtnData();
							mData.myResId = -1;
							mData.myContent = "交易已超时，请重新购买";
							mData.myOk = "确定";
							mData.rightBtnBg = R.drawable.bg_590_d48_hori_gradient_r8_bottom;
							mData.isWebData = false;
							return mData;
						}
					}.setPositiveButton(new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							ViewUtils.goProductList();
						}
					}).setNegativeButton(null).setCancelable(false).create().show();
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.include_bottom_pay_buy_tv://购买
				// Ignores taps before the detail has loaded or when the order has no id, which
				// also ensures getData() is non-null in showPayPop.
				if (getData() == null || TextUtils.isEmpty(getData().getOrderId())) return;
				// Type 4 orders are validated on the server before the popup opens. The buy button
				// is disabled until validation answers, and both callbacks enable it again.
				if (getData().getType() == 4){
					mTv_pay_buy.setEnabled(false);
					validation(getData().getOrderId());
				} else {
					showPayPop();
				}
				break;

			default:
				break;
		}
	}


	private void getAccountBalance(){
		ApiUtils.getUser().queryUsableAmount(new JsonCallback<RequestBean<AccountBean>>() {
			@Override
			public void onSuccess(RequestBean<AccountBean> mRequestBean, Call call, Response response) {
				if (mRequestBean != null && mRequestBean.getData() != null){
					accountBalanceVal = mRequestBean.getData().getUsableAmount();
				}
			}
		});
	}

	private void showPayPop(){
		payPopWindow = new PayPopWindow(getActivity());
		PayWindowBean bean = new PayWindowBean();
		bean.setBankBean(bankBean);
		bean.setPayPrice(getData().getActualAmount().doubleValue());

		// The balance is rounded to two decimals when it is known, and -1.0 is sent while it has
		// not loaded or is empty.
		bean.setAccount(!TextUtils.isEmpty(accountBalanceVal) ? NumberUtils
				.keepTwoDigitsDouble(NumberUtils.toBigDecimal(accountBalanceVal)) : -1.0);
		payPopWindow.setPopData(bean);
		payPopWindow.setListener(new AbsTagDataListener<PayWindowBean, AbsListenerTag>() {
			@Override
			public void onClick(PayWindowBean mT, int position, AbsListenerTag mMoreType) {
				// Only the Two tag with a non-null bean submits the entered password.
				if (mMoreType == AbsListenerTag.Two) {
					if (mT == null) return;

					// Clearing payClick before the call means further confirms are ignored until
					// the payment request fails.
					if (payClick){
						payClick = false;
						commonPayRequest(getData().getOrderId(),1, 2, mT.getPassword());
					}
				}
			}
		});
		// The popup is anchored on the activity's root view.
		payPopWindow.showAtLocation(mTv_gram.getRootView());
	}

	private void validation(String orderId){
		ApiUtils.getPay().validation(orderId, new JsonCallback<RequestBean<String>>() {
			@Override
			public void onSuccess(RequestBean<String> mRequestBean, Call call, Response response) {
				// Re-enables the buy button, then opens the popup.
				mTv_pay_buy.setEnabled(true);
				showPayPop();
			}

			@Override
			public void onError(Call call, Response response, Exception e) {
				super.onError(call, response, e);
				mTv_pay_buy.setEnabled(true);
			}
		});
	}


	/**请求待支付详情*/
	private void queryProfitDetail(){
		ApiUtils.getmAssets().queryProfitDetail(idVal, new DialogCallback<RequestBean<InvestRecordDetailBean>>(getActivity()) {
			@Override
			public void onSuccess(RequestBean<InvestRecordDetailBean> mRequestBean, Call call, Response response) {
				if (mRequestBean != null && mRequestBean.getData() != null) {
					// The fetched order replaces the stored one, and the views are refilled from
					// it, which also restarts the countdown.
					setData(mRequestBean.getData());
					onSetViewData();
				}

			}

			@Override
			public void onError(Call call, Response response, Exception e) {
				super.onError(call, response, e);
			}
		});
	}

	private void commonPayRequest(final String id,int payType, int channel, String payPassword){
		// Remembers which order the latest payment request was sent for.
		mOrderId = id;
		ApiUtils.getPay().rongbaoPayH5Request(id, 1, 6, payPassword, new DialogCallback<RequestBean<String>>(getActivity()) {

					@Override
					public void onSuccess(RequestBean<String> mRequestBean, Call call, Response response) {
						LogUtils.d("commonPayRequest", mRequestBean.getData());
						// The string data returned by the payment request is passed with a page
						// URL, built from the configured H5 host, to the web payment screen.
						String payUrl = ApiHost.getInstance().getH5Url()  + "app-h5/rongbao/rongbaopay.html";
						IntentManage.getInstance().toWebPayGoldActivity(payUrl, mRequestBean.getData(), 0);
					}

					@Override
					public void onError(Call call, Response response, Exception e) {
						super.onError(call, response, e);
						// Lets the user retry after a failed payment request.
						payClick = true;
					}
				});
	}


	@Override
	public void onEventMainThread(EventModel typeId) {
		super.onEventMainThread(typeId);
		if (TextUtils.isEmpty(mOrderId)){
		}
	}

	/**支付返回查询接口*/
	private void queryOrderStatus(final String orderId){
		ApiUtils.getPay().queryOrderStatus( orderId, new DialogCallback<RequestBean<OrderStatusBean>>(getActivity()) {
			@Override
			public void onSuccess(RequestBean<OrderStatusBean> mRequestBean, Call call, Response response) {
				payClick = true;
				if (mRequestBean != null && mRequestBean.getData() != null){
					if (payPopWindow != null && payPopWindow.isShowing()){
						payPopWindow.dismiss();
					}
					if (mRequestBean.getData().getStatus().equals("2")) {
						if (getData().getType() == 3){
							IntentManage.getInstance().toPayResultActivity(19, orderId);
						} else {
							IntentManage.getInstance().toPayResultActivity(6, orderId);
						}
					} else if (mRequestBean.getData().getStatus().equals("3")){
						IntentManage.getInstance().toPayResultActivity(7, orderId);
					} else {
						IntentManage.getInstance().toPayResultActivity(8, orderId);
					}
					finish();
				}
			}

			@Override
			public void onError(Call call, Response response, Exception e) {
				super.onError(call, response, e);
				payClick = true;
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the countdown while the screen is hidden; the fetch in onResume restarts it with
		// the server's remaining time.
		mTv_count_time.stop();
	}
}
