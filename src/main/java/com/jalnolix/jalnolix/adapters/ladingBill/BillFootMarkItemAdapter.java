/*
 * Builds BillFootMarkItemView rows for lease-back footprint beans and hands each bean and position
 * straight to the row's setData. Rows have no click wiring, since setOnClick is left empty.
 */
package com.jalnolix.jalnolix.adapters.ladingBill;

import android.app.Activity;

import com.app.data.bean.api.bill.FootMarkLeasebackBean;
import com.app.framework.abs.AbsAdapter.pagerAdapter.AbsLAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;

public class BillFootMarkItemAdapter extends AbsLAdapter<FootMarkLeasebackBean,BillFootMarkItemView, AbsListenerTag> {

    public BillFootMarkItemAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public BillFootMarkItemView getItemView() {
        return new BillFootMarkItemView(getActivity());
    }

    @Override
    protected void setViewData(BillFootMarkItemView holder, FootMarkLeasebackBean data, int position) {
        holder.setData(data,position);
    }

    @Override
    protected void setOnClick(BillFootMarkItemView holder, FootMarkLeasebackBean data, int position) {
    }
}
