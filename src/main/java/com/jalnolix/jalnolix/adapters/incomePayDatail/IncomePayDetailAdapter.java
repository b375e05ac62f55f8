/*
 * Binds a list of IncomePayDetailBean items to rows. getItemView creates one
 * IncomePayDetailItemView per row, and setViewData gives each row its item and position through
 * setData. setOnClick attaches nothing, so rows send no clicks back to this adapter.
 */
package com.jalnolix.jalnolix.adapters.incomePayDatail;

import android.app.Activity;

import com.app.data.bean.api.mine.IncomePayDetailBean;
import com.app.framework.abs.AbsAdapter.AbsAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;

public class IncomePayDetailAdapter extends AbsAdapter<IncomePayDetailBean, IncomePayDetailItemView, AbsListenerTag> {

    public IncomePayDetailAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public IncomePayDetailItemView getItemView() {
        return new IncomePayDetailItemView(getActivity());
    }

    @Override
    protected void setViewData(IncomePayDetailItemView itemView, IncomePayDetailBean data, int position) {
        itemView.setData(data,position);
    }

    @Override
    protected void setOnClick(IncomePayDetailItemView itemView, IncomePayDetailBean data, int position) {
    }
}
