/*
 * Binds a pickup-order bean to a BillDrawOrderItemView row and forwards that row's tag clicks to
 * the adapter's own tag-click listener. The view fires the click, and setOnClick re-routes it
 * through onTagClick so list owners only listen on the adapter.
 */
package com.jalnolix.jalnolix.adapters.ladingBill;

import android.app.Activity;

import com.app.data.bean.api.bill.BillOrderBean;
import com.app.framework.abs.AbsAdapter.BaseHolderAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsView.BaseHolder;

public class BillDrawOrderItemAdapter extends BaseHolderAdapter<BillOrderBean,BillDrawOrderItemView, AbsListenerTag> {

    public BillDrawOrderItemAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public BillDrawOrderItemView getItemView() {
        return new BillDrawOrderItemView(getActivity());
    }

    @Override
    protected void setViewData(BaseHolder holder, BillOrderBean data, int position) {
        super.setViewData(holder, data, position);
    }

    /**
     * A new listener is installed on every bind, so a reused row reports the bean and position it
     * was most recently bound to, not the ones it was created with.
     */
    @Override
    protected void setOnClick(BaseHolder holder, BillOrderBean data, int position) {
        holder.getmView().setDatListener(new AbsTagDataListener<BillOrderBean, AbsListenerTag>() {
            @Override
            public void onClick(BillOrderBean data, int position, AbsListenerTag tag) {
                BillDrawOrderItemAdapter.this.onTagClick(data,position,tag);
            }
        });
    }
}
