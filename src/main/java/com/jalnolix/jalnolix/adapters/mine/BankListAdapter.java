/*
 * Binds bank beans to BankListItemView rows. Each bind pushes the bean into the view and installs
 * a listener that forwards only Default-tag taps to the adapter's tag listener, and Default is the
 * only tag the row fires.
 */
package com.jalnolix.jalnolix.adapters.mine;

import android.app.Activity;

import com.app.data.bean.api.mine.BankBean;
import com.app.framework.abs.AbsAdapter.AbsAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;

public class BankListAdapter extends AbsAdapter<BankBean,BankListItemView,AbsListenerTag> {

    public BankListAdapter(Activity context) {
        super(context);
    }

    @Override
    public BankListItemView getItemView() {
        return new BankListItemView(getActivity());
    }

    @Override
    protected void setViewData(BankListItemView convertView, BankBean data, int position) {
        // Runs on every bind, so the view is redrawn for whichever bean now sits at this position.
        convertView.setData(data, position);
    }

    @Override
    protected void setOnClick(BankListItemView convertView, BankBean data, int position) {
        convertView.setDatListener(new AbsTagDataListener<BankBean,AbsListenerTag>(){
            @Override
            public void onClick(BankBean data, int position, AbsListenerTag tag) {
                if (tag == AbsListenerTag.Default) {
                    onTagClick(data, position, AbsListenerTag.Default);
                }
            }
        });
    }
}
