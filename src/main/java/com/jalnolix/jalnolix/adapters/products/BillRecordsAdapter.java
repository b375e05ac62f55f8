/*
 * Binds a list of BillRecordsBean records to rows through the AbsLAdapter base. getItemView builds
 * a new BillRecordsItemView for each row, and setViewData hands each bean and its position to that
 * view's setData.
 */
package com.jalnolix.jalnolix.adapters.products;

import android.app.Activity;

import com.app.data.bean.api.bill.BillRecordsBean;
import com.app.framework.abs.AbsAdapter.pagerAdapter.AbsLAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;

public class BillRecordsAdapter extends AbsLAdapter<BillRecordsBean, BillRecordsItemView, AbsListenerTag> {
    public BillRecordsAdapter(Activity context) {
        super(context);
    }

    @Override
    public BillRecordsItemView getItemView() {
        return new BillRecordsItemView(getActivity());
    }

    @Override
    protected void setViewData(BillRecordsItemView view, BillRecordsBean data, int position) {
        view.setData(data,position);
    }

    @Override
    protected void setOnClick(BillRecordsItemView view, BillRecordsBean data, int position) {

    }
}
