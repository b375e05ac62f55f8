/*
 * Defines the list adapter for income and payout detail rows, each an IncomePayDetailBean drawn by
 * an AssetsDetailItemView. Binding passes straight to the view's setData.
 */
package com.jalnolix.jalnolix.adapters.assets;

import android.app.Activity;

import com.app.data.bean.api.mine.IncomePayDetailBean;
import com.app.framework.abs.AbsAdapter.AbsAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;

public class AssetsDetailAdapter extends AbsAdapter<IncomePayDetailBean, AssetsDetailItemView, AbsListenerTag> {
	public AssetsDetailAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public AssetsDetailItemView getItemView() {
		return new AssetsDetailItemView(getActivity());
	}

	@Override
	protected void setViewData(AssetsDetailItemView itemView, IncomePayDetailBean data, int position) {
		itemView.setData(data, position);
	}

	@Override
	protected void setOnClick(AssetsDetailItemView itemView, IncomePayDetailBean itemData, int position) {
	}
}
