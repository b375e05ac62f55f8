/*
 * Adapter for fixed-term investment records, each an InvestRecordBean drawn by a
 * RegularProfitItemView. setOnClick attaches nothing.
 */
package com.jalnolix.jalnolix.adapters.assets;

import android.app.Activity;

import com.app.data.bean.api.mine.InvestRecordBean;
import com.app.framework.abs.AbsAdapter.AbsAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;

public class RegularProfitAdapter extends AbsAdapter<InvestRecordBean, RegularProfitItemView, AbsListenerTag> {
	public RegularProfitAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public RegularProfitItemView getItemView() {
		return new RegularProfitItemView(getActivity());
	}

	@Override
	protected void setViewData(RegularProfitItemView itemView, InvestRecordBean data, int position) {
		// All formatting, including the pending bean total, happens inside the view's setData.
		itemView.setData(data, position);
	}

	@Override
	protected void setOnClick(RegularProfitItemView itemView, InvestRecordBean itemData, int position) {
	}
}
