/*
 * Binds lease-day options to TermSelectItemView rows and relays each row's tap back through the
 * adapter. setOnClick installs a data listener on the row that forwards the tapped bean, its
 * position and its tag to onTagClick. Whoever listens on the adapter therefore learns which term
 * was chosen.
 */
package com.jalnolix.jalnolix.adapters.ladingBill;

import android.app.Activity;

import com.app.data.bean.api.bill.BillLeaseDay;
import com.app.framework.abs.AbsAdapter.pagerAdapter.AbsLAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;

public class TermSelectItemAdapter extends AbsLAdapter<BillLeaseDay, TermSelectItemView, AbsListenerTag> {


    public TermSelectItemAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public TermSelectItemView getItemView() {
        return new TermSelectItemView(getActivity());
    }


    @Override
    protected void setViewData(TermSelectItemView itemView, BillLeaseDay itemData, int position) {
        itemView.setData(itemData, position);
    }

    @Override
    protected void setOnClick(TermSelectItemView itemView, BillLeaseDay itemData, int position) {
        // The listener forwards the data and position the row reports, not values captured here,
        // so the reported item is whatever the row passed to onTagDataClick.
        itemView.setDatListener(new AbsTagDataListener<BillLeaseDay, AbsListenerTag>() {
            @Override
            public void onClick(BillLeaseDay data, int position, AbsListenerTag tag) {
                onTagClick(data, position, tag);
            }
        });
    }

}
