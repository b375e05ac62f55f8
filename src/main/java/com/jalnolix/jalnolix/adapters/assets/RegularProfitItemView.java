/*
 * Shows one fixed-term investment as a row with product name, amount, maturity date and pending
 * reward beans. It reuses the income/payout row layout, plus an extra profit field. setData resets
 * every field through onFormatView, then fills them from the bean and its optional fee sub-bean.
 */
package com.jalnolix.jalnolix.adapters.assets;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.mine.InvestRecordBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.ViewUtils;

public class RegularProfitItemView extends AbsView<AbsListenerTag, InvestRecordBean> {
	private TextView mTv_name;
	private TextView mTv_count;
	private TextView mTv_time;
	private TextView mTv_profit;

	public RegularProfitItemView(Activity activity) {
		super(activity);
	}

	@Override
	protected int getConvertViewId() {
		return R.layout.item_income_pay_detail;
	}

	@Override
	protected void onInitView() {
		findViewByIdOnClick(R.id.item_income_pay_detail_ll);
		mTv_name = (TextView) findViewByIdNoClick(R.id.item_income_pay_detail_name_tv);
		mTv_time = (TextView) findViewByIdOnClick(R.id.item_income_pay_detail_time_tv);
		mTv_count = (TextView) findViewByIdOnClick(R.id.item_income_pay_detail_count_tv);
		mTv_profit = (TextView) findViewByIdOnClick(R.id.item_invest_record_profit_tv);
	}

	@Override
	public void onFormatView() {
		mTv_time.setText("");
		mTv_count.setText("");
		// The count color is set here and nowhere else, so every row uses this one color.
		mTv_count.setTextColor(0xFFF10800);
		mTv_name.setText("");
		mTv_profit.setText("");
	}

	@Override
	public void setData(InvestRecordBean data, int position) {
		super.setData(data, position);
		onFormatView();
		if (data==null){
			return;
		}
		// Visibility is set only after the null check. A null bean leaves the visibility the
		// fields already had.
		mTv_time.setVisibility(View.VISIBLE);
		mTv_name.setVisibility(View.VISIBLE);
		mTv_count.setVisibility(View.VISIBLE);
		mTv_profit.setVisibility(View.VISIBLE);
		mTv_count.setText(NumberUtils.keepFiveDigits(data.getAmount())+"克");
		// The end time string goes through ViewUtils.getJalnoLixAccrualDay, and its result follows
		// a fixed prefix.
		mTv_time.setText("到期日 "+ ViewUtils.getJalnoLixAccrualDay(data.getEndTimeString()));
		mTv_name.setText(""+data.getProductName());
		// With a fee sub-bean, the pending reward is the record's gold beans plus the fee bean's
		// gold beans, summed as BigDecimal. For example, 100 and 20 give 120 before keepNoDigits.
		// Without one, only the record's own beans are shown.
		if (data.getProductOrderFeeBean()!=null) {
			mTv_profit.setText("待收奖励金豆：" + NumberUtils.keepNoDigits(NumberUtils.toBigDecimal(data.getGoldBean()).add(NumberUtils.toBigDecimal(data.getProductOrderFeeBean().getGoldBean()))) + "个");
		}else{
			mTv_profit.setText("待收奖励金豆：" + NumberUtils.keepNoDigits(data.getGoldBean() ) + "个");
		}
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onClickView() {

	}
}
