/*
 * Binds a list of InvestRecordBean items to InvestRecordItemView rows and passes a row's clicks on
 * to the adapter's own listener. setViewData fills each row through setData, and setOnClick gives
 * every row a data listener.
 */
package com.jalnolix.jalnolix.adapters.invest;

import android.app.Activity;

import com.app.data.bean.api.mine.InvestRecordBean;
import com.app.framework.abs.AbsAdapter.AbsAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;

public class InvestRecordAdapter extends AbsAdapter<InvestRecordBean, InvestRecordItemView, AbsListenerTag> {

    public InvestRecordAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public InvestRecordItemView getItemView() {
        return new InvestRecordItemView(getActivity());
    }

    @Override
    protected void setViewData(InvestRecordItemView itemView, InvestRecordBean data, int position) {
        itemView.setData(data,position);
    }

    @Override
    protected void setOnClick(InvestRecordItemView itemView, InvestRecordBean data, int position) {
        itemView.setDatListener(new AbsTagDataListener<InvestRecordBean, AbsListenerTag>() {
            @Override
            public void onClick(InvestRecordBean data, int position, AbsListenerTag tag) {
                // The row sends the Default tag when its item_income_pay_detail_ll container is
                // clicked. Only that tag reaches onTagClick; any other tag is dropped.
                if (tag == AbsListenerTag.Default) {
                    onTagClick(data, position, tag);
                }
            }
        });

    }
}
