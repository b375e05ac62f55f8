/*
 * Feeds article rows to a list: it creates one FoundArticleItemView per row and passes each row
 * its ArticleContentBean and position. Taps are handled inside the item view itself, so setOnClick
 * here adds no listener.
 */
package com.jalnolix.jalnolix.adapters.found;

import android.app.Activity;

import com.app.data.bean.api.products.ArticleContentBean;
import com.app.framework.abs.AbsAdapter.AbsAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;

/**
 * 文章
 */
public class FoundArticleAdapter extends AbsAdapter<ArticleContentBean, FoundArticleItemView, AbsListenerTag> {
    public FoundArticleAdapter(Activity context) {
        super(context);
    }

    @Override
    public FoundArticleItemView getItemView() {
        return new FoundArticleItemView(getActivity());
    }

    @Override
    protected void setViewData(FoundArticleItemView itemView, ArticleContentBean data, int position) {
        itemView.setData(data, position);
    }

    @Override
    protected void setOnClick(FoundArticleItemView itemview, ArticleContentBean data, int position) {

    }

}
