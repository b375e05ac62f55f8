/*
 * Adapter for selectable bill-center items. It binds each BillCenterItemBean to a
 * BillSelectItemView and re-routes the view's tag clicks to the adapter's onTagClick. Owners of
 * the list react to selection through the adapter, not through individual rows.
 */
package com.jalnolix.jalnolix.adapters.ladingBill;

import android.app.Activity;

import com.app.data.bean.api.bill.BillCenterItemBean;
import com.app.framework.abs.AbsAdapter.AbsAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;

public class BillSelectItemAdapter extends AbsAdapter<BillCenterItemBean,BillSelectItemView, AbsListenerTag> {

    public BillSelectItemAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public BillSelectItemView getItemView() {
        return new BillSelectItemView(getActivity());
    }

    @Override
    protected void setViewData(BillSelectItemView holder, BillCenterItemBean data, int position) {
        holder.setData(data,position);
    }

    /**
     * The listener is set again on each bind, so a recycled row reports its current bean and
     * position.
     */
    @Override
    protected void setOnClick(BillSelectItemView holder, BillCenterItemBean data, int position) {
        holder.setDatListener(new AbsTagDataListener<BillCenterItemBean, AbsListenerTag>() {
            @Override
            public void onClick(BillCenterItemBean data, int position, AbsListenerTag tag) {
                BillSelectItemAdapter.this.onTagClick(data,position,tag);
            }
        });
    }
}
