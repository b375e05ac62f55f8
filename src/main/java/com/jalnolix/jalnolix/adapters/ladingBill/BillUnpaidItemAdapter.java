/*
 * Binds unpaid-bill beans to BillUnpaidItemView rows through the AbsLAdapter template: getItemView
 * creates a row, and setViewData hands it the bean and its position.
 */
package com.jalnolix.jalnolix.adapters.ladingBill;

import android.app.Activity;

import com.app.data.bean.api.bill.BillUnPaidItemBean;
import com.app.framework.abs.AbsAdapter.pagerAdapter.AbsLAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;

public class BillUnpaidItemAdapter extends AbsLAdapter<BillUnPaidItemBean, BillUnpaidItemView, AbsListenerTag> {


    public BillUnpaidItemAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public BillUnpaidItemView getItemView() {
        return new BillUnpaidItemView(getActivity());
    }


    @Override
    protected void setViewData(BillUnpaidItemView itemView, BillUnPaidItemBean itemData, int position) {
        itemView.setData(itemData, position);
    }

    @Override
    protected void setOnClick(BillUnpaidItemView itemView, BillUnPaidItemBean itemData, int position) {

    }

}
