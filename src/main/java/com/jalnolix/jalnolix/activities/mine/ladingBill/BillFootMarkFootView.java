/*
 * Binds the footer row of the footmark list to a BillFootMarkBean. setData fills one set of
 * labelled rows from getSoldBean() or getExtractionBean() and hides any money row whose amount is
 * not above zero. Both branches write into the same TextViews, so a widget's field name matches
 * its content only in the extraction branch. onInitView caches every widget that setData later
 * dereferences, so it must run before the first bind. The checkbox only toggles the mLl_draw
 * panel.
 */
package com.jalnolix.jalnolix.activities.mine.ladingBill;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.data.bean.api.bill.BillFootMarkBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;

public class BillFootMarkFootView extends AbsView<AbsListenerTag,BillFootMarkBean>{
    /**
     * Value widgets; which bean field each one shows depends on the branch that setData takes.
     */
    private TextView mTv_start_time;
    private TextView mTv_type;
    private TextView mTv_end_time;
    private TextView mTv_transfer;
    private TextView mTv_machining;
    private TextView mTv_pay_price;

    private TextView mTv_title;
    /**
     * Panel toggled by mRb; every sold bind forces it hidden.
     */
    private LinearLayout mLl_draw;
    private LinearLayout mLl_footer;
    private ImageView mIv;
    private CheckBox mRb;
    private RelativeLayout mRl_two;
    private RelativeLayout mRl_three;
    private RelativeLayout mRl_four;
    private RelativeLayout mRl_five;
    private RelativeLayout mRl_post_fee;

    /**
     * Row labels; only the sold branch rewrites them, so after an extraction-only bind they keep
     * the layout's text.
     */
    private TextView mTv_title_one;
    private TextView mTv_title_two;
    private TextView mTv_title_three;
    private TextView mTv_title_four;
    private TextView mTv_title_five;
    private TextView mTv_title_six;
    private TextView mTv_post_fee;

