/*
 * Footer of the order detail list, showing the express fee, the amount and, when a coupon was
 * used, its discount. onInitView binds the views once, labels the total row, and hides the title
 * and divider views that the shared layout also contains. setData then writes the formatted
 * figures each time the activity receives a new order bean.
 */
package com.jalnolix.jalnolix.activities.pay.order.orderDetail;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.data.bean.api.mall.GoodsOrderDetailBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;

public class GoodsOrderDetailFootView extends AbsView<AbsListenerTag, GoodsOrderDetailBean> {
    public GoodsOrderDetailFootView(Activity activity) {
        super(activity);
    }

    private TextView mTv_process_fee;
    private TextView mTv_pay_fee;
    private TextView mTv_coupon;
    private LinearLayout mLl_coupon;

    private TextView mTv_extra_title;

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onFormatView() {

    }

    @Override
    protected int getConvertViewId() {
        return R.layout.activity_goods_order_footer;
    }

    @Override
    protected void onInitView() {

        mTv_process_fee = findViewByIdNoClick(R.id.activity_goods_order_post_fee_tv);
        mTv_coupon = findViewByIdNoClick(R.id.activity_goods_order_coupon_tv);
        // Clears every compound drawable from the coupon text, so it shows only the amount.
        mTv_coupon.setCompoundDrawables(null, null, null, null);
        mLl_coupon =  findViewByIdNoClick(R.id.activity_goods_order_coupon_ll);

        mTv_extra_title = findViewByIdNoClick(R.id.activity_goods_order_extra_title_one_tv);
        mTv_extra_title.setText("商品合计");
        mTv_pay_fee = findViewByIdNoClick(R.id.activity_goods_order_pay_fee_tv);

        findViewByIdNoClick(R.id.activity_goods_order_post_split_view).setVisibility(View.GONE);
        findViewByIdNoClick(R.id.activity_goods_order_title_split).setVisibility(View.GONE);
        findViewByIdNoClick(R.id.activity_goods_order_title_tv).setVisibility(View.GONE);
        findViewByIdNoClick(R.id.activity_goods_order_extra_pay_fee_ll).setVisibility(View.VISIBLE);

    }

    @Override
    public void setData(GoodsOrderDetailBean data, int type) {
        super.setData(data, type);

        onFormatView();
        // super.setData still receives the null; only the text updates are skipped, so the
        // previous figures stay on screen.
        if (data == null) {
            return;
        }

        mTv_process_fee.setText(NumberUtils.keepTwoDigits(data.getExpressFee()) + "元");
        mTv_pay_fee.setText(NumberUtils.keepTwoDigits(data.getMoney()) + "元");

        this.setCoupon(data.getCouponId(), data.getCouponAmount());

    }

    private void setCoupon(int couponId, int couponAmount) {
        // A coupon id of 0 hides the coupon row; any other id shows the amount with a leading
        // minus sign and the 元 suffix.
        if (couponId == 0) {
            mLl_coupon.setVisibility(View.GONE);
        }else {
            mLl_coupon.setVisibility(View.VISIBLE);
            mTv_coupon.setText("-" + NumberUtils.keepTwoDigits(couponAmount) + "元");
        }
    }

    @Override
    protected void onClickView() {


    }
}
