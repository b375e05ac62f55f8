/*
 * Pager adapter for home-page banners, each a HomeBannerBean drawn by a HomeBannerView. It passes
 * a LinearLayout of indicator points to the base pager adapter. Each page's view gets a listener
 * that forwards its tag clicks to onTagClick with that page's bean and position.
 */
package com.jalnolix.jalnolix.adapters.banner;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.app.data.bean.api.home.HomeBannerBean;
import com.app.framework.abs.AbsAdapter.AbsPagerAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagListener;

public class HomeBannerAdapter extends AbsPagerAdapter<HomeBannerBean, HomeBannerView, AbsListenerTag> {
	public HomeBannerAdapter(Activity activity, ViewPager mPager, LinearLayout points) {
		// Unlike CommandBannerAdapter, this one hands the points container to the base class.
		super(activity, mPager, points);
	}

	@Override
	public HomeBannerView getItemView() {
		return new HomeBannerView(getActivity(), 0);
	}

	@Override
	protected void setViewData(HomeBannerView itemView, HomeBannerBean data, int position) {
		itemView.setData(data, position);
	}

	@Override
	protected void setOnClick(HomeBannerView itemView, final HomeBannerBean itemData, final int position) {
		// The data and position are captured per page, so a tap reports the values bound when the
		// listener was set.
		itemView.setListener(new AbsTagListener<AbsListenerTag>() {
			@Override
			public void onClick(AbsListenerTag objTag) {
				onTagClick(itemData, position, objTag);
			}
		});
	}

}
