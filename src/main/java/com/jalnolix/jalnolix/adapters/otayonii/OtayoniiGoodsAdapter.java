/*
 * Binds redeemable gift beans to OtayoniiGoodsItemView rows through the framework list adapter.
 * For each row it creates an item view, pushes the bean and position into it, and attaches a
 * listener. That listener hands every row click to the adapter's onTagClick.
 */
package com.jalnolix.jalnolix.adapters.otayonii;

import android.app.Activity;

import com.app.data.bean.api.coupon.OtayoniiGoodsItemBean;
import com.app.framework.abs.AbsAdapter.pagerAdapter.AbsLAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;

public class OtayoniiGoodsAdapter extends AbsLAdapter<OtayoniiGoodsItemBean, OtayoniiGoodsItemView, AbsListenerTag> {

    public OtayoniiGoodsAdapter(Activity context) {
        super(context);
    }

    @Override
    public OtayoniiGoodsItemView getItemView() {
        return new OtayoniiGoodsItemView(getActivity());
    }

    @Override
    protected void setViewData(OtayoniiGoodsItemView listItemView, OtayoniiGoodsItemBean data, int position) {
        listItemView.setData(data, position);
    }

    @Override
    protected void setOnClick(OtayoniiGoodsItemView listItemView, OtayoniiGoodsItemBean data, int position) {
        listItemView.setDatListener(new AbsTagDataListener<OtayoniiGoodsItemBean, AbsListenerTag>(){
            @Override
            public void onClick(OtayoniiGoodsItemBean b, int tag, AbsListenerTag type) {
                // Unlike the records adapter, this one does not filter by tag, so any tag the item
                // view emits reaches onTagClick.
                onTagClick(b, tag, type);
            }
        });
    }


}
