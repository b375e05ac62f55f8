/*
 * Binds CashBonusItemBean items to CashBonusItemView rows in the coupon list and relays row taps
 * to the adapter. getItemView creates a row, setViewData fills it, and setOnClick installs a
 * listener on each row.
 */
package com.jalnolix.jalnolix.adapters.coupon.cashBonus;

import android.app.Activity;

import com.app.data.bean.api.coupon.CashBonusItemBean;
import com.app.framework.abs.AbsAdapter.pagerAdapter.AbsLAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;

public class CashBonusAdapter extends AbsLAdapter<CashBonusItemBean, CashBonusItemView, AbsListenerTag> {


    public CashBonusAdapter(Activity act) {
        super(act);
    }

    @Override
    public CashBonusItemView getItemView() {
        return new CashBonusItemView(getActivity());
    }

    @Override
    protected void setViewData(CashBonusItemView view, CashBonusItemBean item, int position) {
        view.setData(item, position);
    }

    @Override
    protected void setOnClick(CashBonusItemView view, final CashBonusItemBean item, int position) {
        // Unlike BonusSelectAdapter, every tag the row reports is forwarded to onTagClick without
        // filtering.
        view.setDatListener(new AbsTagDataListener<CashBonusItemBean, AbsListenerTag>() {
            @Override
            public void onClick(CashBonusItemBean data, int position, AbsListenerTag t) {
                onTagClick(data, position, t);
            }
        });
    }
}
