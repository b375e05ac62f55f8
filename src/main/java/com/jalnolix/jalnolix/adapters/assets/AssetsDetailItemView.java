/*
 * Draws one income or payout record as a row with a remark, a time and a signed amount. onInitView
 * looks up the three text fields once. Each setData call first resets them through onFormatView
 * and then fills them from the bean, so a null bean leaves the row blank.
 */
package com.jalnolix.jalnolix.adapters.assets;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.mine.IncomePayDetailBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;

public class AssetsDetailItemView extends AbsView<AbsListenerTag, IncomePayDetailBean> {
	private TextView mTv_name;
	private TextView mTv_count;
	private TextView mTv_time;

	public AssetsDetailItemView(Activity activity) {
		super(activity);
	}

	@Override
	protected int getConvertViewId() {
		return R.layout.item_income_pay_detail;
	}

	@Override
	protected void onInitView() {
		// The row container is registered for clicks, but onClick and onClickView are empty, so a
		// tap does nothing.
		findViewByIdOnClick(R.id.item_income_pay_detail_ll);
		mTv_name = (TextView) findViewByIdNoClick(R.id.item_income_pay_detail_name_tv);
		mTv_time = (TextView) findViewByIdOnClick(R.id.item_income_pay_detail_time_tv);
		mTv_count = (TextView) findViewByIdOnClick(R.id.item_income_pay_detail_count_tv);
	}

	@Override
	public void onFormatView() {
		mTv_time.setText("");
		mTv_count.setText("");
		mTv_name.setText("");
		mTv_time.setVisibility(View.VISIBLE);
		mTv_count.setVisibility(View.VISIBLE);
		mTv_name.setVisibility(View.VISIBLE);
	}

	@Override
	public void setData(IncomePayDetailBean data, int position) {
		super.setData(data, position);
		// Resetting before the null check means a null bean shows empty, visible fields instead of
		// whatever the view held before.
		onFormatView();
		if (data==null){
			return;
		}
		// Type 1 gets a plus sign and one fixed text color. Every other type, including unknown
		// ones, gets a minus sign and a second color. For example, amount 2 with type 1 shows "+"
		// then the keepFiveDigits result for 2, then the unit suffix.
		if (data.getType() == 1) {
			mTv_count.setTextColor(0xFFF10800);
			mTv_count.setText("+"+ NumberUtils.keepFiveDigits(data.getActualAmount() )+"克");
		} else {
			mTv_count.setTextColor(0xFF333333);
			mTv_count.setText("-"+NumberUtils.keepFiveDigits(data.getActualAmount() )+"克");
		}
		//备注
		mTv_name.setText(data.getRemark());
		mTv_time.setText(data.getAddTimeString());
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onClickView() {
	}
}
