/*
 * Binds InvestRecordBean orders to PayWaitingItemView rows through the framework AbsAdapter, and
 * routes row taps back to the adapter. Each row gets a new item view, then its bean and position,
 * then a click listener. The listener forwards only Default-tagged events to onTagClick. The shown
 * item view emits that tag from its row container.
 */
package com.jalnolix.jalnolix.adapters.payWaiting;

import android.app.Activity;

import com.app.data.bean.api.mine.InvestRecordBean;
import com.app.framework.abs.AbsAdapter.AbsAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;

public class PayWaitingAdapter extends AbsAdapter<InvestRecordBean, PayWaitingItemView, AbsListenerTag> {

    public PayWaitingAdapter(Activity context) {
        super(context);
    }

    @Override
    public PayWaitingItemView getItemView() {
        return new PayWaitingItemView(getActivity());
    }

    @Override
    protected void setViewData(PayWaitingItemView listItemView, InvestRecordBean data, int position) {
        listItemView.setData(data, position);
    }

    @Override
    protected void setOnClick(PayWaitingItemView listItemView, InvestRecordBean data, int position) {
        // The listener holds no state of its own, because the bean and position arrive as
        // arguments with each click.
        listItemView.setDatListener(new AbsTagDataListener<InvestRecordBean, AbsListenerTag>(){
            @Override
            public void onClick(InvestRecordBean b, int tag, AbsListenerTag type) {
                if (type == AbsListenerTag.Default) {
                    onTagClick(b, tag, type);
                }
            }
        });
    }


}
