/*
 * Binds the list header that shows the bill section fed from getTbillBean() and, below it, a
 * collapsible summary of the leaseback entries. setData fills the bill rows, chooses which dot
 * markers show from whether leasebacks, a sale or an extraction exist, and installs two checkbox
 * listeners. The bill box only toggles mLl_buy. The lease box also reports to the owner's
 * listener, with AbsListenerTag.One when checked and Two when unchecked, which the activity uses
 * to fill or clear its leaseback list. Nothing is bound unless both the bean and its tbill part
 * are non-null.
 */
package com.jalnolix.jalnolix.activities.mine.ladingBill;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.data.bean.api.bill.BillFootMarkBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.utils.ArrayUtils;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;

public class BillFootMarkHeaderView extends AbsView<AbsListenerTag,BillFootMarkBean> {
    private LinearLayout mLl_header;
    private CheckBox mRb_buy;
    private LinearLayout mLl_buy;
    private LinearLayout mLl_lease;
    /**
     * Dot beside the bill section; it is hidden with INVISIBLE rather than GONE, so the row keeps
     * its spacing.
     */
    private TextView mDot_buy;
    private TextView mTv_title;
    private TextView mTv_time;
    private TextView mTv_buy_gram;
    private TextView mTv_buy_price;
    private TextView mTv_bean;
    private RelativeLayout mRl_bean;
    private TextView mTv_coupon;
    private RelativeLayout mRl_coupon;
    private TextView mTv_pay_gram;
    private TextView mTv_buy_fee;
    private TextView mTv_pay_fee;
    private TextView mDot_lease;
    private TextView mTv_lease_num;
    private CheckBox mRb_lease;
    /**
     * mSplit_lease shows while the lease box is checked. setData shows mSplit_lease_line only when
     * a sale or extraction exists, but unchecking the box shows it in every case.
     */
    private View mSplit_lease;
    private View mSplit_lease_line;

    public BillFootMarkHeaderView(Activity activity) {
        super(activity);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected int getConvertViewId() {
        return R.layout.bill_foot_mark_header_view;
    }

    @Override
    protected void onInitView() {
        mLl_header = (LinearLayout) findViewByIdNoClick(R.id.bill_foot_mark_header_ll);
        mRb_buy = (CheckBox) findViewByIdNoClick(R.id.bill_foot_mark_header_rb);
        mLl_buy = (LinearLayout) findViewByIdNoClick(R.id.bill_foot_mark_header_buy_ll);
        mDot_buy = (TextView) findViewByIdNoClick(R.id.bill_foot_mark_header_dot);
        mTv_title = (TextView) findViewByIdNoClick(R.id.bill_foot_mark_header_buy_name_tv);
        mTv_time = (TextView) findViewByIdNoClick(R.id.bill_foot_mark_header_buy_time_tv);

        mTv_buy_gram = (TextView) findViewByIdNoClick(R.id.bill_foot_mark_header_buy_gram_tv);
        mTv_buy_price = (TextView) findViewByIdNoClick(R.id.bill_foot_mark_header_buy_price_tv);
        mTv_bean = (TextView) findViewByIdNoClick(R.id.bill_foot_mark_header_buy_bean_tv);
        mRl_bean = (RelativeLayout) findViewByIdNoClick(R.id.bill_foot_mark_header_buy_bean_rl);
        mTv_coupon = (TextView) findViewByIdNoClick(R.id.bill_foot_mark_header_buy_coupon_tv);
        mRl_coupon = (RelativeLayout) findViewByIdNoClick(R.id.bill_foot_mark_header_buy_coupon_rl);
        mTv_pay_gram = (TextView) findViewByIdNoClick(R.id.bill_foot_mark_header_buy_pay_gram_tv);
        mTv_buy_fee = (TextView) findViewByIdNoClick(R.id.bill_foot_mark_header_buy_fee_tv);
        mTv_pay_fee = (TextView) findViewByIdNoClick(R.id.bill_foot_mark_header_buy_pay_fee_tv);

        mLl_lease = (LinearLayout) findViewByIdNoClick(R.id.bill_foot_mark_header_lease_ll);
        mDot_lease = (TextView) findViewByIdNoClick(R.id.bill_foot_mark_header_lease_dot);
        mTv_lease_num = (TextView) findViewByIdNoClick(R.id.bill_foot_mark_header_lease_num_tv);
        mRb_lease = (CheckBox) findViewByIdNoClick(R.id.bill_foot_mark_header_lease_rb);
        mSplit_lease = (View) findViewByIdNoClick(R.id.bill_foot_mark_header_lease_split);
        mSplit_lease_line = (View) findViewByIdNoClick(R.id.bill_foot_mark_header_lease_split_line);
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void onFormatView() {

    }

    @Override
    public void setData(BillFootMarkBean data, int position) {
        // super.setData runs before the null check, so getData() in the listeners below always
        // returns the bean of the latest bind.
        super.setData(data,position);
        onFormatView();
        if (data == null) return;

        if (data.getTbillBean() != null){
            mLl_header.setVisibility(View.VISIBLE);
            // The bill dot is hidden only when nothing else exists: no extraction, no sale, and a
            // leaseback list that ArrayUtils.listIsNull reports as null or empty. Any one of these
            // present makes it visible.
            if (data.getExtractionBean() == null && data.getSoldBean() == null && ArrayUtils.listIsNull(data.getLeasebackBean())){
                mDot_buy.setVisibility(View.INVISIBLE);
            }else {
                mDot_buy.setVisibility(View.VISIBLE);
            }

            mTv_title.setText(data.getTbillBean().getProductName());
            mTv_time.setText(data.getTbillBean().getAddTime());
            mTv_buy_price.setText(NumberUtils.keepTwoDigits(data.getTbillBean().getGoldPrice()) + "元/克");
            // Total grams use keepNoDigits, while the bean, coupon and paid grams below use
            // keepFiveDigits.
            mTv_buy_gram.setText(NumberUtils.keepNoDigits(data.getTbillBean().getTotalGram()) + "克");


            // These two rows are only ever switched to VISIBLE here; a value of 0.0 leaves the
            // row's visibility as it already was.
            if (data.getTbillBean().getBeanGram() > 0.00){
                mRl_bean.setVisibility(View.VISIBLE);
                mTv_bean.setText(NumberUtils.keepFiveDigits(data.getTbillBean().getBeanGram()) + "克");
            }

            if (data.getTbillBean().getCouponGram() > 0.00){
                mRl_coupon.setVisibility(View.VISIBLE);
                mTv_coupon.setText(NumberUtils.keepFiveDigits(data.getTbillBean().getCouponGram()) + "克");
            }

            mTv_pay_gram.setText(NumberUtils.keepFiveDigits(data.getTbillBean().getPayGram()) + "克");
            mTv_buy_fee.setText(NumberUtils.keepTwoDigits(data.getTbillBean().getTotalAmount()) + "元");
            mTv_pay_fee.setText(NumberUtils.keepTwoDigits(data.getTbillBean().getPayAmount()) + "元");

            // This listener is registered on every bind and replaces the previous one. Toggling it
            // changes only mLl_buy and reports nothing to the owner.
            mRb_buy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){
                        mLl_buy.setVisibility(View.VISIBLE);
                    }else {
                        mLl_buy.setVisibility(View.GONE);
                    }
                }
            });

