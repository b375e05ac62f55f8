/*
 * Serves the gold-bean exchange history list. Each JalnoLixAccrualItemBean goes unchanged to
 * JalnoLixAccrualDetailItemView.setData, which formats it.
 */
package com.jalnolix.jalnolix.adapters.assets;

import android.app.Activity;

import com.app.data.bean.api.assets.JalnoLixAccrualItemBean;
import com.app.framework.abs.AbsAdapter.pagerAdapter.AbsLAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;

/**
 * Binds JalnoLixAccrualItemBean rows to JalnoLixAccrualDetailItemView through AbsLAdapter rather than
 * AbsAdapter. Rows have no click handling.
 */
public class JalnoLixAccrualDetailAdapter extends AbsLAdapter<JalnoLixAccrualItemBean, JalnoLixAccrualDetailItemView, AbsListenerTag> {
	public JalnoLixAccrualDetailAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public JalnoLixAccrualDetailItemView getItemView() {
		return new JalnoLixAccrualDetailItemView(getActivity());
	}

	@Override
	protected void setViewData(JalnoLixAccrualDetailItemView itemView, JalnoLixAccrualItemBean data, int position) {
		// The position is forwarded as well, so the view keeps both the bean and its index.
		itemView.setData(data, position);
	}

	@Override
	protected void setOnClick(JalnoLixAccrualDetailItemView itemView, JalnoLixAccrualItemBean itemData, int position) {
	}
}
