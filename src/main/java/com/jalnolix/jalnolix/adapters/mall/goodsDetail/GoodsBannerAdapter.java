/*
 * Pager adapter that shows a list of image URL strings as banner pages. Each page is a
 * GoodsBannerItemView bound with its URL, and setOnClick is empty, so pages get no tag listener.
 */
package com.jalnolix.jalnolix.adapters.mall.goodsDetail;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.app.framework.abs.AbsAdapter.AbsLPagerAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;

public class GoodsBannerAdapter extends AbsLPagerAdapter<String, GoodsBannerItemView, AbsListenerTag> {

    public GoodsBannerAdapter(Activity activity, ViewPager viewPager) {
        super(activity, viewPager);
    }

    @Override
    public GoodsBannerItemView getItemView() {
        return new GoodsBannerItemView(getActivity());
    }

    @Override
    protected void setViewData(GoodsBannerItemView itemView, String data, int position) {
        itemView.setData(data,position);
    }

    @Override
    protected void setOnClick(GoodsBannerItemView itemView, String itemData, int position) {

    }

}
