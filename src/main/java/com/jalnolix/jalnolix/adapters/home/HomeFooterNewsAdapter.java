/*
 * Binds ArticleContentBean entries to HomeFooterNewsItemView rows. setOnClick attaches no
 * listener: each row opens its own article in onClick, so taps are not reported through the
 * adapter's tag callbacks.
 */
package com.jalnolix.jalnolix.adapters.home;

import android.app.Activity;

import com.app.data.bean.api.products.ArticleContentBean;
import com.app.framework.abs.AbsAdapter.AbsAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;

public class HomeFooterNewsAdapter extends AbsAdapter<ArticleContentBean, HomeFooterNewsItemView, AbsListenerTag> {

    public HomeFooterNewsAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HomeFooterNewsItemView getItemView() {
        return new HomeFooterNewsItemView(getActivity());
    }

    @Override
    protected void setViewData(HomeFooterNewsItemView view, ArticleContentBean data, int position) {
        view.setData(data, position);
    }

    @Override
    protected void setOnClick(HomeFooterNewsItemView view, ArticleContentBean data, int position) {

    }
}
