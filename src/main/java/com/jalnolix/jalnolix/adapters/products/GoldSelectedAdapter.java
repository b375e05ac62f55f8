/*
 * Feeds GoldGramBean options into GoldSelectedItemView rows and relays their taps outward.
 * setViewData pushes each bean into its row. setOnClick gives every row a listener that forwards
 * the bean, position and tag to the adapter's own onTagClick, so whoever listens to the adapter
 * gets one callback path for all rows.
 */
package com.jalnolix.jalnolix.adapters.products;

import android.app.Activity;

import com.app.data.bean.api.products.GoldGramBean;
import com.app.framework.abs.AbsAdapter.AbsAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;

public class GoldSelectedAdapter extends AbsAdapter<GoldGramBean, GoldSelectedItemView, AbsListenerTag> {
    public GoldSelectedAdapter(Activity context) {
        super(context);
    }

    @Override
    public GoldSelectedItemView getItemView() {
        return new GoldSelectedItemView(getActivity());
    }

    @Override
    protected void setViewData(GoldSelectedItemView view, GoldGramBean data, int position) {
        view.setData(data,position);
    }

    @Override
    protected void setOnClick(GoldSelectedItemView view, GoldGramBean data, int position) {
        // The listener is set again on every bind and keeps no state of its own; it only passes on
        // what the row reports.
        view.setDatListener(new AbsTagDataListener<GoldGramBean, AbsListenerTag>() {
            @Override
            public void onClick(GoldGramBean goldGramBean, int position, AbsListenerTag type) {
                onTagClick(goldGramBean, position, type);
            }
        });

    }
}
