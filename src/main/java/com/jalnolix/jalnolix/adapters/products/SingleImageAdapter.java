/*
 * Pages through image strings. getItemView creates a SingleImageItemView for each position, and
 * setViewData passes the string to it for loading. setOnClick is empty, so the images take no
 * taps.
 */
package com.jalnolix.jalnolix.adapters.products;

import android.app.Activity;

import com.app.framework.abs.AbsAdapter.pagerAdapter.AbsLAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;

public class SingleImageAdapter extends AbsLAdapter<String,SingleImageItemView,AbsListenerTag>{
    public SingleImageAdapter(Activity context) {
        super(context);
    }

    @Override
    public SingleImageItemView getItemView() {
        return new SingleImageItemView(getActivity());
    }

    @Override
    protected void setViewData(SingleImageItemView view, String data, int position) {
        view.setData(data,position);
    }

    @Override
    protected void setOnClick(SingleImageItemView view, String data, int position) {
    }
}
