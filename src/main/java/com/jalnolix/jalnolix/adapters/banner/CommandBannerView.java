/*
 * Displays one promotional banner image and routes taps on it. onInitView finds the image and
 * clears it, and setData loads the bean's image URL. onClick branches on the bean's status and
 * then, for status 2, on its type, choosing which IntentManage screen to open. Some targets
 * require the login check to pass first.
 */
package com.jalnolix.jalnolix.adapters.banner;

import android.app.Activity;
import android.view.View;

import com.app.data.bean.api.mall.CommendAdsBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.imageLoad.ImageLoad;
import com.app.framework.utils.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

public class CommandBannerView extends AbsView<AbsListenerTag, CommendAdsBean> {
	public SimpleDraweeView imageView;

	public CommandBannerView(Activity activity, int resId) {
		super(activity);
		// The placeholder is applied only if imageView is already set when the constructor body
		// runs, and only for a non-zero resId.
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
	public void setData(CommendAdsBean data, int position) {
		super.setData(data, position);
		onFormatView();
		if (mData == null) {
			return;
		}
		if (imageView != null) {
			// The target width is the screen width minus dip2px(40). For example, if dip2px
			// returns 120 on a 1080-wide screen, the width passed is 960.
			ImageLoad.getImageLoad_All().setImageHeight(data.getImgUrl(), imageView, (ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dip2px(getContext(), 40)));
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
				if (getData() == null) {
					return;
				}
				// Status 1 is the only branch that notifies the tag listener before opening the
				// bean's H5 URL. Status 2 navigates without notifying it, and any other status
				// does nothing.
				if (getData().getStatus() == 1) {
					onTagDataClick(mData, mPosition, AbsListenerTag.Default);
					IntentManage.getInstance().toWebTasteGoldActivity(getData().getH5Url());
				} else if (getData().getStatus() == 2) {
					//跳转链接
					switch (getData().getType()) {
						case 1://跳专区
							ViewUtils.goProductList();
							break;
						case 2://跳优惠目录
							// Types 2, 3, 4 and 7 return without navigating when
							// isLoginToDOActivity is false. Types 1, 6 and 8 skip that check, and
							// types not listed, such as 5, do nothing.
							if (!IntentManage.getInstance().isLoginToDOActivity()) {
								return;
							}
							IntentManage.getInstance().toMyCouponActivity();
							break;
						case 3://跳入账单
							if (!IntentManage.getInstance().isLoginToDOActivity()) {
								return;
							}
							IntentManage.getInstance().toBillUnPaidActivity();
							break;
						case 4://跳出分单
							if (!IntentManage.getInstance().isLoginToDOActivity()) {
								return;
							}
							IntentManage.getInstance().toLadingBillCenterActivity(36);
							break;
						case 6://跳折扣金商品
							IntentManage.getInstance().toDiscountGoldDetailActivity(getData().getBizId(), "折扣金");
							break;
						case 7:
							if (!IntentManage.getInstance().isLoginToDOActivity()) {
								return;
							}
							IntentManage.getInstance().toMyOtayoniiActivity();
							break;
						case 8://跳转到门店列表
							IntentManage.getInstance().toStoreListActivity();
							break;
					}
				}

				break;
		}
	}

	@Override
	protected void onClickView() {

	}
}
