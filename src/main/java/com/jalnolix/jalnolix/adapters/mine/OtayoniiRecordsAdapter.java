/*
 * Binds OtayoniiRecordsBean entries to OtayoniiRecordsItemView rows on top of AbsLAdapter. Each
 * bind pushes the bean into the view and installs a listener. Only Default-tag taps, which the row
 * fires when it is tapped, reach the adapter's tag listener.
 */
package com.jalnolix.jalnolix.adapters.mine;

import android.app.Activity;

import com.app.data.bean.api.assets.OtayoniiRecordsBean;
import com.app.framework.abs.AbsAdapter.pagerAdapter.AbsLAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;

public class OtayoniiRecordsAdapter extends AbsLAdapter<OtayoniiRecordsBean,OtayoniiRecordsItemView,AbsListenerTag> {

    public OtayoniiRecordsAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public OtayoniiRecordsItemView getItemView() {
        return new OtayoniiRecordsItemView(getActivity());
    }

    @Override
    protected void setViewData(OtayoniiRecordsItemView convertView, OtayoniiRecordsBean data, int position) {
        convertView.setData(data,position);
    }

    @Override
    protected void setOnClick(OtayoniiRecordsItemView convertView, OtayoniiRecordsBean data, int position) {
        // A new listener is created on every bind, and it forwards the callback's own data and
        // position, not the ones captured here.
        convertView.setDatListener(new AbsTagDataListener<OtayoniiRecordsBean,AbsListenerTag>(){
            @Override
            public void onClick(OtayoniiRecordsBean data, int position, AbsListenerTag tag) {
                if (tag == AbsListenerTag.Default) {
                    onTagClick(data, position, AbsListenerTag.Default);
                }
            }
        });
    }
}
