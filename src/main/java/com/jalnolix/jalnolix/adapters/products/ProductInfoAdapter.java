/*
 * Turns ProductInfoBean entries into ProductInfoItemView rows. getItemView makes each row and
 * setViewData passes the bean and position to its setData. setOnClick adds no listener, so the
 * rows only display data.
 */
package com.jalnolix.jalnolix.adapters.products;

import android.app.Activity;

import com.app.data.bean.api.products.ProductInfoBean;
import com.app.framework.abs.AbsAdapter.AbsAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;

public class ProductInfoAdapter extends AbsAdapter<ProductInfoBean, ProductInfoItemView, AbsListenerTag> {
    public ProductInfoAdapter(Activity context) {
        super(context);
    }

    @Override
    public ProductInfoItemView getItemView() {
        return new ProductInfoItemView(getActivity());
    }

    @Override
    protected void setViewData(ProductInfoItemView view, ProductInfoBean data, int position) {
        view.setData(data,position);
    }

    @Override
    protected void setOnClick(ProductInfoItemView view, ProductInfoBean data, int position) {

    }
}
