/*
 * Feeds hot activity rows to a list: one HotActsItemView per row, bound with the row's
 * ArticleContentBean and position. Taps are handled in the item view, so setOnClick adds no
 * listener.
 */
package com.jalnolix.jalnolix.adapters.found;

import android.app.Activity;

import com.app.data.bean.api.products.ArticleContentBean;
import com.app.framework.abs.AbsAdapter.AbsAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;

/**
 * 热门活动
 */
public class HotActsAdapter extends AbsAdapter<ArticleContentBean, HotActsItemView, AbsListenerTag> {
    public HotActsAdapter(Activity context) {
        super(context);
    }

    @Override
    public HotActsItemView getItemView() {
        return new HotActsItemView(getActivity());
    }

    @Override
    protected void setViewData(HotActsItemView itemView, ArticleContentBean data, int position) {
        itemView.setData(data, position);
    }

    @Override
    protected void setOnClick(HotActsItemView itemview, ArticleContentBean data, int position) {

    }

}
