/*
 * Shows one bill-centre entry and turns clicks into navigation. onInitView finds the views and
 * saves the time colour and time title the layout starts with. setData clears the row, fills the
 * order number, time, weight and unread dot, then restyles the row by status. onClick marks the
 * item read, reports it with the One tag and opens a detail screen chosen by status; the two
 * bottom buttons each copy six fields into a BillDetailBean and open the lease or sale screen.
 */
package com.jalnolix.jalnolix.adapters.ladingBill;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.data.bean.api.bill.BillCenterItemBean;
import com.app.data.bean.api.bill.BillDetailBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

/**
 * 单据中心item
 */

public class BillCenterItemView extends AbsView<AbsListenerTag, BillCenterItemBean> {
    private LinearLayout mLl_bottom;
    private RelativeLayout mLl_limit;
    private TextView mTv_name;
    private TextView mTv_time;
    private TextView mTv_time_title;
    private TextView mTv_count;
    private TextView mTv_dotted;
    private TextView mTv_gram_title;
    private TextView mTv_limit;
    /**
     * These hold the time colours and time title as inflated, so setData can restore them after a
     * status 1 or 7 row has changed them.
     */
    private ColorStateList mTimeColors;
    private CharSequence mTimeTitle;

    public BillCenterItemView(Activity activity) {
        super(activity);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_bill_center;
    }

