/*
 * Feeds InvitationRecordsItemBean items into InvitationRecordsItemView rows. getItemView builds a
 * row for the base adapter, and setViewData passes the item and its position to the row's setData.
 * setOnClick registers nothing, so no row click reaches the adapter.
 */
package com.jalnolix.jalnolix.adapters.coupon;

import android.app.Activity;

import com.app.data.bean.api.coupon.InvitationRecordsItemBean;
import com.app.framework.abs.AbsAdapter.AbsAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;

public class InvitationRecordsAdapter extends AbsAdapter<InvitationRecordsItemBean, InvitationRecordsItemView, AbsListenerTag> {

    public InvitationRecordsAdapter(Activity act) {
        super(act);
    }

    @Override
    public InvitationRecordsItemView getItemView() {
        return new InvitationRecordsItemView(getActivity());
    }

    @Override
    protected void setViewData(InvitationRecordsItemView view, InvitationRecordsItemBean item, int position) {
        view.setData(item, position);
    }

    @Override
    protected void setOnClick(InvitationRecordsItemView view, InvitationRecordsItemBean item, int position) {
    }
}
