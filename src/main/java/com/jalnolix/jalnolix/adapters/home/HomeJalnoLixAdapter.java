/*
 * Binds ProductBean entries to HomeJalnoLixItemView rows. setOnClick gives each row a listener
 * that forwards every tagged click to the adapter's onTagClick, with its data, position and tag
 * unchanged. The reaction to a tap is decided by the adapter's listener, not here.
 */
package com.jalnolix.jalnolix.adapters.home;

import android.app.Activity;

import com.app.data.bean.api.products.ProductBean;
import com.app.framework.abs.AbsAdapter.AbsAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;

public class HomeJalnoLixAdapter extends AbsAdapter<ProductBean, HomeJalnoLixItemView, AbsListenerTag> {

    public HomeJalnoLixAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HomeJalnoLixItemView getItemView() {
        return new HomeJalnoLixItemView(getActivity());
    }

    @Override
    protected void setViewData(HomeJalnoLixItemView view, ProductBean data, int position) {
        view.setData(data, position);
    }

    @Override
    protected void setOnClick(HomeJalnoLixItemView view, ProductBean data, int position) {
        view.setDatListener(new AbsTagDataListener<ProductBean, AbsListenerTag>() {
            @Override
            public void onClick(ProductBean data, int position, AbsListenerTag tag) {
                // No tag is filtered out, so every tag the row view reports reaches the adapter.
                onTagClick(data, position, tag);
            }
        });
    }
}
