/*
 * Binds each ItemListBean of an order's goods list to a MallOrderGoodsItemView, creating a new
 * view per item and handing it the bean and its position. Clicks reported by an item view are
 * passed up through onTagClick with the same bean, position and tag.
 */
package com.jalnolix.jalnolix.adapters.mall.mallOrder;

import android.app.Activity;

import com.app.data.bean.api.mall.ItemListBean;
import com.app.framework.abs.AbsAdapter.pagerAdapter.AbsLAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;

public class MallOrderGoodsAdapter extends
		AbsLAdapter<ItemListBean, MallOrderGoodsItemView,
				AbsListenerTag> {

	public MallOrderGoodsAdapter(Activity activity) {
		super(activity);

	}

	@Override
	public MallOrderGoodsItemView getItemView() {
		return new MallOrderGoodsItemView(getActivity());
	}

	@Override
	protected void setViewData(MallOrderGoodsItemView view, ItemListBean data,
                               int position) {
		view.setData(data, position);
	}

	@Override
	protected void setOnClick(MallOrderGoodsItemView view, ItemListBean data,
                              int position) {
		// A new listener is set on each bind, and it forwards the bean, position and tag the view
		// reports rather than values captured when the listener was built.
		view.setDatListener(new AbsTagDataListener<ItemListBean,
				AbsListenerTag>() {

			@Override
			public void onClick(ItemListBean data, int position,
                                AbsListenerTag absListenerTag) {
				onTagClick(data, position, absListenerTag);
			}
		});

	}
}
