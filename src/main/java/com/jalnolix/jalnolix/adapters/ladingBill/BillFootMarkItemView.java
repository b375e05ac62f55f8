/*
 * Renders one lease-back step: its start, term, end date and gold price, plus optional reward,
 * discount, coupon and shortened-end-date blocks. Each optional block is shown only when its
 * amount is above zero, and is set to GONE otherwise. Every bind sets visibility explicitly, so a
 * reused row never keeps a block from the item it showed before. The step number and marker dot
 * come from the bean's own position, hideDot and onlyOne fields, not from the adapter position.
 */
package com.jalnolix.jalnolix.adapters.ladingBill;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.data.bean.api.bill.FootMarkLeasebackBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.utils.times.MyTimes;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;

public class BillFootMarkItemView extends AbsView<AbsListenerTag, FootMarkLeasebackBean> {
    private TextView mTv_lease_start;
    private TextView mTv_lease_limit;
    private TextView mTv_lease_end;
    private TextView mTv_rewards;
    private TextView mTv_pri_rewards;
    private TextView mTv_dot;
    private TextView mTv_num;

    private RelativeLayout mRl_pri_rewards;
    private RelativeLayout mRl_lease_rewards;
    private LinearLayout mLl_real_time;
    private TextView mTv_real_time;
    private TextView mTv_min_time;

    private RelativeLayout mRl_coupon;
    private TextView mTv_lease_coupon;
    private TextView mTv_total_rewards;
    private RelativeLayout mRl_total_rewards;
    private TextView mTv_lease_price;
    private FrameLayout mFl;


    public BillFootMarkItemView(Activity activity) {
        super(activity);
    }

    @Override
    protected void onInitView() {
        mTv_lease_start = (TextView) findViewByIdNoClick(R.id.item_bill_foot_mark_lease_start_tv);
        mTv_lease_limit = (TextView) findViewByIdNoClick(R.id.item_bill_foot_mark_lease_term_tv);
        mTv_lease_end = (TextView) findViewByIdNoClick(R.id.item_bill_foot_mark_lease_end_time_tv);
        mTv_rewards = (TextView) findViewByIdNoClick(R.id.item_bill_foot_mark_lease_rewards_tv);
        mTv_pri_rewards = (TextView) findViewByIdNoClick(R.id.item_bill_foot_mark_pri_rewards_tv);
        mTv_dot = (TextView) findViewByIdNoClick(R.id.item_bill_foot_mark_dot);
        mTv_num = (TextView) findViewByIdNoClick(R.id.item_bill_foot_mark_num_tv);

        mRl_pri_rewards = (RelativeLayout) findViewByIdNoClick(R.id.item_bill_foot_mark_pri_rewards_rl);
        mRl_lease_rewards = (RelativeLayout) findViewByIdNoClick(R.id.item_bill_foot_mark_lease_rewards_rl);
        mLl_real_time = (LinearLayout) findViewByIdNoClick(R.id.activity_lease_real_end_time_ll);
        mTv_real_time = (TextView) findViewByIdNoClick(R.id.activity_lease_real_time_tv);
        mTv_min_time = (TextView) findViewByIdNoClick(R.id.activity_lease_coupon_min_time_tv);
        mRl_coupon = (RelativeLayout) findViewByIdNoClick(R.id.item_bill_foot_mark_lease_coupon_rl);
        mTv_lease_coupon = (TextView) findViewByIdNoClick(R.id.item_bill_foot_mark_lease_coupon_tv);


        mTv_total_rewards = (TextView) findViewByIdNoClick(R.id.item_bill_foot_mark_total_rewards_tv);
        mRl_total_rewards = (RelativeLayout) findViewByIdNoClick(R.id.item_bill_foot_mark_total_rewards_rl);
        mTv_lease_price = (TextView) findViewByIdNoClick(R.id.item_bill_foot_mark_lease_price_tv);
        mFl = (FrameLayout)findViewByIdNoClick(R.id.item_bill_foot_mark_num_fl);
    }

    @Override
    public void onFormatView() {

    }

