/*
 * Renders one pickup-order row. onInitView looks up the widgets once, setData fills them from a
 * BillOrderBean each time the row is bound, and onClick handles a tap on the whole row. On a tap
 * it marks the bean read, opens the order detail screen and then fires tag One, which the adapter
 * relays to its listener. The read flag lives on the bean, so the change survives later rebinds of
 * the same item.
 */
package com.jalnolix.jalnolix.adapters.ladingBill;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.data.bean.api.bill.BillOrderBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

public class BillDrawOrderItemView extends AbsView<AbsListenerTag, BillOrderBean> {

    private TextView mTv_dotted;
    private TextView mTv_number;
    private TextView mTv_type;
    private TextView mTv_time;
    private TextView mTv_status;
    private LinearLayout mLl_status;

    public BillDrawOrderItemView(Activity activity) {
        super(activity);
    }

    @Override
    protected void onInitView() {
        mTv_dotted = (TextView) findViewByIdNoClick(R.id.item_bill_order_dotted_tv);
        mTv_number = (TextView) findViewByIdNoClick(R.id.item_bill_order_number_tv);
        mTv_type = (TextView) findViewByIdNoClick(R.id.item_bill_order_type_tv);
        mTv_time = (TextView) findViewByIdNoClick(R.id.item_bill_order_time_tv);
        mTv_status = (TextView) findViewByIdNoClick(R.id.item_bill_order_status_tv);
        mLl_status = (LinearLayout) findViewByIdNoClick(R.id.item_bill_order_status_ll);
        // Only an initial state; setData decides visibility from listType on every bind.
        mLl_status.setVisibility(View.VISIBLE);
        findViewByIdOnClick(R.id.item_bill_order_ll);
    }

    @Override
    public void onFormatView() {

    }

    @Override
    public void setData(BillOrderBean data, int position) {
        super.setData(data, position);
        onFormatView();
        // With a null bean the widgets keep whatever the row last showed.
        if (data == null) return;
        mTv_time.setText(data.getAddTime());
        mTv_number.setText(data.getOrderNo());
        // readed 0 shows the unread marker, and any other value hides it.
        if (data.getReaded()==0){
            mTv_dotted.setVisibility(View.VISIBLE);
        }else {
            mTv_dotted.setVisibility(View.GONE);
        }
        // Statuses 1 to 4 each set both a label and an opaque ARGB text color. Any other status
        // leaves the label and color from the row's previous bind.
        switch (data.getStatus()){
            case 1:
                mTv_status.setText("已预约");
                mTv_status.setTextColor(0xFF0078FF);
                break;
            case 2:
                mTv_status.setText("待提货");
                mTv_status.setTextColor(0xFFF10800);
                break;
            case 3:
                mTv_status.setText("已取消");
                mTv_status.setTextColor(0xFF999999);
                break;
            case 4:
                mTv_status.setText("已完成");
                mTv_status.setTextColor(0xFF00B90E);
                break;
        }
        // listType 0 shows the status block and every other value hides it.
        if (data.getListType()==0){
            mLl_status.setVisibility(View.VISIBLE);
        }else {
            mLl_status.setVisibility(View.GONE);
        }
        // Type 1 and type 2 set their own label. Any other type leaves the previous text in place.
        switch (data.getType()){
            case 1:
                mTv_type.setText("快递寄送");
                break;
            case 2:
                mTv_type.setText("门店提金");
                break;
        }
    }

    @Override
    protected void onClickView() {

    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_bill_order;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.item_bill_order_ll:
                // The bean is updated before the listener runs, so a refresh triggered by the
                // listener rebinds this row with readed 1 and hides the dot.
                mData.setReaded(1);
                // The detail screen gets the order number, a null second argument and the order
                // type.
                IntentManage.getInstance().toBillDrawOrderDetailActivity(mData.getOrderNo(),null,mData.getType());
                onTagDataClick(mData, mPosition, AbsListenerTag.One);
                break;
        }
    }
}
