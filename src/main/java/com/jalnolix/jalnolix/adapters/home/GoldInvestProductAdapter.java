/*
 * Supplies GoldInvestProductItemView pages to a pager, filled from ProductBean entries. setOnClick
 * attaches no listener, because the item view handles its own taps and navigates straight from
 * onClick. Nothing is reported back through the adapter.
 */
package com.jalnolix.jalnolix.adapters.home;

import android.app.Activity;

import com.app.data.bean.api.products.ProductBean;
import com.app.framework.abs.AbsAdapter.AbsPagerAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;

public class GoldInvestProductAdapter extends AbsPagerAdapter<ProductBean, GoldInvestProductItemView, AbsListenerTag> {

    public GoldInvestProductAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public GoldInvestProductItemView getItemView() {
        return new GoldInvestProductItemView(getActivity());
    }

    @Override
    protected void setViewData(GoldInvestProductItemView view, ProductBean data, int position) {
        view.setData(data, position);
    }

    @Override
    protected void setOnClick(GoldInvestProductItemView view, ProductBean data, int position) {

    }
}
