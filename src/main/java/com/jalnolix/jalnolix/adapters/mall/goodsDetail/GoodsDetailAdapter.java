/*
 * List adapter for the goods detail images. Each row is a GoodsDetailItemView given one URL
 * string, and any tag the row reports goes to onTagClick with that row's URL and position.
 */
package com.jalnolix.jalnolix.adapters.mall.goodsDetail;

import android.app.Activity;

import com.app.framework.abs.AbsAdapter.pagerAdapter.AbsLAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagListener;

public class GoodsDetailAdapter extends AbsLAdapter<String, GoodsDetailItemView, AbsListenerTag> {

    public GoodsDetailAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public GoodsDetailItemView getItemView() {
        return new GoodsDetailItemView(getActivity());
    }

    @Override
    protected void setViewData(GoodsDetailItemView itemView, String data, int position) {
        itemView.setData(data,position);
    }

    @Override
    protected void setOnClick(GoodsDetailItemView itemView, final String itemData, final int position) {
        // itemData and position are final, so the anonymous listener keeps the values from this
        // bind. GoodsDetailItemView's own onClick is empty.
        itemView.setListener(new AbsTagListener<AbsListenerTag>() {
            @Override
            public void onClick(AbsListenerTag mark) {
                onTagClick(itemData,position,mark);
            }
        });
    }

}
