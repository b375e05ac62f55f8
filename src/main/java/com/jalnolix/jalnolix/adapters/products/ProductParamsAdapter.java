/*
 * Binds ProductInfoNewBean cards to ProductParamsItemView rows through the AbsLAdapter base.
 * getItemView makes each card view and setViewData passes the bean and its position on. Each card
 * then fills its own nested list, and no click handling is added.
 */
package com.jalnolix.jalnolix.adapters.products;

import android.app.Activity;

import com.app.data.bean.api.products.ProductInfoNewBean;
import com.app.framework.abs.AbsAdapter.pagerAdapter.AbsLAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;

public class ProductParamsAdapter extends AbsLAdapter<ProductInfoNewBean, ProductParamsItemView, AbsListenerTag> {
    public ProductParamsAdapter(Activity context) {
        super(context);
    }

    @Override
    public ProductParamsItemView getItemView() {
        return new ProductParamsItemView(getActivity());
    }

    @Override
    protected void setViewData(ProductParamsItemView view, ProductInfoNewBean data, int position) {
        view.setData(data,position);
    }

    @Override
    protected void setOnClick(ProductParamsItemView view, ProductInfoNewBean data, int position) {

    }
}