            // The lease section and its count appear only when at least one leaseback entry
            // exists; three entries put 3 after the label.
            if (!ArrayUtils.listIsNull(data.getLeasebackBean())){
                mLl_lease.setVisibility(View.VISIBLE);
                mTv_lease_num.setText("提单回租总次数：" + data.getLeasebackBean().size());

                // With leasebacks but no sale or extraction, the lease dot starts hidden.
                // Otherwise both the dot and the split line start visible.
                if (data.getExtractionBean() == null && data.getSoldBean() == null){
                    mDot_lease.setVisibility(View.INVISIBLE);
                }else {
                    mDot_lease.setVisibility(View.VISIBLE);
                    mSplit_lease_line.setVisibility(View.VISIBLE);
                }


                // The listener reads getData() at toggle time, so it sees the latest bound bean
                // rather than the one passed to this call.
                mRb_lease.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked){
                            // Tag One is sent before the local views change; the activity answers
                            // it by refilling the leaseback list.
                            onTagClick(AbsListenerTag.One);
                            mSplit_lease.setVisibility(View.VISIBLE);
                            // When expanded, the dot hides only for a single leaseback with
                            // neither sale nor extraction. One entry and no sale or extraction
                            // gives INVISIBLE, and two entries give VISIBLE.
                            if (getData().getLeasebackBean().size() == 1 && getData().getExtractionBean() == null && getData().getSoldBean() == null){
                                mDot_lease.setVisibility(View.INVISIBLE);
                            }else {
                                mDot_lease.setVisibility(View.VISIBLE);
                            }
                            mSplit_lease_line.setVisibility(View.GONE);
                        }else {
                            mSplit_lease.setVisibility(View.GONE);
                            // When collapsed, the rule drops the count check and matches the
                            // initial state that setData sets.
                            if (getData().getExtractionBean() == null && getData().getSoldBean() == null){
                                mDot_lease.setVisibility(View.INVISIBLE);
                            }else {
                                mDot_lease.setVisibility(View.VISIBLE);
                            }
                            mSplit_lease_line.setVisibility(View.VISIBLE);
                            // Tag Two is sent after the views are updated; the activity empties
                            // the list on it.
                            onTagClick(AbsListenerTag.Two);
                        }
                    }
                });
            }
        }
    }
}
