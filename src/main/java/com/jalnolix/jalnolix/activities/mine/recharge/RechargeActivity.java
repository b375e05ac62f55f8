/*
 * Runs a recharge screen that tops up the user's account from their bound bank card. Creating the
 * screen starts three independent requests: one fills the card row, one installs the amount
 * watcher that gates the confirm button, and one fills the transfer-account details that can be
 * copied. Confirming checks that a pay password is bound, then opens a password window whose
 * result drives a chain: recharge, then order-status query, then the result screen. The repay flag
 * is shared across that chain so that only one recharge runs at a time.
 */
package com.jalnolix.jalnolix.activities.mine.recharge;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.mine.AccountBean;
import com.app.data.bean.api.mine.BankBean;
import com.app.data.bean.api.mine.BroughtToAccountBean;
import com.app.data.bean.api.mine.FeeBean;
import com.app.data.bean.api.pay.OrderStatusBean;
import com.app.data.bean.api.pay.PayRechargeBean;
import com.app.data.bean.api.pay.PayWindowBean;
import com.app.data.callback.DialogCallback;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.imageLoad.ImageLoad;
import com.app.framework.utils.InputDecision;
import com.app.framework.utils.ScreenUtil;
import com.app.framework.utils.textView.TextViewUtils;
import com.app.framework.utils.textView.ViewLocation;
import com.app.framework.utils.toast.ToastUtils;
import com.app.framework.widget.titleBarView.TitleBarView_Listener;
import com.app.framework.widget.titleBarView.TitleBarView_Tag;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.widgit.EditTextWithDelete;
import com.jalnolix.jalnolix.windows.payPasswordWindow.PayPopWindow;

import okhttp3.Call;
import okhttp3.Response;

public class RechargeActivity extends BaseActivity<BankBean> {

	/**
	 * Panel holding the transfer-account details; its visibility is toggled by tapping the
	 * introduction label.
	 */
	private LinearLayout mLl_introduce;

	private TextView mTv_insure;
	private TextView mTv_account_balance;
	private TextView mTv_bank_num;
	private TextView mTv_bank_name;
	private TextView mTv_bank_limit;
	private EditTextWithDelete mEt;
	private SimpleDraweeView mIv_bank;
	private TextView mTv_introduce;
	private TextView mTv_company_name;
	private TextView mTv_account_num;
	private TextView mTv_company_bank;
	private NestedScrollView mSc;
	private PayPopWindow payPopWindow;
	/**
	 * True while no recharge is in flight; it is cleared just before a recharge request and set
	 * again when the chain fails, returns empty, or ends.
	 */
	private boolean repay = true;
	private AppBarLayout mCTL;
	private ValueAnimator alphaAnimator;
	/**
	 * Transfer-account details from the last successful response; null until then, which makes the
	 * copy actions do nothing.
	 */
	private BroughtToAccountBean accountBean;

