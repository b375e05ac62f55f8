/*
 * Binds one InvestRecordBean to a row built from the same item_income_pay_detail layout the income
 * rows use, plus its profit text and next-arrow views. setData resets the row through
 * onFormatView, then writes the weight, product name, purchase day and yearly rate. A click on the
 * row container sends the current item to the adapter with the Default tag.
 */
package com.jalnolix.jalnolix.adapters.invest;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.data.bean.api.mine.InvestRecordBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.ViewUtils;

public class InvestRecordItemView extends AbsView<AbsListenerTag, InvestRecordBean> {


    private TextView mTv_time;
    private TextView mTv_name;
    private TextView mTv_count;
    private TextView mTv_profit;
    private ImageView mIv_next;


    public InvestRecordItemView(Activity activity) {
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
        mTv_time = (TextView) findViewByIdNoClick(R.id.item_income_pay_detail_time_tv);
        mTv_count = (TextView) findViewByIdNoClick(R.id.item_income_pay_detail_count_tv);
        mTv_profit = (TextView) findViewByIdNoClick(R.id.item_invest_record_profit_tv);
        mIv_next = (ImageView) findViewByIdNoClick(R.id.item_invest_record_next_iv);
    }

    @Override
    protected void onClickView() {

    }



    @Override
    public void onFormatView() {
        // Besides clearing text, this restores the count colour and makes the profit, arrow and
        // time views visible. setData never changes those settings, so every bound row shows them.
        mTv_time.setText("");
        mTv_count.setText("");
        mTv_count.setTextColor(0xFFF10800);
        mTv_name.setText("");
        mTv_profit.setText("");
        mTv_profit.setVisibility(View.VISIBLE);
        mIv_next.setVisibility(View.VISIBLE);
        mTv_time.setVisibility(View.VISIBLE);
    }

    @Override
    public void setData(InvestRecordBean data, int position) {
        super.setData(data, position);
        onFormatView();
        if (data == null) {
            return;
        }
        // The weight is keepFiveDigits of amount followed by 克 (grams). The time line starts with
        // 购买日 (purchase day), and the rate line starts with 年奖励比例 and ends with %.
        mTv_count.setText(NumberUtils.keepFiveDigits(data.getAmount()) + "克");
        mTv_name.setText(data.getProductName());
        mTv_time.setText("购买日 " + ViewUtils.getJalnoLixAccrualDay(data.getAddTimeString()));
        mTv_profit.setText("年奖励比例 " + NumberUtils.keepTwoDigits(data.getYearsIncome()) + "%");

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_income_pay_detail_ll://查看理财
                onTagDataClick(mData, mPosition, AbsListenerTag.Default);
                break;
        }
    }
}
