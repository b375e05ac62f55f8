/*
 * Renders one pending-payment order row: product name with an end ellipsis, amount in grams, order
 * time and paid amount in yuan. onFormatView resets every text and visibility to a blank default.
 * setData calls it before filling any field, so a rebound row keeps no text from its previous
 * bean, and a null bean leaves the row blank. Only the row container is clickable. A tap becomes a
 * Default-tagged event with the current bean and position.
 */
package com.jalnolix.jalnolix.adapters.payWaiting;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.data.bean.api.mine.InvestRecordBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.ViewUtils;

public class PayWaitingItemView extends AbsView<AbsListenerTag, InvestRecordBean> {

    private TextView mTv_name;
    private TextView mTv_time;
    private TextView mTv_count;
    private TextView mTv_profit;
    private ImageView mIv_next;

    public PayWaitingItemView(Activity context) {
        super(context);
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
    public void onFormatView() {
        // This resets the count color and forces the profit, arrow and time views visible. setData
        // never changes these values, so this is the only place that sets them.
        mTv_time.setText("");
        mTv_count.setText("");
        mTv_count.setTextColor(0xfff10800);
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
        // The amount goes through NumberUtils.keepFiveDigits and is followed by 克.
        mTv_count.setText(NumberUtils.keepFiveDigits(data.getAmount()) + "克");
        mTv_name.setText(data.getProductName());
        mTv_name.setEllipsize(TextUtils.TruncateAt.END);
        // The raw add-time string is converted by ViewUtils.getJalnoLixAccrualDay and shown after
        // the 下单时间 label.
        mTv_time.setText("下单时间 " + ViewUtils.getJalnoLixAccrualDay(data.getAddTimeString()));
        // The actual paid amount is formatted through NumberUtils.keepTwoDigits, placed between
        // the 支付金额 label and 元.
        mTv_profit.setText("支付金额: "+NumberUtils.keepTwoDigits(data.getActualAmount())+"元" );
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void onClick(View v) {
        // Only this container id was registered in onInitView, so taps on the child views raise no
        // event of their own.
        if (v.getId() == R.id.item_income_pay_detail_ll) {
            onTagDataClick(mData, mPosition, AbsListenerTag.Default);
        }
    }
}
