/*
 * Displays one home banner image and opens a web screen when the image is tapped. onInitView finds
 * and clears the image, setData loads the bean's image URL, and onClick notifies the listener and
 * then picks a web activity based on the bean's URL.
 */
package com.jalnolix.jalnolix.adapters.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.app.data.bean.api.home.HomeBannerBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.imageLoad.ImageLoad;
import com.app.framework.utils.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

public class HomeBannerView extends AbsView<AbsListenerTag, HomeBannerBean> {
	public SimpleDraweeView imageView;

	public HomeBannerView(Activity activity, int resId) {
		super(activity);
		if (imageView != null && resId != 0) {
			imageView.setImageResource(resId);
		}
	}

	@Override
	protected int getConvertViewId() {
		return R.layout.item_home_banner_view;
	}

	@Override
	protected void onInitView() {
		imageView = (SimpleDraweeView) findViewByIdOnClick(R.id.item_home_banner_iv);
		onFormatView();
	}

	@Override
	public void setData(HomeBannerBean data, int position) {
		super.setData(data, position);
		onFormatView();
		if (mData == null) {
			return;
		}
		if (imageView != null) {
			// Here 40 is subtracted from the screen width directly, with no dip2px conversion. A
			// 1080-wide screen gives 1040.
			ImageLoad.getImageLoad_All().setImageHeight(data.getImgUrl(), imageView, (ScreenUtil.getScreenWidth(getContext()) - 40));
		}
	}

	@Override
	public void onFormatView() {
		imageView.setImageDrawable(null);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.item_home_banner_iv:
				// The listener is notified on every image tap, before the data or URL is checked.
				onTagClick(AbsListenerTag.Default);//item点击
				if (getData() != null && !TextUtils.isEmpty(getData().getUrl())) {
					// URLs containing the fixed experience path open the taste-gold web screen.
					// Any other non-empty URL opens the banner web screen with the bean's title.
					if (getData().getUrl().contains("app-h5/experience")) {
						IntentManage.getInstance().toWebTasteGoldActivity(getData().getUrl());
					} else {
						IntentManage.getInstance().toWebBannerActivity(getData().getTitle(), getData().getUrl());
					}
				}

				break;
		}
	}

	@Override
	protected void onClickView() {

	}
}
