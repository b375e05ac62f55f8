/*
 * Feeds news rows to a list: one NewsItemView per row, bound with the row's ArticleContentBean and
 * position. Taps are handled in the item view, so setOnClick adds no listener.
 */
package com.jalnolix.jalnolix.adapters.found;

import android.app.Activity;

import com.app.data.bean.api.products.ArticleContentBean;
import com.app.framework.abs.AbsAdapter.AbsAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;

/**
 * 新闻
 */
public class NewsItemAdapter extends AbsAdapter<ArticleContentBean, NewsItemView, AbsListenerTag> {
    public NewsItemAdapter(Activity context) {
        super(context);
    }

    @Override
    public NewsItemView getItemView() {
        return new NewsItemView(getActivity());
    }

    @Override
    protected void setViewData(NewsItemView itemView, ArticleContentBean data, int position) {
        itemView.setData(data, position);
    }

    @Override
    protected void setOnClick(NewsItemView itemview, ArticleContentBean data, int position) {

    }
}