	/**
	 * Whether the details panel is expanded; it starts false, so the first tap on the label
	 * expands it.
	 */
	private boolean isVisible ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge);
		onInitIntent();
		onInitView();
		onInitData();
		// Runs before any response has arrived, so it returns early on null data; the bank-card
		// callback calls it again once data is set.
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
		addTitleBar("");
		getTitleBar().getBgImage().setBackgroundColor(Color.TRANSPARENT);
		getTitleBar().getRightTextView().setVisibility(View.VISIBLE);
		getTitleBar().getRightTextView().setText("咨询客服");
		getTitleBar().getRightTextView().setTextColor(0xff0078ff);
		getTitleBar().getRightTextView().setTextSize(14);
		mTv_insure = (TextView) findViewById(R.id.activity_recharge_insure_tv);
		mTv_account_balance = (TextView) findViewById(R.id.activity_recharge_account_balance_tv);
		mTv_bank_num = (TextView) findViewById(R.id.activity_recharge_bank_num_tv);
		mTv_bank_name = (TextView) findViewById(R.id.activity_recharge_bank_name_tv);
		mTv_bank_limit = (TextView) findViewById(R.id.activity_recharge_bank_limit_tv);
		mEt = (EditTextWithDelete) findViewById(R.id.activity_recharge_count_et);

		mIv_bank = (SimpleDraweeView) findViewById(R.id.activity_recharge_bank_iv);

		mTv_introduce = (TextView) findViewById(R.id.activity_recharge_introduce_tv);
		mTv_company_name = (TextView) findViewById(R.id.activity_recharge_company_name_tv);
		mTv_account_num = (TextView) findViewById(R.id.activity_recharge_account_num_tv);
		mTv_company_bank = (TextView) findViewById(R.id.activity_recharge_company_bank_name_tv);
		findViewById(R.id.activity_recharge_company_name_copy_tv);
		findViewById(R.id.activity_recharge_account_copy_tv);
		findViewById(R.id.activity_recharge_bank_name_copy_tv);
		mSc = (NestedScrollView) findViewById(R.id.activity_recharge_sc);

		mLl_introduce = (LinearLayout) findViewById(R.id.activity_recharge_introduce_ll);
		mCTL =  (AppBarLayout) findViewById(R.id.activity_recharge_title_abl);
	}

	@Override
	public void onInitData() {
		super.onInitData();
		// The three requests are not chained, so their callbacks may arrive in any order.
		queryMemberBankCard();
		findFee();
		broughtToAccount();
	}

	@Override
	public void onSetViewData() {
		super.onSetViewData();
		if (getData() == null) {
			return;
		}
		ImageLoad.getImageLoad_All().setImageHeight(getData().getImg(), mIv_bank, ScreenUtil.dip2px(getContext(), 45));
		mTv_bank_name.setText(getData().getBankName());
		mTv_bank_num.setText(getData().getCardNo());

		// Limit text is built from the card's per-transaction and per-day amounts.
		ViewUtils.setBankLimit(mTv_bank_limit, getData().getAmountOnce(), getData().getAmountDay());
	}

	@Override
	public void onInitClick() {
		super.onInitClick();

		// Unsigned with decimals allowed, so the field accepts only digits and a decimal point.
		mEt.setKeyListener(new DigitsKeyListener(false, true));
		getTitleBar().setListener(new TitleBarView_Listener() {
			@Override
			public void onClick(View view, TitleBarView_Tag tag) {
				/*左侧按钮*/
				if (tag == TitleBarView_Tag.left) {
					finish();
				}
				/*右侧按钮*/
				if (tag == TitleBarView_Tag.right) {
					ViewUtils.doCallPhone(getResources().getString(R.string.customer_phone_num));
				}
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the balance below is refreshed each time the user returns to
		// this screen.
		ViewUtils.showKeyBoard(mEt, 8194);
		ApiUtils.getUser().queryUsableAmount(new JsonCallback<RequestBean<AccountBean>>() {
			@Override
			public void onSuccess(RequestBean<AccountBean> accountBeanRequestBean, Call call, Response response) {
				if (accountBeanRequestBean == null || accountBeanRequestBean.getData() == null) {
					return;
				}
				// Balance is shown rounded to two decimals by NumberUtils.keepTwoDigits.
				mTv_account_balance.setText("当前账户余额：" + NumberUtils.keepTwoDigits(accountBeanRequestBean.getData().getUsableAmount()) + "元");
			}
		});
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
			case R.id.activity_recharge_insure_tv:
				//调起交易密码框

				if (!IntentManage.getInstance().isBindPayPassword()) {
					ViewUtils.showPayPasswordDialog();
					return;
				}

				payPopWindow = new PayPopWindow(getActivity());
				PayWindowBean bean = new PayWindowBean();

				payPopWindow.setPopData(bean);
				payPopWindow.setListener(new AbsTagDataListener<PayWindowBean, AbsListenerTag>() {
					@Override
					public void onClick(PayWindowBean bean, int position, AbsListenerTag tag) {
						// Only the Two tag starts a recharge; other tags from the window are
						// ignored.
						if (tag == AbsListenerTag.Two) {
							if (getData() != null) {
								// Guards against a second recharge while one is pending, for
								// example from repeated confirms in the same window.
								if (!repay){
									return;
								}
								repay = false;
								// The amount is the raw field text, and the third argument is the
								// password typed in the window.
								recharge(mEt.getText().toString(), getData().getId(), bean.getPassword());
							}
						}
					}
				});
				payPopWindow.showAtLocation(mTv_insure.getRootView());
				break;
			case R.id.activity_recharge_company_name_copy_tv:
				// Each copy action needs the transfer-account response; individual empty fields
				// are then filtered in copyToClipboard.
				if (accountBean == null){
					return;
				}
				copyToClipboard(accountBean.getAccountName());
				break;
			case R.id.activity_recharge_account_copy_tv:
				if (accountBean == null){
					return;
				}
				copyToClipboard(accountBean.getBankAccount());
				break;
			case R.id.activity_recharge_bank_name_copy_tv:
				if (accountBean == null){
					return;
				}
				copyToClipboard(accountBean.getOpenBank());
				break;
			case R.id.activity_recharge_introduce_tv:
				if (isVisible){
					isVisible = false;
					mLl_introduce.setVisibility(View.GONE);

					TextViewUtils.setCompoundDrawables(mTv_introduce, R.mipmap.cz_xiala_image, getResources().getString(R.string.recharge_ins), ViewLocation.right);

					// Posted so the scroll to the top and the app-bar expansion happen after the
					// panel's removal is laid out.
					mSc.post(new Runnable() {
						@Override
						public void run() {
							mSc.fullScroll(NestedScrollView.FOCUS_UP);
							mCTL.setExpanded(true);
						}
					});

					break;
				}
				isVisible = true;
				mLl_introduce.setVisibility(View.VISIBLE);

				TextViewUtils.setCompoundDrawables(mTv_introduce, R.mipmap.cz_shangla_image, getResources().getString(R.string.recharge_ins), ViewLocation.right);

				// Posted so that getBottom reflects the newly visible panel after layout; read
				// earlier, it could still be from the hidden state.
				mSc.post(new Runnable() {
					@Override
					public void run() {
						mCTL.setExpanded(false);

						// Scrolls from the top down to the panel's bottom edge over 600 ms at
						// constant speed, for example from 0 to 900 px if the bottom is at 900.
						alphaAnimator = ValueAnimator.ofInt(0, mLl_introduce.getBottom());
						alphaAnimator.setDuration(600);
						alphaAnimator.setInterpolator(new LinearInterpolator());
						alphaAnimator.start();
						alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
							@Override
							public void onAnimationUpdate(ValueAnimator valueAnimator) {
								mSc.smoothScrollTo(0, (int) valueAnimator.getAnimatedValue());
							}
						});
					}
				});

				break;
			default:
				break;
		}
	}

	private void broughtToAccount() {
		// Uses the fee endpoint with the "broughtToAccount" key, which returns the company's
		// receiving account.
		ApiUtils.getProducts().findFee("broughtToAccount",new JsonCallback<RequestBean<BroughtToAccountBean>>() {
			@Override
			public void onSuccess(RequestBean<BroughtToAccountBean> broughtToAccountBeanRequestBean, Call call, Response response) {
				if (broughtToAccountBeanRequestBean == null || broughtToAccountBeanRequestBean.getData() == null) {
					return;
				}

				// Stored before the completeness check, so the copy actions work even when some
				// fields are empty.
				accountBean = broughtToAccountBeanRequestBean.getData();

				// The introduction label is shown only when all three fields have text; otherwise
				// it keeps its layout visibility.
				if (TextUtils.isEmpty(accountBean.getAccountName()) ||
						TextUtils.isEmpty(accountBean.getBankAccount()) ||
						TextUtils.isEmpty(accountBean.getOpenBank())){
					return;
				}

				mTv_introduce.setVisibility(View.VISIBLE);
				mTv_company_name.setText("户名："+accountBean.getAccountName());
				mTv_account_num.setText("账号："+accountBean.getBankAccount());
				mTv_company_bank.setText("开户行："+accountBean.getOpenBank());
			}
		});
	}

	private void copyToClipboard(String copyStr){

		// Empty or null text is skipped, so no clip is set and no toast appears.
		if (TextUtils.isEmpty(copyStr)){
			return;
		}

		ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
		// The copied text is used both as the clip label and as the content.
		ClipData clipData = ClipData.newPlainText(copyStr, copyStr);
		clipboardManager.setPrimaryClip(clipData);
		ToastUtils.showCenter("复制成功");
	}

	/**
	 * 获得登录用户的银行卡接口
	 */
	private void queryMemberBankCard() {
		ApiUtils.getUser().queryMemberBankCard(new DialogCallback<RequestBean<BankBean>>(getActivity()) {
			@Override
			public void onSuccess(RequestBean<BankBean> bankBeanRequestBean, Call call, Response response) {
				if (bankBeanRequestBean == null) {
					return;
				}
				if (bankBeanRequestBean.getData() != null) {
					// Stores the card as the activity's data, which the confirm handler needs for
					// the card id; without it, confirming never sends a recharge.
					setData(bankBeanRequestBean.getData());
					onSetViewData();
				}
			}

			@Override
			public void onError(Call call, Response response, Exception e) {
				super.onError(call, response, e);
			}

		});
	}

	/**
	 * 充值
	 */
	private void recharge(String money, String memberBankCardId, String mail) {
		ApiUtils.getUser().recharge(money, memberBankCardId, mail, new JsonCallback<RequestBean<PayRechargeBean>>() {
			@Override
			public void onSuccess(RequestBean<PayRechargeBean> rechargeBeanRequestBean, Call call, Response response) {
				if (rechargeBeanRequestBean == null || rechargeBeanRequestBean.getData() == null) {
					// A null or empty response releases the guard so that the user can confirm
					// again.
					repay = true;
					return;
				}


				//查询支付结果
				queryOrderStatus(rechargeBeanRequestBean.getData().getOrderId());
			}

			@Override
			public void onError(Call call, Response response, Exception e) {
				super.onError(call, response, e);
				repay = true;
			}

		});
	}

	/**
	 * 查询订单支付状态
	 */
	private void queryOrderStatus(final String orderId) {

		ApiUtils.getPay().queryOrderStatus(orderId, new DialogCallback<RequestBean<OrderStatusBean>>(getActivity()) {

			@Override
			public void onSuccess(RequestBean<OrderStatusBean> orderStatusBeanRequestBean, Call call, Response response) {
				// Released before the null check, so an empty status response also allows another
				// attempt.
				repay = true;
				if (orderStatusBeanRequestBean == null || orderStatusBeanRequestBean.getData() == null) {
					return;
				}

				if (payPopWindow != null && payPopWindow.isShowing()) {
					payPopWindow.dismiss();
				}
				// Status "2" opens the result screen with type 1, "3" with type 2, and any other
				// value with type 0; this screen then closes. A null status would throw on equals.
				if (orderStatusBeanRequestBean.getData().getStatus().equals("2")) {
					IntentManage.getInstance().toPayResultActivity(1, "");
				} else if (orderStatusBeanRequestBean.getData().getStatus().equals("3")) {
					IntentManage.getInstance().toPayResultActivity(2, "");
				} else {
					IntentManage.getInstance().toPayResultActivity(0, "");
				}
				finish();

			}

			@Override
			public void onError(Call call, Response response, Exception e) {
				super.onError(call, response, e);
				repay = true;
			}
		});

	}

	private void findFee() {
		ApiUtils.getProducts().findFee("recharge", new JsonCallback<RequestBean<FeeBean>>() {
			@Override
			public void onSuccess(RequestBean<FeeBean> feeBeanRequestBean, Call call, Response response) {
				if (feeBeanRequestBean == null || feeBeanRequestBean.getData() == null) {
					// Without fee data, the minimum falls back to "0", so any non-empty amount
					// that is not below zero enables confirm.
					mEt.addTextChangedListener(new TextWatcher() {

						@Override
						public void beforeTextChanged(CharSequence s, int start, int count, int after) {

						}

						@Override
						public void onTextChanged(CharSequence s, int start, int before, int count) {

							// InputDecision.isMoney is given the field and the new text on every
							// change.
							InputDecision.isMoney(mEt, s);

						}

						@Override
						public void afterTextChanged(Editable s) {
							// Disabled first, then enabled only when the check passes, so every
							// edit recomputes the state from scratch.
							mTv_insure.setEnabled(false);
							/**
							 * 输入框不为空且金额不小于0时，确认按钮可用
							 */
							if (!TextUtils.isEmpty(mEt.getText().toString()) && !NumberUtils.isSmallerFirst(s.toString(), "0")) {

								mTv_insure.setEnabled(true);
							}
						}
					});
					return;
				}
				// Captured so the watcher below compares against the same minimum for as long as
				// the screen lives.
				final FeeBean feeBean = feeBeanRequestBean.getData();
				mEt.addTextChangedListener(new TextWatcher() {

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {

					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {

						InputDecision.isMoney(mEt, s);

					}

					@Override
					public void afterTextChanged(Editable s) {
						mTv_insure.setEnabled(false);
						/**
						 * 输入框不为空且金额不小于最低充值金额时，确认按钮可用
						 */
						if (!TextUtils.isEmpty(mEt.getText().toString()) && !NumberUtils.isSmallerFirst(s.toString(), NumberUtils.keepNoDigits(feeBean.getMinAmount()))) {

							mTv_insure.setEnabled(true);
						}
					}
				});
				// The hint shows the same digit-stripped minimum that the watcher checks against.
				mEt.setHint("最低" + NumberUtils.keepNoDigits(feeBean.getMinAmount()) + "元起");

			}

			// On failure no watcher is added, so typing never changes the confirm button's enabled
			// state.
			@Override
			public void onError(Call call, Response response, Exception e) {
				super.onError(call, response, e);

			}

		});
	}

}
