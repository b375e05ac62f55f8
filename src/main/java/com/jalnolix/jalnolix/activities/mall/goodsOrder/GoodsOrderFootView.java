/*
 * Renders the list footer of the order screen: the freight line and an optional coupon row.
 * setData receives the SKU list, redoes the goods and processing sums the activity does, but
 * displays only the first SKU's freight. setCoupon hides the coupon row for null or shows its
 * discount. Tapping the coupon text sends the current list back to the listener with the Default
 * tag, where the activity opens its coupon picker.
 */
package com.jalnolix.jalnolix.activities.mall.goodsOrder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.data.bean.api.coupon.CashBonusItemBean;
import com.app.data.bean.api.mall.ItemListBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.utils.ArrayUtils;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;

import java.math.BigDecimal;
import java.util.List;

public class GoodsOrderFootView extends AbsView<AbsListenerTag, List<ItemListBean>> {

    private TextView mTv_process_fee, mTv_coupon;
    private LinearLayout mLl_coupon;

    public GoodsOrderFootView(Activity activity) {
        super(activity);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.activity_goods_order_footer;
    }

    @Override
    protected void onInitView() {
        mTv_process_fee = (TextView) findViewByIdNoClick(R.id.activity_goods_order_post_fee_tv);
        mTv_coupon = (TextView) findViewByIdOnClick(R.id.activity_goods_order_coupon_tv);
        mLl_coupon = (LinearLayout) findViewByIdNoClick(R.id.activity_goods_order_coupon_ll);
        // The extra-fee text view is forced visible whenever the footer is built.
        findViewByIdNoClick(R.id.activity_goods_order_extra_fp_tv).setVisibility(View.VISIBLE);
    }

    @Override
    public void setData(List<ItemListBean> mData, int position) {
        // onFormatView runs before the empty check, so an empty list leaves earlier text in place.
        super.setData(mData, position);
        onFormatView();
        if (ArrayUtils.listIsNull(mData)) {
            return;
        }
        int skuSize = mData.size();
        BigDecimal price = new BigDecimal(0);
        BigDecimal processCost = new BigDecimal(0);
        int quantity;
        // Same per-SKU price and rounded-up processing cost as the activity's total, but these
        // sums are not displayed here.
        for (int i = 0; i < skuSize; i++) {
            ItemListBean sku = mData.get(i);
            quantity = sku.getNum();
            BigDecimal goodsPrice = sku.getGoodsPrice().multiply(new BigDecimal(quantity));
            price = price.add(goodsPrice);

            BigDecimal mCost = sku.getGoodsGram().multiply(NumberUtils.toBigDecimal(quantity))
                    .setScale(0, BigDecimal.ROUND_UP)
                    .multiply(sku.getProcessCost()).multiply(NumberUtils.toBigDecimal(sku.getDiscount()))
                    .divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);

            processCost = processCost.add(mCost);
        }

        // Freight comes from the first SKU only, matching how the activity adds it to the total.
        mTv_process_fee.setText(NumberUtils.keepTwoDigits(mData.get(0).getFreight()) + "元");
    }

    /**
     * A null coupon hides the whole row; otherwise the discount shows as a negative, e.g. 20 →
     * "-20.00元".
     */
    public void setCoupon(CashBonusItemBean couponInfo) {
        if (couponInfo == null) {
            mLl_coupon.setVisibility(View.GONE);
        } else {
            mLl_coupon.setVisibility(View.VISIBLE);
            mTv_coupon.setText("-" + NumberUtils.keepTwoDigits(couponInfo.getDiscountAmount()) + "元");
        }
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void onClick(View view) {
        // Only the coupon text is registered for clicks; it reports the current list and position
        // with the Default tag.
        if (view.getId() == R.id.activity_goods_order_coupon_tv) {
            onTagDataClick(getData(), mPosition, AbsListenerTag.Default);
        }
    }

    @Override
    public void onFormatView() {

    }


}
