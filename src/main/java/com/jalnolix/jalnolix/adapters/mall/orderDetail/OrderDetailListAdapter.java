/*
 * Binds each bean of an order's items to an OrderDetailListItemView row, which only displays the
 * item. getItemView makes a new row on each call, and setViewData passes the bean and position
 * into it. setOnClick gives the row a listener so that its clicks reach the adapter.
 */
package com.jalnolix.jalnolix.adapters.mall.orderDetail;

import android.app.Activity;

import com.app.data.bean.api.mall.ItemListBean;
import com.app.framework.abs.AbsAdapter.pagerAdapter.AbsLAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;

/**
 * 订单详情 的适配器
 */
public class OrderDetailListAdapter extends AbsLAdapter<ItemListBean, OrderDetailListItemView, AbsListenerTag> {

    public OrderDetailListAdapter(
            Activity context) {
        super(context);
    }

    @Override
    public OrderDetailListItemView getItemView() {
        return new OrderDetailListItemView(getActivity());
    }

    @Override
    protected void setViewData(OrderDetailListItemView view, ItemListBean data,
                               int position) {
        view.setData(data, position);
    }

    @Override
    protected void setOnClick(OrderDetailListItemView view, ItemListBean data,
                              int position) {
        // The row raises only AbsListenerTag.Default, when its container is tapped. This listener
        // forwards the bean, position and tag unchanged to onTagClick.
        view.setDatListener(new AbsTagDataListener<ItemListBean, AbsListenerTag>() {

            @Override
            public void onClick(ItemListBean data, int position,
                                AbsListenerTag tag) {
                onTagClick(data, position, tag);
            }
        });
    }

}
