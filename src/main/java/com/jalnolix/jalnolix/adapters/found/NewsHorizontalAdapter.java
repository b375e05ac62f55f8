/*
 * Feeds items of a horizontal news strip: one NewsHorizontalItemView per item, bound with the
 * item's ArticleContentBean and position. No click listener is added here; setOnClick is empty.
 */
package com.jalnolix.jalnolix.adapters.found;

import android.app.Activity;

import com.app.data.bean.api.products.ArticleContentBean;
import com.app.framework.abs.AbsAdapter.AbsAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;

/**
 * 横向新闻
 */
public class NewsHorizontalAdapter extends AbsAdapter<ArticleContentBean, NewsHorizontalItemView, AbsListenerTag> {
    public NewsHorizontalAdapter(Activity context) {
        super(context);
    }

    @Override
    public NewsHorizontalItemView getItemView() {
        return new NewsHorizontalItemView(getActivity());
    }

    @Override
    protected void setViewData(NewsHorizontalItemView itemView, ArticleContentBean data, int position) {
        itemView.setData(data, position);
    }

    @Override
    protected void setOnClick(NewsHorizontalItemView itemview, ArticleContentBean data, int position) {

    }

}