    @Override
    public void setData(FootMarkLeasebackBean data, int position) {
        super.setData(data, position);
        onFormatView();
        // With a null bean the widgets keep the previous item's content.
        if (data == null) return;
        // The number shown is the bean's stored position, which can differ from the list position
        // passed in.
        mTv_num.setText(""+data.getPosition());
        mTv_lease_start.setText(data.getStartTime());
        mTv_lease_limit.setText(data.getLeasebackDays() + "天");
        mTv_lease_end.setText(data.getEndTime());

        // incomeType 1 shows currency with two decimals, for example 12.5 as "12.50元" if
        // keepTwoDigits pads that way. incomeType 2 shows whole beans. Any other type, or an
        // amount of zero or less, hides the row.
        if (getData().getIncomeType()==1){
            if (getData().getIncomeAmount()>0){
                mRl_total_rewards.setVisibility(View.VISIBLE);
                mTv_total_rewards.setText(NumberUtils.keepTwoDigits(getData().getIncomeAmount())+"元");
            }else {
                mRl_total_rewards.setVisibility(View.GONE);
            }
        }else if (getData().getIncomeType()==2){
            if (getData().getIncomeBeans()>0){
                mRl_total_rewards.setVisibility(View.VISIBLE);
                mTv_total_rewards.setText(NumberUtils.keepNoDigits(getData().getIncomeBeans())+"金豆");
            }else {
                mRl_total_rewards.setVisibility(View.GONE);
            }
        }else {
            mRl_total_rewards.setVisibility(View.GONE);
        }

        if (getData().getGoldGiveGoldAmount() > 0) {
            mTv_rewards.setText(NumberUtils.keepTwoDigits(getData().getGoldGiveGoldAmount()) + "元");
            mRl_lease_rewards.setVisibility(View.VISIBLE);
        } else {
            mRl_lease_rewards.setVisibility(View.GONE);
        }

        // The row is shown whenever the discount is positive. discountAmountType 1 formats
        // currency and 3 formats beans. Any other type shows the row with empty text.
        if (getData().getDiscountAmount()>0){
            String string="";
            if (getData().getDiscountAmountType()==1){
                string = NumberUtils.keepTwoDigits(getData().getDiscountAmount())+"元";
            }else if (getData().getDiscountAmountType()==3){
                string = NumberUtils.keepNoDigits(getData().getDiscountAmount())+"金豆";
            }
            mRl_pri_rewards.setVisibility(View.VISIBLE);
            mTv_pri_rewards.setText(string);
        }else {
            mRl_pri_rewards.setVisibility(View.GONE);
        }
        // Only couponType 1 shortens the term. The end date is moved back by the coupon amount
        // truncated to whole days, so 3.0 becomes -3 days from getEndTime. The label shows "-"
        // followed by the amount formatted by keepNoDigits and "天".
        if (getData().getCouponAmount() > 0&&getData().getCouponType()==1) {
            mLl_real_time.setVisibility(View.VISIBLE);
            mTv_real_time.setText(MyTimes.getDayDistance(getData().getEndTime(), -(int)getData().getCouponAmount()));
            mTv_min_time.setText("-"+NumberUtils.keepNoDigits(getData().getCouponAmount())+"天");
        } else {
            mLl_real_time.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE keeps the dot's space, so the column stays aligned between
        // rows.
        if (data.isHideDot()) {
            mTv_dot.setVisibility(View.INVISIBLE);
        } else {
            mTv_dot.setVisibility(View.VISIBLE);
        }
        if (getData().getCouponAwardAmount()>0){
            mRl_coupon.setVisibility(View.VISIBLE);
            mTv_lease_coupon.setText(NumberUtils.keepTwoDigits(getData().getCouponAwardAmount())+"元");
        }else {
            mRl_coupon.setVisibility(View.GONE);
        }
        // The gold price is always shown, with two decimals and a per-gram unit.
        mTv_lease_price.setText(NumberUtils.keepTwoDigits(getData().getGoldPrice())+"元/克");
        // This runs after the hideDot check, so onlyOne wins and hides the dot even when hideDot
        // is false, along with the frame that holds the number.
        if (data.isOnlyOne()){
            mTv_dot.setVisibility(View.INVISIBLE);
            mFl.setVisibility(View.INVISIBLE);
        } else {
            mFl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onClickView() {

    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_bill_foot_mark;
    }

    @Override
    public void onClick(View v) {

    }
}
