/*
 * Shows one goods entry with its own price breakdown: image, unit price, name, gold weight,
 * quantity, processing fee and total price. onInitView finds the child views and relabels the two
 * generic title rows once, then setData fills the values from an ItemListBean on each bind. A tap
 * on the container is reported as a Default-tagged click with the bound bean and position.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;

public class MallOrderListItemView extends AbsView<AbsListenerTag, ItemListBean> {

	private SimpleDraweeView mIv_goods;
	private TextView mTv_price, mTv_goods_name, mTv_goods_describe, mTv_title_price, mTv_title_fee, mTv_fee,
			mTv_count, tv_price;

	public MallOrderListItemView(Activity context) {
		super(context);
	}

	@Override
	protected int getConvertViewId() {
		return R.layout.item_goods_order_view;
	}

	@Override
	protected void onInitView() {
		mIv_goods = (SimpleDraweeView) findViewByIdNoClick(R.id.item_goods_order_iv);
		mTv_price = (TextView) findViewByIdNoClick(R.id.item_goods_order_price_tv);
		mTv_goods_name = (TextView) findViewByIdNoClick(R.id.item_goods_order_name_tv);
		mTv_goods_describe = (TextView) findViewByIdNoClick(R.id.item_goods_order_describe_tv);
		mTv_count = (TextView) findViewByIdNoClick(R.id.item_goods_order_goods_count_tv);

		findViewByIdOnClick(R.id.item_goods_order_container);
		// The layout's first generic row is reused for the processing fee, drawn in opaque gray
		// (0xff666666), and the second row for the total price; their titles are set once here
		// because they do not change per item.
		mTv_fee = (TextView) findViewByIdNoClick(R.id.item_goods_order_one_tv);
		mTv_fee.setTextColor(0xff666666);
		tv_price = (TextView) findViewByIdNoClick(R.id.item_goods_order_two_tv);
		mTv_title_fee = (TextView) findViewByIdNoClick(R.id.item_goods_order_title_one_tv);
		mTv_title_fee.setText("加工费");
		mTv_title_price = (TextView) findViewByIdNoClick(R.id.item_goods_order_title_two_tv);
		mTv_title_price.setText("商品总价");
		onFormatView();
	}

	@Override
	public void setData(ItemListBean data, int position) {
		super.setData(data, position);
		onFormatView();
		if (data == null) {
			return;
		}
		// Unit price comes from goodsPrice, while the total row reads price and the fee row reads
		// processCost, so the three amounts come from separate fields and none is computed here.
		mTv_price.setText("商品价格：" + NumberUtils.keepTwoDigits(data.getGoodsPrice()) + "元");
		mTv_goods_name.setText(data.getGoodsName());
		mTv_goods_describe.setText("黄金克重：" + NumberUtils.keepThreeDigits(data.getGoodsGram()) + "克");
		mTv_count.setText("数量：" + data.getNum() + "件");
		tv_price.setText(NumberUtils.keepTwoDigits(data.getPrice()) + "元");
		mTv_fee.setText(NumberUtils.keepTwoDigits(data.getProcessCost()) + "元");
		// Loaded at 100dp height, converted to pixels for the screen density.
		ImageLoad.getImageLoad_All().setImageHeight(data.getImgUrl(), mIv_goods, ScreenUtil.dip2px(getContext(), 100));

	}

	@Override
	protected void onClickView() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.item_goods_order_container:
				onTagDataClick(mData, mPosition, AbsListenerTag.Default);
				break;
		}
	}

	@Override
	public void onFormatView() {
	}
}
