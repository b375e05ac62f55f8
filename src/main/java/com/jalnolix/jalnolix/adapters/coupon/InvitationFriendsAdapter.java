/*
 * Supplies the invitation-friends list with its rows. The base adapter gets a new
 * InvitationFriendsItemView from getItemView and hands each InvitationFriendsItemBean and its
 * position to setViewData, which passes both to the row's setData. setOnClick is empty, so rows
 * forward no clicks.
 */
package com.jalnolix.jalnolix.adapters.coupon;

import android.app.Activity;

import com.app.data.bean.api.coupon.InvitationFriendsItemBean;
import com.app.framework.abs.AbsAdapter.AbsAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;

public class InvitationFriendsAdapter extends AbsAdapter<InvitationFriendsItemBean, InvitationFriendsItemView, AbsListenerTag> {

    public InvitationFriendsAdapter(Activity act) {
        super(act);
    }

    @Override
    public InvitationFriendsItemView getItemView() {
        return new InvitationFriendsItemView(getActivity());
    }

    @Override
    protected void setViewData(InvitationFriendsItemView view, InvitationFriendsItemBean item, int position) {
        view.setData(item, position);
    }

    @Override
    protected void setOnClick(InvitationFriendsItemView view, InvitationFriendsItemBean item, int position) {
    }
}
