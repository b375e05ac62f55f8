/*
 * Binds one IncomePayDetailBean to a row of the item_income_pay_detail layout. onInitView finds
 * the name, time and count text views once and adjusts the shared layout. setData clears the row,
 * then fills it, choosing the sign, colour and amount field by the record's type.
 */
package com.jalnolix.jalnolix.adapters.incomePayDatail;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.mine.IncomePayDetailBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.ViewUtils;

/**
 * 收支 item
 */

public class IncomePayDetailItemView extends AbsView<AbsListenerTag, IncomePayDetailBean> {

    private TextView mTv_name;
    private TextView mTv_time;
    private TextView mTv_count;

    public IncomePayDetailItemView(Activity activity) {
        super(activity);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_income_pay_detail;
    }

    @Override
    protected void onInitView() {
        findViewByIdOnClick(R.id.item_income_pay_detail_ll);
        mTv_name = (TextView) findViewByIdNoClick(R.id.item_income_pay_detail_name_tv);
        mTv_time = (TextView) findViewByIdOnClick(R.id.item_income_pay_detail_time_tv);
        mTv_count = (TextView) findViewByIdOnClick(R.id.item_income_pay_detail_count_tv);

        // setTextSize with a plain float uses scaled pixels, so name and count are 12sp whatever
        // the layout says.
        mTv_name.setTextSize(12);
        mTv_count.setTextSize(12);
        // The invest record row uses the same layout; this row hides split_line_view and shows
        // item_invest_record_split_view.
        findViewByIdNoClick(R.id.split_line_view).setVisibility(View.GONE);
        findViewByIdNoClick(R.id.item_invest_record_split_view).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onFormatView() {
        mTv_time.setText("");
        mTv_count.setText("");
        mTv_name.setText("");
    }

    @Override
    public void setData(IncomePayDetailBean data, int position) {
        super.setData(data, position);
        // Clearing first means a recycled row never keeps the last record's text, and a null item
        // leaves all three texts empty.
        onFormatView();
        if(data == null){
            return;
        }
        // Type 1 shows "+" and keepTwoDigits of actualAmount; any other type shows "-" and
        // keepTwoDigits of amount. Both branches set the colour, because onFormatView does not
        // reset it.
        if(data.getType() == 1){
            mTv_count.setTextColor(0xFFF10800);
            mTv_count.setText("+" + NumberUtils.keepTwoDigits(data.getActualAmount()));
        }else{
            mTv_count.setTextColor(0xFF333333);
            mTv_count.setText("-" + NumberUtils.keepTwoDigits(data.getAmount()));
        }
        mTv_count.setVisibility(View.VISIBLE);
        mTv_name.setText(data.getRemark());
        mTv_time.setText(ViewUtils.getProductLabelOne(data.getAddTimeString()));
        mTv_time.setVisibility(View.VISIBLE);
    }



}
