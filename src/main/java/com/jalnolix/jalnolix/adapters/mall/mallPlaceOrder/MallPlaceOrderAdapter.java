/*
 * Binds each order item bean to a MallPlaceOrderItemView in a list adapter for the order-placing
 * screen. getItemView builds a new row view on each call, and setViewData hands the bean and
 * position to it. setOnClick installs a listener so that the row's tagged clicks reach the
 * adapter.
 */
package com.jalnolix.jalnolix.adapters.mall.mallPlaceOrder;

import android.app.Activity;

import com.app.data.bean.api.mall.ItemListBean;
import com.app.framework.abs.AbsAdapter.pagerAdapter.AbsLAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;

/**
 * 下单商品 的适配器
 */
public class MallPlaceOrderAdapter extends AbsLAdapter<ItemListBean, MallPlaceOrderItemView, AbsListenerTag> {

    public MallPlaceOrderAdapter(
            Activity context) {
        super(context);
    }

    @Override
    public MallPlaceOrderItemView getItemView() {
        return new MallPlaceOrderItemView(getActivity());
    }

    @Override
    protected void setViewData(MallPlaceOrderItemView view, ItemListBean data,
                               int position) {
        view.setData(data, position);
    }

    @Override
    protected void setOnClick(MallPlaceOrderItemView view, ItemListBean data,
                              int position) {
        // The row reports minus as AbsListenerTag.One and plus as AbsListenerTag.Two. This
        // listener passes the bean, position and tag unchanged to onTagClick, so the adapter's own
        // listener can react to count changes.
        view.setDatListener(new AbsTagDataListener<ItemListBean, AbsListenerTag>() {

            @Override
            public void onClick(ItemListBean data, int position,
                                AbsListenerTag tag) {
                onTagClick(data, position, tag);
            }
        });
    }

}
