/*
 * Renders one selectable bill order: its order number, its total grams to five decimals, and a
 * tick that shows only for selected beans. A tap on the row fires tag One with the bound bean. The
 * view does not change the selection itself, so whoever toggles isSelected must trigger a rebind
 * for the tick to update.
 */
package com.jalnolix.jalnolix.adapters.ladingBill;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.bill.BillCenterItemBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.widget.textView.TickView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;

public class BillSelectItemView extends AbsView<AbsListenerTag,BillCenterItemBean> {
    private TextView mTv_gram;
    private TextView mTv_num;
    private TickView mView_tick;

    public BillSelectItemView(Activity activity) {
        super(activity);
    }

    @Override
    protected void onInitView() {
        mTv_gram = (TextView) findViewByIdNoClick(R.id.item_bill_select_gram_tv);
        mTv_num = (TextView) findViewByIdNoClick(R.id.item_bill_select_num_tv);
        mView_tick = (TickView) findViewByIdNoClick(R.id.item_bill_select_tick_ll);
        findViewByIdOnClick(R.id.item_bill_select_ll);
    }

    @Override
    public void onFormatView() {

    }

    @Override
    public void setData(BillCenterItemBean data, int position) {
        super.setData(data, position);
        onFormatView();
        if (data==null) return;
        mTv_num.setText(data.getOrderNO());
        mTv_gram.setText(NumberUtils.keepFiveDigits(data.getTotalGram())+"克");
        // The tick is hidden first because rows are reused. Without this, an unselected item could
        // inherit the tick from a selected one.
        mView_tick.setVisibility(View.GONE);
        if (data.isSelected()){
            mView_tick.setVisibility(View.VISIBLE);
            // The tick animation starts again on every bind of a selected item, not only when it
            // becomes selected.
            mView_tick.startAnimator();
        }
    }

    @Override
    protected void onClickView() {

    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_bill_select;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.item_bill_select_ll:
                onTagDataClick(mData,mPosition,AbsListenerTag.One);
                break;
        }
    }
}
