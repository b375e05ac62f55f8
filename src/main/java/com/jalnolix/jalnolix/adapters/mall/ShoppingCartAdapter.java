/*
 * Adapter for the shopping cart list. It creates a ShoppingCartItemView per row, binds each
 * ShoppingCartBean through setData, and relays every tagged event from a row to its own
 * onTagClick.
 */
package com.jalnolix.jalnolix.adapters.mall;

import android.app.Activity;

import com.app.data.bean.api.mall.ShoppingCartBean;
import com.app.framework.abs.AbsAdapter.pagerAdapter.AbsLAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;

public class ShoppingCartAdapter extends AbsLAdapter<ShoppingCartBean, ShoppingCartItemView, AbsListenerTag> {

    public ShoppingCartAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public ShoppingCartItemView getItemView() {
        return new ShoppingCartItemView(getActivity());
    }

    @Override
    protected void setViewData(ShoppingCartItemView itemView, ShoppingCartBean data, int position) {
        itemView.setData(data, position);
    }

    @Override
    protected void setOnClick(ShoppingCartItemView itemView, final ShoppingCartBean itemData, final int position) {
        itemView.setDatListener(new AbsTagDataListener<ShoppingCartBean, AbsListenerTag>() {

            @Override
            public void onClick(ShoppingCartBean arg, int posi, AbsListenerTag tag) {
                // Forwards the itemData captured at bind time rather than arg. posi is whatever
                // the row sent: the row index for delete and select, but the requested new
                // quantity for add and minus.
                onTagClick(itemData, posi, tag);
            }
        });
    }

}
