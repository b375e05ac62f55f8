/*
 * Shows one goods line inside an order card: image, price, name, gold weight, quantity and a
 * bottom divider. onInitView looks up the child views once and hides two optional rows, then
 * setData fills the fields from an ItemListBean on each bind. A tap anywhere on the container is
 * reported as a Default-tagged click carrying the bound bean and position.
 */
package com.jalnolix.jalnolix.adapters.mall.mallOrder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.mall.ItemListBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.imageLoad.ImageLoad;
import com.app.framework.utils.ScreenUtil;
import com.app.framework.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;

public class MallOrderGoodsItemView extends AbsView<AbsListenerTag, ItemListBean> {

	private SimpleDraweeView mIv_goods;
	private TextView mTv_price, mTv_goods_name, mTv_goods_describe, mTv_title_price, mTv_title_fee, mTv_count;
	private View split;

	public MallOrderGoodsItemView(Activity context) {
		super(context);
	}

	@Override
	protected int getConvertViewId() {
		return R.layout.item_goods_order_list_view;
	}

	@Override
	protected void onInitView() {
		mIv_goods = (SimpleDraweeView) findViewByIdNoClick(R.id.item_goods_order_list_iv);
		mTv_price = (TextView) findViewByIdNoClick(R.id.item_goods_order_list_price_tv);
		mTv_goods_name = (TextView) findViewByIdNoClick(R.id.item_goods_order_list_name_tv);
		mTv_goods_describe = (TextView) findViewByIdNoClick(R.id.item_goods_order_list_describe_tv);

		// The two extra rows of the shared layout are hidden here and nothing in this view shows
		// them again, so only the basic goods fields appear.
		View mLl_one = findViewByIdNoClick(R.id.item_goods_order_list_one_ll);
		mLl_one.setVisibility(View.GONE);

		View mLl_two = findViewByIdNoClick(R.id.item_goods_order_list_two_ll);
		mLl_two.setVisibility(View.GONE);

		mTv_count = (TextView) findViewByIdNoClick(R.id.item_goods_order_list_goods_count_tv);

		// Only the container is registered for clicks, which is why onClick handles that single
		// id.
		findViewByIdOnClick(R.id.item_goods_order_list_container);

		split = findViewByIdNoClick(R.id.item_goods_order_list_split_bottom);
		onFormatView();
	}

	@Override
	public void setData(ItemListBean data, int position) {
		super.setData(data, position);
		onFormatView();
		if (data == null) {
			return;
		}
		mTv_price.setText(StringUtils.getRMB() + NumberUtils.keepTwoDigits(data.getGoodsPrice()));
		mTv_goods_name.setText(data.getGoodsName());
		mTv_goods_describe.setText("黄金克重：" + NumberUtils.keepThreeDigits(data.getGoodsGram()) + "克");
		mTv_count.setText("数量：" + data.getNum() + "件");
		// The image is loaded at 100dp height, converted to pixels for the current screen density.
		ImageLoad.getImageLoad_All().setImageHeight(data.getImgUrl(), mIv_goods, ScreenUtil.dip2px(getContext(), 100));
		// The owning order view sets end only on the last goods item, so in an order of three
		// items only the third hides its divider and the first two keep a divider below them.
		if (data.isEnd())
			split.setVisibility(View.GONE);
		else split.setVisibility(View.VISIBLE);

	}

	@Override
	protected void onClickView() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.item_goods_order_list_container:
				onTagDataClick(mData, mPosition, AbsListenerTag.Default);
				break;
		}
	}

	@Override
	public void onFormatView() {
	}
}
