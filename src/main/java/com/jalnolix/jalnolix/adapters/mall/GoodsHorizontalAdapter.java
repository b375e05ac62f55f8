/*
 * Binds goods beans to GoodsHorizontalItemView cells through the AbsLAdapter template: getItemView
 * creates a cell, and setViewData passes on the bean and its position.
 */
package com.jalnolix.jalnolix.adapters.mall;

import android.app.Activity;

import com.app.data.bean.api.mall.GoodsBean;
import com.app.framework.abs.AbsAdapter.pagerAdapter.AbsLAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;

public class GoodsHorizontalAdapter extends AbsLAdapter<GoodsBean, GoodsHorizontalItemView, AbsListenerTag> {


    public GoodsHorizontalAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public GoodsHorizontalItemView getItemView() {
        return new GoodsHorizontalItemView(getActivity());
    }


    @Override
    protected void setViewData(GoodsHorizontalItemView itemView, GoodsBean itemData, int position) {
        itemView.setData(itemData, position);
    }

    @Override
    protected void setOnClick(GoodsHorizontalItemView itemView, GoodsBean itemData, int position) {

    }

}
