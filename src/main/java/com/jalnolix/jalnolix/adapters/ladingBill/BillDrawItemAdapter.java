/*
 * Binds a list of BillCenterItemBean items to BillDrawItemView rows held in BaseHolder.
 * setViewData only calls the base class. setOnClick gives each row's view a listener that passes
 * every tag straight to onTagClick, so the row's One tag from a container click reaches the
 * adapter.
 */
package com.jalnolix.jalnolix.adapters.ladingBill;

import android.app.Activity;

import com.app.data.bean.api.bill.BillCenterItemBean;
import com.app.framework.abs.AbsAdapter.BaseHolderAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsView.BaseHolder;

public class BillDrawItemAdapter extends BaseHolderAdapter<BillCenterItemBean, BillDrawItemView, AbsListenerTag> {


    public BillDrawItemAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public BillDrawItemView getItemView() {
        return new BillDrawItemView(getActivity());
    }

    @Override
    protected void setViewData(BaseHolder holder, BillCenterItemBean data, int position) {
        super.setViewData(holder, data, position);
    }

    @Override
    protected void setOnClick(BaseHolder holder, BillCenterItemBean data, int position) {
        holder.getmView().setDatListener(new AbsTagDataListener<BillCenterItemBean, AbsListenerTag>() {
            @Override
            public void onClick(BillCenterItemBean data, int position, AbsListenerTag tag) {
                onTagClick(data, position, tag);
            }
        });
    }
}
