/*
 * Feeds GoodsBean rows into HomeJalnoLixMallItemView cards. Each row creates an item view, binds
 * it with setData and attaches a listener that raises the item's taps again from the adapter
 * itself.
 */
package com.jalnolix.jalnolix.adapters.home;

import android.app.Activity;

import com.app.data.bean.api.mall.GoodsBean;
import com.app.framework.abs.AbsAdapter.pagerAdapter.AbsLAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;

public class HomeJalnoLixMallAdapter extends AbsLAdapter<GoodsBean, HomeJalnoLixMallItemView, AbsListenerTag> {

    public HomeJalnoLixMallAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HomeJalnoLixMallItemView getItemView() {
        return new HomeJalnoLixMallItemView(getActivity());
    }

    @Override
    protected void setViewData(HomeJalnoLixMallItemView itemView, GoodsBean bean, int p) {
        itemView.setData(bean, p);
    }

    @Override
    protected void setOnClick(HomeJalnoLixMallItemView itemView, GoodsBean bean, int p) {
        // Only a Default tag is passed on through onTagClick, and any other tag from the item view
        // is dropped. The item view sends Default for a tap on the whole card.
        itemView.setDatListener(new AbsTagDataListener<GoodsBean, AbsListenerTag>() {
            @Override
            public void onClick(GoodsBean bean, int p, AbsListenerTag tag) {
                if (tag == AbsListenerTag.Default) {
                    HomeJalnoLixMallAdapter.this.onTagClick(bean, p, AbsListenerTag.Default);
                }
            }
        });
    }

}
