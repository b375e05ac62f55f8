/*
 * Renders one lease-back history record: its start date, term in days, end date, an optional grant
 * time, the income, and an optional shortened end date from a coupon. Each bind sets every text
 * and visibility again, so a reused row holds nothing over from an earlier record, apart from the
 * early return on a null bean.
 */
package com.jalnolix.jalnolix.adapters.ladingBill;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.data.bean.api.bill.BillHistoryBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.utils.times.MyTimes;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;

public class BillRecordsItemView extends AbsView<AbsListenerTag, BillHistoryBean> {
    private TextView mTv_lease_start;
    private TextView mTv_lease_limit;
    private TextView mTv_lease_end;
    private TextView mTv_lease_rewords;
    private TextView mTv_lease_money;
    private RelativeLayout mRl_rewords_time;
    private LinearLayout mLl_real_time;
    private TextView mTv_real_time;
    private TextView mTv_min_time;

    public BillRecordsItemView(Activity activity) {
        super(activity);
    }

    @Override
    protected void onInitView() {
        mTv_lease_start = (TextView) findViewByIdNoClick(R.id.activity_lease_start_time_tv);
        mTv_lease_limit = (TextView) findViewByIdNoClick(R.id.activity_lease_limit_tv);
        mTv_lease_end = (TextView) findViewByIdNoClick(R.id.activity_lease_end_time_tv);
        mTv_lease_money = (TextView) findViewByIdNoClick(R.id.activity_lease_money_tv);
        mTv_lease_rewords = (TextView) findViewByIdNoClick(R.id.activity_lease_rewords_tv);

        mRl_rewords_time = (RelativeLayout) findViewByIdNoClick(R.id.activity_lease_rewords_rl);
        mLl_real_time = (LinearLayout) findViewByIdNoClick(R.id.activity_lease_real_end_time_ll);
        mTv_real_time = (TextView) findViewByIdNoClick(R.id.activity_lease_real_time_tv);
        mTv_min_time = (TextView) findViewByIdNoClick(R.id.activity_lease_coupon_min_time_tv);
    }

    @Override
    public void onFormatView() {

    }

    @Override
    public void setData(BillHistoryBean data, int position) {
        super.setData(data, position);
        onFormatView();
        // A null bean leaves the row showing the previous record.
        if (data == null) return;
        mTv_lease_start.setText(data.getStartTime());
        mTv_lease_limit.setText(data.getLeasebackDays()+ "天");
        mTv_lease_end.setText(data.getEndTime());

        // An empty or null grant time hides the whole grant row instead of showing a blank value.
        if (TextUtils.isEmpty(data.getGrantTime())) {
            mRl_rewords_time.setVisibility(View.GONE);
        } else {
            mRl_rewords_time.setVisibility(View.VISIBLE);
            mTv_lease_rewords.setText(data.getGrantTime());
        }

        // incomeType 1 shows currency with two decimals, and 2 shows beans with none. Other types
        // and amounts of zero or less leave the text empty.
        mTv_lease_money.setText("");
        if (getData().getIncomeType()==1){
            if (getData().getIncomeAmount()>0){
                mTv_lease_money.setText(NumberUtils.keepTwoDigits(getData().getIncomeAmount())+"元");
            }
        }else if (getData().getIncomeType()==2){
            if (getData().getIncomeBeans()>0){
                mTv_lease_money.setText(NumberUtils.keepNoDigits(getData().getIncomeBeans())+"金豆");
            }
        }

        // Unlike the footprint row, no coupon type is checked here, so any positive coupon amount
        // shortens the end date. The amount is cast to int, so 2.9 moves the date back 2 days and
        // the label reads "-2天". An amount below 1, such as 0.5, still shows the block with "-0天"
        // and an unchanged date.
        if (getData().getCouponAmount() > 0) {
            mLl_real_time.setVisibility(View.VISIBLE);
            mTv_real_time.setText(MyTimes.getDayDistance(getData().getEndTime(), -(int)getData().getCouponAmount()));
            mTv_min_time.setText("-"+(int)getData().getCouponAmount()+"天");
        } else {
            mLl_real_time.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onClickView() {

    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_bill_records;
    }

    @Override
    public void onClick(View v) {

    }
}
