/*
 * Binds a list of BillCenterItemBean items to BillCenterItemView rows held in BaseHolder.
 * setViewData lets the base class bind the row, then gives the holder's view a listener that
 * passes every tag unchanged to onTagClick. This is how the row's One tag from a container click
 * reaches the adapter. setOnClick adds nothing.
 */
package com.jalnolix.jalnolix.adapters.ladingBill;

import android.app.Activity;

import com.app.data.bean.api.bill.BillCenterItemBean;
import com.app.framework.abs.AbsAdapter.BaseHolderAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsView.BaseHolder;

public class BillCenterItemAdapter extends BaseHolderAdapter<BillCenterItemBean, BillCenterItemView, AbsListenerTag> {
    public BillCenterItemAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public BillCenterItemView getItemView() {
        return new BillCenterItemView(getActivity());
    }

    @Override
    protected void setViewData(BaseHolder holder, BillCenterItemBean data, int position) {
        super.setViewData(holder, data, position);
        holder.getmView().setDatListener(new AbsTagDataListener<BillCenterItemBean, AbsListenerTag>() {
            @Override
            public void onClick(BillCenterItemBean data, int position, AbsListenerTag tag) {
                onTagClick(data, position,tag);
            }
        });
    }

    @Override
    protected void setOnClick(BaseHolder holder, BillCenterItemBean data, int position) {
    }
}
