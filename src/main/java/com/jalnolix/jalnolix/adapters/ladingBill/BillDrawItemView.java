/*
 * Shows one gold-withdrawal record and opens its detail screen on click. onInitView finds the dot,
 * number, weight, time and time-label views. setData fills them from the bean and picks the time
 * label by status. onClick marks the item read, reports it to the adapter with the One tag, then
 * opens the lease detail screen in a mode chosen by status and type.
 */
package com.jalnolix.jalnolix.adapters.ladingBill;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.bill.BillCenterItemBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

/**
 * 提金记录item
 */

public class BillDrawItemView extends AbsView<AbsListenerTag, BillCenterItemBean> {

    private TextView mTv_number;
    private TextView mTv_gram;
    private TextView mTv_time;
    private TextView mTv_dotted;
    private TextView mTv_time_lab;

    public BillDrawItemView(Activity activity) {
        super(activity);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_bill_draw;
    }

    @Override
    protected void onInitView() {
        mTv_dotted = (TextView) findViewByIdNoClick(R.id.item_bill_draw_dotted_tv);
        mTv_number = (TextView) findViewByIdNoClick(R.id.item_bill_draw_number_tv);
        mTv_gram = (TextView) findViewByIdNoClick(R.id.item_bill_draw_gram_tv);
        mTv_time = (TextView) findViewByIdNoClick(R.id.item_bill_draw_time_tv);
        mTv_time_lab = (TextView) findViewByIdNoClick(R.id.item_bill_draw_time_lab_tv);
        findViewByIdOnClick(R.id.item_bill_draw_ll);
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_bill_draw_ll:
                // Status 5 opens the detail as "bill_effective_post" for type 1 or
                // "bill_effective_store" for type 2, and status 6 opens it as "bill_sold". Any
                // other status or type opens nothing, but the item is still marked read and
                // reported.
                mData.setReaded(1);
                onTagDataClick(mData, mPosition, AbsListenerTag.One);
                if (mData.getStatus() == 5) {//5,提金审核通过
                    if (mData.getType() == 1) {
                        IntentManage.getInstance().toBillLeaseDetailActivity(mData.getOperationNO(), "bill_effective_post", false);
                    } else if (mData.getType() == 2) {
                        IntentManage.getInstance().toBillLeaseDetailActivity(mData.getOperationNO(), "bill_effective_store", false);
                    }
                } else if (mData.getStatus() == 6) {//6,提金成功
                    IntentManage.getInstance().toBillLeaseDetailActivity(mData.getOperationNO(), "bill_sold", false);
                }
                break;
        }
    }

    /**
     * Clears nothing. setData rewrites every field it shows, so a null item leaves the previous
     * values in place.
     */
    @Override
    public void onFormatView() {
    }

    @Override
    public void setData(BillCenterItemBean data, int position) {
        super.setData(data, position);
        onFormatView();
        if (data == null) {
            return;
        }
        mTv_time.setText(data.getAddTime());
        mTv_gram.setText(NumberUtils.keepFiveDigits(data.getTotalGram()) + "克");
        mTv_number.setText((data.getOrderNO()));

        if (data.getReaded() == 0) {
            mTv_dotted.setVisibility(View.VISIBLE);
        } else {
            mTv_dotted.setVisibility(View.GONE);
        }
        // Status 5 gets the label 提金时间 (withdrawal time). Every other status, including 6, gets
        // 出售时间 (sale time).
        if (data.getStatus() == 5) {
            mTv_time_lab.setText("提金时间");
        } else {
            mTv_time_lab.setText("出售时间");
        }
    }
}
