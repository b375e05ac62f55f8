/*
 * Shows one item of an existing order without letting its count be changed. onInitView binds the
 * texts, sets the two fee titles and makes the whole row container clickable. setData then fills
 * in unit price, name, gram weight, count, total and processing fee directly from the bean. A tap
 * on the container is raised as a Default-tagged click, which the adapter forwards.
 */
package com.jalnolix.jalnolix.adapters.mall.orderDetail;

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

/**
 * 订单详情的条目视图
 */
public class OrderDetailListItemView
        extends AbsView<AbsListenerTag, ItemListBean> {

    private TextView mTv_price;
    private TextView mTv_goods_name;
    private TextView mTv_goods_describe;
    private TextView mTv_count;
    private SimpleDraweeView mIv_goods;
    private TextView mTv_title_fee;
    private TextView mTv_title_price;
    private TextView tv_price;
    private TextView mTv_fee;

    public OrderDetailListItemView(Activity
                                           activity) {
        super(activity);
    }

    @Override
    protected void onInitView() {
        mIv_goods = (SimpleDraweeView) findViewByIdNoClick(R.id.item_goods_order_iv);
        mTv_price = (TextView) findViewByIdNoClick(R.id.item_goods_order_price_tv);
        mTv_goods_name = (TextView) findViewByIdNoClick(R.id.item_goods_order_name_tv);
        mTv_goods_describe = (TextView) findViewByIdNoClick(R.id.item_goods_order_describe_tv);
        mTv_count = (TextView) findViewByIdNoClick(R.id.item_goods_order_goods_count_tv);
        // Only the container is registered for clicks, so onClick below sees just this id.
        findViewByIdOnClick(R.id.item_goods_order_container);
        mTv_fee =  findViewByIdNoClick(R.id.item_goods_order_one_tv);
        tv_price = findViewByIdNoClick(R.id.item_goods_order_two_tv);
        mTv_title_fee = findViewByIdNoClick(R.id.item_goods_order_title_one_tv);
        mTv_title_fee.setText("加工费");
        mTv_title_price = findViewByIdNoClick(R.id.item_goods_order_title_two_tv);
        mTv_title_price.setText("商品总价");
        tv_price.setTextColor(0xFFF10800);
        onFormatView();

    }

    @Override
    public void onFormatView() {

    }

    @Override
    public void setData(ItemListBean data, int position) {
        super.setData(data, position);
        onFormatView();

        // A null bean returns early, so the row keeps whatever it showed before.
        if (data == null) {
            return;
        }

        mTv_price.setText("商品价格：" + NumberUtils.keepTwoDigits(data.getGoodsPrice()) + "元");
        mTv_goods_name.setText(data.getGoodsName());
        // Gram weight is shown with three decimals, while money values use two.
        mTv_goods_describe.setText("黄金克重：" + NumberUtils.keepThreeDigits(data.getGoodsGram()) + "克");
        mTv_count.setText("数量：" + data.getNum() + "件");
        // Unlike the order-placing row, the total and the processing fee are shown as stored in
        // the bean, with no recomputation from count, gram weight or discount.
        tv_price.setText(NumberUtils.keepTwoDigits(data.getPrice()) + "元");
        mTv_fee.setText(NumberUtils.keepTwoDigits(data.getProcessCost()) + "元");

        // The image height is fixed at 100 dp, converted to pixels.
        ImageLoad.getImageLoad_All().setImageHeight(data.getImgUrl(), mIv_goods, ScreenUtil.dip2px(getContext(), 100));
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
    protected int getConvertViewId() {
        return R.layout.item_goods_order_view;
    }

    @Override
    protected void onClickView() {
    }
}
