/*
 * Binds CashBonusItemBean items to BonusSelectItemView rows for a selection list and turns row
 * taps into adapter tag clicks. getItemView creates a row and setViewData fills it. setOnClick
 * gives the row a listener through which it reports taps.
 */
package com.jalnolix.jalnolix.adapters.coupon.cashBonus;

import android.app.Activity;

import com.app.data.bean.api.coupon.CashBonusItemBean;
import com.app.framework.abs.AbsAdapter.pagerAdapter.AbsLAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;

public class BonusSelectAdapter extends AbsLAdapter<CashBonusItemBean, BonusSelectItemView, AbsListenerTag> {

    public BonusSelectAdapter(Activity act) {
        super(act);
    }

    @Override
    public BonusSelectItemView getItemView() {
        return new BonusSelectItemView(getActivity());
    }

    @Override
    protected void setViewData(BonusSelectItemView view, CashBonusItemBean item, int position) {
        view.setData(item, position);
    }

    @Override
    protected void setOnClick(BonusSelectItemView view, final CashBonusItemBean item, int position) {
        view.setDatListener(new AbsTagDataListener<CashBonusItemBean, AbsListenerTag>() {
            @Override
            public void onClick(CashBonusItemBean data, int position, AbsListenerTag t) {
                // Only the Default tag is passed on to onTagClick; a tap reported with any other
                // tag is dropped here.
                if (t == AbsListenerTag.Default) {
                    onTagClick(data, position, t);
                }
            }
        });
    }
}
