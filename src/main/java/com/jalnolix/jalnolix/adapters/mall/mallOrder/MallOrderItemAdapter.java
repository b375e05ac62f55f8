/*
 * Feeds GoodsOrderItemBean orders into holder-based rows, each drawn by a MallOrderItemView.
 * Binding is left to the base class, and each row's view gets a listener that forwards its clicks,
 * whether from the card itself or from a nested goods line, to onTagClick.
 */
package com.jalnolix.jalnolix.adapters.mall.mallOrder;

import android.app.Activity;

import com.app.data.bean.api.mall.GoodsOrderItemBean;
import com.app.framework.abs.AbsAdapter.BaseHolderAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsView.BaseHolder;

public class MallOrderItemAdapter extends
		BaseHolderAdapter<GoodsOrderItemBean, MallOrderItemView,
				AbsListenerTag> {

	public MallOrderItemAdapter(Activity activity) {
		super(activity);

	}

	@Override
	public MallOrderItemView getItemView() {
		return new MallOrderItemView(getActivity());
	}

	@Override
	protected void setViewData(BaseHolder holder, GoodsOrderItemBean data,
	                           int position) {
		super.setViewData(holder, data, position);
	}

	@Override
	protected void setOnClick(BaseHolder holder, GoodsOrderItemBean data,
	                          int position) {
		// The row view is held inside the holder, so it is fetched with getmView before the
		// listener is attached.
		holder.getmView().setDatListener(new AbsTagDataListener<GoodsOrderItemBean,
				AbsListenerTag>() {

			@Override
			public void onClick(GoodsOrderItemBean data, int position,
			                    AbsListenerTag absListenerTag) {
				onTagClick(data, position, absListenerTag);
			}
		});

	}
}
