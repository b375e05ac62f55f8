/*
 * Lists ItemListBean goods as MallOrderListItemView rows, one new view per item, and passes their
 * clicks up unchanged through onTagClick.
 */
package com.jalnolix.jalnolix.adapters.mall.mallOrder;

import android.app.Activity;

import com.app.data.bean.api.mall.ItemListBean;
import com.app.framework.abs.AbsAdapter.pagerAdapter.AbsLAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;

public class MallOrderListAdapter extends
		AbsLAdapter<ItemListBean, MallOrderListItemView,
				AbsListenerTag> {

	public MallOrderListAdapter(Activity activity) {
		super(activity);

	}

	@Override
	public MallOrderListItemView getItemView() {
		return new MallOrderListItemView(getActivity());
	}

	@Override
	protected void setViewData(MallOrderListItemView view, ItemListBean data,
                               int position) {
		view.setData(data, position);
	}

	@Override
	protected void setOnClick(MallOrderListItemView view, ItemListBean data,
                              int position) {
		// Set on each bind; the listener forwards the bean, position and tag the view reports, not
		// values captured when it was created.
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
