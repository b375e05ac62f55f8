/*
 * Footer of the pay-waiting list showing the shipping fee, the amount to pay and an optional
 * coupon row. onInitView binds the fee views, hides the title and split views and shows the
 * extra-fee row; setData then fills the texts from the order, each kept to two decimals with a 元
 * suffix, and shows the coupon row only when the order carries a coupon id.
 */
package com.jalnolix.jalnolix.activities.mall.goodPayWaiting;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.data.bean.api.mall.GoodsOrderDetailBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;

/**
 * 商品支付等待界面底部
 */
public class GoodsPayWaitingFootView extends AbsView<AbsListenerTag, GoodsOrderDetailBean> {
    private TextView mTv_process_fee;
    private TextView mTv_coupon;
    private TextView mTv_pay_fee;
    private LinearLayout mLl_coupon;

    public GoodsPayWaitingFootView(Activity activity) {
        super(activity);
    }

    @Override
    protected void onInitView() {
        mTv_process_fee = (TextView) findViewByIdNoClick(R.id.activity_goods_order_post_fee_tv);
        mTv_coupon = (TextView) findViewByIdNoClick(R.id.activity_goods_order_coupon_tv);
        // Removes any drawables set on the coupon text in the layout, so only the amount is shown.
        mTv_coupon.setCompoundDrawables(null, null, null, null);
        mLl_coupon = (LinearLayout) findViewByIdNoClick(R.id.activity_goods_order_coupon_ll);
        mTv_pay_fee = (TextView) findViewByIdNoClick(R.id.activity_goods_order_pay_fee_tv);
        findViewByIdNoClick(R.id.activity_goods_order_post_split_view).setVisibility(View.GONE);
        findViewByIdNoClick(R.id.activity_goods_order_title_tv).setVisibility(View.GONE);
        findViewByIdNoClick(R.id.activity_goods_order_title_split).setVisibility(View.GONE);
        findViewByIdNoClick(R.id.activity_goods_order_extra_pay_fee_ll).setVisibility(View.VISIBLE);

    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void setData(GoodsOrderDetailBean t, int position) {
        super.setData(t, position);
        onFormatView();
        // A null order leaves the views as laid out.
        if (t == null) {
            return;
        }
        mTv_process_fee.setText(NumberUtils.keepTwoDigits(t.getExpressFee()) + "元");
        mTv_pay_fee.setText(NumberUtils.keepTwoDigits(t.getMoney()) + "元");
        setCoupon(t.getCouponId(),t.getCouponAmount());
    }


    /**
     * Coupon id 0 hides the row; any other id shows it with the amount prefixed by a minus sign
     * and suffixed with 元, with cost passed through keepTwoDigits first.
     */
    private void setCoupon(int id, int cost) {
        if (id == 0) {
            mLl_coupon.setVisibility(View.GONE);
        } else {
            mLl_coupon.setVisibility(View.VISIBLE);
            mTv_coupon.setText("-" + NumberUtils.keepTwoDigits(cost) + "元");
        }
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.activity_goods_order_footer;
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void onFormatView() {

    }


}
