/*
 * Lists ProductIntroduceBean entries through ProductParamsInfoItemView rows, and each row is bound
 * by that view's setData with its bean and position. ProductParamsItemView makes one of these
 * adapters for each card and fills it with that card's entries. setOnClick attaches nothing.
 */
package com.jalnolix.jalnolix.adapters.products;

import android.app.Activity;

import com.app.data.bean.api.products.ProductIntroduceBean;
import com.app.framework.abs.AbsAdapter.AbsAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;

public class ProductIntroduceAdapter extends AbsAdapter<ProductIntroduceBean, ProductParamsInfoItemView, AbsListenerTag> {
    public ProductIntroduceAdapter(Activity context) {
        super(context);
    }

    @Override
    public ProductParamsInfoItemView getItemView() {
        return new ProductParamsInfoItemView(getActivity());
    }

    @Override
    protected void setViewData(ProductParamsInfoItemView view, ProductIntroduceBean data, int position) {
        view.setData(data,position);
    }

    @Override
    protected void setOnClick(ProductParamsInfoItemView view, ProductIntroduceBean data, int position) {

    }
}
