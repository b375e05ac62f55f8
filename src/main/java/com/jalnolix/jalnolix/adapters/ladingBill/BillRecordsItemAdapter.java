/*
 * Builds BillRecordsItemView rows for lease-back history beans and passes each bean and position
 * straight to setData. setOnClick is empty, so the rows take no taps.
 */
package com.jalnolix.jalnolix.adapters.ladingBill;

import android.app.Activity;

import com.app.data.bean.api.bill.BillHistoryBean;
import com.app.framework.abs.AbsAdapter.pagerAdapter.AbsLAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;

public class BillRecordsItemAdapter extends AbsLAdapter<BillHistoryBean,BillRecordsItemView, AbsListenerTag> {

    public BillRecordsItemAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public BillRecordsItemView getItemView() {
        return new BillRecordsItemView(getActivity());
    }

    @Override
    protected void setViewData(BillRecordsItemView holder, BillHistoryBean data, int position) {
        holder.setData(data,position);
    }

    @Override
    protected void setOnClick(BillRecordsItemView holder, BillHistoryBean data, int position) {
    }
}
