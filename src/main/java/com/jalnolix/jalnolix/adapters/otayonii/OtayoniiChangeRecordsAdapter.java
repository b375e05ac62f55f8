/*
 * Binds exchange-record beans to OtayoniiChangeRecordsItemView rows inside the framework list
 * adapter, and passes row taps back to the adapter's own tag-click handling. For each row the
 * adapter builds an item view and pushes the bean and position into it. It then attaches a
 * listener that forwards the click to onTagClick.
 */
package com.jalnolix.jalnolix.adapters.otayonii;

import android.app.Activity;

import com.app.data.bean.api.coupon.OtayoniiExchangeRecordsBean;
import com.app.framework.abs.AbsAdapter.pagerAdapter.AbsLAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;

public class OtayoniiChangeRecordsAdapter extends AbsLAdapter<OtayoniiExchangeRecordsBean, OtayoniiChangeRecordsItemView, AbsListenerTag> {

    public OtayoniiChangeRecordsAdapter(Activity context) {
        super(context);
    }

    @Override
    public OtayoniiChangeRecordsItemView getItemView() {
        return new OtayoniiChangeRecordsItemView(getActivity());
    }

    @Override
    protected void setViewData(OtayoniiChangeRecordsItemView listItemView, OtayoniiExchangeRecordsBean data, int position) {
        listItemView.setData(data, position);
    }

    @Override
    protected void setOnClick(OtayoniiChangeRecordsItemView listItemView, OtayoniiExchangeRecordsBean data, int position) {
        listItemView.setDatListener(new AbsTagDataListener<OtayoniiExchangeRecordsBean, AbsListenerTag>(){
            @Override
            public void onClick(OtayoniiExchangeRecordsBean b, int tag, AbsListenerTag type) {
                // Clicks with any other tag are dropped here. The shown item view only emits
                // Default, from its row container, so in practice every row tap passes through.
                if (type == AbsListenerTag.Default) {
                    onTagClick(b, tag, type);
                }
            }
        });
    }
}
