/*
 * Pager adapter for promotional banners, each a CommendAdsBean drawn by a CommandBannerView. Each
 * page's view receives a listener that forwards its tag clicks to the adapter's onTagClick, along
 * with that page's data and position.
 */
package com.jalnolix.jalnolix.adapters.banner;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.app.data.bean.api.mall.CommendAdsBean;
import com.app.framework.abs.AbsAdapter.AbsPagerAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagListener;

public class CommandBannerAdapter extends AbsPagerAdapter<CommendAdsBean, CommandBannerView, AbsListenerTag> {
	public CommandBannerAdapter(Activity activity, ViewPager mPager) {
		super(activity, mPager);
	}

	@Override
	public CommandBannerView getItemView() {
		// A resId of 0 makes the view skip setting a placeholder image.
		return new CommandBannerView(getActivity(), 0);
	}

	@Override
	protected void setViewData(CommandBannerView itemView, CommendAdsBean data, int position) {
		itemView.setData(data, position);
	}

	@Override
	protected void setOnClick(CommandBannerView itemView, final CommendAdsBean itemData, final int position) {
		// The bean and position are captured as finals, so the listener reports the values from
		// when it was attached for this page.
		itemView.setListener(new AbsTagListener<AbsListenerTag>() {
			@Override
			public void onClick(AbsListenerTag objTag) {
				onTagClick(itemData, position, objTag);
			}
		});
	}

}
