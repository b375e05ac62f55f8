/*
 * Renders one order card: serial number, status, an unread dot and a nested non-scrolling list of
 * the order's goods. onInitView builds the inner MallOrderGoodsAdapter once per view. setData
 * clears that adapter, marks the last goods item as end, refills it and routes any inner click
 * back as a click on the whole order. onFormatView relies on the adapter created in onInitView.
 */
package com.jalnolix.jalnolix.adapters.mall.mallOrder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.mall.GoodsOrderItemBean;
import com.app.data.bean.api.mall.ItemListBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.widget.listView.NoScrollListView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.ViewUtils;

public class MallOrderItemView extends AbsView<AbsListenerTag, GoodsOrderItemBean> {

	private TextView mTv_title, mTv_status, mTv_dot;
	private MallOrderGoodsAdapter mAdapter;
	private NoScrollListView mLv;

	public MallOrderItemView(Activity context) {
		super(context);
	}

	@Override
	protected int getConvertViewId() {
		return R.layout.item_order_view;
	}

	@Override
	protected void onInitView() {
		mTv_title = (TextView) findViewByIdNoClick(R.id.item_goods_order_num_tv);
		mTv_status = (TextView) findViewByIdNoClick(R.id.item_goods_order_status_tv);
		mLv = (NoScrollListView) findViewByIdNoClick(R.id.item_order_lv);
		mAdapter = new MallOrderGoodsAdapter(getActivity());
		mLv.setAdapter(mAdapter);
		findViewByIdOnClick(R.id.item_mall_order_ll);
		mTv_dot = (TextView) findViewByIdNoClick(R.id.item_bill_order_dotted_tv);
	}

	@Override
	public void setData(GoodsOrderItemBean data, int position) {
		super.setData(data, position);
		onFormatView();
		if (data == null) {
			return;
		}
		mTv_title.setText(data.getSerial());
		ViewUtils.setGoodsOrderStatus(mTv_status, data.getStatus());
		// Marks the last goods bean so its row hides the bottom divider; the flag is written into
		// the bean itself, so it stays set on that object.
		if (!ArrayUtils.listIsNull(data.getItemList()))
			data.getItemList().get(data.getItemList().size() - 1).setEnd(true);
		mAdapter.setList(data.getItemList());
		// A click on any goods line reports this card's mData and mPosition rather than the goods
		// item, so the caller receives the whole order.
		mAdapter.setListener(new AbsTagDataListener<ItemListBean, AbsListenerTag>() {
			@Override
			public void onClick(ItemListBean data, int position, AbsListenerTag absListenerTag) {
				onTagDataClick(mData, mPosition, AbsListenerTag.Default);
			}
		});
		// A readed value of 1 hides the unread dot; any other value shows it.
		if (mData.getReaded() == 1)
			mTv_dot.setVisibility(View.GONE);
		else mTv_dot.setVisibility(View.VISIBLE);
	}


	@Override
	protected void onClickView() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.item_mall_order_ll:
				onTagDataClick(mData, mPosition, AbsListenerTag.Default);
				break;
		}
	}

	@Override
	public void onFormatView() {
		// Empties the inner list so a reused card, or one bound to null data, shows no goods left
		// over from its previous order.
		mAdapter.setList(null);
	}
}
