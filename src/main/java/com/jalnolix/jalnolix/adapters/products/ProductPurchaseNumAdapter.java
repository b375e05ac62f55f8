/*
 * Feeds BuyRecordsBean purchase records into ProductPurchaseNumItemView rows. getItemView creates
 * each row and setViewData passes the bean and position to its setData. setOnClick sets no
 * listener, so these rows only display data.
 */
package com.jalnolix.jalnolix.adapters.products;

import android.app.Activity;

import com.app.data.bean.api.products.BuyRecordsBean;
import com.app.framework.abs.AbsAdapter.AbsAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;

public class ProductPurchaseNumAdapter extends AbsAdapter<BuyRecordsBean, ProductPurchaseNumItemView, AbsListenerTag> {
    public ProductPurchaseNumAdapter(Activity context) {
        super(context);
    }

    @Override
    public ProductPurchaseNumItemView getItemView() {
        return new ProductPurchaseNumItemView(getActivity());
    }

    @Override
    protected void setViewData(ProductPurchaseNumItemView view, BuyRecordsBean data, int position) {
        view.setData(data,position);
    }

    @Override
    protected void setOnClick(ProductPurchaseNumItemView view, BuyRecordsBean data, int position) {

    }
}
