/*
 * Shows one gold-bean-to-gram exchange as a row with a fixed title, a bean count, a gram amount
 * and a time. The fields are found once in onInitView. setData resets them through onFormatView
 * before filling them from the bean.
 */
package com.jalnolix.jalnolix.adapters.assets;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.assets.JalnoLixAccrualItemBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;

public class JalnoLixAccrualDetailItemView extends AbsView<AbsListenerTag, JalnoLixAccrualItemBean> {
	private TextView mTv_gram;
	private TextView mTv_title;
	private TextView mTv_time;
	private TextView mTv_count;

	public JalnoLixAccrualDetailItemView(Activity activity) {
		super(activity);
	}

	@Override
	protected int getConvertViewId() {
		return R.layout.item_jalnolix_wallet_detail;
	}

	@Override
	protected void onInitView() {
		findViewByIdOnClick(R.id.item_jalnolix_wallet_ll);
		mTv_gram = (TextView) findViewByIdNoClick(R.id.item_jalnolix_wallet_gram_tv);
		mTv_count = (TextView) findViewByIdOnClick(R.id.item_jalnolix_wallet_otayonii_tv);
		mTv_time = (TextView) findViewByIdOnClick(R.id.item_jalnolix_wallet_time_tv);
		mTv_title = (TextView) findViewByIdOnClick(R.id.item_jalnolix_wallet_title_tv);
	}

	@Override
	public void onFormatView() {
		mTv_count.setText("");
		mTv_gram.setText("");
		mTv_title.setText("");
	}

	@Override
	public void setData(JalnoLixAccrualItemBean data, int position) {
		super.setData(data, position);
		onFormatView();
		if (data==null){
			return;
		}
		// The title is the same fixed string for every row, whatever the bean holds.
		mTv_title.setText("金豆兑换克重");
		// Bean counts go through keepNoDigits and grams through keepFiveDigits, so each has its
		// own precision, and each gets its own unit suffix.
		mTv_count.setText(NumberUtils.keepNoDigits( data.getGoldBean())+"个");
		mTv_time.setText(data.getSuccessTime());
		mTv_gram.setText(NumberUtils.keepFiveDigits( data.getGoldGram())+"克");
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onClickView() {

	}
}
