/*
 * Shows one item on the order-placing screen, with minus and plus buttons that change its purchase
 * count. setData loads the bean and copies its count into numVal. Each button click changes
 * numVal, and setGoodsInfoWithNum then writes it back into the bean and redraws the count, the
 * total price and the processing fee. After a change the view raises a tagged click, One for minus
 * and Two for plus, which the adapter forwards. The bean itself is modified, so whoever holds that
 * object sees the new count.
 */
package com.jalnolix.jalnolix.adapters.mall.mallPlaceOrder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.data.bean.api.mall.ItemListBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.imageLoad.ImageLoad;
import com.app.framework.utils.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.ViewUtils;

import java.math.BigDecimal;

/**
 * 下单商品的条目视图
 */
public class MallPlaceOrderItemView
        extends AbsView<AbsListenerTag, ItemListBean> {
    private ImageView mIv_min;
    /**
     * Despite its name, this view receives the processing fee text computed in
     * setGoodsInfoWithNum.
     */
    private TextView mTv_freight;
    private ImageView mIv_add;
    private int numVal;// 当前购买数量，与数据同步
    private TextView mTv_num;
    private TextView mTv_goods_name;
    private TextView mTv_price;
    private TextView mTv_goods_describe;
    private TextView mTv_space_stock;
    private TextView mTv_stock;
    private SimpleDraweeView mIv_goods;
    private TextView mTv_title_one;
    private TextView mTv_title_two;
    /**
     * Receives the total price that ViewUtils.setOrderInfo builds from the count and the unit
     * price.
     */
    private TextView mTv_goods_price;

    public MallPlaceOrderItemView(Activity activity) {
        super(activity);
    }

    @Override
    protected void onInitView() {
        mIv_goods = (SimpleDraweeView) findViewByIdNoClick(R.id.item_shopping_cart_iv);
        mTv_price = (TextView) findViewByIdNoClick(R.id.item_shopping_cart_price_tv);
        mTv_goods_name = (TextView) findViewByIdNoClick(R.id.item_shopping_cart_title_tv);
        mTv_goods_name.setTextSize(14);
        mTv_goods_describe = (TextView) findViewByIdNoClick(R.id.item_shopping_cart_gram_tv);
        mTv_freight = (TextView) findViewByIdNoClick(R.id.activity_goods_order_detail_goods_price_tv);
        mTv_goods_price = (TextView) findViewByIdNoClick(R.id.activity_goods_order_detail_freight_tv);
        // Minus and plus are registered with findViewByIdOnClick, so their taps arrive in onClick
        // below; the other views are display-only.
        mIv_min = (ImageView) findViewByIdOnClick(R.id.item_shopping_cart_minus_iv);
        mIv_add = (ImageView) findViewByIdOnClick(R.id.item_shopping_cart_add_iv);
        mTv_num = (TextView) findViewByIdNoClick(R.id.item_shopping_cart_num_tv);
        mTv_stock = (TextView) findViewByIdNoClick(R.id.item_shopping_cart_stock_tv);
        mTv_space_stock = (TextView) findViewByIdNoClick(R.id.item_shopping_cart_space_stock_tv);
        mTv_title_one = findViewByIdNoClick(R.id.activity_goods_order_detail_title_price_tv);
        mTv_title_two = findViewByIdNoClick(R.id.activity_goods_order_detail_freight_title_tv);

        // The spacer is made visible once here because setData never changes it.
        findViewByIdNoClick(R.id.item_shopping_cart_space_tv).setVisibility(View.VISIBLE);

        mTv_freight.setTextColor(0xFF666666);
        mTv_goods_price.setTextColor(0xFFF10800);
        onFormatView();
    }


    @Override
    public void onFormatView() {

    }

    @Override
    public void setData(ItemListBean data, int position) {
        super.setData(data, position);
        onFormatView();

        // A null bean returns early, so the row keeps its previous texts and count.
        if (data == null) {
            return;
        }
        mTv_goods_name.setText(data.getGoodsName());
        mTv_price.setTextColor(0xFF333333);
        mTv_price.setText("商品价格：" + NumberUtils.keepTwoDigits(data.getGoodsPrice()) + "元");
        ViewUtils.setOrderGram(mTv_goods_describe, 1, data.getGoodsGram());
        //显示库存
        if (data.isStockVisible()) {
            mTv_stock.setText("库存" + data.getStock() + "件");
            mTv_stock.setTextColor(0xFFF10800);
            mTv_stock.setVisibility(View.VISIBLE);
            mTv_space_stock.setVisibility(View.VISIBLE);
        } else {
            mTv_stock.setVisibility(View.GONE);
            mTv_space_stock.setVisibility(View.GONE);
        }
        mTv_title_one.setText("加工费");
        mTv_title_two.setText("商品总价");

        // The count is reloaded from the bean on every bind, so a reused row never keeps another
        // item's count.
        this.numVal = data.getNum();
        setGoodsInfoWithNum();

        // The image is loaded at a fixed height of 100 dp, converted to pixels.
        ImageLoad.getImageLoad_All().setImageHeight(data.getImgUrl(), mIv_goods, ScreenUtil.dip2px(getContext(), 100));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.item_shopping_cart_minus_iv://减号
                // With a count of 1 or less, the minus button is disabled and no callback fires,
                // so this button cannot take the count below 1. It is enabled again by plus or by
                // a bind whose count is 2 or more.
                if (numVal < 2) {
                    mIv_min.setEnabled(false);
                    mIv_min.setImageResource(R.mipmap.less_image);
                    return;
                } else {
                    mIv_add.setEnabled(true);
                    mIv_add.setImageResource(R.mipmap.plus_image);
                    numVal--;
                    setGoodsInfoWithNum();
                    // Tag One tells the adapter's listener that the count went down; mData already
                    // holds the new count.
                    onTagDataClick(mData, mPosition, AbsListenerTag.One);
                }
                break;

            case R.id.item_shopping_cart_add_iv://加号
                // Plus always re-enables minus, because after the increment the count is at least
                // 2 whenever it started at 1 or more.
                mIv_min.setImageResource(R.mipmap.less_gaoliang_image);
                mIv_min.setEnabled(true);
                numVal++;
                setGoodsInfoWithNum();
                onTagDataClick(mData, mPosition, AbsListenerTag.Two);
                break;
        }
    }

    private void setGoodsInfoWithNum() {
        // The count is written back into the bean first, so the bean and numVal match before the
        // price and fee are read from it.
        mData.setNum(numVal);
        mTv_num.setText("" + numVal);
        // Below 2, only the dimmed icon is set and the enabled state is left as it is; the minus
        // click is what disables the button.
        if (numVal < 2) {
            mIv_min.setImageResource(R.mipmap.less_image);
        } else {
            mIv_min.setImageResource(R.mipmap.less_gaoliang_image);
            mIv_min.setEnabled(true);
        }
        // This is the total gram weight for the current count, for example 2.35 g × 2 = 4.70 g.
        BigDecimal bigGram = mData.getGoodsGram().multiply(NumberUtils.toBigDecimal(numVal));
        ViewUtils.setOrderInfo(mTv_goods_price, numVal, mData.getGoodsPrice());

        // 加工费 = 总克重(向上取整) × 单位加工费 × 折扣 / 100
        BigDecimal bProcessCost = (bigGram.setScale(0, BigDecimal.ROUND_UP)).multiply(mData.getProcessCost())
                .multiply(NumberUtils.toBigDecimal(mData.getDiscount())).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
        // With 4.70 g rounded up to 5, a unit cost of 10 and a discount of 90, the fee is 5 × 10 ×
        // 90 / 100 = 45.00, shown as "45.00元". Any fraction of a gram rounds up, so 4.01 g also
        // counts as 5.
        String processCost = bProcessCost + "元";
        mTv_freight.setText(processCost);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_place_order_view;
    }

    @Override
    protected void onClickView() {
    }
}
