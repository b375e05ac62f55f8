/*
 * Binds goods beans to GoodsListItemView rows and passes each row's tap back through the adapter's
 * onTagClick.
 */
package com.jalnolix.jalnolix.adapters.mall;

import android.app.Activity;

import com.app.data.bean.api.mall.GoodsBean;
import com.app.framework.abs.AbsAdapter.pagerAdapter.AbsLAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;

public class GoodsListAdapter extends AbsLAdapter<GoodsBean, GoodsListItemView, AbsListenerTag> {


    public GoodsListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public GoodsListItemView getItemView() {
        return new GoodsListItemView(getActivity());
    }


    @Override
    protected void setViewData(GoodsListItemView itemView, GoodsBean itemData, int position) {
        itemView.setData(itemData, position);
    }

    @Override
    protected void setOnClick(GoodsListItemView itemView, final GoodsBean itemData, int position) {
        // The forwarded item is the itemData captured when setOnClick ran for this row, while the
        // position and tag come from the row; each new setOnClick call refreshes the captured
        // item.
        itemView.setDatListener(new AbsTagDataListener<GoodsBean, AbsListenerTag>() {
            @Override
            public void onClick(GoodsBean data, int position1, AbsListenerTag tag) {
                onTagClick(itemData, position1, tag);
            }
        });
    }

}