    public BillFootMarkFootView(Activity activity) {
        super(activity);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected int getConvertViewId() {
        return R.layout.bill_foot_mark_footer_view;
    }

    @Override
    protected void onInitView() {
        mTv_title_one = (TextView) findViewByIdNoClick(R.id.bill_foot_mark_footer_title_one_tv);
        mTv_title_two = (TextView) findViewByIdNoClick(R.id.bill_foot_mark_footer_title_two_tv);
        mTv_title_three = (TextView) findViewByIdNoClick(R.id.bill_foot_mark_footer_title_three_tv);
        mTv_title_four = (TextView) findViewByIdNoClick(R.id.bill_foot_mark_footer_title_four_tv);
        mTv_title_five = (TextView) findViewByIdNoClick(R.id.bill_foot_mark_footer_title_five_tv);
        mTv_title_six = (TextView) findViewByIdNoClick(R.id.bill_foot_mark_footer_title_six_tv);

        mTv_start_time = (TextView) findViewByIdNoClick(R.id.bill_foot_mark_footer_time_tv);
        mTv_type = (TextView) findViewByIdNoClick(R.id.bill_foot_mark_footer_type_tv);
        mTv_end_time = (TextView) findViewByIdNoClick(R.id.bill_foot_mark_footer_end_time_tv);
        mTv_transfer = (TextView) findViewByIdNoClick(R.id.bill_foot_mark_footer_transfer_tv);
        mTv_machining = (TextView) findViewByIdNoClick(R.id.bill_foot_mark_footer_machining_tv);
        mTv_post_fee = (TextView) findViewByIdNoClick(R.id.bill_foot_mark_footer_post_fee_tv);
        mTv_pay_price = (TextView) findViewByIdNoClick(R.id.bill_foot_mark_footer_pay_price_tv);

        mRb = (CheckBox) findViewByIdNoClick(R.id.bill_foot_mark_footer_rb);
        mIv = (ImageView) findViewByIdNoClick(R.id.bill_foot_mark_footer_iv);
        mTv_title = (TextView) findViewByIdNoClick(R.id.bill_foot_mark_footer_title_tv);
        mLl_footer = (LinearLayout) findViewByIdNoClick(R.id.bill_foot_mark_footer_ll);

        mLl_draw = (LinearLayout) findViewByIdNoClick(R.id.bill_foot_mark_footer_draw_ll);
        mRl_post_fee = (RelativeLayout) findViewByIdNoClick(R.id.bill_foot_mark_footer_post_fee_rl);
        mRl_two = (RelativeLayout) findViewByIdNoClick(R.id.bill_foot_mark_footer_two_rl);
        mRl_three = (RelativeLayout) findViewByIdNoClick(R.id.bill_foot_mark_footer_three_rl);
        mRl_four = (RelativeLayout) findViewByIdNoClick(R.id.bill_foot_mark_footer_four_rl);
        mRl_five = (RelativeLayout) findViewByIdNoClick(R.id.bill_foot_mark_footer_five_rl);
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void onFormatView() {

    }

    @Override
    public void setData(BillFootMarkBean data, int position) {
        // super.setData runs before the null check, so a null bean returns with every widget left
        // as the previous bind set it.
        super.setData(data,position);
        onFormatView();
        if (data == null) return;

        // Sold branch: the post-fee row and the draw panel are forced hidden, and the
        // extraction-named widgets are reused: mTv_type gets the gold price per gram, mTv_end_time
        // the fee, mTv_transfer the coupon amount, mTv_machining the total and mTv_pay_price the
        // raw success time.
        if (data.getSoldBean() != null){
            mLl_footer.setVisibility(View.VISIBLE);
            mLl_draw.setVisibility(View.GONE);
            mRl_post_fee.setVisibility(View.GONE);
            mIv.setImageResource(R.mipmap.zuji_shou_image);
            mTv_title.setText("提单出售信息");
            mTv_title_one.setText("出售时间");
            mTv_title_two.setText("出售时金价");
            mTv_title_three.setText("出售手续费");
            mTv_title_four.setText("扣减已优惠金额");
            mTv_title_five.setText("出售到账金额");
            mTv_title_six.setText("到账时间");
            mTv_start_time.setText(data.getSoldBean().getAddTime());
            mTv_type.setText(NumberUtils.keepTwoDigits(data.getSoldBean().getGoldPrice()) + "元/克");
            // Strictly positive test: a fee of 0.0 or less hides row three instead of showing a
            // zero amount, while 2.5 shows the row with keepTwoDigits(2.5) followed by 元.
            if (data.getSoldBean().getFee() > 0.00){
                mTv_end_time.setText(NumberUtils.keepTwoDigits(data.getSoldBean().getFee()) + "元");
                mRl_three.setVisibility(View.VISIBLE);
            }else {
                mRl_three.setVisibility(View.GONE);
            }
            // The coupon amount follows the same positive-only rule for row four.
            if (data.getSoldBean().getCouponAmount() > 0.00){
                mTv_transfer.setText(NumberUtils.keepTwoDigits(data.getSoldBean().getCouponAmount()) + "元");
                mRl_four.setVisibility(View.VISIBLE);
            }else {
                mRl_four.setVisibility(View.GONE);
            }

            mTv_machining.setText(NumberUtils.keepTwoDigits(data.getSoldBean().getTotalAmount()) + "元");
            mTv_pay_price.setText(data.getSoldBean().getSuccessTime());
        }

        // This branch runs after the sold branch, not instead of it. If both beans are present,
        // these writes overwrite the shared TextViews and row four, while the icon and titles set
        // above stay.
        if (data.getExtractionBean() != null){
            mLl_footer.setVisibility(View.VISIBLE);
            mTv_start_time.setText(data.getExtractionBean().getAddTime());
            // Any type other than 1 falls to the second label, including 0 or an unknown code.
            if (data.getExtractionBean().getType() == 1) {
                mTv_type.setText("快递提金");
            } else {
                mTv_type.setText("门店提金");
            }
            mTv_end_time.setText(data.getExtractionBean().getSuccessTime());
            // The courier fee fills the post-fee row, which only this branch can make visible.
            if (data.getExtractionBean().getCourierFee() > 0.00){
                mTv_post_fee.setText(NumberUtils.keepTwoDigits(data.getExtractionBean().getCourierFee()) + "元");
                mRl_post_fee.setVisibility(View.VISIBLE);
            }else {
                mRl_post_fee.setVisibility(View.GONE);
            }
            // The fee uses row four and the processing fee uses row five, under the same
            // greater-than-zero rule.
            if (data.getExtractionBean().getFee() > 0.00){
                mTv_transfer.setText(NumberUtils.keepTwoDigits(data.getExtractionBean().getFee()) + "元");
                mRl_four.setVisibility(View.VISIBLE);
            }else {
                mRl_four.setVisibility(View.GONE);
            }
            if (data.getExtractionBean().getProcessingFee() > 0.00){
                mTv_machining.setText(NumberUtils.keepTwoDigits(data.getExtractionBean().getProcessingFee()) + "元");
                mRl_five.setVisibility(View.VISIBLE);
            }else {
                mRl_five.setVisibility(View.GONE);
            }

            // The actual amount is always written, with no zero check.
            mTv_pay_price.setText(NumberUtils.keepTwoDigits(data.getExtractionBean().getActualAmount())+ "元");
        }

        // setOnCheckedChangeListener keeps a single listener, so each bind replaces the previous
        // one. Registering does not fire it, so the panel keeps the visibility set above until the
        // user toggles the box.
        mRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    mLl_draw.setVisibility(View.VISIBLE);
                }else {
                    mLl_draw.setVisibility(View.GONE);
                }
            }
        });
    }
}
