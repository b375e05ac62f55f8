/*
 * Binds goods beans to RecommendListItemView rows through the holder-based adapter base, and
 * forwards each row's tagged tap to the adapter's onTagClick. Filling in the row data is left
 * entirely to the base class's setViewData.
 */
package com.jalnolix.jalnolix.adapters.mall;

import android.app.Activity;

import com.app.data.bean.api.mall.GoodsBean;
import com.app.framework.abs.AbsAdapter.BaseHolderAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsView.BaseHolder;

public class GoldOrnamentsListAdapter extends BaseHolderAdapter<GoodsBean, RecommendListItemView, AbsListenerTag> {


    public GoldOrnamentsListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecommendListItemView getItemView() {
        return new RecommendListItemView(getActivity());
    }

    @Override
    protected void setViewData(BaseHolder itemView, GoodsBean itemData, int position) {
        super.setViewData(itemView, itemData, position);
    }

    @Override
    protected void setOnClick(BaseHolder itemView, final GoodsBean itemData, final int position) {
        // The row taken from the holder gets a listener that forwards the data, position and tag
        // the row reports, not the itemData and position captured in this method.
        itemView.getmView().setDatListener(new AbsTagDataListener<GoodsBean, AbsListenerTag>() {
            @Override
            public void onClick(GoodsBean data, int position, AbsListenerTag tag) {
                onTagClick(data, position, tag);
            }
        });
    }
}