    @Override
    protected void onInitView() {
        findViewByIdOnClick(R.id.item_bill_center_ll);
        mTv_name = (TextView) findViewByIdNoClick(R.id.item_bill_center_number_tv);
        mTv_time = (TextView) findViewByIdNoClick(R.id.item_bill_center_time_tv);
        mTv_count = (TextView) findViewByIdNoClick(R.id.item_bill_center_gram_tv);
        mTv_dotted = (TextView) findViewByIdNoClick(R.id.item_bill_center_dotted_tv);
        mTv_limit = (TextView) findViewByIdNoClick(R.id.item_bill_center_lease_limit_tv);
        mLl_limit = (RelativeLayout) findViewByIdNoClick(R.id.item_bill_center_lease_limit_ll);
        mTv_time_title = (TextView) findViewByIdNoClick(R.id.item_bill_center_time_title_tv);
        // These are read before any setData call, so they hold the layout's own values. Example: a
        // recycled row that last showed status 1 gets its original time colour and title back when
        // it is bound to a status 4 item.
        mTimeColors = mTv_time.getTextColors();
        mTimeTitle = mTv_time_title.getText();
        mLl_bottom = (LinearLayout) findViewByIdNoClick(R.id.item_bill_center_lease_bottom_ll);
        findViewByIdOnClick(R.id.item_bill_center_lease_bottom_lease);
        findViewByIdOnClick(R.id.item_bill_center_lease_bottom_sold);
        mTv_gram_title = (TextView) findViewByIdNoClick(R.id.item_bill_center_gram_title_tv);
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_bill_center_ll://单据中心item
                // The flag is set before the adapter is notified, so the listener sees the item as
                // read. The dot itself only hides on the next setData.
                mData.setReaded(1);
                onTagDataClick(mData, mPosition, AbsListenerTag.One);
                // Status 1 or 7 opens the invalid-detail screen with the order number and error
                // message. Status 2 or 4 opens the bill detail with 25 or 20, and 3 opens the
                // lease detail as "bill_lease". Any other status opens nothing.
                switch (mData.getStatus()) {
                    case 1: //1,失败
                    case 7:
                        IntentManage.getInstance().toInvalidDetailActivity(mData.getOrderNO(),mData.getErrMsg());
                        break;
                    case 2:
                        IntentManage.getInstance().toBillDetailActivity(25, mData.getOperationNO());
                        break;
                    case 3://3,租赁中
                        IntentManage.getInstance().toBillLeaseDetailActivity(mData.getOperationNO(), "bill_lease", false);
                        break;
                    case 4:
                        IntentManage.getInstance().toBillDetailActivity(20, mData.getOrderNO(), mData.getOperationNO(),mData.getType());
                        break;
                }
                break;
            case R.id.item_bill_center_lease_bottom_lease://继续租赁
                // Copies six fields of the clicked item into the bean sent to the lease screen.
                // This path neither marks the item read nor notifies the adapter.
                BillDetailBean billleaseBean = new BillDetailBean();
                billleaseBean.setAddTime(mData.getAddTime());
                billleaseBean.setSource(mData.getSource());
                billleaseBean.setTotalGram(mData.getTotalGram());
                billleaseBean.setOrderNO(mData.getOrderNO());
                billleaseBean.setProductId(mData.getProductId());
                billleaseBean.setGoldPrice(mData.getGoldPrice());
                IntentManage.getInstance().toLeaseGoldActivity(billleaseBean);
                break;
            case R.id.item_bill_center_lease_bottom_sold://出售
                // Copies the same six fields as the lease button, but sends them to the sale
                // screen.
                BillDetailBean billSoldBean = new BillDetailBean();
                billSoldBean.setAddTime(mData.getAddTime());
                billSoldBean.setSource(mData.getSource());
                billSoldBean.setTotalGram(mData.getTotalGram());
                billSoldBean.setOrderNO(mData.getOrderNO());
                billSoldBean.setProductId(mData.getProductId());
                billSoldBean.setGoldPrice(mData.getGoldPrice());
                IntentManage.getInstance().toGoldSoldActivity(billSoldBean);
                break;
        }
    }

    @Override
    public void onFormatView() {
        // Clears the three texts and hides the bottom bar. The dot, limit, colours and titles are
        // left for setData to set.
        mTv_time.setText("");
        mTv_count.setText("");
        mTv_name.setText("");
        mLl_bottom.setVisibility(View.GONE);
    }

    @Override
    public void setData(BillCenterItemBean data, int position) {
        super.setData(data, position);
        onFormatView();
        if (data == null) {
            return;
        }
        mTv_time.setText(data.getAddTime());
        // The weight is keepFiveDigits of totalGram followed by 克. A readed value of 0 shows the
        // unread dot, and any other value hides it.
        mTv_count.setText(NumberUtils.keepFiveDigits(data.getTotalGram()) + "克");
        mTv_name.setText((data.getOrderNO()));
        if (data.getReaded() == 0) {
            mTv_dotted.setVisibility(View.VISIBLE);
        } else {
            mTv_dotted.setVisibility(View.GONE);
        }
        // Defaults before the status switch: bottom bar hidden, the gram title, and the time
        // colour and title from the layout. Statuses not listed below keep these defaults.
        mLl_bottom.setVisibility(View.GONE);
        mTv_gram_title.setText("提单克重");
        mTv_time.setTextColor(mTimeColors);
        mTv_time_title.setText(mTimeTitle);
        switch (data.getStatus()) {
            case 1: //1,失败
            case 7:
                mLl_limit.setVisibility(View.GONE);
                // Status 1 or 7 rows show the error message in the time slot, in 0xFFF10800, under
                // 失效原因 (reason). The weight slot shows the product name under 产品名称.
                mTv_time.setText(data.getErrMsg());
                mTv_time.setTextColor(0xFFF10800);
                mTv_gram_title.setText("产品名称");
                mTv_count.setText(data.getProductName());
                mTv_time_title.setText("失效原因");
                break;
            case 2:
                mLl_limit.setVisibility(View.GONE);
                // Only status 2 shows the lease and sell buttons, which onClick handles.
                mLl_bottom.setVisibility(View.VISIBLE);
                mTv_time.setText(data.getAddTime());
                break;
            case 3://3,租赁中
                mLl_limit.setVisibility(View.VISIBLE);
                // The limit shows leasebackDays followed by 天 (days), so 30 gives "30天".
                mTv_limit.setText(data.getLeasebackDays() + "天");
                mTv_time.setText(data.getAddTime());
                break;
            case 4:
                mLl_limit.setVisibility(View.GONE);
                mTv_time.setText(data.getAddTime());
                break;
        }

    }

}
